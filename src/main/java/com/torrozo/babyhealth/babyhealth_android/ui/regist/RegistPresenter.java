/*
 * Drives the registration screen: regist() reads every form value from the fragment, checks them
 * in a fixed order and only then sends the registration request through retrofitUtil, while
 * getVerifiCode() asks the server to send a code and starts a 60-second lock on the resend button.
 * Each call to either method replaces the shared getResultOnNext listener, and the input fields
 * keep the last values read. A successful registration stores the returned aut in App, cancels the
 * countdown and opens the main screen; failures are reported as toasts.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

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

/**===============================================================================================
 * 类的描述 ： MVP的架构设计  Presenter层
 *===============================================================================================*/
public class RegistPresenter implements RegistContract.Presenter {
    private final Context mContext;
    private final RegistContract.Model mBsaeModel;
    /**
     * Typed as the concrete fragment rather than the contract view, because regist() also reads
     * getverificode_type() and the agreement checkbox directly.
     */
    private final RegistFragment mRegistFragment;
    private SubscriberOnNextListener getResultOnNext;
    private String phonenum=null ;
    private String password=null;
    private String password_again=null;
    private String validatecode=null;
    private String rec_code=null;
    private String verificode_type=null;
   /**
    * Counts down 60 s in 1 s steps; onTick shows whole seconds left by integer division, e.g.
    * 42600 ms remaining shows 42 in the button label.
    */
   private   CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Views may already be unbound when a tick arrives: the screen has gone, so the
            // countdown stops there.
            if (mRegistFragment!=null&&mRegistFragment.id_getverficode==null){ cancel(); return; }
            if (mRegistFragment!=null){
                mRegistFragment.setTextView("重发短信(" + millisUntilFinished / 1000 + ")");
                if (mRegistFragment.id_getverficode!=null){
                    // The button is made unclickable on every tick, so a second code request
                    // cannot be sent while the count runs.
                    mRegistFragment.id_getverficode.setClickable(false);
                }

            }
        }
        @Override
        public void onFinish() {
            if (mRegistFragment!=null&&mRegistFragment.id_getverficode!=null){
                mRegistFragment.id_getverficode.setEnabled(true);
                mRegistFragment.id_getverficode.setText("重发短信");
                mRegistFragment.id_getverficode.setClickable(true);
            }
        }
    };
    public RegistPresenter(Context mContext, RegistContract.Model baseModel, RegistFragment baseView) {
        this.mContext = mContext;
        this.mBsaeModel = baseModel;
        this.mRegistFragment = baseView;
    }

    @Override  public void start() {
    }

    @Override  public void regist() {
        phonenum =mRegistFragment.getPhoneNum().trim();
        password =mRegistFragment.getPassWord().trim();
        password_again =mRegistFragment.getPassWordAgain().trim();
        validatecode=mRegistFragment.getVerificationCode().trim();
        verificode_type=mRegistFragment.getverificode_type().trim();
        // rec_code is always sent as an empty string.
        rec_code="";
        retrofitUtil.setUseCache(false);
        getResultOnNext =new SubscriberOnNextListener<UserRegistResponsePayload>() {
            @Override
            public void onNext(UserRegistResponsePayload result) {
                if (result!=null){
                    // Success is decided only by the message text matching exactly; any other
                    // message is shown as a toast and the user stays on the form.
                    if (result.getMsg().equals("注册成功")){
                        App.getInstance().setAut(result.getAut());
                        // The countdown is cancelled before leaving, so its callbacks do not keep
                        // running against the closed form.
                        timer.cancel();
                        mRegistFragment.toMain();
                    }else {
                        ToastUntil.showToast(mContext,result.getMsg());
                    }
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
        // Checks run in this order and stop at the first failure with a toast: empty phone, not a
        // phone number, both passwords empty, length, mismatch, empty code, code type not letters
        // or digits, agreement unchecked.
        if (StringUtils.isEmpty(phonenum)) {
            ToastUntil.showToast(mContext, "您输入的用户名为空");
        }else {
        if (StringUtils.isPhoneNumberValid(phonenum)){
            if(StringUtils.isEmpty(password)&&StringUtils.isEmpty(password_again)) {
                ToastUntil.showToast(mContext, "您输入的密码为空");
            }else if ((5<password.length()&&password.length() < 21)||(5<password_again.length()&&password_again.length() < 21)){
                if(password.equals(password_again)){
                    if (StringUtils.isEmpty(validatecode)){
                        ToastUntil.showToast(mContext, "您输入的验证码为空");
                    } else{
                        if (StringUtils.isNumberOrEnglish(verificode_type)){
                            if (mRegistFragment.id_regist_xieyi.isChecked()){
                                // Reached only when every check passes; the listener assigned
                                // above receives the server's response.
                                retrofitUtil.UserRegistAction(new ProgressSubscriber<UserRegistResponsePayload>(getResultOnNext,mContext,true),phonenum,password,validatecode,rec_code,verificode_type);
                            }else {
                                ToastUntil.showToast(mContext, "请您先阅读用户协议并且勾选");
                            }
                        }else {
                            ToastUntil.showToast(mContext, "您输入权限验证码应该是英文或数字");
                        }
                    }
                }else{
                    ToastUntil.showToast(mContext, "您两次输入的密码不一致");
                }
            }else {
                ToastUntil.showToast(mContext, "请输入6-24位密码!");
            }
        }else {
            ToastUntil.showToast(mContext, "您输入的用户名不是手机号");
        }
        }
    }

    @Override public void toxieyi() {
        mRegistFragment.toxieyi();
    }

    @Override  public void getVerifiCode() {
        phonenum =mRegistFragment.getPhoneNum().trim();
        retrofitUtil.setUseCache(false);
        getResultOnNext =new SubscriberOnNextListener<ResponseBase>(){
            @Override  public void onNext(ResponseBase result) {
                if (result!=null) {
                    loghxd.e(result.getMsg());
                    ToastUntil.showToast(mContext,result.getMsg());
                }
            }
            @Override   public void onCompleted() {}
            @Override   public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Only emptiness is checked here, not the phone format, and the timer starts before the
        // request is made, so the countdown runs even if the request then fails.
        if (!StringUtils.isEmpty(phonenum)){
            timer.start();
            retrofitUtil.AskServerSendMSGAction(new ProgressSubscriber<ResponseBase>(getResultOnNext,mContext,true),phonenum);
        }else {
            ToastUntil.showToast(mContext,"手机号码不能为空");
        }


    }


}
