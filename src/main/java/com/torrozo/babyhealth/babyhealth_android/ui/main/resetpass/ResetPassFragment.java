/*
 * Shows the change-password form and acts as the view for ResetPassPresenter: it inflates the
 * layout, binds the input fields, hands button taps to the presenter and gives it the trimmed
 * field text on request. When the presenter reports a successful reset, or back is tapped, it
 * replaces itself with a newly wired personal screen and shows the main radio group again, which
 * onResload hid. The presenter must be set through setPresenter before onActivityCreated runs.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.PresonalLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.PersonalRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalPresenter;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class ResetPassFragment extends BaseFragment implements ResetPassContract.View {

    PopupWindow popUser = null;
    private ResetPassContract.Presenter mPresenter;
    private PersonalFragment personalFragment;
    @Bind(R.id.id_editUserName)
    CleareditTextView id_editUserName;// 用户名
    @Bind(R.id.id_editPassWord)
    CleareditTextView id_editPassWord;
    @Bind(R.id.id_editPassWord_again)
    CleareditTextView id_editPassWord_again;
    @Bind(R.id.id_verificode)
    CleareditTextView id_verificode;
    @Bind(R.id.id_resetpass)
    TextView id_resetpass;
    @Bind(R.id.id_getverficode)
    TextView id_getverficode;



    /**
     * The id is stored under the key fragment_id in the arguments bundle, so it survives fragment
     * recreation.
     */
    public static ResetPassFragment newInstance(String fragmentid) {
        Bundle args = new Bundle();
        args.putString("fragment_id", fragmentid);
        ResetPassFragment fragment = new ResetPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter is used without a null check, so setPresenter has to be called before this
        // point.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pass, container, false);
        initHeaderOther();
        // Binding runs against the freshly inflated view, so the annotated fields are null before
        // this line and again after onDestroyView.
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
        // Hides the main radio group while this form is shown; toPersonal makes it visible again.
        top_tv_title.setText("修改密码");
        top_itv_back.setVisibility(View.VISIBLE);
        MainActivity.getRadioGroup().setVisibility(View.GONE);
    }

    @Override
    protected void setMyViewClick() {
        // The back button reaches the same onClick as the bound buttons and is handled by its
        // top_itv_back case.
        top_itv_back.setOnClickListener(this);
    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @Override
    @OnClick({ R.id.id_resetpass,R.id.id_getverficode })
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_itv_back:
                toPersonal();
                break;
            case R.id.id_getverficode:
                mPresenter.getVerifiCode();
                break;
            case R.id.id_resetpass:
                mPresenter.reSetPass();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ResetPassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**获取短信验证码成功修改文字*/
    @Override
    public void setTextView(String string) {
        id_getverficode.setText(string);
    }

    @Override
    public void toPersonal(){
        top_itv_back.setVisibility(View.GONE);
        personalFragment = new PersonalFragment();
        // The personal screen gets a new PersonalPresenter built over the shared local and remote
        // personal data source instances before switchFragment shows it, passing the personal
        // string resource.
        personalFragment.setPresenter(new PersonalPresenter(getActivity(),PersonalModel.getInstance(PresonalLocalDataSource.getInstance(getActivity()),PersonalRemoteDataSource.getInstance()) , personalFragment));
        switchFragment(personalFragment ,  getString(R.string.personal));
        top_itv_back.setVisibility(View.GONE);
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);
    }

    @Override
    public String getPhoneNum() {
        // Each getter trims its field's text and reads a bound field, so they are only valid while
        // the view is bound.
        return id_editUserName.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return id_editPassWord.getText().toString().trim();
    }

    @Override
    public String getPassWordAgain() {
        return id_editPassWord_again.getText().toString().trim();
    }

    @Override
    public String getVerificationCode() {
        return id_verificode.getText().toString().trim();
    }
}
