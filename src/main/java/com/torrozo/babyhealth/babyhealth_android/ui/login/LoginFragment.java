/*
 * Login view for LoginContract. It reads and trims the three inputs, validates them with
 * StringUtils rules and shows errors on the matching fields, while the presenter drives the flow
 * from button clicks. The navigation methods open the next screen and finish this activity, so the
 * login screen leaves the back stack. The presenter must be set before the activity is created,
 * because onActivityCreated starts it.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.forgetPass.ForgetPassActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.regist.RegistActivity;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

/**===============================================================================================
 * 类的描述 ： 登录：手机号、密码、权限验证码；可去注册、忘记密码
 *===============================================================================================*/
public class LoginFragment extends BaseFragment implements LoginContract.View {
    CleareditTextView id_editUserName;
    CleareditTextView id_editPassWord;
    CleareditTextView id_verificode_type;
    TextView id_login;
    TextView id_tv_to_regist;
    TextView id_tv_forget;
    private LoginContract.Presenter mPresenter;

    public static LoginFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initHeaderOther();
        id_editUserName = (CleareditTextView) view.findViewById(R.id.id_editUserName);
        id_editPassWord = (CleareditTextView) view.findViewById(R.id.id_editPassWord);
        id_verificode_type = (CleareditTextView) view.findViewById(R.id.id_verificode_type);
        id_login = (TextView) view.findViewById(R.id.id_login);
        id_tv_to_regist = (TextView) view.findViewById(R.id.id_tv_to_regist);
        id_tv_forget = (TextView) view.findViewById(R.id.id_tv_forget);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.start();
    }

    @Override protected void onInitData() {
    }

    @Override protected void onResload() {
        top_tv_title.setText("登录");
        // Login is the entry screen, so the title bar shows no back button.
        top_itv_back.setVisibility(View.GONE);
    }

    @Override protected void setMyViewClick() {
        id_login.setOnClickListener(this);
        id_tv_to_regist.setOnClickListener(this);
        id_tv_forget.setOnClickListener(this);
    }

    @Override protected void headerOrFooterViewControl() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_login:
                // Each click goes straight to the presenter; this view runs no validation on its
                // own.
                mPresenter.login();
                break;
            case R.id.id_tv_to_regist:
                mPresenter.regist();
                break;
            case R.id.id_tv_forget:
                mPresenter.forgetPassWord();
                break;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override public boolean isNameValid(String name) {
        // The user name must be a phone number as judged by StringUtils.isPhoneNumberValid.
        return StringUtils.isPhoneNumberValid(name);
    }

    @Override public boolean setNameError(String error) {
        id_editUserName.setError(error);
        // Returns true exactly when error is non-null; the password and code setters below follow
        // the same rule.
        return error != null;
    }

    @Override public boolean isPasswordValid(String password) {
        // Any non-empty password passes. Because getPassword trims, a password made only of spaces
        // reaches here as an empty string.
        return !StringUtils.isEmpty(password);
    }

    @Override public boolean setPasswordError(String error) {
        id_editPassWord.setError(error);
        return error != null;
    }

    @Override public boolean isVerificationCodeValid(String code) {
        // The verification code is checked only by StringUtils.isNumberOrEnglish.
        return StringUtils.isNumberOrEnglish(code);
    }

    @Override public boolean setVerificationCodeError(String error) {
        id_verificode_type.setError(error);
        return error != null;
    }

    @Override public String getUserName() {
        // Leading and trailing spaces are removed, so a value pasted with a trailing space is
        // validated without it.
        return id_editUserName.getText().toString().trim();
    }

    @Override public String getVerificationCode() {
        return id_verificode_type.getText().toString().trim();
    }

    @Override public String getPassword() {
        // Passwords are trimmed too, so spaces at either end are never part of the returned value.
        return id_editPassWord.getText().toString().trim();
    }

    @Override public void showLoginProgress(boolean isShow) {
        if (isShow) showdialog();
        else closedialog();
    }

    @Override public void showFailedError() {
        // The message is fixed; no detail from the presenter is shown.
        ToastUntil.showToast(getActivity(), "登录失败，请重试");
    }

    //登录成功，去主界面首页
    @Override public void toMainAct() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // type 0 opens the home tab in MainActivity.
        intent.putExtra("type", 0);
        startActivity(intent);
        // Finishing removes login from the back stack, so back from the main screen does not
        // return here.
        getActivity().finish();
    }

    //注册、忘记密码界面返回时会重新打开登录界面，所以这里关闭自己
    @Override public void toForgetAct() {
        openActivity(ForgetPassActivity.class);
        getActivity().finish();
    }

    @Override public void toRegistAct() {
        openActivity(RegistActivity.class);
        getActivity().finish();
    }
}
