package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class OnlineAskFragment$$ViewBinder<T extends com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask.OnlineAskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_online_ask_content, "field 'id_online_ask_content'");
    target.id_online_ask_content = finder.castView(view, R.id.id_online_ask_content, "field 'id_online_ask_content'");
    view = finder.findRequiredView(source, R.id.id_online_ask_update, "field 'id_online_ask_update' and method 'onClick'");
    target.id_online_ask_update = finder.castView(view, R.id.id_online_ask_update, "field 'id_online_ask_update'");
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears both fields so the views are not held after unbind.
   */
  @Override public void unbind(T target) {
    target.id_online_ask_content = null;
    target.id_online_ask_update = null;
  }
}
