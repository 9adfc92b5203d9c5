/*
 * Lets a PtrHandler allow pulling only when the content view cannot scroll up any further.
 */
package com.torrozo.babyhealth.babyhealth_android.pulltorefresh;

import android.view.View;

/**
 * 默认的下拉判断：内容不能再向上滚动（已在顶部）时才可以下拉刷新
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
