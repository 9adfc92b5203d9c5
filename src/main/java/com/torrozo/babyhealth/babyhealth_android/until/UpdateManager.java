/*
 * Handles the download half of an update. checkUpdateInfo asks the user; on yes, a progress dialog
 * opens and downApkRunnable streams the APK to a file on a new thread. The worker posts progress,
 * completion or failure to downHandler on the main looper, which moves the bar, starts the
 * installer, or sends MSG_FAIL to the caller's handler. Cancel sets interceptFlag, which stops the
 * copy loop and deletes the partial file, and the caller receives MSG_CANCEL. checkUpdateInfo
 * builds dialogs, so it must run on the UI thread.
 */
package com.torrozo.babyhealth.babyhealth_android.until;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：询问是否更新，下载 APK（显示进度）后启动安装。
 * 通知调用者的 handler：3 取消更新，4 更新失败（是否强制更新由调用者决定）
 */
public class UpdateManager {
    /**
     * Internal codes go only to downHandler. DOWN_FAIL and MSG_CANCEL are both 3 but travel to
     * different handlers, so they never collide.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAIL = 3;
    /**
     * Codes sent to the caller's handler; the caller decides what a cancel means, for example for
     * a forced update.
     */
    public static final int MSG_CANCEL = 3;
    public static final int MSG_FAIL = 4;

    private final Context mContext;
    private final String apkUrl;
    private final Handler mHandler;
    private final String versioncode;
    private ProgressDialog mProgressDialog;
    private File apkFile;
    //用户取消下载
    private volatile boolean interceptFlag = false;

    /**
     * Bound to the main looper so the worker thread can post to it while dialog changes still
     * happen on the UI thread.
     */
    private final Handler downHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // arg1 carries the percentage computed by the worker, 0 to 100.
                    mProgressDialog.setProgress(msg.arg1);
                    break;
                case DOWN_OVER:
                    mProgressDialog.dismiss();
                    installApk();
                    break;
                case DOWN_FAIL:
                    mProgressDialog.dismiss();
                    mHandler.sendEmptyMessage(MSG_FAIL);
                    break;
            }
        }
    };

    public UpdateManager(Context context, String apkUrl, Handler handler, String versioncode) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.mHandler = handler;
        this.versioncode = versioncode;
    }

    //弹出更新提示
    public void checkUpdateInfo() {
        // Not cancelable, so the user must choose one of the two buttons, and a decline always
        // reaches mHandler.
        new AlertDialog.Builder(mContext)
                .setTitle("软件版本更新")
                .setMessage("有最新的软件包，是否下载更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDownloadDialog();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mHandler.sendEmptyMessage(MSG_CANCEL);
                    }
                })
                .create().show();
    }

    private void showDownloadDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("正在下载新版本");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 matches the percentage sent in arg1.
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set before dismissing. The worker checks it once per chunk, so a
                // read in progress finishes before the loop stops.
                interceptFlag = true;
                dialog.dismiss();
                mHandler.sendEmptyMessage(MSG_CANCEL);
            }
        });
        mProgressDialog.show();
        new Thread(downApkRunnable).start();
    }

    //后台下载 APK，保存到应用的外部文件目录（没有时用缓存目录）
    private final Runnable downApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Any non-200 status becomes an IOException and ends in DOWN_FAIL through the
                // catch below.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // getContentLength is -1 when the server sends no length; the download then
                // continues without progress messages, and the bar stays at 0.
                long length = conn.getContentLength();
                File dir = mContext.getExternalFilesDir(null);
                if (dir == null) {
                    dir = mContext.getCacheDir();
                }
                // The file name comes from versioncode: "121" gives BabyHealth_121.apk.
                // FileOutputStream overwrites any leftover file with that name.
                apkFile = new File(dir, "BabyHealth_" + versioncode + ".apk");
                try (InputStream is = conn.getInputStream(); OutputStream fos = new FileOutputStream(apkFile)) {
                    byte[] buf = new byte[4096];
                    long count = 0;
                    // The loop ends on cancel or when read returns -1 at end of stream.
                    for (int n; !interceptFlag && (n = is.read(buf)) > 0; ) {
                        fos.write(buf, 0, n);
                        count += n;
                        if (length > 0) {
                            // Example: count 2048 of length 8192 gives 25. count * 100 is computed
                            // as a long, so large files do not overflow before the division.
                            downHandler.obtainMessage(DOWN_UPDATE, (int) (count * 100 / length), 0).sendToTarget();
                        }
                    }
                } finally {
                    // try-with-resources closes both streams before this finally runs, and then
                    // the connection is released.
                    conn.disconnect();
                }
                if (interceptFlag) {
                    // On cancel the partial file is removed, and no message is sent because the
                    // cancel button already sent MSG_CANCEL.
                    apkFile.delete();
                } else {
                    downHandler.sendEmptyMessage(DOWN_OVER);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An exception after cancel stays silent, so the caller never receives MSG_FAIL
                // after MSG_CANCEL.
                if (!interceptFlag) {
                    downHandler.sendEmptyMessage(DOWN_FAIL);
                }
            }
        }
    };

    //启动安装
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start the installer, such as no activity for this type, is reported to the
        // caller as MSG_FAIL.
        try {
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_FAIL);
        }
    }
}
