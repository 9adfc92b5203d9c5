package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.baseuntil.MvpBaseContract;

public class MvpBaseLocalDataSource implements MvpBaseContract.Model {
    private DatabaseHelper databaseHelper;
    /**
     * Holds the one instance of the model for MvpBaseContract.
     */
    private    static MvpBaseLocalDataSource INSTANCE=null;

    /**
     * Model for MvpBaseContract with no data methods, reached only through getInstance.
     */
    private MvpBaseLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The first call's context builds the instance, and later calls return it and ignore their
     * argument.
     */
    public static MvpBaseLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new MvpBaseLocalDataSource(context);
        }
        return INSTANCE;
    }

}
