package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

/**
 * Contract for the ask screen. The view supplies the typed question and can navigate back to the
 * online list.
 */
public interface OnlineAskContract {
    interface View extends BaseView<Presenter> {
        String getContent();
        void toOnlineFrag();
    }

    interface Model extends BaseModel {

    }


    interface Presenter extends BasePresenter {
        void content_update();
        void toOnlineFrag();
    }
}
