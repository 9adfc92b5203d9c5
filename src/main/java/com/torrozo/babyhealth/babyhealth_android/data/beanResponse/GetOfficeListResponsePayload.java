/*
 * Wraps a list of GetOfficeListDataListItem entries that the constructor starts empty. setDataList
 * stores the caller's list by reference, and null is accepted.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetOfficeListResponsePayload {
	private ArrayList<GetOfficeListDataListItem> dataList=null;
	
	public GetOfficeListResponsePayload(){
		dataList = new ArrayList<GetOfficeListDataListItem>();
	}
	
	public ArrayList<GetOfficeListDataListItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetOfficeListDataListItem> dataList) {
		this.dataList = dataList;
	}
	
}
