// Stand-in for the recorder's SDK (a device, not rebuilt): plays a recording file saved on the phone.
// It reads the file's frames (StandInRecording), shows the stand-in frame of its channel on the surface
// and reports the play time once a second through RMNetSDK's playback callback.
package com.symetia.localplayback;

import com.symetia.decode.NativeSurfaceView;
import com.symetia.netdevice.StandInRecording;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Local file player drawing onto a NativeSurfaceView given by its native pointer.
 */
public class STLocalPlayback {
    private Timer mTimer;
    private long mSurface;
    private int mSeconds;
    private int mDuration;
    private boolean mPaused;

    public synchronized int openPlayFile(long surfacePoint, String path, long startTime) {
        stop();
        int[] recording = StandInRecording.probe(new File(path));
        if (recording == null) {
            return -1;
        }
        mSurface = surfacePoint;
        mSeconds = 0;
        mDuration = Math.max(1, recording[1]);
        NativeSurfaceView surface = NativeSurfaceView.fromNativePoint(surfacePoint);
        if (surface != null) {
            surface.drawFrame(recording[0]);
        }
        mPaused = false;
        mTimer = new Timer("standin-localplayback", true);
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
        notify("{\"KEY\":\"PLAYTIME\",\"PARAM\":{\"TIME\":" + mSeconds + ",\"CURSEC\":" + mSeconds
                + ",\"TOTALSEC\":" + mDuration + "}}");
        if (mSeconds >= mDuration) {
            mPaused = true;
            return;
        }
        mSeconds++;
    }

    public synchronized void pause(boolean pause) {
        mPaused = pause;
    }

    public synchronized void seek(int seconds) {
        mSeconds = Math.max(0, Math.min(seconds, mDuration));
    }

    public synchronized int stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        return 0;
    }

    private static void notify(String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        RMNetSDK.playbackMsgCallbackFun(STNetDevMsgType.NMSG_JSON.getValue(), bytes, bytes.length, 0);
    }
}
