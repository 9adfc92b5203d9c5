/*
 * Model for OnlineMoreInfoContract with no data methods. It keeps one lazily built instance that
 * holds the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo.OnlineMoreInfoContract;

public class OnlineMoreInfoLocalDataSource implements OnlineMoreInfoContract.Model {
    private DatabaseHelper databaseHelper;
    private    static OnlineMoreInfoLocalDataSource INSTANCE=null;

    private OnlineMoreInfoLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The instance is built from the first call's context, and every later call returns it and
     * ignores the argument it passes.
     */
    public static OnlineMoreInfoLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new OnlineMoreInfoLocalDataSource(context);
        }
        return INSTANCE;
    }

}
