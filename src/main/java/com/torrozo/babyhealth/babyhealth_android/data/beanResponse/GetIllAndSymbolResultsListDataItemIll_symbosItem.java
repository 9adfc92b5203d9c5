/*
 * Holds a symbo_name, symbo_id and office_id triple with a getter and setter for each. The only
 * constructor takes all three values, so there is no no-argument way to build one.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetIllAndSymbolResultsListDataItemIll_symbosItem {
	private String symbo_name = "";
	private String symbo_id = "";
	private String office_id = "";

	/**
	 * Assigns each argument as given, replacing the empty-string defaults, so a null argument
	 * leaves that field null.
	 */
	public GetIllAndSymbolResultsListDataItemIll_symbosItem(String symbo_name,String symbo_id,String office_id){
		this.symbo_name = symbo_name;
		this.symbo_id = symbo_id;
		this.office_id = office_id;
	}
	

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

	public String getOffice_id() {
		return office_id;
	}

	public void setOffice_id(String office_id) {
		this.office_id = office_id;
	}
	
	
	
}
