/*
 * Holds the camera list that a device returns under the JSON key "PCA", which Gson fills into an
 * MdvrInfo array.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;
import com.symetia.ibase.entity.MdvrInfo;

/**
 * 获取mdvr的摄像头基础信息
 */
public class CameraInfo {

	@SerializedName("PCA")
	private MdvrInfo[] mdvrInfos;
	
	public MdvrInfo[] getMdvrInfos() {
		return mdvrInfos;
	}

	
	public void setMdvrInfos(MdvrInfo[] mdvrInfos) {
		this.mdvrInfos = mdvrInfos;
	}

}
