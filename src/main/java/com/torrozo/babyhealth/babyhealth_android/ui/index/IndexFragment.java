/*
 * Splash view for the IndexContract presenter. The presenter is started once the activity exists,
 * pushes countdown text through setTextView, and leaves through toMain or toLoginAct. Tapping the
 * countdown asks the presenter to end early via over. Both exits finish the hosting activity, so
 * back does not return to the splash.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

/**===============================================================================================
 * 类的描述 ： 闪屏：启动广告、倒计时，结束后根据登录状态跳转
 *===============================================================================================*/
public class IndexFragment extends BaseFragment implements IndexContract.View {
    //闪屏广告，Presenter用setImageURI(url)加载
    SimpleDraweeView image_index;
    //倒计时，点击跳过
    TextView tv_over_time;
    private IndexContract.Presenter mPresenter;

    public static IndexFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        image_index = (SimpleDraweeView) view.findViewById(R.id.image_index);
        tv_over_time = (TextView) view.findViewById(R.id.tv_over_time);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setPresenter must have been called before attach; the hosting activity does this before
        // committing the fragment.
        mPresenter.start();
    }

    @Override protected void onInitData() {
    }

    @Override protected void onResload() {
    }

    @Override protected void setMyViewClick() {
        // Only the countdown is clickable, and onClick forwards it to mPresenter.over.
        tv_over_time.setOnClickListener(this);
    }

    @Override protected void headerOrFooterViewControl() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_over_time:
                mPresenter.over();
                break;
        }
    }

    @Override
    public void setPresenter(IndexContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //已登录：去主界面首页
    @Override
    public void toMain() {
        if (getActivity() == null) return;//闪屏已关闭
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // type 0 makes MainActivity check the home tab; 1 would open the personal tab.
        intent.putExtra("type", 0);
        startActivity(intent);
        getActivity().finish();
    }

    //未登录：去登录界面
    @Override
    public void toLoginAct() {
        if (getActivity() == null) return;
        openActivity(LoginActivity.class);
        getActivity().finish();
    }

    @Override
    public void setTextView(String timecount) {
        // Shows each countdown string from the presenter as it is.
        tv_over_time.setText(timecount);
    }

    //版本名，用于检查更新
    public String getVersion(Context context) {
        try {
            // Looks up this app's own package; if the lookup fails, an empty string is returned
            // instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //版本号
    public int getVersioncode(Context context) {
        try {
            // Same lookup as getVersion, but returns the integer versionCode, or 0 when the
            // package is not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
