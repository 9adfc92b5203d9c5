/*
 * Fields are private with no accessors, so only reflection-based code such as Gson can set or read
 * them.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 依据症状与疾病范围搜索得到的一个疾病。由 Gson 按字段名填入，目前没有界面读取。
 */
public class GetIllResultsListRangeDataItem {
	private String ill_id = "";
	private String ill_detail = "";
	private Integer type = 0;
	private String ill_name = "";
	
}
