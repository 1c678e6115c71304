// Stand-in for the recorder's SDK (a device, not rebuilt): a live stream of one channel. It asks the
// stand-in recorder for the channel's stream (MEDIASTREAMMODEL requests) and, instead of decoded video,
// shows the stand-in frame (solid colour, channel number) on the surface; sound on/off is asked of the recorder.
package com.symetia.netstream;

import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.StandInSnapshot;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live view of one channel of the device.
 */
public class STNetStream {
    private final STNetDevice mDevice;
    private NativeSurfaceView mSurface;
    private int mChannel = -1;
    private STEnumType.STStreamType mStreamType;
    private boolean mPaused;
    private boolean mSoundOpen;
    private FileOutputStream mRecord;

    public STNetStream(STNetDevice device) {
        mDevice = device;
    }

    public int openStream(int channel, STEnumType.STStreamType type, NativeSurfaceView surfaceView) {
        return openStream(channel, type, surfaceView, STEnumType.STRotateType.NOMAL, false);
    }

    public int openStream(int channel, STEnumType.STStreamType type, NativeSurfaceView surfaceView,
                          STEnumType.STRotateType rotateType, boolean isHardly) {
        mChannel = channel;
        mStreamType = type;
        mSurface = surfaceView;
        mPaused = false;
        int code = request("REQUESTALIVEVIDEO", type);
        notifyState(STNetDevMsgType.NMSG_DEV_CODE, "{\"CHANNEL\":" + channel + ",\"ERRORCODE\":" + code + "}");
        if (code != 0) {
            return code;
        }
        if (mSurface != null) {
            mSurface.drawFrame(channel);
        }
        notifyState(STNetDevMsgType.NMSG_VIDEO_STATE_SUCCESS, "{\"CHANNEL\":" + channel + "}");
        return 0;
    }

    /** Sends one MEDIASTREAMMODEL request for this channel to the recorder; returns its ERRORCODE. */
    private int request(String operation, STEnumType.STStreamType type) {
        try {
            JSONObject parameter = new JSONObject().put("CHANNEL", mChannel).put("STREAMTYPE", type == null ? "SUB" : type.name());
            String json = new JSONObject().put("MODULE", "MEDIASTREAMMODEL").put("OPERATION", operation)
                    .put("PARAMETER", parameter).toString();
            STResponseData answer = mDevice.sendCustomN9M(json);
            return answer.getError() == 0 ? 0 : new JSONObject(answer.getResponseStr()).optInt("ERRORCODE", answer.getError());
        } catch (JSONException e) {
            return -1;
        }
    }

    public int closeStream() {
        if (mChannel >= 0) {
            request("STOPLIVEVIDEO", mStreamType);
        }
        if (mSurface != null) {
            mSurface.clearFrame();
        }
        stopRecord();
        mSurface = null;
        mChannel = -1;
        return 0;
    }

    public int pauseStream(boolean isPause) {
        mPaused = isPause;
        return 0;
    }

    public int switchStream(STEnumType.STStreamType type) {
        mStreamType = type;
        return mChannel >= 0 ? request("SWITCHSTREAM", type) : 0;
    }

    public int switchSurface(NativeSurfaceView surfaceView) {
        return switchSurface(surfaceView, STEnumType.STRotateType.NOMAL, false);
    }

    public int switchSurface(NativeSurfaceView surfaceView, STEnumType.STRotateType rotateType, boolean isHardly) {
        // The old surface is cleared only while it still shows this stream: in a swap it may already show another channel.
        if (mSurface != null && mSurface != surfaceView && mSurface.getFrameChannel() == mChannel) {
            mSurface.clearFrame();
        }
        mSurface = surfaceView;
        if (mSurface != null && mChannel >= 0) {
            mSurface.drawFrame(mChannel);
        }
        return 0;
    }

    /** Opens the channel's audio: the recorder keeps which channels' audio is open. */
    public int openSound() {
        mSoundOpen = true;
        return mChannel >= 0 ? request("OPENAUDIO", mStreamType) : 0;
    }

    public int closeSound() {
        if (mSoundOpen && mChannel >= 0) {
            request("CLOSEAUDIO", mStreamType);
        }
        mSoundOpen = false;
        return 0;
    }

    /** Records the stream to a local file: the stand-in writes one line per channel frame. */
    public int startRecord(String recordFile) {
        try {
            stopRecord();
            mRecord = new FileOutputStream(recordFile);
            mRecord.write(("STANDIN-FRAME CH" + (mChannel + 1) + "\n").getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int stopRecord() {
        if (mRecord == null) {
            return 0;
        }
        try {
            mRecord.close();
        } catch (IOException e) {
            return -1;
        } finally {
            mRecord = null;
        }
        return 0;
    }

    /**
     * Snapshot of the current frame saved in the folder path (ending with a separator). The stand-in
     * writes the channel's solid-colour frame as a BMP at its main stream's size (StandInSnapshot.mainStreamSize) and answers {"PARAM":{"PICNAME":file}}.
     */
    public STResponseData grabLocalPicture(String path) {
        byte[] bmp = StandInSnapshot.mainStreamBmp(mChannel);
        String picName = path + "STANDIN_CH" + (mChannel + 1) + "_" + System.currentTimeMillis() + ".bmp";
        try (FileOutputStream out = new FileOutputStream(picName)) {
            out.write(bmp);
            return new STResponseData(0, new JSONObject().put("PARAM", new JSONObject().put("PICNAME", picName)).toString());
        } catch (IOException | JSONException e) {
            return new STResponseData(-1, "");
        }
    }

    public void registerPlaybackMsgCallback(STNetStreamCallback callback) {
        RMNetSDK.registerStreamMsgCallback(callback);
    }

    public void unregisterPlaybackMsgCallback(STNetStreamCallback callback) {
        RMNetSDK.unregisterStreamMsgCallback(callback);
    }

    private void notifyState(STNetDevMsgType type, String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        RMNetSDK.streamMsgCallbackFun(type.getValue(), bytes, bytes.length, mChannel);
    }
}
