/*
 * Activity base class. Each activity registers with App on create and unregisters on destroy so
 * App.exit can finish them all. After setContentView a subclass calls init, which runs onInitData,
 * onResload and setMyViewClick in that order. initHeaderOther must also follow setContentView.
 */
package com.torrozo.babyhealth.babyhealth_android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;

/**===============================================================================================
 * 类的描述 ： Activity基类，标题栏控件 + 初始化顺序；注册到App以便exit()统一关闭
 *===============================================================================================*/
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected TextView top_itv_back;
    protected TextView top_tv_title;
    protected TextView top_tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App.getInstance is non-null here because Android creates the Application before any
        // activity.
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so App's list holds only activities that are still alive.
        App.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** 标题栏(title_bar)的控件 */
    protected void initHeaderOther() {
        // findViewById returns null when the current layout has no title_bar, and then these
        // fields stay null.
        top_itv_back = (TextView) findViewById(R.id.top_itv_back);
        top_tv_title = (TextView) findViewById(R.id.top_tv_title);
        top_tv_right = (TextView) findViewById(R.id.top_tv_right);
    }

    /** setContentView之后调用 */
    protected void init() {
        onInitData();
        onResload();
        setMyViewClick();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    //初始化数据
    protected abstract void onInitData();

    //加载资源、设置界面
    protected abstract void onResload();

    //设置点击事件
    protected abstract void setMyViewClick();
}
