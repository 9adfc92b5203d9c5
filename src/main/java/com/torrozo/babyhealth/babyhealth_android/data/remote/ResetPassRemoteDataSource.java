/*
 * Hands the reset password screen a single model object. The private constructor leaves
 * getInstance as the only source, and it creates the object once while holding the class lock.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass.ResetPassContract;

/**
 * Remote model for the reset password screen, backed by the shared APIFactory.
 */
public class ResetPassRemoteDataSource implements ResetPassContract.Model {
    private APIFactory retrofitUtil;
    private static ResetPassRemoteDataSource INSTANCE = null;

    /**
     * Runs only on that first call, so the APIFactory reference is fetched a single time.
     */
    private ResetPassRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized ResetPassRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResetPassRemoteDataSource();
        }
        return INSTANCE;
    }
}
