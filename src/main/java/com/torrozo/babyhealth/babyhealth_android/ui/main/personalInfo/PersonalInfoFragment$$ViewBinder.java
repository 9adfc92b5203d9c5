/*
 * Wires the personal info fragment's seven views from a layout source onto its fields, and
 * detaches them again. bind looks up each view by id through the finder, casts it to the field's
 * type and stores it on the target. The avatar, sex, birth and area views also get a click
 * listener that forwards to the target's onClick. unbind is the counterpart and must follow bind,
 * clearing every field that bind set.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

/**
 * 个人信息
 */
public class PersonalInfoFragment$$ViewBinder<T extends PersonalInfoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the source, so every one of these views must exist in the layout. The same local
        // variable is reused for each lookup.
        view = finder.findRequiredView(source, R.id.id_sv_icon, "field 'id_sv_icon' and method 'onClick'");
        target.id_sv_icon = finder.castView(view, R.id.id_sv_icon, "field 'id_sv_icon'");
        // The debouncing listener drops repeat clicks that arrive before the main thread has
        // handled the first one, so a double tap opens the avatar picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Phone and name get no listener; they are only read back through the fragment's getters
        // when saving.
        view = finder.findRequiredView(source, R.id.id_et_phonenum, "field 'id_et_phonenum'");
        target.id_et_phonenum = finder.castView(view, R.id.id_et_phonenum, "field 'id_et_phonenum'");
        view = finder.findRequiredView(source, R.id.id_et_name, "field 'id_et_name'");
        target.id_et_name = finder.castView(view, R.id.id_et_name, "field 'id_et_name'");
        view = finder.findRequiredView(source, R.id.id_tv_sex, "field 'id_tv_sex' and method 'onClick'");
        target.id_tv_sex = finder.castView(view, R.id.id_tv_sex, "field 'id_tv_sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_registtime, "field 'id_tv_registtime'");
        target.id_tv_registtime = finder.castView(view, R.id.id_tv_registtime, "field 'id_tv_registtime'");
        view = finder.findRequiredView(source, R.id.id_tv_birth, "field 'id_tv_birth' and method 'onClick'");
        target.id_tv_birth = finder.castView(view, R.id.id_tv_birth, "field 'id_tv_birth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_diqu, "field 'id_tv_diqu' and method 'onClick'");
        target.id_tv_diqu = finder.castView(view, R.id.id_tv_diqu, "field 'id_tv_diqu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops references to the destroyed view hierarchy. Until bind runs
        // again, anything that reads these fields will hit null.
        target.id_sv_icon = null;
        target.id_et_phonenum = null;
        target.id_et_name = null;
        target.id_tv_sex = null;
        target.id_tv_registtime = null;
        target.id_tv_birth = null;
        target.id_tv_diqu = null;
    }
}
