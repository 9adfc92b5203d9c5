/*
 * Model for LoginContract, kept as one lazily created instance holding the DatabaseHelper. Its
 * three save methods have empty bodies, so calls return without writing anything.
 */
package com.torrozo.babyhealth.babyhealth_android.data.local;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.data.baseLocal.DatabaseHelper;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginContract;

public class LoginLocalDataSource implements LoginContract.Model {
    private DatabaseHelper databaseHelper;
    private    static LoginLocalDataSource INSTANCE=null;

    private LoginLocalDataSource(Context context) {
        databaseHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * Only the first call's context reaches DatabaseHelper.getHelper, and later calls return that
     * same instance.
     */
    public static LoginLocalDataSource getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE=new LoginLocalDataSource(context);
        }
        return INSTANCE;
    }
    @Override
    public void saveUserInfo(ResponseUser responseUser) {

    }

    @Override
    public void saveLoginState(Boolean isLooged) {

    }

    @Override
    public void saveRememberPass(ResponseUser responseUser) {

    }
}
