/*
 * Wires ResetPassFragment's six view fields to their views in the inflated layout and routes taps
 * on the reset and get-code buttons into the fragment's onClick; bind must run after the layout
 * exists, and unbind clears every field again.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class ResetPassFragment$$ViewBinder<T extends ResetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView casts
    // to the field's declared type, so the layout's views and the field types must match.
    view = finder.findRequiredView(source, R.id.id_editUserName, "field 'id_editUserName'");
    target.id_editUserName = finder.castView(view, R.id.id_editUserName, "field 'id_editUserName'");
    view = finder.findRequiredView(source, R.id.id_editPassWord, "field 'id_editPassWord'");
    target.id_editPassWord = finder.castView(view, R.id.id_editPassWord, "field 'id_editPassWord'");
    view = finder.findRequiredView(source, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    target.id_editPassWord_again = finder.castView(view, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    view = finder.findRequiredView(source, R.id.id_verificode, "field 'id_verificode'");
    target.id_verificode = finder.castView(view, R.id.id_verificode, "field 'id_verificode'");
    view = finder.findRequiredView(source, R.id.id_resetpass, "field 'id_resetpass' and method 'onClick'");
    target.id_resetpass = finder.castView(view, R.id.id_resetpass, "field 'id_resetpass'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so one double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_getverficode, "field 'id_getverficode' and method 'onClick'");
    target.id_getverficode = finder.castView(view, R.id.id_getverficode, "field 'id_getverficode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the presenter's countdown see, through id_getverficode, that the
   * screen is gone.
   */
  @Override public void unbind(T target) {
    target.id_editUserName = null;
    target.id_editPassWord = null;
    target.id_editPassWord_again = null;
    target.id_verificode = null;
    target.id_resetpass = null;
    target.id_getverficode = null;
  }
}
