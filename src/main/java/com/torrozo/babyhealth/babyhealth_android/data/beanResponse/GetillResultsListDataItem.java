/*
 * Holds ill_id, ill_detail, type and ill_name with a getter and setter for each. These are the
 * fields of GetillDetailResponsePayload without click_count and userid, with the same defaults:
 * empty strings and 0 for type.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetillResultsListDataItem {
	private String ill_id = "";
	private String ill_detail = "";
	private Integer type = 0;
	private String ill_name = "";

	public String getIll_id() {
		return ill_id;
	}
	public void setIll_id(String ill_id) {
		this.ill_id = ill_id;
	}
	public String getIll_detail() {
		return ill_detail;
	}
	public void setIll_detail(String ill_detail) {
		this.ill_detail = ill_detail;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getIll_name() {
		return ill_name;
	}
	public void setIll_name(String ill_name) {
		this.ill_name = ill_name;
	}
	
}
