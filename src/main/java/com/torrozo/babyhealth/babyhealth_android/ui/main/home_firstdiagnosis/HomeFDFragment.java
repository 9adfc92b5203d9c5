/*
 * Shows the first-diagnosis screen: a tag header and a list that the presenter fills through the
 * View callbacks, plus phone and online rows whose clicks go to the presenter. setPresenter must
 * run before onActivityCreated, because that method reads the symptom and office arguments and
 * then calls start. Navigation swaps this screen for a new more-info or home fragment, each given
 * a fresh presenter built on shared singleton models. The online action instead tells the host
 * MainActivity to select its online tab.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.HomeLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.HomeMILocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeMIRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomePresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo.HomeMIFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo.HomeMIModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo.HomeMIPresenter;

public class HomeFDFragment extends BaseFragment implements HomeFDContract.View {


    @Bind(R.id.id_header_home_fd)
    TagFlowLayout mHeaderFlowLayout;
    /**
     * These three are read from the arguments bundle in onActivityCreated and are null when a key
     * is absent.
     */
    String symbo_id;
    String symbo_name;
    String office_id;
    @Bind(R.id.lv_home_fd)
    ListView myListView;
    @Bind(R.id.ll_home_fd_nocontent)
    LinearLayout mll_home_fd_nocontent;
    @Bind(R.id.ll_home_fd_phone)
    LinearLayout mll_home_fd_phone;
    @Bind(R.id.ll_home_fd_online)
    LinearLayout mll_home_fd_online;

    @Bind(R.id.fl_background)
    FrameLayout fl_background;

    /**
     * Null until setPresenter is called; onActivityCreated and onClick both use it without a
     * check.
     */
    private HomeFDContract.Presenter mPresenter;
    /**
     * Set in onActivityCreated, so the rotate animations work only after that point.
     */
    private Context mContext;


    private HomeFragment mHomeFragment;
    private HomeMIFragment mHomeMIFragment;

    public HomeFDFragment() {
    }

    /**
     * Wraps the given id in a new arguments bundle under the key fragment_id.
     */
    public static HomeFDFragment newInstance(String fragment_id) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_id", fragment_id);
        HomeFDFragment fragment = new HomeFDFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must return a bundle here, otherwise these reads throw.
        symbo_id = getArguments().getString("symbo_id");
        symbo_name = getArguments().getString("symbo_name");
        office_id = getArguments().getString("office_id");
        mContext = getActivity();
        // start runs last, so the presenter's callbacks find the arguments and the context already
        // set.
        mPresenter.start();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_homefd, container, false);
        initHeaderOther();
        // The @Bind fields stay null until this call, so nothing may touch them earlier in this
        // method.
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

    }

    @Override
    protected void onResload() {
        // Shows the back icon, sets the title and hides the activity's bottom radio group; toHome
        // and toOnline make the group visible again.
        top_itv_back.setVisibility(View.VISIBLE);
        top_tv_title.setText(getString(R.string.home_fd));
        MainActivity.getRadioGroup().setVisibility(View.GONE);

    }

    @Override
    protected void setMyViewClick() {
        // Sends back-icon clicks to onClick, which is why the switch handles top_itv_back even
        // though the annotation lists only the two rows.
        top_itv_back.setOnClickListener(this);

    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @Override
    @OnClick({R.id.ll_home_fd_online, R.id.ll_home_fd_phone})
    public void onClick(android.view.View v) {
        // Any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.top_itv_back:
                mPresenter.toHome();
                break;

            case R.id.ll_home_fd_online:

                mPresenter.getOnline();
                break;

            case R.id.ll_home_fd_phone:

                mPresenter.getPhone();
                break;
        }
    }

    @Override
    public void setPresenter(HomeFDContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public TagFlowLayout getTagFlowLayout() {
        return mHeaderFlowLayout;
    }

    @Override
    public ListView getMyListView() {
        return myListView;
    }

    @Override
    public void toHomeMI(Bundle bundle) {
        // A new more-info fragment is built on each call, taking the bundle the presenter prepared
        // as its arguments.
        mHomeMIFragment = new HomeMIFragment();
        mHomeMIFragment.setArguments(bundle);
        mHomeMIFragment.setPresenter(new HomeMIPresenter(getActivity(),
                HomeMIModel.getInstance(HomeMILocalDataSource.getInstance(getActivity()), HomeMIRemoteDataSource.getInstance())
                , mHomeMIFragment));
        switchFragment(mHomeMIFragment, getString(R.string.home_mi));

    }

    @Override
    public void showSelectedTag(TagAdapter mTagAdapter) {
        mHeaderFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public void showListview(CommonAdapter mCommonAdapter) {
        myListView.setAdapter(mCommonAdapter);
    }


    @Override
    public void rotate_right(View view) {
        // The linear interpolator makes the rotation turn at a constant speed instead of easing in
        // and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);

        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            view.startAnimation(operatingAnim);

        }

    }

    @Override
    public void rotate_left(View view) {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_left);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            view.startAnimation(operatingAnim);

        }

    }

    @Override
    public void toHome() {
        // Builds a fresh home fragment and presenter, then undoes the changes onResload made by
        // hiding the back icon and showing the radio group.
        mHomeFragment = new HomeFragment();
        mHomeFragment.setPresenter(new HomePresenter(getActivity(),
                HomeModel.getInstance(HomeLocalDataSource.getInstance(getActivity()), HomeRemoteDataSource.getInstance(getActivity())),
                mHomeFragment));
        switchFragment(mHomeFragment, getString(R.string.home_title));
        top_itv_back.setVisibility(View.GONE);
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);

    }

    @Override
    public void toOnline() {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        top_itv_back.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setChooseOnline();
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);
    }
}
