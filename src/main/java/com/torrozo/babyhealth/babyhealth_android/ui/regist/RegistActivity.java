/*
 * Hosts RegistFragment. onInitData creates the fragment, gives it a RegistPresenter built from the
 * model singleton and its local and remote sources, and adds it to fl_content. The system back key
 * is forwarded to the fragment so it returns to login.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import android.os.Bundle;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.RegistLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.RegistRemoteDataSource;

/**===============================================================================================
 * 类的描述 ： 注册界面，承载RegistFragment
 *===============================================================================================*/
public class RegistActivity extends BaseActivity {
    private RegistFragment mRegistFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        init();
    }

    @Override protected void onInitData() {
        mRegistFragment = RegistFragment.newInstance("REGIST_FRAGMENT");
        mRegistFragment.setPresenter(new RegistPresenter(this, RegistModel.getInstance(RegistLocalDataSource.getInstance(this), RegistRemoteDataSource.getInstance()), mRegistFragment));
        // add rather than replace, so the fragment is placed on top of anything already in
        // fl_content.
        getFragmentManager().beginTransaction().add(R.id.fl_content, mRegistFragment).commit();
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
        // Relies on onInitData having already created mRegistFragment.
        mRegistFragment.toLogin();
    }
}
