/*
 * Model for AboutContract with no data methods of its own. A single lazily created instance holds
 * the shared DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.about.AboutContract;

public class AboutLocalDataSource implements AboutContract.Model {
    private DatabaseHelper databaseHelper;
    private    static AboutLocalDataSource INSTANCE=null;

    private AboutLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context reaches DatabaseHelper.getHelper, and every later call returns
     * that instance and ignores its argument.
     */
    public static AboutLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new AboutLocalDataSource(context);
        }
        return INSTANCE;
    }
}
