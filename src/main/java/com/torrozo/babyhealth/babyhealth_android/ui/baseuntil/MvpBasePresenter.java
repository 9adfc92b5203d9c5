/*
 * Presenter that keeps the context, model and view passed to its constructor; its start hook is
 * empty, so creating and starting it has no further effect.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.baseuntil;

import android.content.Context;

public class MvpBasePresenter implements MvpBaseContract.Presenter {
    private final Context mContext;
    private final MvpBaseContract.Model mBsaeModel;
    private final MvpBaseContract.View mBaseView;
    public MvpBasePresenter(Context context,MvpBaseContract.Model model,
                            MvpBaseContract.View view){
        mContext = context;
        mBsaeModel = model;
        mBaseView = view;
    }


    @Override
    public void start() {

    }
}
