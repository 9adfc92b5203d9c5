/*
 * Keeps one lazily built model object for the about screen: getInstance creates it under the class
 * lock on first use, and the private constructor takes the APIFactory instance at that moment.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.about.AboutContract;

/**
 * Remote model for the about screen, backed by the shared APIFactory.
 */
public class AboutRemoteDataSource implements AboutContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Null until the first getInstance call, then never reset.
     */
    private static AboutRemoteDataSource INSTANCE = null;

    private AboutRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized AboutRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AboutRemoteDataSource();
        }
        return INSTANCE;
    }
}
