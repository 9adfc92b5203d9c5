/*
 * Loads a question thread's replies into the fragment's list and posts new replies for it. start
 * builds a listener for the reply-list request and fires it, and sendMessage builds a listener for
 * the post request and fires it. Both listeners write straight into the fragment's bound views and
 * share the reply list and adapter fields, so a reply sent before the list loads starts a new list
 * that a later load replaces.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import android.content.Context;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetTopicReplyListDataItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetTopicReplyListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

import java.util.ArrayList;

public class OnlineMoreInfoPresenter implements OnlineMoreInfoContract.Presenter {

    private final Context mContext;
    private final OnlineMoreInfoContract.Model mBsaeModel;
    private final OnlineMoreInfoFragment mBaseView;

    /**
     * Backs the adapter; it is replaced, not merged, when the thread loads, and appended to when a
     * reply is accepted.
     */
    private ArrayList<GetTopicReplyListDataItem> mList = new ArrayList<>();
    private MyBaseAdapter mCommonadapter = null;
    /**
     * Overwritten by each request, so it only ever refers to the most recent listener.
     */
    private SubscriberOnNextListener getResultOnNext;

    public OnlineMoreInfoPresenter(Context mContext, OnlineMoreInfoContract.Model mBsaeModel, OnlineMoreInfoFragment mBaseView) {
        this.mContext = mContext;
        this.mBsaeModel = mBsaeModel;
        this.mBaseView = mBaseView;
    }

    @Override
    public void start() {
        // Caching is switched off before each request so the thread and the post always go to the
        // network.
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetTopicReplyListResponsePayload>() {
            @Override
            public void onNext(GetTopicReplyListResponsePayload result) {
                if (result != null) {
                    // Empties the previous list object, which any earlier adapter still holds,
                    // before swapping in the payload's list.
                    mList.clear();
                    mList = result.getDataList();
                    mCommonadapter = new MyBaseAdapter(mList, mContext);
                    mBaseView.listView.setAdapter(mCommonadapter);
                    // Scrolls to the newest reply; with 10 items this selects position 9.
                    mBaseView.listView.setSelection(mList.size() - 1);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Requests page 1 with 10 replies for the fragment's topic; with no topic id, only a toast
        // is shown and the list stays empty.
        if(mBaseView.topic_id!=null)
            retrofitUtil.GetTopicReplyList(new ProgressSubscriber<>(getResultOnNext, mContext, true), 1, 10, mBaseView.topic_id);
        else
            ToastUntil.showToast(mContext,"topic_id为空");
    }

    @Override
    public void sendMessage() {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {
            @Override
            public void onNext(ResponseBase result) {
                if (result != null) {
                    // Only a state of 1 adds the reply locally; any other state leaves the list
                    // and the input unchanged, with no message.
                    if(result.getState().equals(1)){
                        GetTopicReplyListDataItem bean=new GetTopicReplyListDataItem();
                        // The bubble text is read from the input box again when the response
                        // arrives, before the box is cleared below.
                        bean.setContent(mBaseView.getContent());
                        bean.setType(0);
                        bean.setHead(App.getInstance().getHead());
                        if (mCommonadapter == null) {
                            // The thread did not load: the sent reply starts the shown list.
                            mCommonadapter = new MyBaseAdapter(mList, mContext);
                            mBaseView.listView.setAdapter(mCommonadapter);
                        }
                        mList.add(bean);
                        mCommonadapter.notifyDataSetChanged();
                        mBaseView.listView.setSelection(mList.size() - 1);
                        mBaseView.messageEditText.setText("");
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Blank input is rejected before any request is made; otherwise the text is posted as a
        // follow-up under the fragment's topic id.
        if(!StringUtils.isEmpty(mBaseView.getContent()))
            retrofitUtil.UserAskTopicAgain(new ProgressSubscriber<>(getResultOnNext, mContext, true), mBaseView.getContent(),mBaseView.topic_id);
        else
            ToastUntil.showToast(mContext,"输入的内容不能为空");
    }

    @Override
    public void toOnline() {
        mBaseView.toOnline();
    }
}
