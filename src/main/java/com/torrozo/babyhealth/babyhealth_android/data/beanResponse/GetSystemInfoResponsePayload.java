/*
 * Holds four strings, customphone, about, startads and banners, each with a getter and setter.
 * None has an initializer, so each getter returns null until its setter runs. The banners field is
 * declared after its accessors, which Java allows.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetSystemInfoResponsePayload {
	private String customphone;
	private String about;
	private String startads;
	
	public String getCustomphone() {
		return customphone;
	}
	public void setCustomphone(String customphone) {
		this.customphone = customphone;
	}
	public String getAbout() {
		return about;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public String getStartads() {
		return startads;
	}
	public void setStartads(String startads) {
		this.startads = startads;
	}
	public String getBanners() {
		return banners;
	}
	public void setBanners(String banners) {
		this.banners = banners;
	}
	private String banners;
	
}
