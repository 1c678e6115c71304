// Stand-in for the recorder's SDK (a device, not rebuilt): downloads blackbox data and operation logs
// from the stand-in recorder into the file the app names.
package com.symetia.netdownloadfile;

import com.symetia.common.STResponseData;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.StandInBlackBox;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download of blackbox data or operation logs; progress advances each time it is polled (an operation log also
 * when left unpolled, as the recorder runs it on its own).
 */
public class STNetDownloadFile {
    private final STNetDevice mDevice;

    public STNetDownloadFile(STNetDevice device) {
        mDevice = device;
    }

    public int startDownloadBlackBoxFileStart(String startTime, String endTime, String path, STHardDiskVersionType type) {
        try {
            // The whole download lands at once, as the finished file the app looks for (path + ".complete").
            return StandInRecorder.startTask("DOWNLOAD", "BLACKBOX", new JSONObject().put("PATH", path + ".complete").put("BASE64",
                    java.util.Base64.getEncoder().encodeToString(StandInBlackBox.content(startTime, endTime)))) > 0 ? 0 : -1;
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Returns the task id the progress belongs to. */
    public int startDownloadOperationLogStart(int type, String startTime, String endTime, String path) {
        return start("OPERATIONLOG_" + type, path, "OPERATIONLOG " + startTime + " " + endTime + "\n");
    }

    private int start(String type, String path, String content) {
        try {
            return StandInRecorder.startRunningTask("DOWNLOAD", type, new JSONObject().put("PATH", path).put("CONTENT", content));
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Progress as {"KEY":"GETPROGRESS2","PRO":p,"RESPONSE":{"GETSIZE":[..],"TOTALSIZE":[..],...}}. */
    public STResponseData getDownloadProcess() {
        int[] error = new int[1];
        String answer = StandInRecorder.progress("DOWNLOAD", error);
        if (error[0] != 0) {
            return new STResponseData(error[0], answer);
        }
        try {
            JSONObject json = new JSONObject(answer);
            JSONObject response = json.getJSONObject("RESPONSE");
            String got = response.getString("GETSIZE");
            String total = response.getString("TOTALSIZE");
            response.put("GETSIZE", new org.json.JSONArray().put(got).put(got).put(got));
            response.put("TOTALSIZE", new org.json.JSONArray().put(total).put(total).put(total));
            return new STResponseData(0, json.put("KEY", "GETPROGRESS2").toString());
        } catch (JSONException e) {
            return new STResponseData(1, answer);
        }
    }

    public void stopDownload() {
        StandInRecorder.stopTask("DOWNLOAD");
    }
}
