/*
 * Declares the view, presenter and model roles of the password-reset screen: the presenter pulls
 * trimmed form input through the view's getters and answers by changing the code button's text or
 * moving to the personal screen.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface ResetPassContract {

    interface View extends BaseView<Presenter> {
        /**获取验证码成功后修改获取验证码的文字*/
        void setTextView(String string);
        void toPersonal();
        String getPhoneNum();
        String getPassWord();
        String getPassWordAgain();
        String getVerificationCode();
    }

    interface  Presenter extends BasePresenter {
        void reSetPass();
        void getVerifiCode();
    }
    interface Model extends BaseModel {

    }
}
