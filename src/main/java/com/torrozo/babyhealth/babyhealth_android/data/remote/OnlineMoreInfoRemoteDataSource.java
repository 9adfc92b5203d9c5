/*
 * Supplies the question detail screen with one shared model object. The private constructor forces
 * callers through getInstance, which builds it once under the class lock and keeps the APIFactory
 * reference.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo.OnlineMoreInfoContract;

/**
 * Remote model for the question detail screen, backed by the shared APIFactory.
 */
public class OnlineMoreInfoRemoteDataSource implements OnlineMoreInfoContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Remains null until getInstance first runs, and afterwards always points at the same object.
     */
    private static OnlineMoreInfoRemoteDataSource INSTANCE = null;

    private OnlineMoreInfoRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized OnlineMoreInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OnlineMoreInfoRemoteDataSource();
        }
        return INSTANCE;
    }
}
