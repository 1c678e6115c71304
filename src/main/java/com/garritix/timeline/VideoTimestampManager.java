/*
 * Holds one shared map from integer keys to timestamp lists, created lazily by newInstance. set
 * swaps in the caller's map reference, and get returns that same map, so every holder sees the
 * same contents.
 */
package com.garritix.timeline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTimestampManager {
	
	private static VideoTimestampManager     mVideoTimeRangeManager;
	
	private Map<Integer, List<Timestamp>>    timestampMap;
	
	private VideoTimestampManager() {
		timestampMap = new HashMap<Integer, List<Timestamp>>();
	}
	
	/**
	 * Every call returns the same instance once the first has made it.
	 */
	public static VideoTimestampManager newInstance() {
		if(mVideoTimeRangeManager == null) {
			mVideoTimeRangeManager = new VideoTimestampManager();
		}
		return mVideoTimeRangeManager;
	}
	
	public void set(Map<Integer, List<Timestamp>> timeStampMap) {
		this.timestampMap = timeStampMap;
	}
	
	public Map<Integer, List<Timestamp>> get() {
		return timestampMap;
	}
	
}
