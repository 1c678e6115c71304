/*
 * Mutable bean for one remote camera entry's settings. Gson fills it from upper-case JSON keys,
 * and callers edit it through setters. String fields start as empty strings, so an absent key
 * yields "" rather than null; int fields start at 0, except lock. clone gives a field-by-field
 * copy, and since every field is a primitive or a String, setting a field on the copy leaves the
 * source unchanged.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

public class RedEVIPCEntity implements Cloneable {
	
	@SerializedName("EN")
	private int en;
	
	/**
	 * Kept as a full int starting at 0xff, so getLock returns 255 until LOCK is parsed or setLock
	 * is called.
	 */
	@SerializedName("LOCK")
	private int lock = 0xff;
	
	@SerializedName("CHL")
	private int chl;

	@SerializedName("RECHL")
	private int rechl;
	
	@SerializedName("ONLINE")
	private int online;
	
	@SerializedName("RETYPE")
	private int retype;
	
	@SerializedName("PROTYPE")
	private int protype;
	
	@SerializedName("IPTYPE")
	private int iptype;

	@SerializedName("CONTYPE")
	private int contype;
	
	@SerializedName("REPORT")
	private int report;
	
	@SerializedName("REIP")
	private String reip = "";
	
	@SerializedName("ID")
	private String id = "";
	
	@SerializedName("RENAME")
	private String rename = "";
	
	@SerializedName("USER")
	private String user = "";
	
	@SerializedName("PWD")
	private String pwd = "";
	
	/**
	 * The field is named uri but reads and writes the JSON key URL.
	 */
	@SerializedName("URL")
	private String uri = "";
	
	@SerializedName("CMDPORT")
	private int cmdport;
	
	@SerializedName("SW")
	private int sw;
	
	public int getEn() {
		return en;
	}

	public void setEn(int en) {
		this.en = en;
	}

	public int getLock() {
		return lock;
	}

	/**
	 * Accepts any int with no range check, so values above 255 or below 0 are stored as given.
	 */
	public void setLock(int lock) {
		this.lock = lock;
	}

	public int getChl() {
		return chl;
	}

	public void setChl(int chl) {
		this.chl = chl;
	}

	public int getRechl() {
		return rechl;
	}

	public void setRechl(int rechl) {
		this.rechl = rechl;
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public int getRetype() {
		return retype;
	}

	public void setRetype(int retype) {
		this.retype = retype;
	}

	public int getProtype() {
		return protype;
	}

	public void setProtype(int protype) {
		this.protype = protype;
	}

	public int getIptype() {
		return iptype;
	}

	public void setIptype(int iptype) {
		this.iptype = iptype;
	}

	public int getContype() {
		return contype;
	}

	public void setContype(int contype) {
		this.contype = contype;
	}
	
	public int getReport() {
		return report;
	}

	public void setReport(int report) {
		this.report = report;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRename() {
		return rename;
	}

	public void setRename(String rename) {
		this.rename = rename;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUri() {
		return uri;
	}
	
	public void setUri(String uri) {
		this.uri = uri;
	}

	public int getCmdport() {
		return cmdport;
	}

	public void setCmdport(int cmdport) {
		this.cmdport = cmdport;
	}
	
	public int getSw() {
		return sw;
	}

	public void setSw(int sw) {
		this.sw = sw;
	}
	
	public String getReip() {
		return reip;
	}

	public void setReip(String reip) {
		this.reip = reip;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Object.clone copies every field. Because the class implements Cloneable, super.clone does
	 * not throw the declared CloneNotSupportedException here, and the cast narrows the result to
	 * this type.
	 */
	@Override
	public RedEVIPCEntity clone() throws CloneNotSupportedException {
		return (RedEVIPCEntity) super.clone();
	}

	/**
	 * Lists all eighteen fields in declaration order.
	 */
	@Override
	public String toString() {
		return "RedEVEntity [en=" + en + ", lock=" + lock + ", chl=" + chl + ", rechl=" + rechl + ", online=" + online
				+ ", retype=" + retype + ", protype=" + protype + ", iptype=" + iptype + ", contype=" + contype
				+ ", report=" + report + ", reip=" + reip + ", id=" + id + ", rename=" + rename + ", user="
				+ user + ", pwd=" + pwd + ", uri=" + uri + ", cmdport=" + cmdport + ", sw=" + sw + "]";
	}
}
