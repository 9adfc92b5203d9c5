/*
 * Model for SetContract with no data methods. It keeps one lazily created instance holding the
 * DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetContract;

public class SetLocalDataSource implements SetContract.Model {
    private DatabaseHelper databaseHelper;
    private    static SetLocalDataSource INSTANCE=null;

    private SetLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context reaches DatabaseHelper.getHelper, and later calls return that
     * instance.
     */
    public static SetLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new SetLocalDataSource(context);
        }
        return INSTANCE;
    }

}
