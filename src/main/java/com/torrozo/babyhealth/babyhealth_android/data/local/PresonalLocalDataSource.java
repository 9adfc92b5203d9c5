/*
 * Model for PersonalContract with no data methods. It keeps one lazily built instance that holds
 * the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalContract;

public class PresonalLocalDataSource implements PersonalContract.Model {
    private DatabaseHelper databaseHelper;
    private    static PresonalLocalDataSource INSTANCE=null;

    private PresonalLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The first call's context builds the instance, and later calls return it regardless of their
     * context.
     */
    public static PresonalLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new PresonalLocalDataSource(context);
        }
        return INSTANCE;
    }

}
