/*
 * Screen that shows the user agreement: it loads the bundled asset page 1.html into a WebView with
 * JavaScript enabled, sets the header title, and closes itself when the header's back arrow is
 * tapped.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;

/**===============================================================================================
 * 类的描述 ：   协议：
 *===============================================================================================*/

public class XieYi extends BaseActivity {
    WebView webView=null;

    @Override  public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init(), so view lookups made afterwards, as in onInitData, find
        // the WebView and header views.
        setContentView(R.layout.activty_xieyi);
        init();

    }
    @Override  protected void onInitData() {
        initHeaderOther();
        webView =(WebView) findViewById(R.id.wv_xiyi);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/1.html");
    }
    @Override protected void onResload() {
        top_tv_title.setText("用户协议");
    }

    @Override protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);}

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; other clicks do nothing.
        switch (v.getId()) {
            case  R.id.top_itv_back:
                finish();
                break;
        }
    }
}
