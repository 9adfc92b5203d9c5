/*
 * Runs the login screen. login() reads and trims the three inputs, checks them in a fixed order,
 * and sends the login request with a ProgressSubscriber only when all checks pass. A successful,
 * non-null reply stores the Aut value and head in App and opens the main screen; the splash
 * presenter checks that stored Aut to skip the login screen. regist and forgetPassWord only pass
 * navigation on to the view.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import android.content.Context;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

public class LoginPresenter implements LoginContract.Presenter {

    private final Context mContext;
    private final LoginContract.View mLoginView;
    private final LoginContract.Model mLoginModel;
    private String username = null;
    private String password = null;
    private String verificode_type = null;
    private SubscriberOnNextListener getResultOnNext;

    public LoginPresenter(Context context, LoginContract.Model mLoginModel, LoginContract.View mLoginView) {
        this.mContext = context;
        this.mLoginModel = mLoginModel;
        this.mLoginView = mLoginView;
    }

    @Override
    public void start() {

    }

    @Override
    public void login() {
        // The view must return non-null strings, since trim is called on each one directly.
        username = mLoginView.getUserName().trim();
        password = mLoginView.getPassword().trim();
        verificode_type = mLoginView.getVerificationCode().trim();
        // The phone number is saved in App before validation, so it is set even when a check below
        // rejects the input.
        App.getInstance().setPhoneNumber(username);
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<ResponseUser>() {
            @Override
            public void onNext(ResponseUser result) {
                // A null result does nothing and leaves the user on the login screen.
                if (result != null) {
                    App.getInstance().setAut(result.getAut());
                    App.getInstance().setHead(result.getHead());
                    mLoginView.toMainAct();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };

        // The checks run in order and the first failure shows its toast and stops: empty name,
        // name failing isPhoneNumberValid, empty password, then a code failing isNumberOrEnglish.
        // For example, the name "abc" gets the second toast whatever the password is.
        if (!StringUtils.isEmpty(username)) {
            if (StringUtils.isPhoneNumberValid(username)) {
                if (!StringUtils.isEmpty(password)) {
                    if (StringUtils.isNumberOrEnglish(verificode_type)) {
                        retrofitUtil.userLogin(new ProgressSubscriber<ResponseUser>(getResultOnNext, mContext, true), username, password, verificode_type);
                    } else {
                        ToastUntil.showToast(mContext, "您输入权限验证码应该是英文或数字");
                    }
                } else {
                    ToastUntil.showToast(mContext, "您输入的密码为空");
                }
            } else {
                ToastUntil.showToast(mContext, "您输入的用户名不是手机号");
            }
        } else {
            ToastUntil.showToast(mContext, "您输入的用户名为空");
        }
    }

    @Override
    public void regist() {
        mLoginView.toRegistAct();
    }

    @Override
    public void getVerificationCode() {

    }

    @Override
    public void forgetPassWord() {
        mLoginView.toForgetAct();
    }
}
