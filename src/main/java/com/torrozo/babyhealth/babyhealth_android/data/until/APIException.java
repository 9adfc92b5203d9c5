/*
 * Unchecked exception whose message is the text passed in, so no method has to declare it.
 */
package com.torrozo.babyhealth.babyhealth_android.data.until;

/**
 * 服务器返回 ret 非 0（且非 -3/-4）时抛出，message 为服务器的 msg
 */
public class APIException extends RuntimeException {
    public APIException(String msg) {
        super(msg);
    }
}
