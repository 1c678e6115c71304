// Stand-in for the recorder's SDK (a device, not rebuilt): downloads one recording of the stand-in
// recorder into the file the app names.
package com.symetia.netdownloadrecordfile;

import com.symetia.common.STResponseData;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download of one recording; progress (RESPONSE GETSIZE/TOTALSIZE/STATE, STATE 3 = done) advances when polled.
 */
public class STNetDownloadRecord {
    private final STNetDevice mDevice;

    public STNetDownloadRecord(STNetDevice device) {
        mDevice = device;
    }

    public int startDownloadRecordData(String fileName, String path, String startTime, String endTime) {
        try {
            StandInRecorder.startTask("RECORDDOWNLOAD", fileName, new JSONObject().put("PATH", path)
                    .put("CONTENT", "STANDIN-RECORDING " + fileName + " " + startTime + " " + endTime + "\n"));
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public STResponseData getDownloadRecordDataProcess() {
        int[] error = new int[1];
        String answer = StandInRecorder.progress("RECORDDOWNLOAD", error);
        return new STResponseData(error[0], answer);
    }

    public void stopDownloadRecordData() {
        StandInRecorder.stopTask("RECORDDOWNLOAD");
    }
}
