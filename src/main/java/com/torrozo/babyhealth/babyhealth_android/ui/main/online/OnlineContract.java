/*
 * Declares the online screen's MVP contract: the presenter refreshes or loads more and handles the
 * ask action, while the view toggles its ask-none layout and switches to the ask or more-info
 * fragment.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

import android.os.Bundle;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface OnlineContract {
    interface Presenter extends BasePresenter{
        void toOnlineAsk();
        void refreshandloadmore();
    }
    interface View extends BaseView<Presenter> {
        void showAskno();
        void hideAskno();
        void toOnlineAsk();
        void toOnlineMorinfo(Bundle bundle);
    }
    interface Model {

    }
}
