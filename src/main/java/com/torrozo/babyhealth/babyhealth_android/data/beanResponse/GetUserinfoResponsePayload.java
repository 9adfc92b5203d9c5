/*
 * User profile payload filled field by field from the response. Getters exist for head, nickname,
 * sex, the three region ids, address, birth, phonenum and registtime, but not for realname, email
 * or qq. Missing text fields stay "", and missing region ids stay 0 rather than null.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

/**
 * 用户信息：与修改用户信息提交的各项相同，另有注册时间 registtime。
 */
public class GetUserinfoResponsePayload {
	private String realname = "";
	private String head = "";
	private String nickname = "";
	private String email = "";
	private String qq = "";
	private String sex = "";
	private Integer privince = 0;
	private Integer city = 0;
	private Integer county = 0;
	private String address = "";
	private String birth = "";
	private String phonenum = "";
	private String registtime = "";
	
	public String getHead() {
		return head;
	}
	public String getNickname() {
		return nickname;
	}
	public String getSex() {
		return sex;
	}
	public Integer getPrivince() {
		return privince;
	}
	public Integer getCity() {
		return city;
	}
	public Integer getCounty() {
		return county;
	}
	public String getAddress() {
		return address;
	}
	public String getBirth() {
		return birth;
	}
	public String getPhonenum() {
		return phonenum;
	}
	public String getRegisttime() {
		return registtime;
	}
	
}
