/*
 * Holds one shared map from Integer keys to Timestamp lists, reached through a lazily created
 * single instance that every caller shares.
 */
package com.com.timeline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTimestampManager {

    private static VideoTimestampManager mVideoTimeRangeManager;

    public static VideoTimestampManager newInstance() {

        if (mVideoTimeRangeManager == null) {
            mVideoTimeRangeManager = new VideoTimestampManager();
        }
        return mVideoTimeRangeManager;
    }

    private Map<Integer, List<Timestamp>> timestampMap = new HashMap<>();

    /**
     * Replaces the held reference with the caller's map; get returns that same map.
     */
    public void set(Map<Integer, List<Timestamp>> map) {
        timestampMap = map;
    }

    public Map<Integer, List<Timestamp>> get() {
        return timestampMap;
    }

    private VideoTimestampManager() {

    }

}
