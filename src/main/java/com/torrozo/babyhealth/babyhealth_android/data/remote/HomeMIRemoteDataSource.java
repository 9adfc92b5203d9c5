/*
 * Hands the illness detail screen a single model object: the first getInstance call builds it and
 * fetches the APIFactory reference, and every later call returns the same one.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo.HomeMIContract;

/**
 * Remote model for the illness detail screen, backed by the shared APIFactory.
 */
public class HomeMIRemoteDataSource implements HomeMIContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Guarded by the class lock through the synchronized getInstance; never set back to null.
     */
    private static HomeMIRemoteDataSource INSTANCE = null;

    private HomeMIRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized HomeMIRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HomeMIRemoteDataSource();
        }
        return INSTANCE;
    }
}
