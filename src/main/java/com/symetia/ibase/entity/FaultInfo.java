/*
 * Plain holder for one fault entry. It has public string and int fields with matching getters and
 * setters, plus a private flag, an int bid and a list of FaultInfo children that lets one entry
 * group others into a tree.
 */
package com.symetia.ibase.entity;

import java.util.List;

/**
 * 转换结构层
 */
public class FaultInfo {

	public String faultTime;
	public String fcm;
	public String ffm;
	public String sntring;
	public String sName;
	public int serialException;
	/**
	 * Holds nested entries of the same type, and starts null until setFaultInfosList is called.
	 */
	private List<FaultInfo> faultInfosList;

	/**
	 * Defaults to false, and its accessors follow the JavaBean boolean form isHashFault and
	 * setHashFault.
	 */
	private boolean isHashFault;

	private int bid;



	public String getFaultTime() {
		return faultTime;
	}

	public void setFaultTime(String faultTime) {
		this.faultTime = faultTime;
	}

	public String getFcm() {
		return fcm;
	}

	public void setFcm(String fcm) {
		this.fcm = fcm;
	}

	public String getFfm() {
		return ffm;
	}

	public void setFfm(String ffm) {
		this.ffm = ffm;
	}

	public String getSntring() {
		return sntring;
	}

	public void setSntring(String sntring) {
		this.sntring = sntring;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public int getSerialException() {
		return serialException;
	}

	public void setSerialException(int serialException) {
		this.serialException = serialException;
	}

	public List<FaultInfo> getFaultInfosList() {
		return faultInfosList;
	}

	public void setFaultInfosList(List<FaultInfo> faultInfosList) {
		this.faultInfosList = faultInfosList;
	}

	public boolean isHashFault() {
		return isHashFault;
	}

	public void setHashFault(boolean isHashFault) {
		this.isHashFault = isHashFault;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public int getBid() {
		return bid;
	}

}
