/*
 * Supplies the registration screen with one model object that getInstance builds on first use
 * under the class lock, storing the APIFactory reference obtained then.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.regist.RegistContract;

/**
 * Remote model for the registration screen, backed by the shared APIFactory.
 */
public class RegistRemoteDataSource implements RegistContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Null until the first call; the synchronized check stops two threads from each creating one.
     */
    private static RegistRemoteDataSource INSTANCE = null;

    private RegistRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized RegistRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RegistRemoteDataSource();
        }
        return INSTANCE;
    }
}
