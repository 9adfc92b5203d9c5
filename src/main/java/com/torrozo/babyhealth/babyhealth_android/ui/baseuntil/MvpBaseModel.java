/*
 * Holds a local and a remote model source behind a lazily created, process-wide single instance.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.baseuntil;

public class MvpBaseModel implements MvpBaseContract.Model {
    private static MvpBaseModel INSTANCE = null;

    private final MvpBaseContract.Model mLocalDataSource;
    private final MvpBaseContract.Model mRemoteDataSource;


    public MvpBaseModel(MvpBaseContract.Model localDataSource,
                        MvpBaseContract.Model remoteDataSource){
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; once built, later
     * calls return the first instance and ignore their arguments.
     */
    public static  synchronized MvpBaseModel getInstance(MvpBaseContract.Model localDataSource,
                                                         MvpBaseContract.Model remoteDataSource){
        if(INSTANCE==null){
            INSTANCE = new MvpBaseModel(localDataSource, remoteDataSource);
        }
        return INSTANCE;
    }
}
