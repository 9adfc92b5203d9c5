/*
 * Read-only login payload. Both fields default to empty strings when the response leaves them out.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 登录结果：会话令牌 aut 与头像地址 head。
 */
public class ResponseUser {
	private String aut = "";
	private String head = "";
	
	public String getAut() {
		return aut;
	}
	public String getHead() {
		return head;
	}
	
}
