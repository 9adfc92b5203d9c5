/*
 * Holds office_id and office_name, both text, with empty-string defaults and no accessors.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 科室列表的一项。由 Gson 按字段名填入，目前没有界面读取。
 */
public class GetOfficeListDataListItem {
	private String office_id = "";
	private String office_name = "";
	
}
