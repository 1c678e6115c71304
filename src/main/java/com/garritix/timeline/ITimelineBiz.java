/*
 * Declares the timeline's data queries: storage info, video and black-box file sizes by channel,
 * date, time and type with an optional event argument, and a remote file list by type, channel,
 * year, month and index.
 */
package com.garritix.timeline;

import com.ixnovia.net.RemoteFileInfo;
import com.garritix.video.view.biz.IBaseBiz;

/**
 * 时间轴biz
 * 
 */
public interface ITimelineBiz extends IBaseBiz
{
	
	public StorageInfoEntity queryStorageInfo();
	
	public long queryVideoFileSize(int channel, String date, String queryTime,
			int type);

	public long queryVideoFileSize(int channel, String date, String queryTime,
			int type, int event);

	public long queryBlackBoxFileSize(int channel, String date,
			String queryTime, int type);

	public long queryBlackBoxFileSize(int channel, String date,
			String queryTime, int type, int event);

	public RemoteFileInfo[] queryFileList(int fileType, int intChn,
			String inputYear, String inputMonth, int index);

}
