/*
 * Holds recorded-video time ranges per channel, converting timeline Timestamps into seek-bar
 * TimeRange objects. One lazily created instance owns the map. set rebuilds the list for each
 * channel it is given, and get returns that same map. Nothing is cleared, so channels missing from
 * a later set call keep their earlier ranges.
 */
package com.prirotor.mdvr.direct.util;

import com.com.timeline.Timestamp;
import com.prirotor.mdvr.direct.view.XSeekBar.TimeRange;
import com.prirotor.mdvr.direct.view.XSeekBar.VideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTimeRangeManager {

    private Map<Integer,List<TimeRange>> mTimeRangeMap;

    private static VideoTimeRangeManager mVideoTimeRangeManager;

    private VideoTimeRangeManager() {
        mTimeRangeMap = new HashMap<>();
    }

    public static VideoTimeRangeManager newInstance(){
        if(mVideoTimeRangeManager == null){
            mVideoTimeRangeManager = new VideoTimeRangeManager();
        }
        return mVideoTimeRangeManager;
    }

    public void set(Map<Integer,List<Timestamp>> timestamps){
        if(timestamps == null) return;
        for (Map.Entry<Integer, List<Timestamp>> timeStampListA : timestamps.entrySet()){
            int channelID = timeStampListA.getKey();
            List<Timestamp> timeStampListB = timeStampListA.getValue();
            // A channel with a null list is skipped and keeps its previous ranges.
            if(timeStampListB != null){
                List<TimeRange> timeRangeList = new ArrayList<>();
                for (Timestamp listC : timeStampListB){
                    int start = listC.getStart();
                    int end = listC.getEnd();
                    int dataType = listC.getDataType();
                    timeRangeList.add(new TimeRange(start, end,getVideoType(dataType)));
                }
                mTimeRangeMap.put(channelID, timeRangeList);
            }
        }
    }

    public Map<Integer, List<TimeRange>> get() {
        // Returns the internal map itself, so changes the caller makes alter the stored ranges.
        return mTimeRangeMap;
    }

    /**
     * Data type 3 gives LOCK and 2 gives ALARM; 1, 0 and any other value give NORMAL.
     */
    private VideoType getVideoType(int type) {
        VideoType vt = VideoType.NORMAL;
        if (type == 3) {
            vt = VideoType.LOCK;
        } else if (type == 2) {
            vt = VideoType.ALARM;
        } else if (type == 1) {
            vt = VideoType.NORMAL;
        }
        return vt;
    }
}
