/*
 * Declares the About screen's view, presenter and model contracts; the view adds only toPersonal,
 * while presenter and model add nothing beyond their base interfaces.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.about;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface AboutContract {
    interface View extends BaseView<Presenter> {

        void toPersonal();
    }

    interface Presenter extends BasePresenter {

    }
    
    interface Model extends BaseModel {

    }
}
