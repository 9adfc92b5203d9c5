/*
 * Holds the online screen's local and remote sources as a process-wide singleton; synchronized
 * getInstance builds it on the first call only, so sources passed on later calls are ignored.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

public class OnlineModel implements OnlineContract.Model {
    private static OnlineModel INSTANCE =null;
    private final OnlineContract.Model mLocalDataSource;
    private final OnlineContract.Model mRemoteDataSource;
    public OnlineModel(OnlineContract.Model mLocalDataSource, OnlineContract.Model mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }
    public static synchronized OnlineModel getInstance(OnlineContract.Model mLocalDataSource, OnlineContract.Model mRemoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new OnlineModel(mLocalDataSource, mRemoteDataSource);
        }
        return INSTANCE;
    }
}
