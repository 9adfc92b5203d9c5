/*
 * Connects HomeFDFragment's annotated fields to views in its inflated layout and sends clicks on
 * the phone and online rows to the fragment's onClick. unbind clears the same six fields again.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;

public class HomeFDFragment$$ViewBinder<T extends HomeFDFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so binding stops with an error if the layout lacks any of these
   * ids. The cast then gives the field its declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_background, "field 'fl_background'");
    target.fl_background = finder.castView(view, R.id.fl_background, "field 'fl_background'");
    view = finder.findRequiredView(source, R.id.lv_home_fd, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.lv_home_fd, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.id_header_home_fd, "field 'mHeaderFlowLayout'");
    target.mHeaderFlowLayout = finder.castView(view, R.id.id_header_home_fd, "field 'mHeaderFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_home_fd_nocontent, "field 'mll_home_fd_nocontent'");
    target.mll_home_fd_nocontent = finder.castView(view, R.id.ll_home_fd_nocontent, "field 'mll_home_fd_nocontent'");
    view = finder.findRequiredView(source, R.id.ll_home_fd_phone, "field 'mll_home_fd_phone' and method 'onClick'");
    target.mll_home_fd_phone = finder.castView(view, R.id.ll_home_fd_phone, "field 'mll_home_fd_phone'");
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one. This keeps a double tap from calling the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_fd_online, "field 'mll_home_fd_online' and method 'onClick'");
    target.mll_home_fd_online = finder.castView(view, R.id.ll_home_fd_online, "field 'mll_home_fd_online'");
    // Both rows share the fragment's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment holds no views after its
   * layout is gone.
   */
  @Override public void unbind(T target) {
    target.fl_background = null;
    target.myListView = null;
    target.mHeaderFlowLayout = null;
    target.mll_home_fd_nocontent = null;
    target.mll_home_fd_phone = null;
    target.mll_home_fd_online = null;
  }
}
