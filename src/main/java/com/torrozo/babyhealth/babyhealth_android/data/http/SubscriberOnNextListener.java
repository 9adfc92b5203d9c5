/*
 * Receives what ProgressSubscriber forwards; onError always gets an empty code plus display text.
 */
package com.torrozo.babyhealth.babyhealth_android.data.http;

/**
 * 用于返回对调用者的接口
 * <p/>
 */
public interface SubscriberOnNextListener<T> {
    void onCompleted();

    void onError(String code, String msg);

    void onNext(T t);
}
