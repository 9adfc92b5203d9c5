/*
 * Gives the home screen one lazily built model object that keeps the application context and the
 * APIFactory reference taken when getInstance first runs.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeContract;

/**
 * Remote model for the home screen, backed by the shared APIFactory.
 */
public class HomeRemoteDataSource implements HomeContract.Model {
    private Context mContext;
    private APIFactory retrofitUtil;
    private static HomeRemoteDataSource INSTANCE = null;

    private HomeRemoteDataSource(Context context) {
        // Keeping the application context rather than the caller's context stops this static
        // object from holding an activity alive; a null context on the first call throws here.
        mContext = context.getApplicationContext();
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls ignore their context and return that instance.
     */
    public static synchronized HomeRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new HomeRemoteDataSource(context);
        }
        return INSTANCE;
    }
}
