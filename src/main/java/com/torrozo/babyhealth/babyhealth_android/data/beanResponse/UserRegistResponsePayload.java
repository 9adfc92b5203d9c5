/*
 * Read-only payload. Both fields default to empty strings when absent, so check msg before using
 * aut.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 注册结果：msg 为 "注册成功" 时 aut 是新会话的令牌。
 */
public class UserRegistResponsePayload {
	private String msg = "";
	private String aut = "";
	
	public String getMsg() {
		return msg;
	}
	public String getAut() {
		return aut;
	}
	
}
