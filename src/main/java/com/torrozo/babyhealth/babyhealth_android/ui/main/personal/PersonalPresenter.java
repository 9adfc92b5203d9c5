/*
 * Drives the personal-center screen. start() fetches the user profile, copies its fields into the
 * App singleton and shows name, area and avatar on PersonalFragment; once that request completes
 * it fetches the area tree and caches it if the cache is empty. loginOut clears the stored auth
 * value and sends the view to login, and getPhone asks for confirmation before calling or dialing
 * the customer-service number. upDate shows a wait dialog and queries the update endpoint on a
 * worker thread, which reports through handler. When an update exists, handler passes installUrl
 * to UpdateManager, whose cancel and fail messages come back to the same handler, where force is
 * read.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.cache.ACache;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserinfoResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.ToastUntil;
import com.torrozo.babyhealth.babyhealth_android.until.UpdateManager;
import com.torrozo.babyhealth.babyhealth_android.widget.CustomDialog;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * 个人中心：加载用户资料、缓存地区列表、退出登录、客服电话、检查更新
 */
public class PersonalPresenter implements PersonalContract.Presenter {

    private final Context mContext;
    private final PersonalContract.Model mBsaeModel;
    private final PersonalFragment mBaseView;
    /**
     * Shared slot for the current request listener: start and loginOut each overwrite it with
     * their own listener just before they send their request.
     */
    private SubscriberOnNextListener getResultOnNext;
    private String force, installUrl;

    public PersonalPresenter(Context context, PersonalContract.Model baseModel, PersonalFragment baseView) {
        this.mContext = context;
        this.mBsaeModel = baseModel;
        this.mBaseView = baseView;
    }

    @Override
    public void start() {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetUserinfoResponsePayload>() {
            @Override
            public void onNext(GetUserinfoResponsePayload result) {
                // A null result skips the copy but still calls showUser, which then shows whatever
                // App already holds.
                if (result != null) {
                    App app = App.getInstance();
                    app.setUserName(result.getNickname());
                    app.setSex(result.getSex());
                    app.setBrith(result.getBirth());
                    app.setAddress(result.getAddress());
                    app.setRegisttime(result.getRegisttime());
                    app.setPrivince(result.getPrivince());
                    app.setCity(result.getCity());
                    app.setCounty(result.getCounty());
                    app.setHead(result.getHead());
                    // The phone number is overwritten only when the server sends a non-empty
                    // value, so an empty field keeps the stored number.
                    if (!TextUtils.isEmpty(result.getPhonenum()))
                        app.setPhoneNumber(result.getPhonenum());
                }
                showUser();
            }

            @Override
            public void onCompleted() {
                // 资料返回后再取地区列表（已缓存时不再取）
                if (ACache.get(mContext).getAsJSONArray("AreaResponseObject") == null)
                    cacheArea();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        retrofitUtil.GetUserinfoAction(new ProgressSubscriber<GetUserinfoResponsePayload>(getResultOnNext, mContext, true));
    }

    //把App里的资料显示到界面
    private void showUser() {
        // Only mTv_username is checked; the area and head views are assumed to exist whenever it
        // does.
        if (mBaseView.mTv_username == null) return;//界面已销毁
        mBaseView.mTv_username.setText(App.getInstance().getUserName());
        mBaseView.mTv_area.setText(App.getInstance().getAddress());
        mBaseView.mImage_head.setImageURI(App.getInstance().getHead());
    }

    //地区列表原样返回，取出 pld.dataList 缓存起来，供 AreaInfoActivity 使用
    private void cacheArea() {
        // The area response arrives as a raw ResponseBody rather than a typed payload, so it is
        // parsed by hand below.
        SubscriberOnNextListener areaOnNext = new SubscriberOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    // A missing "ret" defaults to -1, so only an explicit ret of 0 is cached:
                    // {"ret":0,"pld":{"dataList":[...]}} stores the array, while {"ret":1} or a
                    // body with no ret stores nothing.
                    if (json.optInt("ret", -1) == 0)
                        ACache.get(mContext).put("AreaResponseObject", json.getJSONObject("pld").getJSONArray("dataList"));
                } catch (Exception e) {
                    // A parse failure, including a missing pld or dataList, is logged and leaves
                    // the cache empty, so the next start() requests the list again.
                    loghxd.e(e.getMessage());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                loghxd.e(message);
            }
        };
        retrofitUtil.GetAreaInfoAction(new ProgressSubscriber<ResponseBody>(areaOnNext, mContext, false));
    }

    @Override
    public void loginOut() {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {
            @Override
            public void onNext(ResponseBase result) {
                // The auth value is cleared only on success; on error the user stays logged in and
                // only sees the message.
                App.getInstance().setAut("");
                mBaseView.toLoginAct();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        retrofitUtil.LoginOutAction(new ProgressSubscriber<ResponseBase>(getResultOnNext, mContext, true));
    }

    @Override
    public void toPersonalInfo() {
        mBaseView.toPersonalInfo();
    }

    @Override
    public void toResetPassFrag() {
        mBaseView.toResetPassFrag();
    }

    @Override
    public void toAboutFrag() {
        mBaseView.toAboutFrag();
    }

    //客服电话
    @Override
    public void getPhone() {
        // The number is read once when the dialog is built, and both the message and the call
        // intent use this captured value.
        final String phone = App.getInstance().getCustomphone();
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setMessage(phone);
        builder.setTitle("温馨提示");
        // The positive button carries the "no" label (否) and only dismisses; the negative button
        // carries the "yes" label (是) and places the call.
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 有拨号权限直接拨打，否则打开拨号界面
                boolean canCall = mContext.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                // ACTION_CALL needs the CALL_PHONE permission; without it ACTION_DIAL opens the
                // dialer with the number filled in and the user presses call.
                mBaseView.startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //检查更新，与启动页相同的请求
    @Override
    public void upDate() {
        mBaseView.showdialog();
        // The HTTP request runs off the main thread, because Android refuses network access on the
        // UI thread.
        new Thread() {
            @Override
            public void run() {
                isUpdate();
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // This closes the wait dialog opened by upDate; MSG_CANCEL and MSG_FAIL arrive later
            // from UpdateManager, when the dialog is no longer showing.
            if (mBaseView.isshowdialog())
                mBaseView.closedialog();
            // Codes 0 (update available), 1 (up to date) and 2 (network error) come from isUpdate;
            // MSG_CANCEL (3) and MSG_FAIL (4) come from UpdateManager, so the ranges never
            // overlap.
            switch (msg.what) {
                case 0:
                    App.getInstance().setisUpdate(1);
                    if (mBaseView.tv_isupdate != null) mBaseView.tv_isupdate.setVisibility(View.VISIBLE);
                    // versionCode + "1" is string concatenation: versionCode 12 gives "121", which
                    // UpdateManager puts into the APK file name. This handler is passed on so that
                    // cancel and fail come back here.
                    new UpdateManager(mContext, installUrl, handler, getPackageInfo().versionCode + "1").checkUpdateInfo();
                    break;
                case 1:
                    App.getInstance().setisUpdate(0);
                    if (mBaseView.tv_isupdate != null) mBaseView.tv_isupdate.setVisibility(View.GONE);
                    ToastUntil.showToast(mContext, "当前最新版本");
                    break;
                case 2:
                    ToastUntil.showToast(mContext, "网络异常");
                    break;
                case UpdateManager.MSG_CANCEL:
                    // Declining a forced update ("true") closes the activity; for any other value,
                    // cancelling changes nothing.
                    if (TextUtils.equals(force, "true"))
                        mBaseView.getActivity().finish();
                    break;
                case UpdateManager.MSG_FAIL:
                    ToastUntil.showToast(mContext, "更新失败，请重新更新");
                    break;
            }
        }
    };

    //向服务器查询版本信息，判断是否需要更新APK
    private void isUpdate() {
        // The format puts "//" between update_root and the page. With versionName 1.2 the query
        // becomes version=1.2&platform=android plus the fixed channel value.
        String checkUpdateUrl = String.format("%s//app_update.jsp?version=%s&platform=android&channel=%s",
                mContext.getString(R.string.update_root), getPackageInfo().versionName, "andyyb");
        HttpClient httpClient = new DefaultHttpClient();
        // The connection must open within 5 s, and a read may stall at most 10 s, before an
        // exception is thrown and reported as code 2.
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
        try {
            HttpResponse httpResponse = httpClient.execute(new HttpGet(checkUpdateUrl));
            // Only status 200 is parsed; any other status is treated like a network failure.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                JSONObject versionJsonObj = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
                // getString throws if "force", "download" or "update" is missing; the catch below
                // then reports code 2. Both fields are written before the message is posted, so
                // handler reads them after they are set.
                force = versionJsonObj.getString("force");
                installUrl = versionJsonObj.getString("download");
                // Only the exact string "true" means an update (0); any other value, such as
                // "false" or "TRUE", counts as current (1).
                handler.sendEmptyMessage(TextUtils.equals(versionJsonObj.getString("update"), "true") ? 0 : 1);
            } else {
                handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            loghxd.e(e.getMessage());
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * If the package is not found, an empty PackageInfo is returned: versionName is null, so the
     * URL carries "null", and versionCode is 0.
     */
    private PackageInfo getPackageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }
}
