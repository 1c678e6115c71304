/*
 * Plain record for one remote video file, holding its size, channel, type, alarm bit mask, lock
 * flag, name and time string, with a method that logs every field at verbose level.
 */
package com.ixnovia.net;

import android.util.Log;

//遥控返回的视频文件数据结构
public class RemoteFileInfo
{
	public int nFileSize;
	public int nChannel;
	public int nFileType;
	public long lAT;
	public int bLocked;
	public String name;//文件名
	public String FileTime;//时间
	
	public void Print(String TAG) {
		Log.v(TAG,"FileTime ="+FileTime);
		Log.v(TAG,"name ="+name);
		Log.v(TAG,"nFileSize ="+nFileSize);
		Log.v(TAG,"nChannel ="+nChannel);
		Log.v(TAG,"nFileType ="+nFileType);
		Log.v(TAG,"lAT ="+lAT);
		Log.v(TAG,"bLocked ="+bLocked);
	}
}
