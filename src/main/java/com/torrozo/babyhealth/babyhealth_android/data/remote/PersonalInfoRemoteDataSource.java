/*
 * Provides the personal info screen with one model object, built on the first getInstance call
 * under the class lock, which keeps the APIFactory reference obtained at that point.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo.PersonalInfoContract;

/**
 * Remote model for the personal info screen, backed by the shared APIFactory.
 */
public class PersonalInfoRemoteDataSource implements PersonalInfoContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Null until first requested; never cleared, so the object lives as long as its class.
     */
    private static PersonalInfoRemoteDataSource INSTANCE = null;

    private PersonalInfoRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized PersonalInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PersonalInfoRemoteDataSource();
        }
        return INSTANCE;
    }
}
