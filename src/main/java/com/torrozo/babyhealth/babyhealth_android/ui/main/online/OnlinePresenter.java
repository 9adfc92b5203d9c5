package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.adapter.ViewHolderUntil;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserAskListDataItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserAskListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.UserGetNoReadTopicNumResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrDefaultHandler;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrHandler;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.until.NetUtil;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import java.util.ArrayList;

/**
 * Presenter for the online list screen. Each load fetches the unread-topic count for the badge in
 * MainActivity, then one page of the user's asked topics. It also wires pull-to-refresh and
 * load-more.
 */
public class OnlinePresenter  implements OnlineContract.Presenter {

    private SubscriberOnNextListener getResultOnNext;
    private CommonAdapter<GetUserAskListDataItem> mCommonadapter = null;
    /**
     * When true, a fetched page is appended to arrayList and the existing adapter is notified.
     * When false, arrayList is cleared and a new adapter is built.
     */
    private boolean Loadmore = false;
    /**
     * index is the offset of the first item to request and count is the page size. Every request
     * path resets count to 10.
     */
    private Integer index = 0;
    private Integer count = 10;
    /**
     * The adapter is built on this list, so pages are added to it in place rather than replacing
     * it.
     */
    private ArrayList<GetUserAskListDataItem> arrayList = new ArrayList<GetUserAskListDataItem>();
    private ArrayList<GetUserAskListDataItem> arrayListTemp = new ArrayList<GetUserAskListDataItem>();


    public final Context mContext;
    private final OnlineContract.Model mBsaeModel;
    private final OnlineFragment mBaseView;

    public OnlinePresenter(Context mContext, OnlineContract.Model mBsaeModel, OnlineFragment mBaseView) {
        this.mContext = mContext;
        this.mBsaeModel = mBsaeModel;
        this.mBaseView = mBaseView;
    }


    @Override
    public void toOnlineAsk() {
        mBaseView.toOnlineAsk();
    }

    @Override
    public void start() {
        // Without network nothing is requested. If an adapter already exists, loading continues
        // from its row count as a load-more; for example, 20 rows shown gives index 20.
        if (NetUtil.isNetworkAvailable(mContext)){
            count = 10;
            if (mCommonadapter != null){
                Loadmore = true;
                index=mCommonadapter.getCount();
            }else {
                index = 0;
                Loadmore = false;
            }
            getData();
        }
    }

    private void getData(){
        retrofitUtil.setUseCache(false);
        // The same field is reassigned for the list request below. Each ProgressSubscriber
        // receives the listener reference at construction, so the first request keeps this one.
        getResultOnNext = new SubscriberOnNextListener<UserGetNoReadTopicNumResponsePayload>() {
            @Override
            public void onNext(final UserGetNoReadTopicNumResponsePayload result) {
                if (result!=null){
                    // A count of 0 hides the badge. Any other count shows it with the number.
                    if (result.getNum().equals(0)){
                        MainActivity.getTextView().setVisibility(View.GONE);
                        MainActivity.getTextView().setText(result.getNum().toString());
                    }else {
                        MainActivity.getTextView().setVisibility(View.VISIBLE);
                        MainActivity.getTextView().setText(result.getNum().toString());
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
        retrofitUtil.UserGetNoReadTopicNum(new ProgressSubscriber<UserGetNoReadTopicNumResponsePayload>(getResultOnNext, mContext,true));

        getResultOnNext = new SubscriberOnNextListener<GetUserAskListResponsePayload>() {
            @Override
            public void onNext(final GetUserAskListResponsePayload result) {
                if (result!=null){
                    arrayListTemp = result.getDataList();
                    // A null or empty page changes nothing: the list, adapter and empty view stay
                    // as they were. The empty view is shown only for a null first page (a null
                    // load-more page means there is no more).
                    if (arrayListTemp!= null &&arrayListTemp.size() != 0){
                        // Clearing only on refresh lets load-more add rows after the existing
                        // ones.
                        if (!Loadmore)arrayList.clear();
                        arrayList.addAll(arrayListTemp);
                        // A load-more that arrives before any adapter exists falls through and
                        // builds one.
                        if (Loadmore && mCommonadapter!=null){
                            mCommonadapter.notifyDataSetChanged();
                        }else {
                            mCommonadapter = new CommonAdapter<GetUserAskListDataItem>(mContext,arrayList,R.layout.item_online_topic) {
                                @Override
                                public void convert(ViewHolderUntil helper, GetUserAskListDataItem item, int position) {
                                    final TextView tv_num = helper.getView(R.id.tv_item_num);
                                    final TextView tv_item_message = helper.getView(R.id.tv_item_message);
                                    final TextView tv_item_topic = helper.getView(R.id.tv_item_topic);
                                    final TextView tv_item_online_time = helper.getView(R.id.tv_item_online_time);
                                    // Row numbers are 1-based; position 0 shows "1".
                                    tv_num.setText("" + (position + 1));
                                    tv_item_topic.setText(item.getContent());
                                    tv_item_online_time.setText(item.getAddtime());
                                    // A user_is_read of 1 shows the message marker and 0 hides it.
                                    // Any other value leaves the visibility as it was.
                                    if (item.getUser_is_read().equals(1)){
                                        tv_item_message.setVisibility(View.VISIBLE);
                                    }else if (item.getUser_is_read().equals(0)){
                                        tv_item_message.setVisibility(View.GONE);
                                    }
                                }
                                @Override
                                public void setOncliklisenter3(View v, GetUserAskListDataItem item,int position) {
                                    super.setOncliklisenter3(v, item,position);
                                    Bundle bundle = new Bundle();
                                    // The detail screen receives the topic id under the key
                                    // "topic_id".
                                    bundle.putInt("topic_id",item.getTopic_id());
                                    mBaseView.toOnlineMorinfo(bundle);
                                }
                            };
                            mBaseView.lv_online.setAdapter(mCommonadapter);
                            mBaseView.hideAskno();
                        }
                    }
                }else if (!Loadmore){
                    mBaseView.showAskno();
                }
            }

            @Override
            public void onCompleted() {
                // Every completed list request ends the pull-to-refresh, whether or not the page
                // had rows.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onError(String code,String message) {
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                // A failed list request ends the pull-to-refresh and load-more as well.
                mHandler.sendEmptyMessage(1);
            }

        };
        retrofitUtil.GetUserAskList(new ProgressSubscriber<GetUserAskListResponsePayload>(getResultOnNext, mContext,true),index,count);


    }




    /**
     * Every message first ends the load-more state, then ends the refresh indicator for codes 1, 2
     * and 2111.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mBaseView.loadMoreListViewContainer.loadMoreFinish(false, true);

            switch (msg.what){
                case 1:
                    mBaseView.mPtrFrameLayout.refreshComplete();
                    break;
                case 2:
                    mBaseView.mPtrFrameLayout.refreshComplete();
                    break;
                case 2111:
                    mBaseView.mPtrFrameLayout.refreshComplete();
                    break;
            }
        }
    };

    @Override
    public void refreshandloadmore() {
        refreshAndLoadMore();
    }

    public void refreshAndLoadMore() {
        // Keeps the refresh header visible for at least 1000 ms.
        mBaseView.mPtrFrameLayout.setLoadingMinTime(1000);
        mBaseView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is checked against lv_online rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBaseView.lv_online, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                if (NetUtil.isNetworkAvailable(mContext)){
                    // A refresh always restarts at offset 0 and replaces the list.
                    index = 0;
                    count = 10;
                    Loadmore = false;
                    getData();
                }else {
                    // Without network, only the indicators are ended.
                    mHandler.sendEmptyMessage(2111);
                }

            }
        });
        // Starts a refresh 150 ms after the handler is set, so the first page loads as if the user
        // had pulled.
        mBaseView.mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBaseView.mPtrFrameLayout.autoRefresh(true);
            }
        }, 150);

        mBaseView.loadMoreListViewContainer.useDefaultHeader();
        mBaseView.loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (NetUtil.isNetworkAvailable(mContext)) {
                    if (mCommonadapter!=null){
                        // The next offset is the current row count; for example, 10 rows gives
                        // index 10 with count 10.
                        index = mCommonadapter.getCount();
                    }else {
                        index = 0;
                    }
                    count = 10;
                    Loadmore = true;
                    getData();
                    // Code 2 is sent as soon as the request starts, not when it finishes.
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(2111);
                }


            }
        });
    }
}
