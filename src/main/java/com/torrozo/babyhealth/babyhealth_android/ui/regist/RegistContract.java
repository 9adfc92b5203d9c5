/*
 * Defines the registration screen's contract: the view exposes the form values and the screens it
 * can switch to, and the presenter reacts to three user actions (register, open the agreement,
 * request a code) by reading from the view and calling back into it.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

/**===============================================================================================
 * 类的描述 ： 注册的相关
 *===============================================================================================*/

public interface RegistContract {
    interface Model {
    }

    interface View extends BaseView<Presenter> {
        String  getPhoneNum();
        String  getPassWord();
        String  getPassWordAgain();
        String  getVerificationCode();
        /**
         * Receives the countdown label shown on the code button while a resend is blocked.
         */
        void    setTextView(String timecount);
        void    toMain();
        void    toxieyi();
        void    toLogin();
    }

    interface Presenter extends BasePresenter {
        void  regist();
        void  toxieyi();
        void  getVerifiCode();
    }
}
