/*
 * Hands the online screen a single lazily built model object whose only state is the APIFactory
 * reference fetched when getInstance first creates it.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineContract;

/**
 * Remote model for the online screen, backed by the shared APIFactory.
 */
public class OnlineRemoteDataSource implements OnlineContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Written once inside the synchronized getInstance, so concurrent first calls still share one
     * object.
     */
    private static OnlineRemoteDataSource INSTANCE = null;

    private OnlineRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized OnlineRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OnlineRemoteDataSource();
        }
        return INSTANCE;
    }
}
