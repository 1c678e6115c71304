package com.symetia.gdstool.entity;

/**
 * The GDS box's dial-up (wireless module) settings: phone number, user name, APN and password, as
 * the box reports them.
 */
public class CallParam {

	/**
	 * Plain holder: each field is null until set, and nothing is checked or trimmed.
	 */
	private String phoneNum;
	private String username;
	private String apn;
	private String password;

	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getApn() {
		return apn;
	}
	public void setApn(String apn) {
		this.apn = apn;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
