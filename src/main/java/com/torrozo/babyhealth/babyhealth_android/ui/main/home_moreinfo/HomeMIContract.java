/*
 * Declares the more-info screen's MVP contract: the view holds its presenter and takes a bundle to
 * navigate away, while the presenter starts that move and shows the phone prompt.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

import android.os.Bundle;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface HomeMIContract {
    interface Presenter extends BasePresenter{
        void toHome_fd();
        void getPhone();
    }

    interface View extends BaseView<Presenter> {
        void toHome_fd(Bundle bundle);
    }

    interface Model extends BaseModel {

    }
}
