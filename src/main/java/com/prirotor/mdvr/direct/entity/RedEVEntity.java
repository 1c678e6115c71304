/*
 * Gson-mapped settings for one cascaded remote device channel, read and written under the
 * uppercase keys in the SerializedName annotations. The string fields start as empty strings, so a
 * freshly built entity serializes them as "" rather than leaving them out. Every field is an int
 * or a String, which is why the shallow clone gives an independent copy.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class RedEVEntity implements Cloneable {

	public int getEn() {
		return en;
	}

	public void setEn(int en) {
		this.en = en;
	}

	public int getLock() {
		return lock;
	}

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

	@Override
	public Object clone() throws CloneNotSupportedException {
		RedEVEntity stbBean = (RedEVEntity) super.clone();
		return stbBean;
	}

	@SerializedName("EN")
	private int en; // 1 位是否启用
	/**
	 * The default 255 is binary 11111111, so all eight bits are set. As another example, 5 sets
	 * bits 0 and 2.
	 */
	@SerializedName("LOCK")
	private int lock = 255; // 8 位每位代表一个通道是否锁定，该成员值为十进制
	@SerializedName("CHL")
	private int chl; // 通道号
	@SerializedName("RECHL")
	private int rechl; // 对应远端的通道号
	@SerializedName("ONLINE")
	private int online; // 远程在线状态
	@SerializedName("RETYPE")
	private int retype; // 被级联设备类型，0-MDVR 1-DVR 2-NVR 3-IPC 255-未知
	@SerializedName("PROTYPE")
	private int protype; // 厂商类型
	@SerializedName("IPTYPE")
	private int iptype; // IP类型
	@SerializedName("CONTYPE")
	private int contype; // 连接协议
	@SerializedName("REPORT")
	private int report; // 1 位 状态上报标志位
	@SerializedName("REIP")
	private String reip = "";// 32 ASCII 字符串 远程设备IP(IP为域名时无意义)
	@SerializedName("ID")
	private String id = ""; // 设备编号，PROTYPE为1，ID是标识码，IPTYPE为1时，14字节，其余为9字节
	@SerializedName("RENAME")
	private String rename = ""; // 64 ASCII 字符串 设备名
	/**
	 * Login name that goes with PWD. It starts empty like the other strings.
	 */
	@SerializedName("USER")
	private String user = "";
	@SerializedName("PWD")
	private String pwd = ""; // 32 ASCII 字符串 密码
	/**
	 * The Java field is named uri, but the JSON key is "URL". Renaming the field is harmless;
	 * changing the annotation breaks the mapping.
	 */
	@SerializedName("URL")
	private String uri = ""; // 64 ASCII 字符串 URL
	@SerializedName("CMDPORT")
	private int cmdport; // 链接端口号
	@SerializedName("SW")
	private int sw; // 码流切换状态 0-未使用 1-使用子码流 2-使用主码流 3-使用第三码流

	@Override
	public String toString() {
		return "RedEVEntity [en=" + en + ", lock=" + lock + ", chl=" + chl
				+ ", rechl=" + rechl + ", online=" + online + ", retype="
				+ retype + ", protype=" + protype + ", iptype=" + iptype
				+ ", contype=" + contype + ", report=" + report + ", reip="
				+ reip + ", id=" + id + ", rename=" + rename + ", user=" + user
				+ ", pwd=" + pwd + ", uri=" + uri + ", cmdport=" + cmdport
				+ ", sw=" + sw + "]";
	}

}
