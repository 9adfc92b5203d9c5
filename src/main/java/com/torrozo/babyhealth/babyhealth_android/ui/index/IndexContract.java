/*
 * Declares the splash screen's MVP contract: the View shows the countdown text and moves to login
 * or main, the Presenter's over() ends the splash early, and the Model offers an image value.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface IndexContract {

    interface View extends BaseView<Presenter> {

       void toMain();
       void toLoginAct();
       void setTextView(String timecount);
    }

    interface Model {
        String getImageView();
    }
    
    interface Presenter extends BasePresenter {
        void over();
    }
}
