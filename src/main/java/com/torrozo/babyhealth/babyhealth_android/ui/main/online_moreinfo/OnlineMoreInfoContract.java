/*
 * Declares the pieces of the question-thread screen: the view supplies the typed reply and can
 * switch back to the online list, the presenter sends replies and requests that switch.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface OnlineMoreInfoContract {
    interface View extends BaseView<Presenter>{
        String getContent();
        void toOnline();
    }

    interface Model extends BaseModel {
    }

    interface Presenter extends BasePresenter {
        void sendMessage();
        void toOnline();
    }
}
