/*
 * Model for HomeMIContract with no data methods. It keeps one lazily created instance that holds
 * the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo.HomeMIContract;

public class HomeMILocalDataSource implements HomeMIContract.Model {
    private DatabaseHelper databaseHelper;
    private    static HomeMILocalDataSource INSTANCE=null;

    private HomeMILocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context reaches DatabaseHelper.getHelper, and every later call returns
     * that same instance.
     */
    public static HomeMILocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new HomeMILocalDataSource(context);
        }
        return INSTANCE;
    }
}
