/*
 * Wraps a list of GetIllResultsListRangeDataItem entries. The constructor sets dataList to null,
 * so getDataList returns null until setDataList supplies a list.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetIllResultsListRangeResponsePayload {
	private ArrayList<GetIllResultsListRangeDataItem> dataList;
	
	public GetIllResultsListRangeResponsePayload(){
		dataList = null;
	}

	public ArrayList<GetIllResultsListRangeDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetIllResultsListRangeDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
