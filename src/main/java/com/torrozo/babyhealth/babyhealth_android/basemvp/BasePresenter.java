/*
 * Presenter contract. Interface fields are implicitly static final, so every presenter shares one
 * APIFactory and one MyLogger.
 */
package com.torrozo.babyhealth.babyhealth_android.basemvp;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.until.MyLogger;

/**
 * MVP的Presenter层基类：所有Presenter共用的网络请求工具和日志
 */
public interface BasePresenter {
    APIFactory retrofitUtil = APIFactory.getInstance();
    MyLogger loghxd = MyLogger.hxdLog();

    void start();
}
