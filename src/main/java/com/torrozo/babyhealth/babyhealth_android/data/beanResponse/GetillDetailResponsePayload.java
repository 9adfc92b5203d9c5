/*
 * Holds click_count, userid, ill_id, ill_detail, type and ill_name, with a getter and setter for
 * each. The strings start empty and the Integer fields click_count and type start at 0.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetillDetailResponsePayload {
	private Integer click_count = 0;
	private String userid = "";
	private String ill_id = "";
	private String ill_detail = "";
	private Integer type = 0;
	private String ill_name = "";
	
	public Integer getClick_count() {
		return click_count;
	}
	public void setClick_count(Integer click_count) {
		this.click_count = click_count;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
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
	/**
	 * type is a boxed Integer, so setType(null) is accepted. Comparing two results with ==
	 * compares references, so equals is needed for a value comparison.
	 */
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
