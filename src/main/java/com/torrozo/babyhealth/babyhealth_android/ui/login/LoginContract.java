/*
 * Declares the login screen's MVP contract: the View gives the typed input, shows errors and moves
 * between screens, the Presenter answers the screen's buttons, and the Model declares how user
 * data is kept after login.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LoginContract {

    /**
     * getUserName, getPassword and getVerificationCode must not return null, since LoginPresenter
     * calls trim on them without checking.
     */
    interface View extends BaseView<Presenter> {

        boolean isNameValid(String name);

        boolean setNameError(String error);

        boolean isPasswordValid(String password);

        boolean setPasswordError(String error);

        boolean isVerificationCodeValid(String code);

        boolean setVerificationCodeError(String error);

        String getUserName();

        String getVerificationCode();

        String getPassword();

        void showLoginProgress(boolean isShow);

        void showFailedError();

        void toMainAct();

        void toForgetAct();

        void toRegistAct();
    }

    interface Model {

        /**
         * Callback pair for the result of a login: success carries the ResponseUser, failure
         * carries nothing.
         */
        interface OnLoginListener {
            //登录成功的回调
            void loginSuccess(ResponseUser user);

            //登录失败的回调
            void loginFailed();
        }

        //登录成功保存用户信息
        void saveUserInfo(ResponseUser user);

        //记录登录状态
        void saveLoginState(Boolean isLogin);

        //记录用户密码
        void saveRememberPass(ResponseUser user);
    }

    interface Presenter extends BasePresenter {

        void getVerificationCode();

        void login();

        void regist();

        void forgetPassWord();
    }
}
