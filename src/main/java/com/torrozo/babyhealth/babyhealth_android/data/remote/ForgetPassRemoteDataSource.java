/*
 * Supplies the forgotten password screen with a single model object. The constructor is private,
 * so getInstance is the only way to get it, and it builds the object once under the class lock.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.forgetPass.ForgetPassContract;

/**
 * Remote model for the forgotten password screen, backed by the shared APIFactory.
 */
public class ForgetPassRemoteDataSource implements ForgetPassContract.Model {
    private APIFactory retrofitUtil;
    private static ForgetPassRemoteDataSource INSTANCE = null;

    /**
     * Runs only on the first getInstance call, so the APIFactory reference is fetched a single
     * time.
     */
    private ForgetPassRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized ForgetPassRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ForgetPassRemoteDataSource();
        }
        return INSTANCE;
    }
}
