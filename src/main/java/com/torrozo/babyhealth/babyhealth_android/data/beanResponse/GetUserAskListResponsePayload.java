/*
 * Wraps a list of GetUserAskListDataItem entries that the constructor starts empty. getDataList
 * returns null only after setDataList(null) has been called.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetUserAskListResponsePayload {
	private ArrayList<GetUserAskListDataItem> dataList=null;

	
	public GetUserAskListResponsePayload(){
		dataList = new ArrayList<GetUserAskListDataItem>();
	}

	public ArrayList<GetUserAskListDataItem> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<GetUserAskListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
