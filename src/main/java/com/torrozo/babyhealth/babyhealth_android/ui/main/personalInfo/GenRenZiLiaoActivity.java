/*
 * Hosts PersonalInfoFragment. onCreate builds a PersonalInfoPresenter from the model singleton and
 * its local and remote sources, gives it to the fragment, and places the fragment in fl_content.
 * onRestart reads the chosen area and avatar path back out of App into the fragment's views,
 * because the area picker and avatar picking write their results into App rather than returning a
 * result. Both the system back key and the title back arrow go through presenter.toPerson.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.PersonalInfoLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.PersonalInfoRemoteDataSource;

import java.io.File;

/**
 * 个人资料：承载 PersonalInfoFragment
 */
public class GenRenZiLiaoActivity extends BaseActivity {

    private PersonalInfoFragment mFragment;
    private PersonalInfoPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        mFragment = PersonalInfoFragment.newInstance("PERSONALINFO_FRAGMENT");
        mPresenter = new PersonalInfoPresenter(this, PersonalInfoModel.getInstance(
                PersonalInfoLocalDataSource.getInstance(this), PersonalInfoRemoteDataSource.getInstance()), mFragment);
        // The presenter is handed over before the transaction is committed, so the fragment
        // already has it when its lifecycle callbacks run.
        mFragment.setPresenter(mPresenter);
        getFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commit();
        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从地区选择、头像选择返回后刷新显示
        App app = App.getInstance();
        // The text is refreshed only when a county name is set. A pick that ended at province or
        // city clears the county name, so the old text stays. The names are joined with no
        // separator, province first.
        if (mFragment.id_tv_diqu != null && !TextUtils.isEmpty(app.getCountyname()))
            mFragment.id_tv_diqu.setText(app.getPrivincename() + app.getCityname() + app.getCountyname());
        // A non-empty path is treated as a local file and shown as a file Uri.
        if (mFragment.id_sv_icon != null && !TextUtils.isEmpty(app.getUpdataPath()))
            mFragment.id_sv_icon.setImageURI(Uri.fromFile(new File(app.getUpdataPath())));
    }

    @Override
    protected void onInitData() {
        initHeaderOther();
    }

    @Override
    protected void onResload() {
        top_tv_title.setText("个人信息");
    }

    @Override
    protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back key is routed to the presenter instead of finishing, so it behaves like the
        // title back arrow.
        mPresenter.toPerson();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_itv_back:
                mPresenter.toPerson();
                break;
        }
    }
}
