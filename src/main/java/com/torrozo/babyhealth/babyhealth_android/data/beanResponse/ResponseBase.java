/*
 * Both fields are read-only. A response without state keeps 0, which counts as failure.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 通用结果：state 1 表示成功，否则 msg 说明原因。
 */
public class ResponseBase {
	private Integer state = 0;
	private String msg = "";
	
	public Integer getState() {
		return state;
	}
	public String getMsg() {
		return msg;
	}
	
}
