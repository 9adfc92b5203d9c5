/*
 * Connects the password reset fragment's annotated fields to views in its layout and routes the
 * two button clicks to the fragment's onClick, while unbind clears those same fields. bind must
 * run on an inflated layout, and the presenter's countdown relies on the nulled field to stop
 * touching a destroyed view.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class ForgetPassFragment$$ViewBinder<T extends com.torrozo.babyhealth.babyhealth_android.ui.forgetPass.ForgetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, and castView converts
    // to the field's declared type, so a layout change that drops or retypes one of these views
    // breaks binding here.
    view = finder.findRequiredView(source, R.id.id_editUserName, "field 'id_editUserName'");
    target.id_editUserName = finder.castView(view, R.id.id_editUserName, "field 'id_editUserName'");
    view = finder.findRequiredView(source, R.id.id_editPassWord, "field 'id_editPassWord'");
    target.id_editPassWord = finder.castView(view, R.id.id_editPassWord, "field 'id_editPassWord'");
    view = finder.findRequiredView(source, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    target.id_editPassWord_again = finder.castView(view, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    view = finder.findRequiredView(source, R.id.id_verificode, "field 'id_verificode'");
    target.id_verificode = finder.castView(view, R.id.id_verificode, "field 'id_verificode'");
    view = finder.findRequiredView(source, R.id.id_reset, "field 'id_reset' and method 'onClick'");
    target.id_reset = finder.castView(view, R.id.id_reset, "field 'id_reset'");
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap on reset
    // calls onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_getverficode, "field 'id_getverficode' and method 'onClick'");
    target.id_getverficode = finder.castView(view, R.id.id_getverficode, "field 'id_getverficode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets code still holding the fragment, such as the countdown timer,
    // detect that the view is gone.
    target.id_editUserName = null;
    target.id_editPassWord = null;
    target.id_editPassWord_again = null;
    target.id_verificode = null;
    target.id_reset = null;
    target.id_getverficode = null;
  }
}
