/*
 * Base activity for playback screens that drive one shared IPlayBack object for all channels of
 * the logged-in device. onCreate sizes the surface array from the login result's channel count and
 * gets the playback object for that count, so it must run before any control method. Subclasses
 * set mBitChannel, the time range and mLoadingView, then use OpenPlaybackTask or switchVideo. Both
 * run the blocking playback call off the main thread, reapply the global pause flag, and then, on
 * the main thread, open or close voice and hide the loading view.
 */
package com.prirotor.mdvr.direct;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.common.STEnumType;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class PlaybackParentActivity extends AppCompatActivity {

    private static final String TAG = PlaybackParentActivity.class.getSimpleName();

    protected static final int OPEN_VIDEO = 0;
    protected static final int SWITCH_SURFACE = 1;

    protected boolean isOpenTag[];
    protected int mChannels;
    protected int mCurrentChannel;
    protected int mVisibleChannels;

    protected MyApp myApp;
    protected String mStartTime;
    protected String mEndTime;
    /**
     * Channel selection mask: bit i set means channel i is chosen. getFirstChannel,
     * countVisibleChannels and openPlayback read it.
     */
    protected long mBitChannel;
    protected IPlayBack mPlayBack;

    protected OpenPlaybackTask mOpenPlaybackTask;

    protected View mLoadingView;

    protected VideoSurfaceView[] mVideoSurfaceViews;
    protected STEnumType.STStreamType stStreamType = STEnumType.STStreamType.MAIN;

    protected int mCurrentPosition = 0;

    protected boolean isFirstCallBack = true;

    protected boolean isLastCloseVideo = false;

    private Disposable mDisposable;

    /**
     * True marks a channel whose stream counts as open; removeInvisibleChannel sets it to false
     * after removing that stream.
     */
    private Map<Integer, Boolean> mCountPlayChannelMap = new ConcurrentHashMap<Integer, Boolean>(); //用map记录那几个通道的视频通道是显示的.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = (MyApp) getApplication();
        mChannels = GlobalDataUtils.getInstance().getLoginResult().getChannel();
        mVideoSurfaceViews = new VideoSurfaceView[mChannels];
        mPlayBack = PlayBackImpl.getInstance(mChannels);
    }

    protected void showFragmentProgressBarDialog() {
        if (null != mLoadingView) {
            if (mLoadingView.getVisibility() != View.VISIBLE) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void dismissFragmentProgressBarDialog() {
        if (null != mLoadingView) {
            if (View.GONE != mLoadingView.getVisibility()) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Seeks, waits 50 ms on the calling thread, then switches to fast playback; slowPlay follows
     * the same sequence. An interrupt during the wait is rethrown unchecked, and the speed change
     * is skipped.
     */
    public void fastForward(String time) {
        if (mPlayBack != null) {
            mPlayBack.playSeek(time);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            mPlayBack.fastForward();
        }
    }

    public void slowPlay(String time) {
        if (mPlayBack != null) {
            mPlayBack.playSeek(time);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            mPlayBack.slowPlay();
        }
    }


    public void framePlay() {
        if (mPlayBack != null) {
            mPlayBack.framePlay();
        }
    }

    public void startVoice(int channel) {
        if (null == mPlayBack) {
            return;
        }

        mPlayBack.openVoice(channel);
    }

    public void stopVoice() {
        if (null == mPlayBack) {
            return;
        }
        mPlayBack.closeVoice();
    }

    public int getPlaySpeed() {
        return mPlayBack.getPlaySpeed();
    }

    /**
     * Returns 0 when there is no playback object, so a 0 result alone does not show that a seek
     * ran.
     */
    public int seekTime(String time) {

        int ret = 0;

        if (mPlayBack != null) {
            ret = mPlayBack.playSeek(time);
        }
        return ret;
    }

    public void pausePlay(boolean isPause) {
        if (null == mPlayBack) {
            return;
        }
        mPlayBack.pausePlay(isPause);
    }

    public void stopAllChannel() {
        // The global stop flag is set on the caller's thread before stopRemotePlay is handed to
        // BaseBiz, so code that checks it sees the stop at once.
        Constant.PLAYBACK_STOP = true;
        BaseBiz.executeSingle(() -> mPlayBack.stopRemotePlay());
    }

    /**
     * Returns the lowest set bit among the first mChannels bits; for mBitChannel 0b0110 it returns
     * 1. With no bit set it returns 0, the same result as when channel 0 is selected.
     */
    protected int getFirstChannel () {
        int ret = 0;
        for(int i = 0;i < (mChannels); i++) {
            if (((mBitChannel >> i) & 1) != 0) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    protected void switchVideo(int channel, VideoSurfaceView surfaceView) {

        // A switch that is still pending is disposed first, so only the latest request's result
        // reaches the subscriber below.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        showFragmentProgressBarDialog();
        mDisposable = Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                mPlayBack.switchSurface(channel, surfaceView, false);
                pausePlay(Constant.PLAYBACK_PAUSE);
                return 0;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (Constant.PLAYBACK_VOICE_ON) {
                            startVoice(channel);
                        } else {
                            stopVoice();
                        }
                        dismissFragmentProgressBarDialog();
                    }
                }, throwable -> {
                    // On error only the handler runs; the loading view shown above stays visible.
                    ExceptionHandler.INSTANCE.handle(throwable);
                });
    }

    /**
     * After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so voice setup and
     * hiding the loading view are skipped. Clearing the field lets a new task be created.
     */
    protected void freeOpenPlaybackTask() {
        if (null != mOpenPlaybackTask) {
            mOpenPlaybackTask.cancel(true);
            mOpenPlaybackTask = null;
        }
    }

    /**
     * Closes each channel marked true except position, then marks it false. With entries {0:true,
     * 1:true, 2:false} and position 1, only channel 0's stream is removed.
     */
    private void removeInvisibleChannel(String tag, int position) {
        for (Integer key : mCountPlayChannelMap.keySet()) {
            Boolean val = mCountPlayChannelMap.get(key);
            if (val != null) {
                if (val && (key != position)) {
                    mPlayBack.removeStream(stStreamType, mStartTime, key);
                    mCountPlayChannelMap.put(key, false);
                    LogManager.d(TAG,tag + key);
                }
            }
        }
    }

    /**
     * Adds to mVisibleChannels without resetting it. For mChannels 4 and mask 0b0101 it adds 2 and
     * marks channels 0 and 2 true, but only where no entry exists, so an entry already false stays
     * false.
     */
    protected void countVisibleChannels() {
        for (int i = 0; i < mChannels; i++) {
            if ((((mBitChannel >> i) & 1) != 0)) {
                mVisibleChannels++;
                Boolean val = mCountPlayChannelMap.get(i);
                if (val == null) {
                    mCountPlayChannelMap.put(i, true);
                }
            }
        }
    }

    /**
     * EventBus.register throws for a subscriber that is already registered; the check makes
     * repeated calls harmless.
     */
    protected void registerEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    protected void unRegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the hour, minute and second from characters 8 to 13 and ignores the date part. Digits
     * 123045 there give 12*3600 + 30*60 + 45 = 45045. Shorter strings throw
     * StringIndexOutOfBoundsException.
     */
    protected int date2Seconds(String time) {
        int ret = 0;

        int hour = Integer.valueOf(time.substring(8, 10));
        int minute = Integer.valueOf(time.substring(10, 12));
        int second = Integer.valueOf(time.substring(12, 14));

        ret = (hour * 60 * 60) + (minute * 60) + second;

        return ret;
    }
    protected static final int DATE_LEN = 14;

    /**
     * Parameters come in a fixed order: an int action, a List of VideoSurfaceView, an int channel
     * and one VideoSurfaceView. Any other order or type fails with ClassCastException in
     * doInBackground.
     */
    protected class OpenPlaybackTask extends AsyncTask<Object, Void, Void> {

        private int mChannel;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showFragmentProgressBarDialog();
        }

        @Override
        protected Void doInBackground(Object... params) {
            int index = (int) params[0];
            List<VideoSurfaceView> videoSurfaceViews = (List<VideoSurfaceView>) params[1];

            // Saved in a field because onPostExecute runs later on the main thread and needs the
            // channel for voice.
            mChannel = (int) params[2];
            VideoSurfaceView videoSurfaceView = (VideoSurfaceView) params[3];
            if (index == OPEN_VIDEO) {
                // Storage type 0 selects DISK, 2 selects PROTECT, and any other value keeps
                // SDCARD.
                STSearchDiskType type = STSearchDiskType.SDCARD;
                if (Constant.Playback_Storage_Type == 0) type = STSearchDiskType.DISK;
                else if (2 == Constant.Playback_Storage_Type) type = STSearchDiskType.PROTECT;
                mPlayBack.openPlayback(
                        mBitChannel,
                        mStartTime,
                        mEndTime,
                        videoSurfaceViews.toArray(new VideoSurfaceView[0]),
                        stStreamType,
                        type,
                        true);
            }

            // Runs for every action, so a task whose action is not OPEN_VIDEO only reapplies the
            // pause state.
            pausePlay(Constant.PLAYBACK_PAUSE);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (Constant.PLAYBACK_VOICE_ON) {
                startVoice(mChannel);
            } else {
                stopVoice();
            }
            dismissFragmentProgressBarDialog();
        }
    }
}
