/*
 * Wraps a list of GetOfficeListAndSymbosDataItem entries that the constructor starts as an empty
 * list. getDataList returns null only after setDataList(null) has been called.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetOfficeListAndSymbosResponsePayload {
	private ArrayList<GetOfficeListAndSymbosDataItem> dataList = null;
	
	public GetOfficeListAndSymbosResponsePayload(){
		dataList = new ArrayList<GetOfficeListAndSymbosDataItem>();
	}
	
	public ArrayList<GetOfficeListAndSymbosDataItem> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<GetOfficeListAndSymbosDataItem> dataList) {
		this.dataList = dataList;
	}
	
	
}
