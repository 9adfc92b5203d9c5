/*
 * Groups the model, view and presenter interfaces for the settings screen; none adds members of
 * its own, so each carries only what BaseModel, BaseView and BasePresenter declare, with the view
 * tied to this Presenter type.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.set;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

/**===============================================================================================
 * 类的描述 ：Function:
 *  * 设置相关协议
 *===============================================================================================*/
public interface SetContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
