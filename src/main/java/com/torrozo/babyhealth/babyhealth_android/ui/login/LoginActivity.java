/*
 * Hosts the login screen. onInitData builds a LoginFragment, gives it a LoginPresenter backed by
 * the LoginModel singleton over local and remote data sources, and adds it to fl_content. The
 * activity itself handles no clicks and no back logic.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import android.os.Bundle;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.LoginLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.LoginRemoteDataSource;

/**===============================================================================================
 * 类的描述 ： 登录界面，承载LoginFragment
 *===============================================================================================*/
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        init();
    }

    @Override protected void onInitData() {
        LoginFragment fragment = LoginFragment.newInstance("LOGIN_FRAGMENT");
        // The presenter is attached before the commit because LoginFragment.onActivityCreated
        // calls start on it.
        fragment.setPresenter(new LoginPresenter(this, LoginModel.getInstance(LoginLocalDataSource.getInstance(this), LoginRemoteDataSource.getInstance()), fragment));
        getFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    @Override protected void onResload() {
    }

    @Override protected void setMyViewClick() {
    }

    @Override
    public void onClick(View v) {
    }
}
