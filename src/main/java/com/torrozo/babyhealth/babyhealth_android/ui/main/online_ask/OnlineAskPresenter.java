package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

import android.content.Context;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

public class OnlineAskPresenter implements OnlineAskContract.Presenter {

    private SubscriberOnNextListener getResultOnNext;

    private final Context mContext;
    private final OnlineAskContract.Model mBsaeModel;
    private final OnlineAskFragment mBaseView;


    public OnlineAskPresenter(Context mContext, OnlineAskContract.Model mBsaeModel, OnlineAskFragment mBaseView) {
        this.mContext = mContext;
        this.mBsaeModel = mBsaeModel;
        this.mBaseView = mBaseView;
    }


    @Override
    public void start() {

    }

    @Override
    public void toOnlineFrag() {
        mBaseView.toOnlineFrag();
    }

    /**
     * Submits the typed question. Empty text shows a prompt toast and sends nothing.
     */
    @Override
    public void content_update() {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {
            @Override
            public void onNext(final ResponseBase result) {
                if (result != null){
                    // Only state 1 returns to the list. Any other state stays on this screen
                    // without a message.
                    if (result.getState().equals(1)){
                        mBaseView.toOnlineFrag();
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            }

        };
        // Each getContent call reads the field again. Text is sent untrimmed, so a whitespace-only
        // question is sent.
        if (mBaseView.getContent() != null && !mBaseView.getContent().isEmpty()){
            retrofitUtil.UserDoAsk(new ProgressSubscriber<ResponseBase>(getResultOnNext, mContext,true),
                    mBaseView.getContent());
        }else {
            ToastUntil.showToast(mContext,"请输入提问内容");
        }

    }
}
