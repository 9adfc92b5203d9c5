/*
 * An RxJava subscriber that wraps one request with a progress dialog and forwards each result to a
 * SubscriberOnNextListener. onStart queues a show message to a ProgressDialogHandler, and
 * onCompleted or onError queues a dismiss. Failures are turned into display text before they reach
 * the listener, and most APIExceptions also open LoginActivity and call App exit. Cancelling the
 * dialog calls onCancelProgress, which unsubscribes.
 */
package com.torrozo.babyhealth.babyhealth_android.data.http;

import android.content.Context;
import android.content.Intent;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.until.APIException;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.until.MyLogger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 * <p/>
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    MyLogger loghxd = MyLogger.hxdLog();
    /**
     * May be null, so every forwarding call checks it first.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Set to null after the first dismiss, so later dismiss or show calls do nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean isShow) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // The handler gets this subscriber as its cancel listener, which is how cancelling the
        // dialog reaches onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true, isShow);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The dialog is not touched directly; a message is queued and the handler shows the
            // dialog on its own Looper.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        // RxJava runs onStart when the subscription is made, before any item arrives, so the
        // dialog is visible for the whole request.
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        // The dialog is closed before the listener hears of completion.
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCompleted();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections both give the listener an empty code and the same
        // network-error text.
        if (e instanceof SocketTimeoutException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("", "网络异常");
            }
        } else if (e instanceof ConnectException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("", "网络异常");
            }
        } else if (e instanceof APIException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("", e.getMessage());
                loghxd.e(e.getMessage());
                // Any other message, including a null one, opens LoginActivity. For example,
                // "用户名或者密码错误！" only reports the error, while any other text also leaves the app.
                // None of this runs when the listener is null.
                if (!"系统码错误！".equals(e.getMessage()) && !"用户名或者密码错误！".equals(e.getMessage())) {
                    toLoginAct();
                }
            }
        } else {
            // Other failures (unknown host, a reply that cannot be read) are no session problem:
            // the caller shows them and the user stays where they are.
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("", e.getMessage());
                loghxd.e(e.getMessage());
            }
        }

        // The dialog stays up while the listener's onError runs and is dismissed only afterwards.
        dismissProgressDialog();

    }

    /**
     * Starts LoginActivity from the constructor's context, then calls App exit.
     */
    public void toLoginAct() {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
        App.getInstance().exit();
    }

    @Override
    public void onNext(T t) {
        // Items are forwarded one by one, and the dialog stays open until completion or error.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // The check keeps cancellation from unsubscribing twice; after it, this subscriber
        // receives nothing more.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
