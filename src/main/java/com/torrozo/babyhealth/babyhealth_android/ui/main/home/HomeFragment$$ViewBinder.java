/*
 * Connects five HomeFragment fields to views looked up by id in the given source: the list, tag
 * header, pull-to-refresh frame, banner pager and indicator row. Each lookup is required, so a
 * layout missing any id fails at bind time with a message naming the field. castView converts the
 * view to the field's declared type. unbind clears the same five fields, so the fragment must not
 * touch them after its view is destroyed.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.widget.MyViewPager;

public class HomeFragment$$ViewBinder<T extends com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_home, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.lv_home, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.id_flowlayout_header, "field 'mHeaderFlowLayout'");
    target.mHeaderFlowLayout = finder.castView(view, R.id.id_flowlayout_header, "field 'mHeaderFlowLayout'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_detailed_frameLayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.load_more_list_view_detailed_frameLayout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.vp_home, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_home, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicatorLayout'");
    target.indicatorLayout = finder.castView(view, R.id.indicator, "field 'indicatorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the destroyed view hierarchy be collected while the fragment
    // object lives on.
    target.myListView = null;
    target.mHeaderFlowLayout = null;
    target.mPtrFrameLayout = null;
    target.viewPager = null;
    target.indicatorLayout = null;
  }
}
