// Stand-in for the recorder's SDK (a device, not rebuilt): remote playback of recordings. It shows the
// stand-in frame (solid colour, channel number) on each surface and reports the play time once a second.
package com.symetia.netplayback;

import com.symetia.common.STEnumType;
import com.symetia.common.STSearchDiskType;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.netdevice.STNetDevice;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Remote playback of the device's recordings on one or more surfaces.
 */
public class STNetPlayback {
    private final STNetDevice mDevice;
    private final List<Integer> mChannels = new ArrayList<>();
    private final List<NativeSurfaceView> mSurfaces = new ArrayList<>();
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private Timer mTimer;
    private long mTime;
    private int mSpeed = 1;
    private boolean mPaused;
    private FileOutputStream mRecord;

    public STNetPlayback(STNetDevice device) {
        mDevice = device;
    }

    /** channelBits selects the channels; surfaces[i] shows the i-th selected channel from startTime on. */
    public synchronized int openPlayback(long channelBits, STEnumType.STStreamType type, NativeSurfaceView[] surfaces,
                                         String startTime, String endTime, STSearchDiskType diskType,
                                         STPlayBackRotateType[] rotateTypes) {
        stopRemotePlay();
        for (int ch = 0; ch < 64 && mChannels.size() < surfaces.length; ch++) {
            if ((channelBits & (1L << ch)) != 0) {
                mChannels.add(ch);
                mSurfaces.add(surfaces[mChannels.size() - 1]);
            }
        }
        mTime = parse(startTime);
        mSpeed = 1;
        mPaused = false;
        for (int i = 0; i < mChannels.size(); i++) {
            show(i);
            notify("{\"KEY\":\"VIDEOPROPERTY\",\"PARAM\":{\"CH\":" + mChannels.get(i) + ",\"WIDTH\":352,\"HEIGHT\":288}}");
        }
        mTimer = new Timer("standin-playback", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, 0, 1000);
        return 0;
    }

    private synchronized void tick() {
        if (mPaused) {
            return;
        }
        for (int channel : mChannels) {
            notify("{\"KEY\":\"PLAYTIME\",\"PARAM\":{\"CH\":" + channel + ",\"TIME\":\"" + mFormat.format(new Date(mTime)) + "\"}}");
        }
        mTime += 1000L * mSpeed;
    }

    public synchronized void stopRemotePlay() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        for (NativeSurfaceView surface : mSurfaces) {
            if (surface != null) {
                surface.clearFrame();
            }
        }
        mChannels.clear();
        mSurfaces.clear();
        stopRecord();
    }

    public void openSound(int channel) {
    }

    public void closeSound() {
    }

    public synchronized void remotePlayFrame(int skipFrameCount) {
        mPaused = true;
        mTime += 40L * skipFrameCount;
    }

    public synchronized void remotePlayHighSpeed(int speed) {
        mSpeed = speed;
    }

    public synchronized int remotePlaySeek(String time) {
        if (mTimer == null) {
            return -1;
        }
        mTime = parse(time);
        return 0;
    }

    public synchronized void remotePlayPause(boolean isPause) {
        mPaused = isPause;
    }

    public synchronized void switchSurface(int channel, NativeSurfaceView surfaceView, STEnumType.STRotateType rotateType,
                                           boolean isHardly) {
        int index = mChannels.indexOf(channel);
        if (index < 0) {
            return;
        }
        mSurfaces.set(index, surfaceView);
        show(index);
    }

    /** Adds one more channel stream to the running playback (channel number in place of the type order). */
    public synchronized void addStream(STEnumType.STStreamType type, NativeSurfaceView surfaceView, String time, int channel) {
        mChannels.add(channel);
        mSurfaces.add(surfaceView);
        show(mChannels.size() - 1);
    }

    public synchronized void removeStream(STEnumType.STStreamType type, String time, int channel) {
        int index = mChannels.indexOf(channel);
        if (index >= 0) {
            if (mSurfaces.get(index) != null) {
                mSurfaces.get(index).clearFrame();
            }
            mChannels.remove(index);
            mSurfaces.remove(index);
        }
    }

    public void registerPlaybackMsgCallback(STNetPlaybackCallback callback) {
        RMNetSDK.registerPlaybackMsgCallback(callback);
    }

    public void unregisterPlaybackMsgCallback(STNetPlaybackCallback callback) {
        RMNetSDK.unregisterPlaybackMsgCallback(callback);
    }

    public int startRecord(String recordFile) {
        try {
            stopRecord();
            mRecord = new FileOutputStream(recordFile);
            mRecord.write(("STANDIN-PLAYBACK " + mFormat.format(new Date(mTime)) + "\n").getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int stopRecord() {
        if (mRecord != null) {
            try {
                mRecord.close();
            } catch (IOException e) {
                return -1;
            } finally {
                mRecord = null;
            }
        }
        return 0;
    }

    private void show(int index) {
        NativeSurfaceView surface = mSurfaces.get(index);
        if (surface != null) {
            surface.drawFrame(mChannels.get(index));
        }
    }

    private long parse(String time) {
        try {
            return mFormat.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    private static void notify(String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        RMNetSDK.playbackMsgCallbackFun(STNetDevMsgType.NMSG_JSON.getValue(), bytes, bytes.length, 0);
    }
}
