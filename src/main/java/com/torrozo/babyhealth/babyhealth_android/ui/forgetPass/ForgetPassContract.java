/*
 * Defines the password reset screen's contract: the view hands the presenter its four input
 * values, shows countdown text and can return to login, while the presenter handles reset and code
 * requests.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface ForgetPassContract {

    interface View extends BaseView<Presenter>{
        void toLogin();
        void setTextView(String timecount);

        String getPhoneNum();
        String getPassWord();
        String getPassWordAgain();
        String getVerificationCode();
    }

    interface Model{

    }

    interface Presenter extends BasePresenter{

        void reset();

        void getVerifiCode();

    }
}
