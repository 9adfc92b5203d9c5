/*
 * Implemented by ProgressSubscriber, which unsubscribes from its request when onCancelProgress is
 * called.
 */
package com.torrozo.babyhealth.babyhealth_android.data.http;

/**
 * 进度框被取消时的回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
