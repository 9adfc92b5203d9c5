/*
 * A ViewPager that keeps its parent from taking touch events from the start of a gesture. It hands
 * them back once the finger moves more vertically than horizontally, so horizontal swipes page
 * while vertical ones reach the enclosing scroll or refresh view.
 */
package com.torrozo.babyhealth.babyhealth_android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在列表/下拉刷新布局里的ViewPager：横向滑动时不让父控件拦截触摸事件，
 * 竖向滑动仍交给父控件（列表滚动、下拉刷新）。
 */
public class MyViewPager extends ViewPager {
    private float mDownX, mDownY;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Every gesture starts with the parent locked out; ViewGroup clears this flag
                // again when the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //竖向为主时放开，让父控件处理
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
