/*
 * Hosts the splash screen in the shared frame layout. onInitData creates an IndexFragment,
 * attaches an IndexPresenter backed by the IndexModel singleton built from local and remote
 * sources, and adds it to fl_content; onResload hides the title bar.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import android.os.Bundle;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.data.local.IndexLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.IndexRemoteDataSource;

/**===============================================================================================
 * 类的描述 ： 启动页(闪屏)，承载IndexFragment
 *===============================================================================================*/
public class IndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        init();
    }

    @Override protected void onInitData() {
        IndexFragment fragment = IndexFragment.newInstance("INDEX_FRAGMENT");
        // The presenter is set before the commit so that IndexFragment.onActivityCreated can call
        // start on it.
        fragment.setPresenter(new IndexPresenter(this, IndexModel.getInstance(IndexLocalDataSource.getInstance(this), IndexRemoteDataSource.getInstance()), fragment));
        getFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    //闪屏不显示标题栏
    @Override protected void onResload() {
        // ll_title_bar comes from the activity_frame layout that the other hosting activities also
        // use.
        findViewById(R.id.ll_title_bar).setVisibility(View.GONE);
    }

    @Override protected void setMyViewClick() {
    }

    @Override
    public void onClick(View v) {
    }
}
