// Stand-in for the recorder's SDK (a device, not rebuilt): a live stream of one channel. Instead of
// decoded video it shows the stand-in frame (solid colour, channel number) on the surface.
package com.symetia.netstream;

import com.symetia.common.STEnumType;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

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
        if (mSurface != null) {
            mSurface.drawFrame(channel);
        }
        notifyState(STNetDevMsgType.NMSG_DEV_CODE, "{\"CHANNEL\":" + channel + ",\"ERRORCODE\":0}");
        notifyState(STNetDevMsgType.NMSG_VIDEO_STATE_SUCCESS, "{\"CHANNEL\":" + channel + "}");
        return 0;
    }

    public int closeStream() {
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
        return 0;
    }

    public int switchSurface(NativeSurfaceView surfaceView) {
        return switchSurface(surfaceView, STEnumType.STRotateType.NOMAL, false);
    }

    public int switchSurface(NativeSurfaceView surfaceView, STEnumType.STRotateType rotateType, boolean isHardly) {
        if (mSurface != null && mSurface != surfaceView) {
            mSurface.clearFrame();
        }
        mSurface = surfaceView;
        if (mSurface != null && mChannel >= 0) {
            mSurface.drawFrame(mChannel);
        }
        return 0;
    }

    public int openSound() {
        mSoundOpen = true;
        return 0;
    }

    public int closeSound() {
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
