/*
 * Model for RegistContract with no data methods. It keeps one lazily created instance holding the
 * DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.regist.RegistContract;

public class RegistLocalDataSource implements RegistContract.Model {
    private DatabaseHelper databaseHelper;
    private    static RegistLocalDataSource INSTANCE=null;

    private RegistLocalDataSource(Context context) {
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context is used, and later calls return the same instance.
     */
    public static RegistLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new RegistLocalDataSource(context);
        }
        return INSTANCE;
    }
}
