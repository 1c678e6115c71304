/*
 * Forwards black-box download requests to mDvrNet. downloadBlackBoxData passes the time range with
 * a fixed first argument of 1 and returns the device result, while stopDownloadBlackBoxData only
 * logs the result of stopping.
 */
package com.prirotor.mdvr.direct.biz;

import android.util.Log;

/**
 * 黑匣子
 */
public class BlackBoxImpl implements IBlackBoxBiz {
	private static final String TAG = "BlackBoxImpl";
	private static final boolean DEBUG = true;
	
	@Override
	public int downloadBlackBoxData(String startTime, String endTime) {
		if(DEBUG) {
			Log.d(TAG, "downloadBlackBoxData("+startTime+","+endTime+")");
		}
		int ret = mDvrNet.DownloadBlackBox(1, startTime, endTime);
		if(DEBUG) {
			Log.d(TAG, "downloadBlackBoxData(void)");
		}
		return ret;
	}

	@Override
	public void stopDownloadBlackBoxData() {
		if(DEBUG) {
			Log.d(TAG, "stopDownloadBlackBoxData()");
		}
		int ret = mDvrNet.StopDownloadBlackBoxGps();
		if(DEBUG) {
			Log.d(TAG, "stopDownloadBlackBoxData(void) result:"+ret);
		}
	}

}
