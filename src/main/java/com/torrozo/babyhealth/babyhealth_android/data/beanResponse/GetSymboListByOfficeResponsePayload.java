/*
 * Wraps a list of GetSymboListByOfficeDataItem entries that the constructor starts empty.
 * setDataList swaps in the caller's own list, so later edits to that list show here.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetSymboListByOfficeResponsePayload {
	private ArrayList<GetSymboListByOfficeDataItem> dataList=null;

	public GetSymboListByOfficeResponsePayload(){
		dataList = new ArrayList<GetSymboListByOfficeDataItem>();
	}
	
	public ArrayList<GetSymboListByOfficeDataItem> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<GetSymboListByOfficeDataItem> dataList) {
		this.dataList = dataList;
	}

	
}
