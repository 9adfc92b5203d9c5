/*
 * Static string checks built on precompiled regular expressions and trimming; every check returns
 * false for null.
 */
package com.torrozo.babyhealth.babyhealth_android.until;

import java.util.regex.Pattern;

/**
 * 字符串校验工具
 */
public class StringUtils {
    /**
     * Anchored match: "13800000000" passes, while "+8613800000000", a 10-digit number or one with
     * spaces fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * The + requires at least one character, so "" fails.
     */
    private static final Pattern NUMBER_OR_ENGLISH = Pattern.compile("^[A-Za-z0-9]+$");

    //null 或只含空白
    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as "  " count as empty.
        return str == null || str.trim().length() == 0;
    }

    //中国大陆手机号：1 开头的 11 位数字
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    //只由数字或英文字母组成（不能为空）
    public static boolean isNumberOrEnglish(String str) {
        return str != null && NUMBER_OR_ENGLISH.matcher(str).matches();
    }
}
