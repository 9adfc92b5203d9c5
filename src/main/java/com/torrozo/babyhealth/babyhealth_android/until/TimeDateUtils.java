/*
 * Formats a Date as zero-padded yyyy-MM-dd, creating a new SimpleDateFormat on each call because
 * that class is not thread-safe.
 */
package com.torrozo.babyhealth.babyhealth_android.until;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class TimeDateUtils {
    //日期转为 yyyy-MM-dd
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
