/*
 * Holds one ill_name and ill_id pair together with a list of
 * GetIllAndSymbolResultsListDataItemIll_symbosItem entries. Both strings start empty and the
 * constructor starts the list empty, so a fresh instance returns no nulls.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

import java.util.ArrayList;

public class GetIllAndSymbolResultsListDataItem {
	private ArrayList<GetIllAndSymbolResultsListDataItemIll_symbosItem> ill_symbos=null;
	private String ill_name = "";
	private String ill_id = "";
	
	/**
	 * Replaces the field initializer's null with an empty list before any getter can run. Items
	 * added to the list that getIll_symbos returns change this object directly.
	 */
	public GetIllAndSymbolResultsListDataItem(){
		ill_symbos = new ArrayList<GetIllAndSymbolResultsListDataItemIll_symbosItem>();
	}
	
	public ArrayList<GetIllAndSymbolResultsListDataItemIll_symbosItem> getIll_symbos() {
		return ill_symbos;
	}
	/**
	 * Stores the given list itself, not a copy, and accepts null.
	 */
	public void setIll_symbos(
			ArrayList<GetIllAndSymbolResultsListDataItemIll_symbosItem> ill_symbos) {
		this.ill_symbos = ill_symbos;
	}
	
	
	public String getIll_name() {
		return ill_name;
	}

	public void setIll_name(String ill_name) {
		this.ill_name = ill_name;
	}

	public String getIll_id() {
		return ill_id;
	}
	public void setIll_id(String ill_id) {
		this.ill_id = ill_id;
	}
	
}
