/*
 * Drives the splash screen. start() runs a blocking update check on a new thread while fetching
 * start-up info, and the worker reports back to handler with what codes 0 (update), 1 (up to date)
 * or 2 (check failed). Depending on the code, the presenter either hands off to UpdateManager or
 * starts a countdown that opens login or main depending on whether App holds an Aut value. over()
 * lets the user skip at any point and sets tiaoguobool so late results are dropped. handler_time
 * runs the countdown and handler carries results, both on the thread that built the presenter.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSystemInfoResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.NetUtil;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;
import com.torrozo.babyhealth.babyhealth_android.until.UpdateManager;
import com.torrozo.babyhealth.babyhealth_android.widget.CustomDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexPresenter implements IndexContract.Presenter {

    private final Context mContext;
    private UpdateManager mUpdateManager;
    /**
     * Both are read from the update JSON on the worker thread before the message that uses them is
     * sent; force is compared with the text "true" on MSG_CANCEL, and installUrl goes to
     * UpdateManager.
     */
    private String force, installUrl;
    private final IndexContract.Model mIndexModel;
    private final IndexFragment mIndexView;
    //倒计时
    private int time_miao = 3;
    //版本更新
    private String versioncode = "";
    /**
     * Written by over() on the UI thread and read on the update worker, hence volatile; once true,
     * handleMessage returns early for every message.
     */
    private volatile boolean tiaoguobool = false;//跳过后更新检查的结果不再处理
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates the
     * presenter; it re-runs the countdown step once a second.
     */
    Handler handler_time = new Handler();
    private SubscriberOnNextListener getResultOnNext;

    public IndexPresenter(Context context, IndexContract.Model mIndexModel, IndexFragment mIndexView) {
        this.mContext = context;
        this.mIndexModel = mIndexModel;
        this.mIndexView = mIndexView;
    }

    //关闭Activity，去主界面
    @Override
    public void over() {
        // The flag is set before anything else so an update result still in flight is dropped
        // rather than acted on after navigation.
        tiaoguobool = true;
        handler_time.removeCallbacks(runnable);
        if (TextUtils.isEmpty(App.getInstance().getAut()))//是否登录过判断跳转
            mIndexView.toLoginAct();
        else
            mIndexView.toMain();
    }

    @Override
    public void start() {
        // The update check only starts when a network is available, and it runs on a new thread
        // because isUpdate blocks on HTTP; otherwise the no-connection dialog is shown. The
        // system-info request below is made in both cases.
        if (NetUtil.isNetworkAvailable(mContext)) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    isUpdate();
                }
            }.start();
        } else showAlertDialog();

        //获取首页的广告  等信息
        retrofitUtil.setUseCache(false);
        // Kept in a field and wrapped in a ProgressSubscriber below; customphone is stored only
        // when banners is non-null, and the splash image is set only when startads is non-null.
        getResultOnNext = new SubscriberOnNextListener<GetSystemInfoResponsePayload>() {
            @Override
            public void onNext(GetSystemInfoResponsePayload result) {
                if (result != null) {
                    if (result.getBanners() != null) {
                        App.getInstance().setBanners(result.getBanners());//轮播图片列表
                        App.getInstance().setCustomphone(result.getCustomphone());//管理员电话
                    }
                    if (result.getStartads() != null) {
                        mIndexView.image_index.setImageURI(result.getStartads());//闪屏广告
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                // A failure here only shows the message, because the countdown is started by
                // handler alone and does not wait on this request.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        retrofitUtil.GetSystemInfoAction(new ProgressSubscriber<GetSystemInfoResponsePayload>(getResultOnNext, mContext, true));
    }

    /**
     * Shows a first label, then runs one countdown step at once on the calling thread; the
     * remaining steps are posted through handler_time.
     */
    private void startRun() {
        mIndexView.setTextView("7s");
        runnable.run();
    }

    //倒计时，结束后根据登录状态跳转
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace with time_miao at 3: this call shows 2s, one second later 1s, and the next
            // step shows 0s and navigates, so navigation comes about two seconds after startRun.
            // Once it has reached 0, a later startRun navigates on its first step.
            if (time_miao > 1) {
                time_miao--;
                mIndexView.tv_over_time.setText(time_miao + "s");
                handler_time.postDelayed(this, 1000);//每间隔1秒循环一次
            } else {
                time_miao = 0;
                mIndexView.tv_over_time.setText(time_miao + "s");
                handler_time.removeCallbacks(runnable);
                if (TextUtils.isEmpty(App.getInstance().getAut()))//是否登录过判断跳转
                    mIndexView.toLoginAct();
                else
                    mIndexView.toMain();
            }
        }
    };

    /**
     * Handles the what codes sent by isUpdate and the UpdateManager.MSG_CANCEL and MSG_FAIL codes;
     * case 0 passes this same handler to UpdateManager. It runs on its own looper thread, which
     * keeps view calls off the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // After over() every result is ignored, so the splash never starts an update or
            // navigates a second time.
            if (tiaoguobool) return;
            switch (msg.what) {
                case 0:
                    // The 1 is appended as text, so a version code of 12 becomes "121"; the result
                    // goes to UpdateManager together with installUrl.
                    versioncode = mIndexView.getVersioncode(mContext) + "1";
                    // The countdown is stopped so it cannot navigate away while the update is
                    // handled.
                    handler_time.removeCallbacks(runnable);
                    mUpdateManager = new UpdateManager(mContext, installUrl, handler, versioncode);
                    mUpdateManager.checkUpdateInfo();
                    break;
                case 1:
                    // Closes the view's dialog if it reports one showing, then starts the
                    // countdown and tells the user the version is current.
                    if (mIndexView.isshowdialog())
                        mIndexView.closedialog();
                    startRun();
                    ToastUntil.showToast(mContext, "当前最新版本");
                    break;
                // Any failed check (non-200 status, timeout, bad or missing JSON field) lets the
                // splash carry on without a toast.
                case 2:
                    startRun();
                    break;
                case UpdateManager.MSG_CANCEL:
                    // If the server marked the update as forced, cancelling closes the activity;
                    // otherwise the countdown carries on as normal.
                    if (TextUtils.equals(force, "true")) {
                        handler_time.removeCallbacks(runnable);
                        mIndexView.getActivity().finish();
                    } else {
                        startRun();
                    }
                    if (mIndexView.isshowdialog())
                        mIndexView.closedialog();
                    break;
                // Closes any dialog and tells the user; this case does not start the countdown.
                case UpdateManager.MSG_FAIL:
                    if (mIndexView.isshowdialog())
                        mIndexView.closedialog();
                    ToastUntil.showToast(mContext, "更新失败，请重新更新");
                    break;
            }
        }
    };

    //向服务器查询版本信息，判断是否需要更新APK
    public void isUpdate() {
        //版本更新
        String baseUrl = "%s//app_update.jsp?version=%s&platform=android&channel=%s";
        // Fills the three %s with the update_root string resource, the view's version and the
        // fixed channel value; the URL is also saved in App before the request.
        String checkUpdateUrl = String.format(baseUrl,
                mContext.getString(com.torrozo.babyhealth.babyhealth_android.R.string.update_root),
                mIndexView.getVersion(mContext),
                "andyyb");
        App.getInstance().setWhichUpdate(checkUpdateUrl);//存储起来
        // A new client is made for each check, allowing 5 s to connect and 10 s of read silence,
        // so an unreachable server ends in message 2 within those limits instead of stalling the
        // worker.
        HttpClient httpClient = new DefaultHttpClient();
        // 设置HttpClient连接超时时间
        httpClient.getParams().setParameter(
                CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        // 设置HttpClient读取时间
        httpClient.getParams()
                .setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
        try {
            HttpGet httpGet = new HttpGet(checkUpdateUrl);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            // 获取返回码
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                // getString throws JSONException when update, force or download is missing, and
                // that also leads to message 2. force and installUrl are set before the
                // tiaoguobool check, so they are filled even when the result is dropped.
                JSONObject versionJsonObj = new JSONObject(EntityUtils.toString(httpEntity));
                String update = versionJsonObj.getString("update");
                force = versionJsonObj.getString("force");
                installUrl = versionJsonObj.getString("download");
                // Checked again because the user may have skipped while the request was running;
                // App's update flag is set to 1 when an update is needed and 0 otherwise.
                if (!tiaoguobool) {
                    if (TextUtils.equals(update, "true")) {
                        Log.i("info", "need update");
                        handler.sendEmptyMessage(0);
                        App.getInstance().setisUpdate(1);
                    } else {
                        Log.i("info", " no need update");
                        handler.sendEmptyMessage(1);
                        App.getInstance().setisUpdate(0);
                    }
                }
            } else {
                // Any status other than 200 counts as a failed check.
                handler.sendEmptyMessage(2);
            }
        } catch (UnsupportedEncodingException e) {
            // Each failure sends 2 so the countdown still starts; the IOException subclasses are
            // listed before IOException because Java needs the more specific catch first.
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (UnknownHostException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (IOException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (JSONException e) {
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        } finally {
            // Releases the connection, whatever the answer was.
            httpClient.getConnectionManager().shutdown();
        }
    }

    //弹出无法连接服务器的默认ALERTDIALOG
    public void showAlertDialog() {
        // setCancelable(false) makes the two buttons the only way to close the dialog, and both do
        // the same thing.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setMessage("无法连接服务器，请检查网络连接");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handler.sendEmptyMessage(3);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handler.sendEmptyMessage(3);
            }
        });
        builder.create().show();
    }
}
