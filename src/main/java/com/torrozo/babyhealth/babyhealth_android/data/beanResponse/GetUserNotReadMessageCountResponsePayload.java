/*
 * Holds one private Integer num that defaults to 0 and has no getter.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 未读消息数量。由 Gson 按字段名填入，目前没有界面读取。
 */
public class GetUserNotReadMessageCountResponsePayload {
	private Integer num = 0;
	
}
