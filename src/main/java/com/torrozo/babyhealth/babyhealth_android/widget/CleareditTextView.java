/*
 * An EditText that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties itself when a touch is released on that icon. The constructor saves the right
 * compound drawable (or a default) and then removes it. onFocusChange and onTextChanged put it
 * back or take it away through setClearIconVisible. onTouchEvent treats a present right drawable
 * as the sign that the icon is showing.
 */
package com.torrozo.babyhealth.babyhealth_android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torrozo.babyhealth.babyhealth_android.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右边显示清除图标，点击图标清空内容。
 * 图标取XML里的drawableRight，没有则用clear_edit_icon。
 */
public class CleareditTextView extends EditText implements View.OnFocusChangeListener {
    /**
     * Kept even while hidden so the icon can be restored; its bounds are set once in the
     * constructor.
     */
    private Drawable mClearDrawable;
    private boolean hasFoucs;

    public CleareditTextView(Context context) {
        this(context, null);
    }

    public CleareditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleareditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.clear_edit_icon);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have no size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A caller that sets its own focus listener replaces this one, and the icon then no longer
        // follows focus.
        setOnFocusChangeListener(this);
    }

    /**
     * 手指在清除图标的范围内抬起时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The zone spans the drawable and its padding, inside the plain right padding; e.g.
            // width 300, paddingRight 10 and a 40px icon with no drawable padding give 250 < x <
            // 290.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event still reaches EditText, so a tap on the icon also moves focus and cursor as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are passed back unchanged, so only the right one changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 内容变化时，有焦点就按有无内容显示/隐藏清除图标
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // Without focus the icon is left as it is; if the super constructor sets text before the
        // fields are assigned, hasFoucs is still false and mClearDrawable is not used.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }
}
