/*
 * Provides the ask screen with a single model object, created on the first getInstance call while
 * the class lock is held and carrying the APIFactory reference fetched then.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskContract;

/**
 * Remote model for the ask screen, backed by the shared APIFactory.
 */
public class OnlineAskRemoteDataSource implements OnlineAskContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Null before first use; the synchronized getInstance ensures only one object is ever
     * assigned.
     */
    private static OnlineAskRemoteDataSource INSTANCE = null;

    private OnlineAskRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized OnlineAskRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OnlineAskRemoteDataSource();
        }
        return INSTANCE;
    }
}
