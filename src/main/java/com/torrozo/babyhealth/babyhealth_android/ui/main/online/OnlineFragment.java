/*
 * Shows the online list screen: once the activity is created it starts the presenter, and the
 * data-init hook asks the presenter to refresh or load more. The presenter calls back showAskno or
 * hideAskno to toggle the ask-none layout, and toOnlineAsk or toOnlineMorinfo to switch fragments.
 * Each switch attaches a new presenter built on singleton models and data sources, and picks the
 * switchFragment name by whether App's getWhichUpdate value contains "baidu".
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.OnlineAskLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.OnlineMoreInfoLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.OnlineAskRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.OnlineMoreInfoRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskPresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo.OnlineMoreInfoFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo.OnlineMoreInfoModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo.OnlineMoreInfoPresenter;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineFragment extends BaseFragment implements OnlineContract.View{
    private OnlineContract.Presenter mPresenter;
    private OnlineAskFragment mOnlineAskFragment;
    private OnlineMoreInfoFragment mOnlineMoreInfoFragment;
    public static OnlineFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_id",id);
        OnlineFragment onlineFragment = new OnlineFragment();
        onlineFragment.setArguments(bundle);
        return onlineFragment;
    }
    @Bind(R.id.ll_online_ask)
    FrameLayout ll_online_ask;
    @Bind(R.id.ll_online_askno)
    LinearLayout ll_online_askno;
    @Bind(R.id.lv_online)
    ListView lv_online;
    @Bind(R.id.load_more_list_view_detailed_frameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @Bind(R.id.load_more_list_view_detailed_container)
    LoadMoreListViewContainer loadMoreListViewContainer = null;
    public Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setPresenter must have run before this point, since mPresenter is set nowhere else and
        // would be null here.
        mPresenter.start();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        initHeaderOther();
        loadMoreListViewContainer = (LoadMoreListViewContainer) getActivity().findViewById(R.id.load_more_list_view_detailed_container);
        // ButterKnife fills the @Bind fields from the inflated view, loadMoreListViewContainer
        // included; they stay valid until unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    protected void onInitData() {
        // This hook also goes through mPresenter, so the presenter must be set before it runs as
        // well.
        mPresenter.refreshandloadmore();
    }
    @Override
    protected void onResload() {

    }
    @Override
    protected void setMyViewClick() {
    }
    @Override
    protected void headerOrFooterViewControl() {
    }
    @OnClick(R.id.ll_online_ask)
    public void onClick(View v) {
        // Only the ask layout is bound to this handler; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.ll_online_ask:
                mPresenter.toOnlineAsk();
                break;
        }
    }
    @Override
    public void setPresenter(OnlineContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void hideAskno() {
        // These calls only touch ll_online_askno, so the presenter must make them after bind and
        // before unbind.
        ll_online_askno.setVisibility(View.GONE);
    }
    @Override
    public void showAskno() {
        ll_online_askno.setVisibility(View.VISIBLE);
    }
    @Override
    public void toOnlineAsk() {
        // The ask fragment is created once and reused, but it gets a fresh presenter on every
        // call, so the fragment instance survives a second visit while its presenter state does
        // not.
        if (mOnlineAskFragment == null) {
            mOnlineAskFragment = OnlineAskFragment.newInstance("ONLINEASK_FRAGMENT");
        }
        mOnlineAskFragment.setPresenter(new OnlineAskPresenter(getActivity(), OnlineAskModel.getInstance(OnlineAskLocalDataSource.getInstance(getActivity()), OnlineAskRemoteDataSource.getInstance()),mOnlineAskFragment));
        // find() matches "baidu" anywhere in the value, e.g. "abc_baidu_1" or "baidu2" both pick
        // online_ask_frag_baidu; any value without it picks online_ask_frag.
        Pattern pt = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        if (mt.find()) {
            switchFragment(mOnlineAskFragment, getString(R.string.online_ask_frag_baidu));
        } else {
            switchFragment(mOnlineAskFragment, getString(R.string.online_ask_frag));
        }
    }
    @Override
    public void toOnlineMorinfo(Bundle bundle) {
        Pattern pt = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        // A new more-info fragment is made per call and given the caller's bundle as arguments, so
        // each detail opens with its own data and presenter.
        mOnlineMoreInfoFragment = new OnlineMoreInfoFragment();
        mOnlineMoreInfoFragment.setArguments(bundle);
        mOnlineMoreInfoFragment.setPresenter(new OnlineMoreInfoPresenter(getActivity(), OnlineMoreInfoModel.getInstance(OnlineMoreInfoLocalDataSource.getInstance(getActivity()), OnlineMoreInfoRemoteDataSource.getInstance()),mOnlineMoreInfoFragment));
        if (mt.find()) {
            switchFragment(mOnlineMoreInfoFragment, getString(R.string.online_ask_frag_baidu));
        } else {
            switchFragment(mOnlineMoreInfoFragment, getString(R.string.online_ask_frag));
        }
    }
}
