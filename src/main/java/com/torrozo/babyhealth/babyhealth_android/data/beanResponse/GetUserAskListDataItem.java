/*
 * Read-only list item with getters only. A field missing from the response keeps its default, so
 * user_is_read reads 0 unless the server sends a value.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 用户提问列表的一项；user_is_read 为 1 表示有未查看的回复。
 */
public class GetUserAskListDataItem {
	private Integer topic_id = 0;
	private String content = "";
	private String addtime = "";
	private Integer user_is_read = 0;
	
	public Integer getTopic_id() {
		return topic_id;
	}
	public String getContent() {
		return content;
	}
	public String getAddtime() {
		return addtime;
	}
	public Integer getUser_is_read() {
		return user_is_read;
	}
	
}
