// Stand-in for the recorder's SDK (a device, not rebuilt): searches the recordings of the stand-in recorder.
package com.symetia.netsearch;

import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.common.STSearchDiskType;
import com.symetia.netdevice.STNetDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recording search: which days of a month hold recordings, and the files of a time range.
 */
public class STNetSearch {
    private final STNetDevice mDevice;

    public STNetSearch(STNetDevice device) {
        mDevice = device;
    }

    public STResponseData searchCalendarByMonthEx(long channelBits, STEnumType.STStreamType type, int year, int month,
                                                  STSearchDiskType diskType) {
        return request("CALENDAR", new Object[]{"CHANNEL", channelBits, "STREAMTYPE", type.name(), "YEAR", year,
                "MONTH", month, "DISKTYPE", diskType.name()});
    }

    public STResponseData searchFilelistByDayEx(long channelBits, STEnumType.STStreamType type, String startTime,
                                                String endTime, STSearchDiskType diskType) {
        return request("FILELIST", new Object[]{"CHANNEL", channelBits, "STREAMTYPE", type.name(), "STARTTIME", startTime,
                "ENDTIME", endTime, "DISKTYPE", diskType.name()});
    }

    private STResponseData request(String operation, Object[] keyValues) {
        try {
            JSONObject parameter = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                parameter.put((String) keyValues[i], keyValues[i + 1]);
            }
            return mDevice.sendCustomN9M(new JSONObject().put("MODULE", "STORM").put("OPERATION", operation)
                    .put("PARAMETER", parameter).toString());
        } catch (JSONException e) {
            return new STResponseData(1, "");
        }
    }
}
