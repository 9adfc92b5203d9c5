/*
 * Provides the settings screen with one lazily created model object holding the APIFactory
 * reference taken when getInstance first builds it under the class lock.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetContract;

/**
 * Remote model for the settings screen, backed by the shared APIFactory.
 */
public class SetRemoteDataSource implements SetContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Never reset, so every caller shares this one object.
     */
    private static SetRemoteDataSource INSTANCE = null;

    private SetRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized SetRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SetRemoteDataSource();
        }
        return INSTANCE;
    }
}
