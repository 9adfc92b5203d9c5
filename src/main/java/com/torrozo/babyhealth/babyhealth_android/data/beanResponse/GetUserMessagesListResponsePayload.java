/*
 * Wraps a list of GetUserMessagesListMsgListItem entries held in msgList rather than dataList. The
 * constructor starts the list empty, and setMsgList stores the caller's list by reference.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetUserMessagesListResponsePayload {
	private ArrayList<GetUserMessagesListMsgListItem> msgList=null;
	
	public GetUserMessagesListResponsePayload(){
		msgList = new ArrayList<GetUserMessagesListMsgListItem>();
	}
	
	public ArrayList<GetUserMessagesListMsgListItem> getMsgList() {
		return msgList;
	}

	public void setMsgList(ArrayList<GetUserMessagesListMsgListItem> msgList) {
		this.msgList = msgList;
	}

}
