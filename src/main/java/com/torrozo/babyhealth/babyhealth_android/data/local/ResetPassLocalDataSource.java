/*
 * Model for ResetPassContract with no data methods. It keeps one lazily built instance that holds
 * the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass.ResetPassContract;

public class ResetPassLocalDataSource implements ResetPassContract.Model {
    private DatabaseHelper databaseHelper;
    private    static ResetPassLocalDataSource INSTANCE=null;

    private ResetPassLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The context from the first call builds the instance, and every later call returns it and
     * ignores its argument.
     */
    public static ResetPassLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new ResetPassLocalDataSource(context);
        }
        return INSTANCE;
    }

}
