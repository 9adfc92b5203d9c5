/*
 * Holds a local and a remote data source for the thread screen behind a single shared instance; it
 * adds no operations of its own.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

public class OnlineMoreInfoModel implements OnlineMoreInfoContract.Model {
    private final OnlineMoreInfoContract.Model mLocalDataSource;
    private final OnlineMoreInfoContract.Model mRemoteDataSource;
    private static OnlineMoreInfoModel INSTANCE = null;

    public OnlineMoreInfoModel(OnlineMoreInfoContract.Model mLocalDataSource, OnlineMoreInfoContract.Model mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    /**
     * Only the first call's sources are kept; later calls return that instance and ignore their
     * arguments.
     */
    public static synchronized OnlineMoreInfoModel getInstance(OnlineMoreInfoContract.Model localData, OnlineMoreInfoContract.Model remoteData) {
        if (INSTANCE == null) {
            INSTANCE = new OnlineMoreInfoModel(localData, remoteData);
        }
        return INSTANCE;
    }
}
