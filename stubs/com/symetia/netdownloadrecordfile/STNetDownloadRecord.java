// Stand-in for the recorder's SDK (a device, not rebuilt): downloads one recording of the stand-in
// recorder into the file the app names (the recording's frames, see StandInRecording), reporting
// progress in the recording's size as the recorder lists it.
package com.symetia.netdownloadrecordfile;

import com.symetia.common.STResponseData;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.StandInRecording;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

/**
 * Download of one recording; progress (RESPONSE GETSIZE/TOTALSIZE/STATE, STATE 3 = done) advances when polled.
 */
public class STNetDownloadRecord {
    private final STNetDevice mDevice;
    private long mSize;

    public STNetDownloadRecord(STNetDevice device) {
        mDevice = device;
    }

    public int startDownloadRecordData(String fileName, String path, String startTime, String endTime) {
        try {
            int channel = Integer.parseInt(fileName.replaceAll(".*_CH(\\d+)\\..*", "$1")) - 1;
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            int seconds = (int) ((format.parse(endTime).getTime() - format.parse(startTime).getTime()) / 1000);
            mSize = StandInRecorder.recordingSize(fileName, channel, startTime, endTime);
            if (mSize <= 0) {
                return -1;
            }
            StandInRecorder.startTask("RECORDDOWNLOAD", fileName, new JSONObject().put("PATH", path)
                    .put("BASE64", Base64.getEncoder().encodeToString(StandInRecording.content(channel, seconds))));
            return 0;
        } catch (NumberFormatException | ParseException e) {
            return -1;
        } catch (JSONException e) {
            return -1;
        }
    }

    public STResponseData getDownloadRecordDataProcess() {
        int[] error = new int[1];
        String answer = StandInRecorder.progress("RECORDDOWNLOAD", error);
        if (error[0] != 0) {
            return new STResponseData(error[0], answer);
        }
        try {
            JSONObject json = new JSONObject(answer);
            JSONObject response = json.getJSONObject("RESPONSE");
            response.put("GETSIZE", String.valueOf(mSize * response.getInt("PRO") / 100)).put("TOTALSIZE", String.valueOf(mSize));
            return new STResponseData(0, json.toString());
        } catch (JSONException e) {
            return new STResponseData(1, answer);
        }
    }

    public void stopDownloadRecordData() {
        StandInRecorder.stopTask("RECORDDOWNLOAD");
    }
}
