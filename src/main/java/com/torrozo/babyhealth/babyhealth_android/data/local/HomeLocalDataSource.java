/*
 * Model for HomeContract with no data methods of its own. It keeps one lazily built instance
 * holding the DatabaseHelper and a list of GetOfficeListAndSymbosDataItem entries.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosDataItem;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeContract;

import java.util.ArrayList;
import java.util.List;

public class HomeLocalDataSource implements HomeContract.Model {
    private DatabaseHelper databaseHelper;
    private    static HomeLocalDataSource INSTANCE=null;
    /**
     * Created empty along with the instance, and shared by every caller because there is only one
     * instance.
     */
    private List<GetOfficeListAndSymbosDataItem> mDatas = new ArrayList<>();

    private HomeLocalDataSource(Context context) {
        databaseHelper = DatabaseHelper.getHelper(context);

    }

    /**
     * The first call's context builds the instance, and later calls return it and ignore their
     * context.
     */
    public static HomeLocalDataSource getInstance(Context context) {
        if (INSTANCE==null){
            INSTANCE=new HomeLocalDataSource(context);
        }
        return INSTANCE;
    }

}
