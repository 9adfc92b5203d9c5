/*
 * Wraps a list of GetSymboSearchListDataItem entries that the constructor starts empty.
 * getDataList returns null only after setDataList(null) has been called.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetSymboSearchListResponsePayload {
	private ArrayList<GetSymboSearchListDataItem> dataList = null;
	
	public GetSymboSearchListResponsePayload(){
		dataList = new ArrayList<GetSymboSearchListDataItem>();
	}
	
	
	public ArrayList<GetSymboSearchListDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetSymboSearchListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
