/*
 * Settings screen, the view side of MVP. A presenter is injected through setPresenter and started
 * in onActivityCreated. While this fragment is shown it displays the back arrow and hides
 * MainActivity's radio group. Going back builds a new PersonalFragment with its own
 * PersonalPresenter, switches to it, and restores the radio group.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.PresonalLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.PersonalRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalPresenter;

/**===============================================================================================
 * 类的描述 ：设置 ：MVP的架构设计  View层
 *===============================================================================================*/
public class SetFragment extends BaseFragment implements SetContract.View {

    /**
     * Must be set through setPresenter before onActivityCreated, which calls start() on it.
     */
    private SetContract.Presenter mPresenter;

    public static SetFragment newInstance(String id) {
        Bundle args = new Bundle();
        // The id travels in the arguments Bundle, which the framework keeps when it recreates the
        // fragment.
        args.putString("fragment_id", id);
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set, container, false);
        initHeaderOther();
        return view;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResload() {
        top_itv_back.setVisibility(View.VISIBLE);
        // The radio group is reached through a static accessor and hidden only while settings are
        // shown; toPersonal makes it visible again.
        MainActivity.getRadioGroup().setVisibility(View.GONE);
    }

    @Override
    protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);
    }

    @Override
    protected void headerOrFooterViewControl() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_itv_back:
                toPersonal();
                break;
        }
    }

    @Override
    public void setPresenter(SetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //返回个人中心
    private void toPersonal() {
        PersonalFragment personalFragment = new PersonalFragment();
        // A new fragment and presenter are built on every return rather than reused, wired the
        // same way as elsewhere: the presenter receives the fragment as its view.
        personalFragment.setPresenter(new PersonalPresenter(getActivity(), PersonalModel.getInstance(PresonalLocalDataSource.getInstance(getActivity()), PersonalRemoteDataSource.getInstance()), personalFragment));
        switchFragment(personalFragment, getString(R.string.personal));
        // Undoes what onResload set up, so the personal screen shows no back arrow.
        top_itv_back.setVisibility(View.GONE);
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);
    }
}
