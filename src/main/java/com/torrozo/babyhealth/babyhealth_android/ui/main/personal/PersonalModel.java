/*
 * Pairs a local and a remote data source for the personal screen behind one shared instance.
 * getInstance is synchronized, so only the first caller creates the instance. Later calls return
 * that first instance and ignore their arguments.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

public class PersonalModel implements PersonalContract.Model{

    private final PersonalContract.Model mLocalDataSource;
    private final PersonalContract.Model mRemoteDataSource;

    public PersonalModel(PersonalContract.Model localDataSource, PersonalContract.Model remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    private static PersonalModel INSTANCE = null;

    public synchronized static PersonalModel getInstance(PersonalContract.Model localDataSource, PersonalContract.Model remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new PersonalModel(localDataSource, remoteDataSource);
        }

        return INSTANCE;
    }
}
