/*
 * Groups the view, model and presenter interfaces of one screen; the view is typed by this
 * contract's presenter, and all three bodies are empty.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.baseuntil;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

public interface MvpBaseContract {

    interface View extends BaseView<Presenter>{

    }

    interface Model extends BaseModel {
    }

    interface Presenter extends BasePresenter {
    }
}
