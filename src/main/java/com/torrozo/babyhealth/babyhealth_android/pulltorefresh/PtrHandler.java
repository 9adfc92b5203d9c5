package com.torrozo.babyhealth.babyhealth_android.pulltorefresh;

import android.view.View;

/**
 * 下拉刷新的回调
 */
public interface PtrHandler {

    /**
     * 能否开始下拉（一般是内容已滚到顶部）
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * 开始刷新，刷新完后调用frame.refreshComplete()
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
