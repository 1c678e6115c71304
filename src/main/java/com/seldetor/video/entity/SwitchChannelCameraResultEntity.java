/*
 * Models the reply to a channel camera switch, which Gson fills from the keys in the sample above;
 * CHNSIG becomes a list of channel and camera index pairs. Every field has a getter only, and an
 * int key missing from the reply leaves its field at 0.
 */
package com.seldetor.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 切换通道摄像头返回类
 * {CMD:126,RS:1,CTRL:0,CHNSIG:[{CHN:49,SIG:1}],ERRORCODE:0,ERRORCAUSE:1}
 */
public class SwitchChannelCameraResultEntity {

	/**
	 * CTRL:0或1，0:active to switch，1:cancel the switch
	 */
	@SerializedName("CTRL")
	private int ctrlCommand;
	
	/**
	 * 通道、摄像头索引
	 */
	@SerializedName("CHNSIG")
	private List<ChannelCamera> channelCameraList;
	
	/**
	 * ERRORCODE:结果，0：成功，1：不支持该通道切换摄像头，2：路径0摄像头与切换摄像头重复
	 * 3：某个通道不支持切换摄像头
	 */
	@SerializedName("ERRORCODE")
	private int errorCode;
	
	/**
	 * 错误的通道值
	 */
	@SerializedName("ERRORCAUSE")
	private String errorCause;
	
	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorCause() {
		return errorCause;
	}

	public int getCtrlCommand() {
		return ctrlCommand;
	}
	
	public List<ChannelCamera> getChannelCameraList(){
		return channelCameraList;
	}
	
	/**
	 * Declared as an inner, non-static class, so code outside needs an outer instance to create
	 * one with new.
	 */
	public class ChannelCamera {
		
		/**
		 * 通道
		 */
		@SerializedName("CHN")
		private int channel;
		
		/**
		 * 摄像头索引
		 */
		@SerializedName("SIG")
		int cameraIndex;
		
		

		public int getChannel() {
			return channel;
		}

		public int getCameraIndex() {
			return cameraIndex;
		}

	}

}
