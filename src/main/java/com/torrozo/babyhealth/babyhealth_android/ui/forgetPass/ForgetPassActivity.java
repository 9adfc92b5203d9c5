/*
 * Hosts the forgot-password screen. onInitData builds a ForgetPassFragment, wires it to a
 * ForgetPassPresenter whose model combines the local and remote data sources, and adds it to
 * fl_content. The activity keeps the fragment so that the system back key can be routed to it.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import android.os.Bundle;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.ForgetPassLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.ForgetPassRemoteDataSource;

/**===============================================================================================
 * 类的描述 ： 忘记密码界面，承载ForgetPassFragment
 *===============================================================================================*/
public class ForgetPassActivity extends BaseActivity {
    private ForgetPassFragment mForgetPassFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        init();
    }

    @Override protected void onInitData() {
        mForgetPassFragment = ForgetPassFragment.newInstance("FORGETPASS_FRAGMENT");
        // The presenter is set before the commit, so it is in place when the fragment is attached.
        mForgetPassFragment.setPresenter(new ForgetPassPresenter(this, ForgetPasModel.getInstance(ForgetPassLocalDataSource.getInstance(this), ForgetPassRemoteDataSource.getInstance()), mForgetPassFragment));
        getFragmentManager().beginTransaction().add(R.id.fl_content, mForgetPassFragment).commit();
    }

    @Override protected void onResload() {
    }

    @Override protected void setMyViewClick() {
    }

    @Override
    public void onClick(View v) {
    }

    //系统返回键与标题栏返回一致：回到登录界面
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default finish does not happen here.
        mForgetPassFragment.toLogin();
    }
}
