/*
 * Login-screen Model kept as one shared instance that holds the local and remote sources given
 * when it is first created.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;

public class LoginModel implements LoginContract.Model {


    private final LoginContract.Model mLocalDataSource;
    private final LoginContract.Model mRemoteDataSource;

    /**
     * The constructor is public, so an instance built directly is separate from the one
     * getInstance returns.
     */
    public LoginModel(LoginContract.Model mLocalDataSource, LoginContract.Model mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    private static LoginModel INSTANCE = null;

    /**
     * Synchronized lazy creation: the first call's sources are kept, and every later call returns
     * that same object whatever it is passed.
     */
    public static synchronized LoginModel getInstance(LoginContract.Model mLocalDataSource,
                                                      LoginContract.Model mRemoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new LoginModel(mLocalDataSource, mRemoteDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void saveUserInfo(ResponseUser user) {

    }

    @Override
    public void saveLoginState(Boolean isLogin) {

    }

    @Override
    public void saveRememberPass(ResponseUser user) {

    }

}
