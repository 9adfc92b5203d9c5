/*
 * Shows one illness's details: it reads illness, symptom and office values from its arguments,
 * displays the name and has the presenter fetch and render the HTML body. Taps on the phone text
 * open a call prompt. The header back arrow makes the presenter build a bundle, from which
 * toHome_fd creates a fresh HomeFDFragment with its own presenter and switches to it. The
 * presenter reads the package-private fields directly.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.HomeFDLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeFDRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDPresenter;

public class HomeMIFragment extends BaseFragment implements HomeMIContract.View{
    private HomeMIContract.Presenter mPresenter;
    private HomeFDFragment mHomeFDFragment;
    /**
     * The keys read in onActivityCreated are not set here, so they come back null unless the
     * arguments carry them.
     */
    public static HomeMIFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_id",id);
        HomeMIFragment homeMIFragment = new HomeMIFragment();
        homeMIFragment.setArguments(bundle);
        return homeMIFragment;
    }
    @Bind(R.id.wv_moinfo)
    WebView wv_moinfo;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_ill_name)
    TextView tv_ill_name;
    String ill_id;
    String ill_name;
    String symbo_id;
    String symbo_name;
    String office_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These reads must run before mPresenter.start, since start sends ill_id in its request
        // and toHome_fd later copies the symptom and office values.
        ill_id = getArguments().getString("ill_id");
        ill_name = getArguments().getString("ill_name");
        symbo_id = getArguments().getString("symbo_id");
        symbo_name = getArguments().getString("symbo_name");
        office_id = getArguments().getString("office_id");
        tv_ill_name.setText(ill_name);
        mPresenter.start();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homemi, container, false);
        initHeaderOther();
        // ButterKnife fills the @Bind fields from the inflated view; they stay valid until unbind
        // in onDestroyView.
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    protected void onInitData() {

    }
    @Override
    protected void onResload() {
        top_itv_back.setVisibility(View.VISIBLE);
        top_tv_title.setText("疾病详情");
        // Hides the activity's radio group so this detail screen shows without it; the back arrow
        // is made visible so the user can leave.
        MainActivity.getRadioGroup().setVisibility(View.GONE);
    }
    @Override
    protected void setMyViewClick() {
        // The back arrow is wired here rather than by @OnClick, so its taps reach the same onClick
        // through this fragment's listener.
        top_itv_back.setOnClickListener(this);
    }
    @Override
    protected void headerOrFooterViewControl() {

    }
    @OnClick(R.id.tv_phone)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                mPresenter.getPhone();
                break;
            case R.id.top_itv_back:
                mPresenter.toHome_fd();
                break;
        }
    }
    @Override
    public void setPresenter(HomeMIContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toHome_fd(Bundle bundle) {
        // A new fragment and presenter are made on every call, so nothing carries over from an
        // earlier visit.
        mHomeFDFragment = new HomeFDFragment();
        mHomeFDFragment.setArguments(bundle);
        mHomeFDFragment.setPresenter(new HomeFDPresenter(getActivity(), HomeFDModel.getInstance(HomeFDLocalDataSource.getInstance(getActivity()), HomeFDRemoteDataSource.getInstance()),mHomeFDFragment));
        switchFragment(mHomeFDFragment,getString(R.string.home_fd));
    }
}
