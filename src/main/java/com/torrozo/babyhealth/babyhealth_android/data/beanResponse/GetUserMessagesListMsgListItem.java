/*
 * Message item with private fields and no accessors. msg_id and is_read default to 0 when absent.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 消息列表的一项；is_read 为 1 表示已查看。由 Gson 按字段名填入，目前没有界面读取。
 */
public class GetUserMessagesListMsgListItem {
	private Integer msg_id = 0;
	private String userid = "";
	private String msg_title = "";
	private String msg_content = "";
	private Integer is_read = 0;
	private String msg_time = "";
	
}
