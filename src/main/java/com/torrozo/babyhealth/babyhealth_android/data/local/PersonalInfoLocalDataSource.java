/*
 * Model for PersonalInfoContract with no data methods. It keeps one lazily created instance
 * holding the DatabaseHelper.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo.PersonalInfoContract;

public class PersonalInfoLocalDataSource implements PersonalInfoContract.Model {
    private DatabaseHelper databaseHelper;
    private    static PersonalInfoLocalDataSource INSTANCE=null;

    private PersonalInfoLocalDataSource(Context context){
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context reaches DatabaseHelper.getHelper, and later calls return that
     * same instance unchanged.
     */
    public static PersonalInfoLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new PersonalInfoLocalDataSource(context);
        }
        return INSTANCE;
    }

}
