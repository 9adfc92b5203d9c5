/*
 * Holds one record made of msg_content, msg_id, userid, msg_title, is_read and msg_time, with a
 * getter and setter for each. The four strings default to empty and the two Integer fields default
 * to 0.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetUserMessageByIdResponsePayload {
	private String msg_content = "";
	private Integer msg_id = 0;
	private String userid = "";
	private String msg_title = "";
	private Integer is_read = 0;
	private String msg_time = "";
	
	public String getMsg_content() {
		return msg_content;
	}
	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}
	/**
	 * msg_id and is_read are boxed Integers, so their setters accept null. Unboxing a null getter
	 * result into an int would then throw NullPointerException.
	 */
	public Integer getMsg_id() {
		return msg_id;
	}
	public void setMsg_id(Integer msg_id) {
		this.msg_id = msg_id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getMsg_title() {
		return msg_title;
	}
	public void setMsg_title(String msg_title) {
		this.msg_title = msg_title;
	}
	public Integer getIs_read() {
		return is_read;
	}
	public void setIs_read(Integer is_read) {
		this.is_read = is_read;
	}
	public String getMsg_time() {
		return msg_time;
	}
	public void setMsg_time(String msg_time) {
		this.msg_time = msg_time;
	}
	
	
}
