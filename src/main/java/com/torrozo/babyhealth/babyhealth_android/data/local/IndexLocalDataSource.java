/*
 * Model for IndexContract, kept as one lazily built instance that holds the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexContract;

public class IndexLocalDataSource implements IndexContract.Model {

    private DatabaseHelper databaseHelper;
    private    static IndexLocalDataSource INSTANCE=null;

    private IndexLocalDataSource(Context context) {
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The context from the first call builds the instance, and later contexts are ignored.
     */
    public static IndexLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new IndexLocalDataSource(context);
        }
        return INSTANCE;
    }

    @Override
    public String getImageView() {
        return null;
    }
}
