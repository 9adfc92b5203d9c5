/*
 * Validates the password reset form and sends the reset and code requests, showing the server's
 * message or an error as a toast. Each action reads the inputs from the fragment, replaces the
 * shared result callback, then calls the request helper with a progress subscriber wrapping that
 * callback. A 60-second countdown on the code button starts with each code request and is
 * cancelled once a reset succeeds.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

public class ForgetPassPresenter implements ForgetPassContract.Presenter {

    private final Context mContext;
    private final ForgetPassContract.Model mBsaeModel;
    /**
     * Held as the concrete fragment rather than the contract view so the timer can reach the code
     * button field directly.
     */
    private final ForgetPassFragment mForgetPassFragment;

    private String phonenum = null;
    private String password = null;
    private String password_again = null;
    private String validatecode = null;
    // 回调接口
    private SubscriberOnNextListener getResultOnNext;

    /**
     * Ticks once a second for 60 seconds; each tick shows whole seconds left, e.g. 42500 ms
     * remaining gives 42, and keeps the button unclickable until onFinish restores it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (mForgetPassFragment.id_getverficode == null) { cancel(); return; }//界面已关闭(视图已解绑)
            mForgetPassFragment.setTextView("重发短信(" + millisUntilFinished / 1000 + ")");
            mForgetPassFragment.id_getverficode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Same check as in onTick, so a countdown finishing after the view is gone changes
            // nothing.
            if (mForgetPassFragment.id_getverficode == null) return;
            mForgetPassFragment.id_getverficode.setEnabled(true);
            mForgetPassFragment.id_getverficode.setText("重发短信");
            mForgetPassFragment.id_getverficode.setClickable(true);
        }
    };

    public ForgetPassPresenter(Context context, ForgetPassContract.Model model,
                               ForgetPassFragment view) {
        mContext = context;
        mBsaeModel = model;
        mForgetPassFragment = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void reset() {
        phonenum = mForgetPassFragment.getPhoneNum().trim();
        password = mForgetPassFragment.getPassWord().trim();
        password_again = mForgetPassFragment.getPassWordAgain().trim();
        validatecode = mForgetPassFragment.getVerificationCode().trim();

        retrofitUtil.setUseCache(false);
        // 实现回调
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {
            @Override
            public void onNext(ResponseBase result) {
                if (result != null) {
                    // A state of 1 counts as success: the countdown is stopped before leaving so
                    // its ticks no longer update this screen; any other state shows the server's
                    // message, and a null result shows nothing.
                    if (result.getState().equals(1)) {
                        timer.cancel();
                        mForgetPassFragment.toLogin();
                    } else {
                        ToastUntil.showToast(mContext, result.getMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
            }

        };
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // phone format, either password empty, mismatch, empty code; only when all pass is the
        // request sent, e.g. matching passwords with an empty code stop at the code check.
        if (!StringUtils.isEmpty(phonenum)) {
            if (StringUtils.isPhoneNumberValid(phonenum)) {
                if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(password_again)) {
                    if (password.equals(password_again)) {
                        if (!StringUtils.isEmpty(validatecode)) {
                            // The request carries the phone number, the new password and the code,
                            // but not the repeated password, which serves only the match check.
                            retrofitUtil.SetFindResetPassAction(new ProgressSubscriber(getResultOnNext,
                                            mContext, true),
                                    phonenum, password, validatecode);
                        } else {
                            ToastUntil.showToast(mContext, "您输入的验证码为空");
                        }
                    } else {
                        ToastUntil.showToast(mContext, "您两次输入的密码不一致");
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
    public void getVerifiCode() {
        phonenum = mForgetPassFragment.getPhoneNum().trim();
        retrofitUtil.setUseCache(false);
        // 实现回调
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {

            @Override
            public void onNext(ResponseBase result) {
                if (result != null) {
                    ToastUntil.showToast(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
            }
        };

        // Only emptiness is checked before the countdown starts, and the countdown starts before
        // the request is sent, so it runs even if the request then fails.
        if (!StringUtils.isEmpty(phonenum)) {
            timer.start();
            retrofitUtil.AskServerSendMSGAction(new ProgressSubscriber<>(getResultOnNext,
                    mContext, true), phonenum);
        } else {
            ToastUntil.showToast(mContext, "手机号码不能为空");
        }
    }

}
