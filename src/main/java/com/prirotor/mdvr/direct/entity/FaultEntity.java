/*
 * Holds a top-level fault report. Gson maps DT to a time string, F to an array of fault groups and
 * SN to a string. The class has getters but no setters.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 360  debug 获取到的数据：
 * DT:2013-13-13,
	F:[
		{
			P1:[
				{
					EN:2,
					L:33,
					P:1,
					S:1,
					V:0,
					VI1:["错误类型：模拟摄像机视频丢失","具体情况：33"],
					VI2:[],
					VIT:"VideoIn"
				}
			]
		}
		],
	SN:...}

	EN,事件类型，L,当前状态，L,状态1类型为int，S,状态2类型为CBaseSlot<int>，S,状态3类型为CBaseSlot<int>,S,状态4类型为CBaseSlot<int>


 */
public class FaultEntity {
	
	@SerializedName("DT")
	private String dt;
	@SerializedName("F")
	private FaultMainTypeEntity[] fFaultEntity;
	@SerializedName("SN")
	private String sn;
	
	
	
	public String getDt() {
		return dt;
	}



	public FaultMainTypeEntity[] getfFaultEntity() {
		return fFaultEntity;
	}



	public String getSn() {
		return sn;
	}



	/**
	 * Arrays.toString prints each fault group through its own toString, and yields "null" when F
	 * was absent.
	 */
	@Override
	public String toString() {
		return "FaultEntity [dt=" + dt + ", fFaultEntity=" + Arrays.toString(fFaultEntity) + ", sn=" + sn + "]";
	}

	
	
	
}
