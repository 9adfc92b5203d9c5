/*
 * Creates one shared logger on first request, with the fixed tag "hxd", and e writes its argument
 * at error level under that tag. hxdLog is synchronized, so concurrent first calls still create
 * only one instance.
 */
package com.torrozo.babyhealth.babyhealth_android.until;

import android.util.Log;

/**
 * 日志工具，经 android.util.Log 输出，标签为使用者的名字
 */
public class MyLogger {
    private static MyLogger hxdLogger;
    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static synchronized MyLogger hxdLog() {
        if (hxdLogger == null) {
            hxdLogger = new MyLogger("hxd");
        }
        return hxdLogger;
    }

    public void e(Object str) {
        // String.valueOf turns any object into text, and a null argument into "null".
        Log.e(tag, String.valueOf(str));
    }
}
