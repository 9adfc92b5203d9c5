/*
 * Presenter for the settings screen that keeps the context, model and view it is given at
 * construction; start() does nothing, so no data reaches the view and the model is never read.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.set;

import android.content.Context;

/**===============================================================================================
 * 类的描述 ： 设置 ：MVP的架构设计  Presenter层
 *===============================================================================================*/

public class SetPresenter implements SetContract.Presenter {
    private final Context mContext;
    private final SetContract.Model mBsaeModel;
    private final SetContract.View mBaseView;

    public SetPresenter(Context mContext, SetContract.Model baseModel, SetContract.View baseView) {
        this.mContext = mContext;
        this.mBsaeModel = baseModel;
        this.mBaseView = baseView;

    }
    @Override
    public void start() {

    }
}
