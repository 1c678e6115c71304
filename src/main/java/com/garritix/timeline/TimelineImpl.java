/*
 * Asks the recorder behind mDvrNet for recorded file lists, storage details and the total size of
 * files in a time range. Storage details arrive as a JSON string that Gson turns into a
 * StorageInfoEntity. Each size query hands mDvrNet a one-element long array, which the call fills,
 * and then returns its first element. The paired size methods differ only in the leading argument,
 * 0 or 1, and every call passes a fixed 3.
 */
package com.garritix.timeline;

import android.util.Log;

import com.ixnovia.net.RemoteFileInfo;
import com.google.gson.Gson;

public class TimelineImpl implements ITimelineBiz {
	
	private static final String TAG        = "TimelineImpl";
	private static final boolean DEBUG      = true;
	private static final Gson    gson		= new Gson();
	
	@Override
	public RemoteFileInfo[] queryFileList(int ch_bits, int mStreamType,
			String start_time, String end_time, int storage_type) {
		if(DEBUG) {
			// The stream type is logged in binary so each of its bits can be read.
			Log.d(TAG, "queryFileList(" + ch_bits + "," + Integer.toBinaryString(mStreamType) + "," + start_time + "," + end_time + ")");
		}
		return mDvrNet.SearchVideoFileList(ch_bits, mStreamType, 3, start_time, end_time, storage_type);
	}

	@Override
	public StorageInfoEntity queryStorageInfo() {
		String jsonStr = mDvrNet.GetStorageInfo();
		if(DEBUG) {
			Log.d(TAG, "queryStorageInfo() json = " + jsonStr);
		}
		if(DEBUG) {
			// With DEBUG on, the JSON is parsed twice, once for the log and once for the return,
			// so each call builds fresh objects.
			Log.d(TAG, "queryStorageInfo() " + gson.fromJson(jsonStr, StorageInfoEntity.class));
		}
		// Gson returns null when the string is null.
		return gson.fromJson(jsonStr, StorageInfoEntity.class);
	}
	
	@Override
	public long queryVideoFileSize(int mStreamType, String start_time, String end_time, int ch_bits, int storage_type) {
		if(DEBUG) {
			Log.d(TAG, "queryVideoFileSize(" + mStreamType + "," + start_time + "," + end_time + "," + ch_bits + ")");
		}
		// The array is an out-parameter; if mDvrNet never writes it, the method returns 0, the
		// array's default.
		long[] mFileSize = new long[1];
		mDvrNet.GetFileSizeByTimeEx(0, mStreamType, 3, storage_type, start_time, end_time, ch_bits, mFileSize);
		if(DEBUG) {
			Log.d(TAG, "queryVideoFileSize(void)");
		}
		return mFileSize[0];
	}

	@Override
	public long queryBlackBoxFileSize(int mStreamType, String start_time, String end_time, int ch_bits, int storage_type) {
		if(DEBUG) {
			Log.d(TAG, "queryBlackBoxFileSize(" + mStreamType + "," + start_time + "," + end_time + "," + ch_bits + ")");
		}
		long[] mFileSize = new long[1];
		mDvrNet.GetFileSizeByTimeEx(1, mStreamType, 3, storage_type, start_time, end_time, ch_bits, mFileSize);
		if(DEBUG) {
			Log.d(TAG, "queryBlackBoxFileSize(void)");
		}
		return mFileSize[0];
	}
	
	/**
	 * This overload takes channel bits first and no storage type, and calls GetFileSizeByTime
	 * instead of GetFileSizeByTimeEx.
	 */
	@Override
	public long queryVideoFileSize(int ch_bits, String start_time, String end_time, int mStreamType) {
		if(DEBUG) {
			Log.d(TAG, "queryVideoFileSize(" + ch_bits + "," + start_time + "," + end_time + "," + mStreamType + ")");
		}
		long[] mFileSize = new long[1];
		mDvrNet.GetFileSizeByTime(0, ch_bits, 3, start_time, end_time, mStreamType, mFileSize);
		if(DEBUG) {
			Log.d(TAG, "queryVideoFileSize(void)");
		}		
		return mFileSize[0];
	}

	@Override
	public long queryBlackBoxFileSize(int ch_bits, String start_time, String end_time, int mStreamType) {
		// Same call as the overload above, with leading 1 and no logging.
		long[] mFileSize = new long[1];
		mDvrNet.GetFileSizeByTime(1, ch_bits, 3, start_time, end_time, mStreamType, mFileSize);
		return mFileSize[0];
	}
}
