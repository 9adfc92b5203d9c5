/*
 * Fragment base class. Once the view exists, onViewCreated runs onInitData, onResload,
 * setMyViewClick and headerOrFooterViewControl in that order. The title bar belongs to the host
 * activity, so header fields are looked up through getActivity. A single progress dialog is
 * created lazily and shared by showdialog, isshowdialog and closedialog.
 */
package com.torrozo.babyhealth.babyhealth_android.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;

/**===============================================================================================
 * 类的描述 ： Fragment基类，标题栏属于宿主Activity(activity_frame)，Fragment在fl_content中切换
 *===============================================================================================*/
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected TextView top_itv_back;
    protected TextView top_tv_title;
    protected TextView top_tv_right;
    private ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so subclasses can already find their own views in onInitData.
        onInitData();
        onResload();
        setMyViewClick();
        headerOrFooterViewControl();
    }

    /** 标题栏在宿主Activity中，通过getActivity()查找 */
    protected void initHeaderOther() {
        // getActivity is null while the fragment is detached, so call this only while attached.
        top_itv_back = (TextView) getActivity().findViewById(R.id.top_itv_back);
        top_tv_title = (TextView) getActivity().findViewById(R.id.top_tv_title);
        top_tv_right = (TextView) getActivity().findViewById(R.id.top_tv_right);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** 在宿主Activity的fl_content中切换Fragment，并把中间的标题进行重新赋值 */
    public void switchFragment(Fragment fragment, String title) {
        // commit is asynchronous: the new fragment's view appears later, while the title below
        // changes at once.
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        initHeaderOther();
        top_tv_title.setText(title);
    }

    public void showdialog() {
        // Built on first use with the activity attached at that time, then reused.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public boolean isshowdialog() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void closedialog() {
        // dismiss keeps the dialog object, so the next showdialog reuses it.
        if (progressDialog != null) progressDialog.dismiss();
    }

    //初始化数据
    protected abstract void onInitData();

    //加载资源、设置界面
    protected abstract void onResload();

    //设置点击事件
    protected abstract void setMyViewClick();

    //头部、底部控件的显示控制
    protected abstract void headerOrFooterViewControl();
}
