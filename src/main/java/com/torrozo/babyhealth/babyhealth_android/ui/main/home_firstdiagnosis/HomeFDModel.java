/*
 * Keeps one process-wide instance holding a local and a remote data source for the first-diagnosis
 * screen.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

public class HomeFDModel implements HomeFDContract.Model {

    public HomeFDModel(HomeFDContract.Model localDataSource, HomeFDContract.Model remoteDataSource) {
        mLocalDataSource=localDataSource;
        mRemoteDataSource=remoteDataSource;
    }

    private static HomeFDModel INSTANCE;
    private final HomeFDContract.Model mLocalDataSource;
    private final HomeFDContract.Model mRemoteDataSource;



    /**
     * The first call's sources win, and later calls return that same instance and ignore their
     * arguments. synchronized makes concurrent first calls create only one.
     */
    public static synchronized HomeFDModel getInstance(HomeFDContract.Model localDataSource,HomeFDContract.Model remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new HomeFDModel(localDataSource,remoteDataSource);
        }
        return INSTANCE;
    }
}
