package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

public class OnlineAskModel implements OnlineAskContract.Model {

    private final OnlineAskContract.Model mLocalDataSource;
    private final OnlineAskContract.Model mRemoteDataSource;
    private static OnlineAskModel INSTANCE = null;

    public OnlineAskModel(OnlineAskContract.Model localData, OnlineAskContract.Model remoteData) {
        this.mLocalDataSource = localData;
        this.mRemoteDataSource = remoteData;

    }


    /**
     * Only the first call's data sources are kept. Later calls return that instance and ignore
     * their arguments. The method is synchronized so that concurrent first calls build only one
     * instance.
     */
    public static synchronized OnlineAskModel getInstance(OnlineAskContract.Model localData, OnlineAskContract.Model remoteData) {
        if (INSTANCE == null) {
            INSTANCE = new OnlineAskModel(localData, remoteData);
        }

        return INSTANCE;
    }
}
