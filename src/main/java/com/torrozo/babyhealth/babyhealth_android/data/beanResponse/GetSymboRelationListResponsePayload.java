/*
 * Wraps a list of GetSymboRelationListDataItem entries that the constructor starts empty.
 * setDataList swaps in the caller's list by reference, so later edits made through either
 * reference show in both.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

/**
 * 电测疾病节点搜索请求，返回联想的内容
 */
public class GetSymboRelationListResponsePayload {
	private ArrayList<GetSymboRelationListDataItem> dataList = null;

	public GetSymboRelationListResponsePayload(){
		dataList = new ArrayList<GetSymboRelationListDataItem>();
	}
	
	public ArrayList<GetSymboRelationListDataItem> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<GetSymboRelationListDataItem> dataList) {
		this.dataList = dataList;
	}
	
}
