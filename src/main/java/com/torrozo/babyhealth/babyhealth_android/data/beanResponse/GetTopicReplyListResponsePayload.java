/*
 * Wraps a list of GetTopicReplyListDataItem entries that the constructor starts empty. setDataList
 * stores the caller's list by reference and accepts null.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetTopicReplyListResponsePayload {
	private ArrayList<GetTopicReplyListDataItem> dataList = null;
	
	public GetTopicReplyListResponsePayload(){
		dataList = new ArrayList<GetTopicReplyListDataItem>();
	}
	
	
	public ArrayList<GetTopicReplyListDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetTopicReplyListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
