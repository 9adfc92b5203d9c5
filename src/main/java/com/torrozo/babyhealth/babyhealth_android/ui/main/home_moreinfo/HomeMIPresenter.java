/*
 * Drives the more-info screen: start fetches the illness detail for the fragment's ill_id and
 * renders the returned HTML in its WebView, toHome_fd packs the symptom and office fields into a
 * bundle for navigation, and getPhone shows a two-button dialog that calls the configured number.
 * It works directly on the concrete fragment's fields, so the fragment must have bound its views
 * and read its arguments before start is called.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetillDetailResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.widget.CustomDialog;

public class HomeMIPresenter implements HomeMIContract.Presenter {
    private SubscriberOnNextListener getResultOnNext;
    private final Context mContext;
    private final HomeMIContract.Model mBsaeModel;
    private final HomeMIFragment mBaseView;
    public HomeMIPresenter(Context mContext, HomeMIContract.Model mBsaeModel, HomeMIFragment mBaseView) {
        this.mContext = mContext;
        this.mBsaeModel = mBsaeModel;
        this.mBaseView = mBaseView;
    }
    @Override
    public void start() {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetillDetailResponsePayload>() {
            @Override
            public void onNext(GetillDetailResponsePayload result) {
                // A null payload is ignored and leaves the WebView as it was; errors show the
                // server message in a short toast.
                if (null != result) {
                    showWebView(result.getIll_detail());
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
        // ill_id is read when start runs, so the fragment must have filled it from its arguments
        // first.
        retrofitUtil.GetillDetail(new ProgressSubscriber(getResultOnNext,mContext,true), mBaseView.ill_id);
    }
    private void showWebView(String content) {   mBaseView.wv_moinfo.loadDataWithBaseURL( null, content, "text/html", "utf-8", null);
        // Settings are changed after the load call; SINGLE_COLUMN fits content into one column the
        // width of the view.
        mBaseView.wv_moinfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBaseView.wv_moinfo.getSettings().setJavaScriptEnabled(true);
        mBaseView.wv_moinfo.requestFocus();
        mBaseView.wv_moinfo.setWebViewClient( new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    @Override
    public void toHome_fd() {
        // Only the symptom and office values go into the bundle; the illness fields are not passed
        // on.
        Bundle bundle = new Bundle();
        bundle.putString("symbo_id",mBaseView.symbo_id);
        bundle.putString("symbo_name",mBaseView.symbo_name);
        bundle.putString("office_id",mBaseView.office_id);
        mBaseView.toHome_fd(bundle);
    }
    @Override
    public void getPhone() {
        // The number is read from the App singleton on every tap, so a changed value shows in the
        // next dialog.
        showPhoneAlertDialog(mContext, App.getInstance().getCustomphone());
    }
    public void showPhoneAlertDialog(Context context, final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(phone);
        builder.setTitle("温馨提示");
        // The "否" button is set as positive and only closes; the "是" button, set as negative,
        // places the call.
        builder.setPositiveButton("否", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("是", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //有拨号权限直接拨打，否则打开拨号界面
                Intent intent = new Intent(mContext.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                mBaseView.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
