/*
 * Defines the roles for the personal-account screen: the view performs navigation, the presenter
 * receives the screen's actions and can call back into the view, and the model interface adds
 * nothing beyond its base.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface PersonalContract {

    interface View extends BaseView<Presenter> {

        void toPersonalInfo();

        void toSetFrag();

        void toResetPassFrag();

        void toAboutFrag();

        void toLoginAct();

    }

    interface Presenter extends BasePresenter {

        void loginOut();

        void toPersonalInfo();

        void toResetPassFrag();

        void toAboutFrag();

        void getPhone();

        void upDate();
    }

    interface Model extends BaseModel {
    }
}
