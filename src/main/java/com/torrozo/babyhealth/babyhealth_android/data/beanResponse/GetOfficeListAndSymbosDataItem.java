/*
 * Holds an office_name and office_id pair plus a list of
 * GetOfficeListAndSymbosDataItemIll_symbosItem entries. The strings default to empty, and the
 * constructor replaces the null list with an empty one.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetOfficeListAndSymbosDataItem {
	private String office_name = "";
	private ArrayList<GetOfficeListAndSymbosDataItemIll_symbosItem> ill_symbosList = null;
	
	private String office_id = "";
	
	public GetOfficeListAndSymbosDataItem(){
		ill_symbosList = new ArrayList<GetOfficeListAndSymbosDataItemIll_symbosItem>();
	}
	
	
	
	public String getOffice_name() {
		return office_name;
	}
	public void setOffice_name(String office_name) {
		this.office_name = office_name;
	}
	public ArrayList<GetOfficeListAndSymbosDataItemIll_symbosItem> getIll_symbosList() {
		return ill_symbosList;
	}
	/**
	 * Keeps the passed list itself rather than a copy and accepts null, after which
	 * getIll_symbosList returns null.
	 */
	public void setIll_symbosList(
			ArrayList<GetOfficeListAndSymbosDataItemIll_symbosItem> ill_symbosList) {
		this.ill_symbosList = ill_symbosList;
	}
	public String getOffice_id() {
		return office_id;
	}
	public void setOffice_id(String office_id) {
		this.office_id = office_id;
	}
	
}
