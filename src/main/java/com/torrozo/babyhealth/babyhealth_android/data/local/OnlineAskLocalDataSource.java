/*
 * Model for OnlineAskContract with no data methods. It keeps one lazily built instance that holds
 * the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskContract;

public class OnlineAskLocalDataSource implements OnlineAskContract.Model {
    private DatabaseHelper databaseHelper;
    private    static OnlineAskLocalDataSource INSTANCE=null;

    private OnlineAskLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the context from the first call is used, and later calls return that same object
     * whatever they pass.
     */
    public static OnlineAskLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new OnlineAskLocalDataSource(context);
        }
        return INSTANCE;
    }

}
