/*
 * Read-only count. num stays 0 when the response omits it.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 有未读回复的提问数量。
 */
public class UserGetNoReadTopicNumResponsePayload {
	private Integer num = 0;
	
	public Integer getNum() {
		return num;
	}
	
}
