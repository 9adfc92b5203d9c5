/*
 * Main screen with three bottom tabs. Checking a radio button builds a fresh fragment and
 * presenter for that tab, replaces fl_content, and resets the title bar through showTab. The radio
 * group and badge view are kept in static fields so that child fragments can hide the tabs or set
 * the badge. They are filled in onInitData, and onResload relies on that when it sets the listener
 * and checks the starting tab.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.HomeLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.OnlineLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.local.PresonalLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.OnlineRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.PersonalRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomePresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlinePresenter;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalPresenter;

import java.util.regex.Pattern;

/**===============================================================================================
 * 类的描述 ： 主界面：底部三个Tab(首页/在线咨询/个人中心)，内容Fragment在fl_content中切换
 * 启动参数 type：0 首页，1 个人中心
 *===============================================================================================*/
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    //子界面会隐藏/显示底部Tab，在线咨询的Presenter会设置未读角标
    private static RadioGroup mRadioGroup;
    private static TextView mTextView;

    /**
     * Static access lets fragments such as AboutFragment hide or show the tabs without a reference
     * to this activity; it returns the value from the latest onInitData.
     */
    public static RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    public static TextView getTextView() {
        return mTextView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    @Override protected void onInitData() {
        initHeaderOther();
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_main);
        mTextView = (TextView) findViewById(R.id.tv_main_badge);
    }

    @Override protected void onResload() {
        // The listener is set before check, so the check itself runs onCheckedChanged and loads
        // the first tab. type 1 selects personal; any other value, including a missing extra,
        // selects home.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(getIntent().getIntExtra("type", 0) == 1 ? R.id.rb_main_personal : R.id.rb_main_home);
    }

    @Override protected void setMyViewClick() {
    }

    @Override
    public void onClick(View v) {
    }

    //系统返回键与标题栏返回一致；Tab页(返回隐藏)照常
    @Override
    public void onBackPressed() {
        // A visible back button means a sub page is shown. performClick runs that page's own back
        // listener, such as AboutFragment returning to the personal tab.
        if (top_itv_back.getVisibility() == View.VISIBLE)
            top_itv_back.performClick();
        else
            super.onBackPressed();
    }

    //选中在线咨询Tab
    public void setChooseOnline() {
        // Checking the button fires onCheckedChanged, which builds and shows the online tab.
        mRadioGroup.check(R.id.rb_main_online);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_main_home:
                // Every selection makes a new fragment and presenter; the previous tab's fragment
                // is replaced, not reused.
                HomeFragment home = HomeFragment.newInstance("HOME_FRAGMENT");
                home.setPresenter(new HomePresenter(this, HomeModel.getInstance(HomeLocalDataSource.getInstance(this), HomeRemoteDataSource.getInstance(this)), home));
                showTab(home, getString(R.string.home_title));
                break;
            case R.id.rb_main_online:
                OnlineFragment online = OnlineFragment.newInstance("ONLINE_FRAGMENT");
                online.setPresenter(new OnlinePresenter(this, OnlineModel.getInstance(OnlineLocalDataSource.getInstance(this), OnlineRemoteDataSource.getInstance()), online));
                // True when the string from getWhichUpdate contains "baidu" anywhere,
                // case-sensitive: "baidu_market" matches and "Baidu" does not. It only picks the
                // online tab title.
                boolean baidu = Pattern.compile("(baidu)").matcher(App.getInstance().getWhichUpdate()).find();
                showTab(online, getString(baidu ? R.string.online_baidu : R.string.online));
                break;
            case R.id.rb_main_personal:
                PersonalFragment personal = PersonalFragment.newInstance("PERSONAL_FRAGMENT");
                personal.setPresenter(new PersonalPresenter(this, PersonalModel.getInstance(PresonalLocalDataSource.getInstance(this), PersonalRemoteDataSource.getInstance()), personal));
                showTab(personal, getString(R.string.personal));
                break;
        }
    }

    //Tab页没有返回按钮和右侧按钮
    private void showTab(Fragment fragment, String title) {
        // replace clears whatever fragment fl_content holds, including a sub page opened from a
        // tab.
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        top_tv_title.setText(title);
        top_itv_back.setVisibility(View.GONE);
        top_tv_right.setVisibility(View.GONE);
    }
}
