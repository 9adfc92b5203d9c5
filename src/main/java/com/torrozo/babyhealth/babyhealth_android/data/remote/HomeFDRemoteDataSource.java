/*
 * Provides one shared model object for the first diagnosis screen. getInstance creates it lazily
 * under the class lock, and it holds the APIFactory reference fetched at creation.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDContract;

/**
 * Remote model for the first diagnosis screen, backed by the shared APIFactory.
 */
public class HomeFDRemoteDataSource implements HomeFDContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Set once by getInstance; synchronization keeps callers racing on first use from building two
     * objects.
     */
    private static HomeFDRemoteDataSource INSTANCE = null;

    private HomeFDRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized HomeFDRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HomeFDRemoteDataSource();
        }
        return INSTANCE;
    }
}
