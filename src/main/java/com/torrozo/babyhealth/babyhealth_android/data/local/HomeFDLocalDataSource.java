/*
 * Model for HomeFDContract with no data methods. It keeps one lazily built instance that holds the
 * DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDContract;

public class HomeFDLocalDataSource implements HomeFDContract.Model {
    private DatabaseHelper databaseHelper;
    private    static HomeFDLocalDataSource INSTANCE=null;

    private HomeFDLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context is used to reach DatabaseHelper.getHelper, and later calls
     * ignore their argument.
     */
    public static HomeFDLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new HomeFDLocalDataSource(context);
        }
        return INSTANCE;
    }
}
