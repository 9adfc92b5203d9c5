/*
 * Holds a symbo_name and symbo_id pair, both starting as empty strings, with a getter and setter
 * for each.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetSymboRelationListDataItem {
	
	private String symbo_name = "";
	private String symbo_id = "";
	
	public String getSymbo_name() {
		return symbo_name;
	}
	public void setSymbo_name(String symbo_name) {
		this.symbo_name = symbo_name;
	}
	public String getSymbo_id() {
		return symbo_id;
	}
	public void setSymbo_id(String symbo_id) {
		this.symbo_id = symbo_id;
	}
	
}
