/*
 * Connects the personal screen's inflated layout to the fragment's fields. bind looks up each
 * required view by id, casts it into the matching field and, for the clickable ones, attaches a
 * listener that forwards the tap to the fragment's single onClick handler. unbind clears every
 * field that bind set, so the fragment stops referring to views once its view is destroyed.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_head, "field 'mImage_head'");
    target.mImage_head = finder.castView(view, R.id.image_head, "field 'mImage_head'");
    view = finder.findRequiredView(source, R.id.id_person_edit, "field 'mPerson_edit' and method 'onClick'");
    target.mPerson_edit = finder.castView(view, R.id.id_person_edit, "field 'mPerson_edit'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTv_area'");
    target.mTv_area = finder.castView(view, R.id.tv_area, "field 'mTv_area'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTv_username'");
    target.mTv_username = finder.castView(view, R.id.tv_username, "field 'mTv_username'");
    view = finder.findRequiredView(source, R.id.tv_loginOut, "field 'mTv_loginOut' and method 'onClick'");
    target.mTv_loginOut = finder.castView(view, R.id.tv_loginOut, "field 'mTv_loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; the fragment only toggles this view's visibility.
    view = finder.findRequiredView(source, R.id.tv_isupdate, "field 'tv_isupdate'");
    target.tv_isupdate = finder.castView(view, R.id.tv_isupdate, "field 'tv_isupdate'");
    view = finder.findRequiredView(source, R.id.tv_personal_phone, "field 'tv_personal_phone' and method 'onClick'");
    target.tv_personal_phone = finder.castView(view, R.id.tv_personal_phone, "field 'tv_personal_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resetpass, "field 'mRl_resetpass' and method 'onClick'");
    target.mRl_resetpass = finder.castView(view, R.id.rl_resetpass, "field 'mRl_resetpass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "field 'mRl_update' and method 'onClick'");
    target.mRl_update = finder.castView(view, R.id.rl_update, "field 'mRl_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'mRl_about' and method 'onClick'");
    target.mRl_about = finder.castView(view, R.id.rl_about, "field 'mRl_about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs through ButterKnife.unbind in onDestroyView; any field read after this and before the
   * next bind is null.
   */
  @Override public void unbind(T target) {
    target.mImage_head = null;
    target.mPerson_edit = null;
    target.mTv_area = null;
    target.mTv_username = null;
    target.mTv_loginOut = null;
    target.tv_isupdate = null;
    target.tv_personal_phone = null;
    target.mRl_resetpass = null;
    target.mRl_update = null;
    target.mRl_about = null;
  }
}
