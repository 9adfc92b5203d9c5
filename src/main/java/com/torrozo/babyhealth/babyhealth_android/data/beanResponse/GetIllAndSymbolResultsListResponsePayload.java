/*
 * Wraps a list of GetIllAndSymbolResultsListDataItem entries. With no constructor, dataList stays
 * null until setDataList is called, so getDataList can return null.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetIllAndSymbolResultsListResponsePayload {
	private ArrayList<GetIllAndSymbolResultsListDataItem> dataList = null;
	public ArrayList<GetIllAndSymbolResultsListDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetIllAndSymbolResultsListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
