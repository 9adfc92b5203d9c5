/*
 * Shows the personal-account screen and carries out the navigation requests defined by the
 * contract. Taps on the bound views go through onClick, which maps each view id to one presenter
 * call, while toPersonalInfo, toSetFrag, toResetPassFrag, toAboutFrag and toLoginAct are the view
 * callbacks the presenter can invoke. The presenter must be supplied through setPresenter before
 * the host activity is created, because onActivityCreated starts it. Sub-screens are fragments
 * created on first use, cached in fields, and given a newly built presenter every time they are
 * opened.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.AboutLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.ResetPassLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.SetLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.AboutRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.ResetPassRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.SetRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.about.AboutFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.about.AboutModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.about.AboutPresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo.GenRenZiLiaoActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo.PersonalInfoFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass.ResetPassFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass.ResetPassModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass.ResetPassPresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetPresenter;

public class PersonalFragment extends BaseFragment implements PersonalContract.View {

    @Bind(R.id.image_head)
    SimpleDraweeView mImage_head;
    @Bind(R.id.id_person_edit)
    TextView mPerson_edit;
    @Bind(R.id.tv_area)
    TextView mTv_area;
    @Bind(R.id.tv_username)
    TextView mTv_username;
    @Bind(R.id.tv_loginOut)
    TextView mTv_loginOut;
    @Bind(R.id.tv_isupdate)
    TextView tv_isupdate;
    @Bind(R.id.tv_personal_phone)
    TextView tv_personal_phone;
    @Bind(R.id.rl_resetpass)
    RelativeLayout mRl_resetpass;
    @Bind(R.id.rl_update)
    RelativeLayout mRl_update;
    @Bind(R.id.rl_about)
    RelativeLayout mRl_about;

    /**
     * Created on first use and reused afterwards; the presenter they hold is replaced on each
     * open.
     */
    private PersonalInfoFragment mPersonalInfoFragment;
    private SetFragment mSetFragment;
    private ResetPassFragment mResetPassFragment;
    private AboutFragment mAboutFragment;


    /**
     * Assigned only through setPresenter and null until then; onActivityCreated and onClick
     * dereference it without a check.
     */
    private PersonalContract.Presenter mPresenter;

    /**
     * The id is stored in the arguments bundle under the key "fragment_id".
     */
    public static PersonalFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        PersonalFragment personalFragment = new PersonalFragment();
        personalFragment.setArguments(args);
        return personalFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If setPresenter was never called, this throws NullPointerException.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);

        // initHeaderOther runs before ButterKnife.bind, so none of the @Bind fields are assigned
        // from the new view while it runs.
        initHeaderOther();

        // Assigns the annotated fields and click listeners through the generated
        // PersonalFragment$$ViewBinder.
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
        // A value of 1 shows the update marker and 0 hides it; any other value leaves its
        // visibility as the layout or an earlier call set it.
        if (App.getInstance().getisUpdate()==1) {
            tv_isupdate.setVisibility(View.VISIBLE);
        }
        else if (App.getInstance().getisUpdate()==0){
            tv_isupdate.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setMyViewClick() {
    }

    @Override
    protected void headerOrFooterViewControl() {
    }


    /**
     * Each listed id maps to exactly one presenter call; taps on other views never reach this
     * method.
     */
    @OnClick({R.id.id_person_edit, R.id.tv_loginOut,R.id.rl_update, R.id.rl_about,
                R.id.rl_resetpass,R.id.tv_personal_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_person_edit:
                mPresenter.toPersonalInfo();
                break;
            case R.id.tv_loginOut:
                mPresenter.loginOut();
                break;
            case R.id.rl_resetpass:
                mPresenter.toResetPassFrag();
                break;
            case R.id.rl_about:
                mPresenter.toAboutFrag();
                break;
            case R.id.rl_update:
                mPresenter.upDate();
                break;
            case R.id.tv_personal_phone:
                mPresenter.getPhone();
                break;
        }
    }


    @Override
    public void setPresenter(PersonalContract.Presenter presenter) {
        mPresenter = presenter;

    }


    @Override
    public void toPersonalInfo() {
        // Sends type_person = 2 to GenRenZiLiaoActivity, then finishes the current activity so
        // back navigation does not return to it.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type_person", 2);
        Intent mIntent = new Intent();
        mIntent.putExtras(mBundle);
        mIntent.setClass(getActivity(), GenRenZiLiaoActivity.class);
        startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void toSetFrag() {
        // The cached fragment is reused, but a new SetPresenter over the shared SetModel instance
        // is built and set on every call, using the application context.
        if (null == mSetFragment) {
            mSetFragment = SetFragment.newInstance("SET_FRAGMENT");
        }
        // Create the presenter
        mSetFragment.setPresenter(new SetPresenter(getActivity().getApplicationContext(), SetModel.getInstance(
                SetLocalDataSource.getInstance(getActivity().getApplicationContext()), SetRemoteDataSource
                        .getInstance()), mSetFragment));
        // Hands the fragment to switchFragment together with its title string resource.
        switchFragment(mSetFragment, getString(R.string.set));
    }

    @Override
    public void toResetPassFrag() {
        // Unlike the set and about screens, this presenter is given the activity itself rather
        // than the application context.
        if (null == mResetPassFragment) {
            mResetPassFragment = ResetPassFragment.newInstance("RESETPASS_FRAGMENT");
        }
        // Create the presenter
        mResetPassFragment.setPresenter(new ResetPassPresenter(getActivity(), ResetPassModel.getInstance(
                ResetPassLocalDataSource.getInstance(getActivity().getApplicationContext()), ResetPassRemoteDataSource
                .getInstance()), mResetPassFragment));
        switchFragment(mResetPassFragment, getString(R.string.resetpass));
    }

    @Override
    public void toAboutFrag() {
        if (null == mAboutFragment) {
            mAboutFragment = AboutFragment.newInstance("ABOUT_FRAGMENT");
        }
        // Create the presenter
        mAboutFragment.setPresenter(new AboutPresenter(getActivity().getApplicationContext(), AboutModel.getInstance(
                AboutLocalDataSource.getInstance(getActivity().getApplicationContext()), AboutRemoteDataSource
                .getInstance()), mAboutFragment));
        switchFragment(mAboutFragment, getString(R.string.about));
    }

    @Override
    public void toLoginAct() {
        // overridePendingTransition must follow the activity start to apply to it; finishing
        // afterwards removes the current activity from the back stack.
        openActivity(LoginActivity.class);
        getActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
        getActivity().finish();
    }

}
