/*
 * Model for OnlineContract with no data methods. It keeps one lazily created instance holding the
 * DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineContract;

public class OnlineLocalDataSource implements OnlineContract.Model {
    private DatabaseHelper databaseHelper;
    private    static OnlineLocalDataSource INSTANCE=null;

    private OnlineLocalDataSource(Context context){
        databaseHelper =  DatabaseHelper.getHelper(context);
    }

    /**
     * The first call's context reaches DatabaseHelper.getHelper, and later calls ignore their
     * context.
     */
    public static OnlineLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE= new OnlineLocalDataSource(context);
        }
        return INSTANCE;
    }

}
