/*
 * About page shown inside MainActivity's fl_content. onResload shows the back button, hides the
 * bottom tabs and fills the version line from the package manager. The back button, and the system
 * back key through MainActivity.onBackPressed, call toPersonal, which rebuilds the personal tab
 * and restores the tabs.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.PresonalLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.PersonalRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalPresenter;

/**
 * 关于我们：显示简介与当前版本，返回键回到个人中心
 */
public class AboutFragment extends BaseFragment implements AboutContract.View {

    private AboutContract.Presenter mPresenter;
    private TextView tv_about_version;

    public static AboutFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter must be set before attach; start is called once the activity exists.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        initHeaderOther();
        tv_about_version = (TextView) view.findViewById(R.id.tv_about_version);
        return view;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResload() {
        top_itv_back.setVisibility(View.VISIBLE);
        // Hidden here and shown again in toPersonal.
        MainActivity.getRadioGroup().setVisibility(View.GONE);
        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            // The version name is passed as the format argument of the about_version string
            // resource.
            tv_about_version.setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version line is hidden rather than
            // left blank.
            tv_about_version.setVisibility(View.GONE);
        }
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
    public void setPresenter(AboutContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toPersonal() {
        PersonalFragment personalFragment = new PersonalFragment();
        // A new PersonalFragment with its own presenter is built rather than reusing an earlier
        // one. Unlike the tab path, it is created with the constructor, so it gets no fragment_id
        // argument.
        personalFragment.setPresenter(new PersonalPresenter(getActivity(), PersonalModel.getInstance(PresonalLocalDataSource.getInstance(getActivity()), PersonalRemoteDataSource.getInstance()), personalFragment));
        switchFragment(personalFragment, getString(R.string.personal));
        top_itv_back.setVisibility(View.GONE);
        // Restores the back button and tab state that onResload changed.
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);
    }
}
