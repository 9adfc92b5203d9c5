/*
 * Wraps a list of GetillResultsListDataItem entries that the constructor starts empty. setDataList
 * stores the caller's list by reference, and null is accepted.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetillResultsListResponsePayload {
	private ArrayList<GetillResultsListDataItem> dataList = null;
	
	public GetillResultsListResponsePayload(){
		dataList = new ArrayList<GetillResultsListDataItem>();
	}
	
	public ArrayList<GetillResultsListDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetillResultsListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
