/*
 * Reply item filled from the server response. Each field keeps its empty or zero default when the
 * response omits it. addtime has a getter but no setter, unlike the other three fields.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 话题里的一条：type 0 是用户自己说的，1 是医生的回复；head 是说话人的头像。
 */
public class GetTopicReplyListDataItem {
	private String content = "";
	private Integer type = 0;
	private String head = "";
	private String addtime = "";
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getAddtime() {
		return addtime;
	}
	
}
