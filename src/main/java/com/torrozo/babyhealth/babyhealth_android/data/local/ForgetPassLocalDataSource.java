/*
 * Model for ForgetPassContract with no data methods. The class keeps one lazily created instance
 * that holds the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.forgetPass.ForgetPassContract;

public class ForgetPassLocalDataSource implements ForgetPassContract.Model {

    private DatabaseHelper databaseHelper;
    private    static ForgetPassLocalDataSource INSTANCE=null;

    private ForgetPassLocalDataSource(Context context) {
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The context from the first call builds the instance, and later calls return that same object
     * whatever context they pass.
     */
    public static ForgetPassLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new ForgetPassLocalDataSource(context);
        }
        return INSTANCE;
    }

}
