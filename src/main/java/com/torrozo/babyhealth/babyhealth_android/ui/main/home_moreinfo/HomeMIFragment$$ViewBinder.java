/*
 * Finds the more-info layout's three views by id, casts each into the matching fragment field and
 * sends phone-text taps to onClick; unbind nulls the same fields so the fragment holds no views
 * once its view is destroyed.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;

public class HomeMIFragment$$ViewBinder<T extends HomeMIFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so every id here
    // must exist in it.
    view = finder.findRequiredView(source, R.id.wv_moinfo, "field 'wv_moinfo'");
    target.wv_moinfo = finder.castView(view, R.id.wv_moinfo, "field 'wv_moinfo'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The debouncing listener drops taps that follow one another too closely, so a quick double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(    p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ill_name, "field 'tv_ill_name'");
    target.tv_ill_name = finder.castView(view, R.id.tv_ill_name, "field 'tv_ill_name'");
  }
  @Override public void unbind(T target) {
    target.wv_moinfo = null;
    target.tv_phone = null;
    target.tv_ill_name = null;
  }
}
