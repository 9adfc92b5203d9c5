package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 空消息
 */
public class ResponseNull {
}
