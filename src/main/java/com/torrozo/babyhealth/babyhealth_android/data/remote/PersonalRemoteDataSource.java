/*
 * Gives the personal screen a single shared model object. getInstance creates it lazily while
 * holding the class lock, and the object keeps the APIFactory reference from its construction.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalContract;

/**
 * Remote model for the personal screen, backed by the shared APIFactory.
 */
public class PersonalRemoteDataSource implements PersonalContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Assigned only inside getInstance and never reset to null.
     */
    private static PersonalRemoteDataSource INSTANCE = null;

    private PersonalRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized PersonalRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PersonalRemoteDataSource();
        }
        return INSTANCE;
    }
}
