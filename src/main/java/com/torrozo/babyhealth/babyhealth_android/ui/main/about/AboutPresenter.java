/*
 * Keeps the context, model and About fragment passed to its constructor; start, the only presenter
 * method here, has an empty body.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.about;

import android.content.Context;

public class AboutPresenter implements AboutContract.Presenter {
    private final AboutContract.Model mBsaeModel;
    private final AboutFragment mBaseView;
    private final Context mContext;

    public AboutPresenter(Context context, AboutContract.Model baseModel, AboutFragment baseView) {
        mContext = context;
        mBsaeModel = baseModel;
        mBaseView = baseView;
    }

    @Override
    public void start() {

    }


}
