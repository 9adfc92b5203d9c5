/*
 * Handler that owns one request progress dialog. Messages 1 and 2 create-and-show or dismiss it on
 * the handler's thread, so a request can toggle the dialog from any thread by sending messages.
 * When cancelable, backing out of the dialog calls the listener's onCancelProgress.
 */
package com.torrozo.babyhealth.babyhealth_android.data.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 控制请求进度框：1 显示，2 关闭；取消进度框时通知 ProgressCancelListener
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private boolean isShow;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable, boolean isShow) {
        // The no-argument Handler constructor binds to the current thread's Looper, so build this
        // on the main thread for it to touch the dialog.
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.isShow = isShow;
    }

    private void initProgressDialog() {
        // Shows only when no dialog exists, so repeated show messages do not stack dialogs.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setCancelable(cancelable);
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!pd.isShowing()) {
                pd.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            // Clearing pd lets the next show message build a fresh dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // With isShow false the show message is ignored, but dismiss still works.
                if (isShow) {
                    initProgressDialog();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
