/*
 * Password reset screen: it inflates the form, binds its fields, and forwards button taps to a
 * presenter that reads the inputs back through the getters and drives the countdown label. The
 * presenter must be supplied through setPresenter before onActivityCreated, which calls its start.
 * Back, or a successful reset, opens the login activity with a slide animation and finishes the
 * current one.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class ForgetPassFragment extends BaseFragment implements ForgetPassContract.View {

    @Bind(R.id.id_editUserName)
    CleareditTextView id_editUserName;
    @Bind(R.id.id_editPassWord)
    CleareditTextView id_editPassWord;
    @Bind(R.id.id_editPassWord_again)
    CleareditTextView id_editPassWord_again;
    @Bind(R.id.id_verificode)
    CleareditTextView id_verificode;
    @Bind(R.id.id_reset)
    TextView id_reset;
    @Bind(R.id.id_getverficode)
    TextView id_getverficode;

    private ForgetPassContract.Presenter mPresenter;

    /**
     * Stores the given id in the arguments bundle under the key fragment_id, which the framework
     * keeps when it recreates the fragment.
     */
    public static ForgetPassFragment newInstance(String id){
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        ForgetPassFragment fragment = new ForgetPassFragment();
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
        // mPresenter is still null here unless setPresenter was called first, in which case this
        // call throws.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpass, container, false);
        initHeaderOther();
        // Binding happens on the inflated view before it is returned, and onDestroyView unbinds,
        // so the annotated fields are non-null only while the view exists.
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
        top_tv_title.setText("忘记密码");
    }

    @Override
    protected void setMyViewClick() {
        // The back icon uses this fragment as its listener, which is why onClick also handles
        // top_itv_back even though the annotation lists only the two buttons.
        top_itv_back.setOnClickListener(this);
    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @OnClick({R.id.id_getverficode, R.id.id_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_itv_back:
                toLogin();
                break;
            case R.id.id_reset:
                mPresenter.reset();
                break;
            case R.id.id_getverficode:
                mPresenter.getVerifiCode();
                break;
            default:
                break;

        }
    }

    @Override
    public void setPresenter(ForgetPassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toLogin() {
        // Finishing the host activity after starting login removes this screen from the back
        // stack, and the transition override is applied right after the start call so it takes
        // effect.
        openActivity(LoginActivity.class);
        getActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
        getActivity().finish();
    }

    @Override
    public void setTextView(String timecount) {
        id_getverficode.setText(timecount);
    }
    @Override
    public String getPhoneNum() {
        // Each getter trims surrounding whitespace, so a field holding only spaces reads as empty.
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
