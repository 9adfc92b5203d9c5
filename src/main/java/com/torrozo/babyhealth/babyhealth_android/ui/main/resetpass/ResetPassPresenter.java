/*
 * Validates the password-reset form read from ResetPassFragment and sends either the SMS code
 * request or the reset request through retrofitUtil, reporting each outcome as a toast. Both
 * actions share one 60-second CountDownTimer: getVerifiCode starts it and a successful reset
 * cancels it before moving to the personal screen. The timer writes straight to the fragment's
 * bound button, so it checks that field for null to notice the view being unbound.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.UserRegistResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;

public class ResetPassPresenter implements ResetPassContract.Presenter {
    private final Context mContext;
    private final ResetPassContract.Model mBsaeModel;
    private final ResetPassFragment mBaseView;
    /**
     * Filled from the view on each reSetPass call; getVerifiCode refreshes only phonenum.
     */
    private String phonenum = null;
    private String password = null;
    private String password_again = null;
    private String validatecode = null;
    private String rec_code = null;
    private SubscriberOnNextListener getResultOnNext;

    public ResetPassPresenter(Context mContext, ResetPassContract.Model mBsaeModel, ResetPassFragment mBaseView) {
        this.mContext = mContext;
        this.mBsaeModel = mBsaeModel;
        this.mBaseView = mBaseView;
    }

    @Override
    public void start() {

    }

    @Override
    public void reSetPass() {
        phonenum = mBaseView.getPhoneNum().trim();
        password = mBaseView.getPassWord().trim();
        password_again = mBaseView.getPassWordAgain().trim();
        validatecode = mBaseView.getVerificationCode().trim();
        rec_code = "";

        retrofitUtil.setUseCache(false);


        getResultOnNext = new SubscriberOnNextListener<UserRegistResponsePayload>() {
            @Override
            public void onNext(UserRegistResponsePayload result) {
                if (result != null) {
                    // Success is recognised only by an exact match on the returned message text;
                    // any other message is shown as a toast and leaves the user on the form.
                    if (result.getMsg().equals("修改成功")) {
                        // The aut value from the response is stored on App and the countdown is
                        // cancelled before leaving, so no later tick touches the form.
                        App.getInstance().setAut(result.getAut());
                        timer.cancel();
                        mBaseView.toPersonal();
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
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone empty, phone format, either password empty, passwords differing, code empty; for
        // example a valid number with passwords abc and abd gets the mismatch toast and no
        // request.
        if (!StringUtils.isEmpty(phonenum)) {
            if (StringUtils.isPhoneNumberValid(phonenum)) {
                if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(password_again)) {
                    if (password.equals(password_again)) {
                        if (!StringUtils.isEmpty(validatecode)) {
                            // Only the code and the new password are passed to the request; the
                            // phone number is used just for validation.
                            retrofitUtil.SetFindResetPassAction(new ProgressSubscriber<UserRegistResponsePayload>(getResultOnNext, mContext, true), validatecode, password);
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

    /**
     * 获取验证码
     */
    @Override
    public void getVerifiCode() {
        phonenum = mBaseView.getPhoneNum().trim();
        retrofitUtil.setUseCache(false);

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

        if (!StringUtils.isEmpty(phonenum)) {
            // Only emptiness is checked here, not the number's format, and the countdown starts
            // before the request's outcome is known.
            timer.start();
            retrofitUtil.FindResetAskSMSAction(new ProgressSubscriber<ResponseBase>(getResultOnNext, mContext, true));
        } else {
            ToastUntil.showToast(mContext, "手机号码不能为空");
        }
    }

    /**
     * Runs 60 s in 1 s ticks and exists once per presenter, shared by both request methods.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mBaseView.id_getverficode == null) { cancel(); return; }//界面已离开
            // The label shows whole seconds left by integer division, e.g. 42,700 ms gives
            // 重发短信(42); the button is kept unclickable on every tick.
            mBaseView.setTextView("重发短信(" + millisUntilFinished / 1000 + ")");
            mBaseView.id_getverficode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When time runs out the button is enabled, relabelled and made clickable again,
            // unless the view has been unbound meanwhile.
            if (mBaseView.id_getverficode == null) return;//界面已离开
            mBaseView.id_getverficode.setEnabled(true);
            mBaseView.id_getverficode.setText("重发短信");
            mBaseView.id_getverficode.setClickable(true);
        }
    };

}
