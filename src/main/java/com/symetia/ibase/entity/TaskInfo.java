/*
 * Stores the serializable state of one download task: a name, two download addresses, a save path,
 * a progress value and a finished flag, each read and written through plain accessors.
 */
package com.symetia.ibase.entity;

import java.io.Serializable;

/**
 * Serializable state for one download task.
 */
public class TaskInfo implements Serializable {


	/**
	 * Fixed at 1L, so retyping a field breaks reading instances serialized earlier, while an added
	 * field reads back as its default.
	 */
	private static final long serialVersionUID = 1L;
	// 主机名称
	private String userName;
	// 是否完成
	private boolean isFinish;
	// 文件保存路径
	private String filePath;
	// 保养工时
	private String mainTainTime;
	// 进度
	private int schedule;

	// 前置录像下载地址
	private String mOneUrl;

	// 后置录像下载地址
	private String mTwoUrl;



	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMainTainTime() {
		return mainTainTime;
	}

	public void setMainTainTime(String mainTainTime) {
		this.mainTainTime = mainTainTime;
	}

	/**
	 * No range is enforced here, and nothing ties this value to isFinish.
	 */
	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Accessors keep the field's m prefix, so callers must use getmOneUrl and setmOneUrl exactly.
	 */
	public String getmOneUrl() {
		return mOneUrl;
	}

	public void setmOneUrl(String mOneUrl) {
		this.mOneUrl = mOneUrl;
	}

	public String getmTwoUrl() {
		return mTwoUrl;
	}

	public void setmTwoUrl(String mTwoUrl) {
		this.mTwoUrl = mTwoUrl;
	}

}
