/*
 * Looks up the online screen's five views by id, casts each into the matching fragment field and
 * sends taps on the ask layout to onClick; unbind nulls the same fields so the fragment holds no
 * views once its view is destroyed.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class OnlineFragment$$ViewBinder<T extends OnlineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings only feed the error message thrown when a required view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_online_ask, "field 'll_online_ask' and method 'onClick'");
    target.ll_online_ask = finder.castView(view, R.id.ll_online_ask, "field 'll_online_ask'");
    // DebouncingOnClickListener ignores taps that follow one another too closely, so a double tap
    // opens the ask screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(    p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online_askno, "field 'll_online_askno'");
    target.ll_online_askno = finder.castView(view, R.id.ll_online_askno, "field 'll_online_askno'");
    view = finder.findRequiredView(source, R.id.lv_online, "field 'lv_online'");
    target.lv_online = finder.castView(view, R.id.lv_online, "field 'lv_online'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_detailed_frameLayout, "field 'mPtrFrameLayout'");
    // castView throws if the view at this id is not a PtrFrameLayout, so the layout must use that
    // type here.
    target.mPtrFrameLayout = finder.castView(view, R.id.load_more_list_view_detailed_frameLayout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_detailed_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_detailed_container, "field 'loadMoreListViewContainer'");
  }
  @Override public void unbind(T target) {
    target.ll_online_ask = null;
    target.ll_online_askno = null;
    target.lv_online = null;
    target.mPtrFrameLayout = null;
    target.loadMoreListViewContainer = null;
  }
}
