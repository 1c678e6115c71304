/*
 * Describes one recorded file: its duration, size, start time and close reason. The Gson keys
 * equal the field names, and the class implements Serializable with a fixed serialVersionUID of 1.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaultDetail implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Duration and size are kept as the strings sent, and no numeric parsing happens here.
	 */
	@SerializedName("recordDuration")
	private String recordDuration;
	@SerializedName("recordSize")
	private String recordSize;
	@SerializedName("recordDate")
	private String recordDate;// 录制开始时间, 格式：YYmmddHHMMss
	/**
	 * This stays 0, the "not obtained" code in the note below, when the JSON omits closeReason.
	 */
	@SerializedName("closeReason")
	private int closeReason;// 文件关闭原因 : 0 未取得,1正常 ,2断电 , 3磁盘满 ,4文件损坏
	

	public String getRecordDuration() {
		return recordDuration;
	}

	public void setRecordDuration(String recordDuration) {
		this.recordDuration = recordDuration;
	}

	public String getRecordSize() {
		return recordSize;
	}

	public void setRecordSize(String recordSize) {
		this.recordSize = recordSize;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public int getCloseReason() {
		return closeReason;
	}

	public void setCloseReason(int closeReason) {
		this.closeReason = closeReason;
	}

}
