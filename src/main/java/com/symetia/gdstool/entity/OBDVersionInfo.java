/*
 * Holds eight independent string fields, each with a plain getter and setter, and prints them all
 * through toString. Nothing is validated or defaulted, so every field stays null until its setter
 * is called. The class implements Serializable, so instances can be written and read with standard
 * Java serialization.
 */
package com.symetia.gdstool.entity;

import java.io.Serializable;

public class OBDVersionInfo implements Serializable {
	/**
	 * Keeping this value fixed lets streams written before a compatible field change still be read
	 * back; changing it makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4939470996844165199L;
	private String guid;
	private String serialVersion;
	private String hardVersion;
	private String dataVersion;
	private String devType;
	private String bootVersion;
	private String downloadVersion;
	private String diagnosedVersion;
	
	@Override
	public String toString() {
		// The output is labelled OBDInfo rather than with the class name, so log searches must use
		// that prefix; unset fields print as the text null.
		return "OBDInfo [guid=" + guid + ", serialVersion=" + serialVersion
				+ ", hardVersion=" + hardVersion + ", dataVersion="
				+ dataVersion + ", devType=" + devType + ", bootVersion="
				+ bootVersion + ", downloadVersion=" + downloadVersion
				+ ", diagnosedVersion=" + diagnosedVersion + "]";
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getSerialVersion() {
		return serialVersion;
	}
	public void setSerialVersion(String serialVersion) {
		this.serialVersion = serialVersion;
	}
	public String getHardVersion() {
		return hardVersion;
	}
	public void setHardVersion(String hardVersion) {
		this.hardVersion = hardVersion;
	}
	public String getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
	public String getDevType() {
		return devType;
	}
	public void setDevType(String devType) {
		this.devType = devType;
	}
	public String getBootVersion() {
		return bootVersion;
	}
	public void setBootVersion(String bootVersion) {
		this.bootVersion = bootVersion;
	}
	public String getDownloadVersion() {
		return downloadVersion;
	}
	public void setDownloadVersion(String downloadVersion) {
		this.downloadVersion = downloadVersion;
	}
	public String getDiagnosedVersion() {
		return diagnosedVersion;
	}
	public void setDiagnosedVersion(String diagnosedVersion) {
		this.diagnosedVersion = diagnosedVersion;
	}
}
