/*
 * Gives the login screen one lazily built model object. Its three save methods do nothing on
 * purpose, so calling them changes nothing here, and any argument, null included, is ignored.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginContract;

/**
 * Remote model for the login screen, backed by the shared APIFactory. The server keeps no copy of
 * what the save methods hand over (the session itself lives in App), so they send nothing.
 */
public class LoginRemoteDataSource implements LoginContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Created once under the class lock by getInstance and kept for the life of the class.
     */
    private static LoginRemoteDataSource INSTANCE = null;

    /**
     * Fetches the APIFactory reference once, on the first getInstance call.
     */
    private LoginRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized LoginRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void saveUserInfo(ResponseUser user) {
        // 服务器端无需保存
    }

    @Override
    public void saveLoginState(Boolean isLogin) {
        // 服务器端无需保存
    }

    @Override
    public void saveRememberPass(ResponseUser user) {
        // 服务器端无需保存
    }
}
