/*
 * Holds the more-info screen's local and remote sources as a process-wide singleton; getInstance
 * is synchronized so concurrent first calls make one instance, and sources passed on later calls
 * are ignored.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

public class HomeMIModel implements HomeMIContract.Model {

    private static HomeMIModel INSTANCE =null;
    private final HomeMIContract.Model mLocalDataSource;
    private final HomeMIContract.Model mRemoteDataSource;
    public HomeMIModel(HomeMIContract.Model mLocalDataSource, HomeMIContract.Model mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }
    public static synchronized HomeMIModel getInstance(HomeMIContract.Model mLocalDataSource, HomeMIContract.Model mRemoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new HomeMIModel(mLocalDataSource, mRemoteDataSource);
        }
        return INSTANCE;
    }
}
