/*
 * Connects RegistFragment's annotated fields to the views of an inflated layout and routes three
 * of them to its onClick. bind runs once per inflated view, looking up each id in source and
 * storing the cast result on the target; unbind clears the same nine fields, which lets other code
 * test a field for null to learn that the views are gone. The two methods must stay in step: a
 * field set here but not cleared in unbind would keep pointing at the old view after the
 * fragment's view is destroyed.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class RegistFragment$$ViewBinder<T extends com.torrozo.babyhealth.babyhealth_android.ui.regist.RegistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.id_editUserName, "field 'id_editUserName'");
    target.id_editUserName = finder.castView(view, R.id.id_editUserName, "field 'id_editUserName'");
    view = finder.findRequiredView(source, R.id.id_editPassWord, "field 'id_editPassWord'");
    target.id_editPassWord = finder.castView(view, R.id.id_editPassWord, "field 'id_editPassWord'");
    view = finder.findRequiredView(source, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    target.id_editPassWord_again = finder.castView(view, R.id.id_editPassWord_again, "field 'id_editPassWord_again'");
    view = finder.findRequiredView(source, R.id.id_verificode_type, "field 'id_verificode_type'");
    target.id_verificode_type = finder.castView(view, R.id.id_verificode_type, "field 'id_verificode_type'");
    view = finder.findRequiredView(source, R.id.id_verificode, "field 'id_verificode'");
    target.id_verificode = finder.castView(view, R.id.id_verificode, "field 'id_verificode'");
    view = finder.findRequiredView(source, R.id.id_regist, "field 'id_regist' and method 'onClick'");
    target.id_regist = finder.castView(view, R.id.id_regist, "field 'id_regist'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap on register normally makes one call, not two.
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
    view = finder.findRequiredView(source, R.id.id_tv_regist_xieyi, "field 'id_tv_regist_xieyi' and method 'onClick'");
    target.id_tv_regist_xieyi = finder.castView(view, R.id.id_tv_regist_xieyi, "field 'id_tv_regist_xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener; the presenter reads its checked state only when register is
    // pressed.
    view = finder.findRequiredView(source, R.id.id_regist_xieyi, "field 'id_regist_xieyi'");
    target.id_regist_xieyi = finder.castView(view, R.id.id_regist_xieyi, "field 'id_regist_xieyi'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; afterwards each field is
   * null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.id_editUserName = null;
    target.id_editPassWord = null;
    target.id_editPassWord_again = null;
    target.id_verificode_type = null;
    target.id_verificode = null;
    target.id_regist = null;
    target.id_getverficode = null;
    target.id_tv_regist_xieyi = null;
    target.id_regist_xieyi = null;
  }
}
