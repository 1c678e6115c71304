/*
 * Plays back a device's recorded video channel by channel in a swipeable pager and draws a speed
 * chart from a blackbox GPS file downloaded for the same time range. onCreate builds one video
 * fragment per bit set in the channel mask, plus the chart fragment. The first surface-created
 * event opens playback, and later page selections switch the stream to the new page's surface.
 * onStart starts the blackbox download; on success a Timer polls progress until enough data has
 * arrived, and the speed-config observer starts a task that reads the file into frames. Frames
 * delivered through the ReceiveBlackboxDataList event are turned into second/speed lists for the
 * chart. Device JSON callbacks set surface aspect ratio, play progress and a hidden FPS overlay;
 * the back key stops playback off the main thread before finishing.
 */
package com.prirotor.mdvr.direct;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.com.timeline.Timestamp;
import com.com.timeline.VideoTimestampManager;
import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.transformer.ScrollOffsetTransformer;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.seldetor.video.view.VideoViewPager;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.BlackBoxGpsFrame;
import com.symetia.ibase.entity.BlackBoxGpsItem;
import com.symetia.ibase.entity.MdvrInfo;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdownloadfile.STHardDiskVersionType;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.FpsInfoEntity;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackLinkageChart;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackLinkageMap;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackLinkageVideo;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.VideoTimeRangeManager;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.XSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the pager listener so a swipe switches the playing channel, the double-tap listener
 * to hand off to the preview screen, and the playback callback to receive the device's JSON
 * messages.
 */
public class PlaybackLinkageActivity extends PlaybackParentActivity
        implements ViewPager.OnPageChangeListener,
        VideoSurfaceView.OnVideoFrameDoubleTapListener,
        VideoViewPager.VideoPagerGestureListener,
        STNetPlaybackCallback {
    private static final boolean DEBUG = true;
    private static final String TAG = "PlaybackLinkageActivity";

    private ViewPager mViewPager;

    private int mShowMode = 8;

    /**
     * Becomes true in onPause; surfaceCreated then resumes the current page with switchSurface
     * instead of reopening playback with singlePlayVideo.
     */
    private boolean isFirstPause = false;
    /**
     * Static, so it outlives a single instance; onDestroy resets it so the next instance does not
     * inherit the preview path.
     */
    private static boolean isFromPlaybackSingleChannelPreview = false;
    /**
     * Per-index open flags, taken from the intent on the preview path, restored from saved state,
     * or otherwise allocated with mChannels entries; forwarded to the preview screen on double
     * tap.
     */
    protected boolean[] isOpenTag;
    /**
     * Reassigned by the adapter constructor and by the scan in onCreate; after onCreate it is the
     * fragment whose channel equals mCurrentChannel, or the last fragment if none matched.
     */
    private FragmentPlaybackLinkageVideo mLinkageVideo;
    /**
     * One fragment per enabled channel in ascending channel order, so a pager position is an index
     * into this list, not a channel number.
     */
    private final List<FragmentPlaybackLinkageVideo> mLinkageVideoList = new ArrayList<FragmentPlaybackLinkageVideo>();
    private Timer mTimer;
    private SchTimerTask mSchTimerTask;
    SmartpadAiCalibrationViewModel viewModel;
    int speedSource = 0;
    /**
     * Download threshold in bytes (5 MB): polling stops when a smaller file is complete or a
     * larger one has at least this much downloaded.
     */
    private final int BlackboxFileCacheSize = 5 * 1024 * 1024;
    /**
     * Assigned in onCreate; deleted before each download and again once playback has been stopped.
     */
    private String blackboxFilePath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        registerEventBus();
        blackboxFilePath= getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ File.separator+"RMBlackBoxData";
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.device_playback_linkage);

        findViewById(R.id.playback_audio_channel_relativelayout).setVisibility(View.GONE);
        Intent intent = getIntent();

        mLoadingView = findViewById(R.id.progress_view);
        // Both extras fall back to the field's current value when missing from the intent.
        mCurrentChannel = intent.getIntExtra("currentChannel", mCurrentChannel);

        mBitChannel = intent.getLongExtra("channelBit", mBitChannel);
        // The global stream type setting picks SUB or IMAGE; any other value leaves stStreamType
        // as it already is.
        if (STEnumType.STStreamType.SUB.getValue() == Constant.PlaybackStreamType) {
            stStreamType = STEnumType.STStreamType.SUB;
        } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.IMAGE.getValue()) {
            stStreamType = STEnumType.STStreamType.IMAGE;
        }
        mStartTime = intent.getStringExtra("startTime");
        mEndTime = intent.getStringExtra("endTime");
        isFromPlaybackSingleChannelPreview = intent.getBooleanExtra("isPreview", false);
        if (isFromPlaybackSingleChannelPreview) {
            isOpenTag = intent.getBooleanArrayExtra("isPlayArray");
        }

        // Saved state wins over the intent for channel mask, end time, current channel and open
        // flags; the start time still comes from the intent.
        if (savedInstanceState != null){
            mBitChannel = savedInstanceState.getLong("channelBit");
            mEndTime = savedInstanceState.getString("endTime");
            mCurrentChannel = savedInstanceState.getInt("currentChannel");
            isOpenTag = savedInstanceState.getBooleanArray("isPlayArray");
        }

        // The chart covers the same channel mask and time range as the videos.
        mFragmentPlaybackLinkageChart = FragmentPlaybackLinkageChart.newInstance(mBitChannel, mStartTime, mEndTime);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.playback_linkage_chart_container, mFragmentPlaybackLinkageChart);
        transaction.commit();

        // Runs before mChannels and mVisibleChannels are read below for the flag array and the
        // offscreen page limit.
        countVisibleChannels();
        if (null == isOpenTag) {
            isOpenTag = new boolean[mChannels];
        }
        mViewPager = findViewById(R.id.playback_linkage_pager);
        /**
         * 优化viewpager 只加载当前显示可见最小数量 的本地view
         */
        mViewPager.setOffscreenPageLimit(mVisibleChannels);
        // The adapter constructor fills mLinkageVideoList, so the search below only works after
        // this line.
        mViewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager()));
        // Finds the pager index of the requested channel; for example, mask 0b1010 gives list
        // entries for channels 1 and 3, so channel 3 maps to index 1.
        for (int i = 0; i < mLinkageVideoList.size(); i++) {
            mLinkageVideo = mLinkageVideoList.get(i);
            if (mLinkageVideo != null && mLinkageVideo.getChannel() == mCurrentChannel) {
                mViewPager.setCurrentItem(i);
                // 初始化选中当前界面
                mCurrentPosition = (i);
                break;
            }
        }

        // Attached after setCurrentItem, so the initial selection does not trigger onPageSelected
        // and switchSurface before any surface exists.
        mViewPager.setOnPageChangeListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ScrollOffsetTransformer customPageTransformer = new ScrollOffsetTransformer();
            mViewPager.setPageTransformer(true, customPageTransformer);
        }
        // Snapshots the recorded timestamps into the range manager, which setSpeedOfPart later
        // reads by channel.
        generateTimeRange();
        // Paired with the unregister calls in back() and onDestroy.
        mPlayBack.registerPlaybackCallback(this);


        // Hidden gesture: a tap more than 500 ms after the previous one resets the count to 0, so
        // six taps each within 500 ms of the last reach 5 and toggle the FPS overlay.
        findViewById(R.id.text_touch).setOnClickListener(v -> {
            long diff = System.currentTimeMillis() - lastClickTime;
            KLog.e("ai", "click count= " + clickCount + ", diff = " + diff);
            if (diff < 500) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            lastClickTime = System.currentTimeMillis();
            if (clickCount >= 5) {
                clickCount = 0;
                View view = findViewById(R.id.text_fps);
                view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Number of progress polls allowed to report a total size of 0 before polling gives up
     * waiting; it is never reset, so the budget is shared by the whole instance.
     */
    int tryCount = 10;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible; this guard makes the observers and
        // the blackbox download happen once per instance.
        if (viewModel != null) {
            return;
        }

        viewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        // Each speed config accepts sources 0, 1 and 4 and falls back to 0 otherwise, then
        // restarts a READ task so the file is parsed with that source.
        viewModel.liveData_getSpeedConfig.observe(this, it -> {
            int sf = it.getSF();
            if (sf == 0
                    || sf == 1
                    || sf == 4) {
                speedSource = sf;
            } else {
                // 其他速度来源暂不支持，使用默认来源
                speedSource = 0;
            }

            // Cancels any running task first so mPlayBackAsyTask only ever refers to one task.
            freePlayBackAsyTask();
            mPlayBackAsyTask = new PlayBackAsyTask(READ_BLACKBOX);
            mPlayBackAsyTask.executeOnExecutor(BaseBiz.getMultiExe());
        });

        // When the feature is enabled, the device's UI unit is fetched and kept in
        // protocol_deviceUIUnit_value for the speed conversion.
        if (VersionManager.protocol_deviceUIUnit) {
            viewModel.liveData_protocol_deviceUIUnit.observe(this, it -> protocol_deviceUIUnit_value = it);
            viewModel.getLiveData_protocol_deviceUIUnit();
        }

        loadBlackBoxGpsFrame();
    }


    /**
     * -1 means no device UI unit is known; setSpeedOfPart maps 0 to km/h and any other value to
     * mph.
     */
    private int protocol_deviceUIUnit_value = -1;

    /**
     * Starts the DOWNLOAD task, replacing any task still referenced.
     */
    private void loadBlackBoxGpsFrame() {
        freePlayBackAsyTask();
        mPlayBackAsyTask=new PlayBackAsyTask(DOWNLOAD_BLACKBOX);
        mPlayBackAsyTask.executeOnExecutor(BaseBiz.getMultiExe());



    }

    //生成视频时间范围
    public void generateTimeRange() {
        // Copies the current per-channel timestamp map into the range manager.
        Map<Integer, List<Timestamp>> timestampMap = VideoTimestampManager.newInstance().get();
        VideoTimeRangeManager.newInstance().set(timestampMap);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Voice and pause state live in global Constant flags, so resuming reapplies whatever they
        // held when the screen left the foreground.
        if (Constant.PLAYBACK_VOICE_ON) {
            startVoice(mCurrentChannel);
        } else {
            stopVoice();
        }
        pausePlay(Constant.PLAYBACK_PAUSE);
    }

    /**
     * Resets the global voice/pause/stop flags to defaults so the next playback screen starts
     * unmuted and playing; the screen itself finishes later, in stopPlayback's success handler.
     */
    public void back() {
        mPlayBack.unRegisterPlaybackCallback(this);
        Constant.PlaybackChannelRotateMap.clear();
        FileUtils.stopReadBlackboxData();
        stopPlayback();
        Constant.PLAYBACK_VOICE_ON = true;
        Constant.PLAYBACK_PAUSE = false;
        Constant.PLAYBACK_STOP = false;

    }

    @Override
    protected void onPause() {
        // isLastCloseVideo is set once the stream has been stopped, so a stream already closed is
        // not paused.
        if (!isLastCloseVideo) {
            pausePlay(true);
        }
        // Makes the next surface-created event resume the current page rather than reopen playback
        // from the first channel.
        isFirstPause = true;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            outState = new Bundle();
        }

        // Keys match those read back in onCreate.
        outState.putLong("channelBit", mBitChannel);
        outState.putString("endTime", mEndTime);
        outState.putInt("currentChannel", mCurrentChannel);
        outState.putBooleanArray("isPlayArray", isOpenTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
        // Stops the device download and releases the timer, both task kinds and the progress
        // subscription so nothing calls back into the destroyed screen.
        mPlayBack.stopDownloadBlackBoxData();
        mPlayBack.unRegisterPlaybackCallback(this);
        isFirstPause = false;
        isFromPlaybackSingleChannelPreview = false;
        freeTimerTask();
        freePlayBackAsyTask();
        freeOpenPlaybackTask();
        FileUtils.stopReadBlackboxData();
        if (downloadProgressDisposable != null && !downloadProgressDisposable.isDisposed())
            downloadProgressDisposable.dispose();
        FileUtils.stopReadBlackboxData();
    }

    private boolean isBack = false;

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        // Makes surfaceCreated ignore further surface events while this screen is being replaced.
        isBack = true;
        Intent intent = new Intent(this, PlaybackPreviewActivity.class);
        intent.putExtra("channelBit", mBitChannel);
        intent.putExtra("currentChannel", channel);
        intent.putExtra("startTime", mStartTime);
        intent.putExtra("endTime", mEndTime);
        intent.putExtra("isPlayArray", isOpenTag);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish does not run; back() finishes only after
        // playback has been stopped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 单路播放视频
     */
    private void singlePlayVideo() {

        // Built in channel-bit order with one entry per enabled channel: the current channel gets
        // its surface and every other slot gets null, so only one channel renders.
        List<Object> vodViewList = new ArrayList<Object>(mChannels);

        int playSpeed = getPlaySpeed();

        // Playback starts from the first channel reported by getFirstChannel, replacing the
        // channel passed in the intent.
        mCurrentChannel = getFirstChannel();
        int m = 0;
        // m walks mLinkageVideoList in the same order the adapter filled it; for mask 0b101,
        // channel 0 uses index 0 and channel 2 uses index 1.
        for (int channel = 0; channel < mChannels; channel++) {
            if (((mBitChannel >> channel) & 1) != 0) {

                FragmentPlaybackLinkageVideo fragment = mLinkageVideoList.get(m);
                m++;

                // A missing fragment aborts before any playback task is started.
                if (fragment == null) {
                    return;
                }
                VideoSurfaceView surface = fragment.getVideoSurfaceView();
                if (surface == null) {
                    vodViewList.add(null);
                    continue;
                }

                if (channel == mCurrentChannel) {
                    vodViewList.add(surface);
                } else {
                    vodViewList.add(null);
                }
                fragment.setSpeed(fragment.getChannel(), playSpeed);
            }

            // Set for every index below mChannels, whether or not that channel's bit is set.
            isOpenTag[channel] = true;
        }
        freeOpenPlaybackTask();

        // The open task runs on a new single-thread executor; any earlier open task was freed just
        // above.
        mOpenPlaybackTask = new OpenPlaybackTask();
        mOpenPlaybackTask.executeOnExecutor(Executors.newSingleThreadExecutor(),
                Integer.valueOf(0),
                vodViewList, Integer.valueOf(mCurrentChannel), null);
    }


    /**
     * Gives the surface a 9:16 ratio when the camera info for the channel reports rotation 1 or 3,
     * otherwise 16:9; the surface's parent must be a ConstraintLayout for the cast.
     */
    private void setSurfaceRotate(VideoSurfaceView mSurfaceView, int currentChanel) {
        MdvrInfo[] mdvrInfos = GlobalDataUtils.getInstance().getCameraInfo();
        if (mdvrInfos != null && mdvrInfos[currentChanel] != null && (mdvrInfos[currentChanel].getRt() == 1 || mdvrInfos[currentChanel].getRt() == 3)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) mSurfaceView.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(mSurfaceView.getId(), "9:16");
            constraintSet.applyTo(constraintLayout);
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) mSurfaceView.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(mSurfaceView.getId(), "16:9");
            constraintSet.applyTo(constraintLayout);
        }
    }

    /**
     * Applies the portrait (9:16) or landscape (16:9) ratio to the surface of every fragment
     * showing the channel; fragments without a surface are skipped.
     */
    private void setSurfaceRotateByStream(int channel, boolean isPort) {
        for (FragmentPlaybackLinkageVideo fragment : mLinkageVideoList) {
            if (fragment.getChannel() == channel) {
                SurfaceView mSurfaceView = fragment.getVideoSurfaceView();
                if (mSurfaceView == null) {
                    continue;
                }
                if (isPort) {
                    //竖屏
                    ConstraintLayout constraintLayout = (ConstraintLayout) mSurfaceView.getParent();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    constraintSet.setDimensionRatio(mSurfaceView.getId(), "9:16");
                    constraintSet.applyTo(constraintLayout);
                } else {
                    //横屏
                    ConstraintLayout constraintLayout = (ConstraintLayout) mSurfaceView.getParent();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    constraintSet.setDimensionRatio(mSurfaceView.getId(), "16:9");
                    constraintSet.applyTo(constraintLayout);
                }
            }
        }
    }

    /**
     * 切换View
     *
     * @param fragment
     */
    private void switchSurface(FragmentPlaybackLinkageVideo fragment) {
        LogManager.d(TAG, "switchSurface");
        if (fragment == null) {
            return;
        }
        VideoSurfaceView surface = fragment.getVideoSurfaceView();

        if (surface == null) {
            return;
        }

        int channel = fragment.getChannel();

        int playSpeed = getPlaySpeed();
        // Indexed by pager position, not by channel.
        isOpenTag[mCurrentPosition] = true;

        fragment.setSpeed(fragment.getChannel(), playSpeed);


        // The map is filled by VIDEOPROPERTY callbacks and cleared in back(), so a channel seen
        // earlier keeps its orientation when its page is revisited.
        if (Constant.PlaybackChannelRotateMap.containsKey(channel)) {
            setSurfaceRotateByStream(channel, Constant.PlaybackChannelRotateMap.get(channel));
        }

        switchVideo(channel, surface);
    }

    /**
     * 回调
     *
     * @param i
     * @param msg
     * @param j
     */
    @Override
    public void netPlaybackCallback(int i, String msg, int j) {
        if (msg == null) {
            return;
        }

        if (msg.contains("VIDEOPROPERTY")) {
            // Property messages are only parsed when they arrive as the JSON message type.
            if (i != STNetDevMsgType.NMSG_JSON.getValue()) {
                return;
            }
            try {
                JSONObject mJSONObject = new JSONObject(msg);
                if (!mJSONObject.has("KEY")) {
                    return;
                }

                String key = mJSONObject.getString("KEY");
                if ("VIDEOPROPERTY".equals(key)) {
                    JSONObject param = mJSONObject.getJSONObject("PARAM");
                    int channel = param.getInt("CH");
                    int width = param.getInt("WIDTH");
                    int height = param.getInt("HEIGHT");
                    // Portrait only when strictly taller than wide; for WIDTH 720, HEIGHT 1280
                    // this gives true and a 9:16 surface, while a square frame stays 16:9.
                    boolean mIsPort = height > width ? true : false;
                    Constant.PlaybackChannelRotateMap.put(channel, mIsPort);
                    runOnUiThread(() -> {
                        setSurfaceRotateByStream(channel, mIsPort);
                    });
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

        } else if (msg.contains("TIME")) {
            setPlayProgress(msg);
        } else if (msg.contains("FPSINFO")) {

            String jsonFps = msg;
            // FPS data is stored per channel, so a newer message replaces the older entry for the
            // same channel and the overlay shows the latest values.
            FpsInfoEntity mFpsInfoEntity = new Gson().fromJson(jsonFps, FpsInfoEntity.class);
            if (null == mFpsInfoEntityHashMap) {
                mFpsInfoEntityHashMap = new HashMap<>();
            }
            mFpsInfoEntityHashMap.put(mFpsInfoEntity.fps.channel, mFpsInfoEntity.fps);
            updateFpsView();
        }
    }

    /**
     * 设置回放进度
     *
     * @param json
     */
    private void setPlayProgress(String json) {
        if (json.contains("TIME") && json.contains("PARAM")) {
            try {
                JSONObject mJSONObject = new JSONObject(json);
                JSONObject param = mJSONObject.getJSONObject("PARAM");
                int time = date2Seconds(param.getString("TIME"));
                int channel = param.getInt("CH");
                runOnUiThread(() -> {
                    mLinkageVideoList.get(mCurrentPosition).setPlayProgress(time);
                    if (mFragmentPlaybackLinkageChart != null) {
                        mFragmentPlaybackLinkageChart.setCurrentSecond(time);
                    }
                });
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent channelMsgEvent) {

        if (isBack) {
            return;
        }
        int channel = channelMsgEvent.getChannel();
        if (isFromPlaybackSingleChannelPreview) {

            if (mCurrentChannel == mLinkageVideo.getChannel()) {
                isFirstCallBack = false;
                switchSurface(mLinkageVideo);
            }
        } else {
            int firstChannel = getFirstChannel();
            if (channel == firstChannel) {
                if (isFirstPause) {
                    switchSurface(mLinkageVideoList.get(mCurrentPosition));
                } else {
                    singlePlayVideo();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        FragmentPlaybackLinkageVideo fragment = mLinkageVideoList.get(position);
        mCurrentChannel = fragment.getChannel();
        fragment.syncIconsOfChannels();
        Log.d(TAG, "start video channel is " + position);

        isFirstCallBack = true;
        mCurrentPosition = position;
        //切换视频
        switchSurface(fragment);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(TAG, "onPageScrollStateChanged(" + state + ")");
    }

    @Override
    public void onGesture(int message) {

    }

    Disposable stopPlaybackDisposable;

    /**
     * 停止回放
     */
    private void stopPlayback() {
        if (stopPlaybackDisposable != null && !stopPlaybackDisposable.isDisposed()) {
            stopPlaybackDisposable.dispose();
        }
        showFragmentProgressBarDialog();

        stopPlaybackDisposable = Observable.fromCallable(() -> {
            if (mPlayBack != null) {
                mPlayBack.closeVoice();
                mPlayBack.stopRemotePlay();
            }
            return 0;
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    dismissFragmentProgressBarDialog();
                    mFragmentPlaybackLinkageChart.hideProgresBar();
                    isLastCloseVideo = true;
                    FileUtils.deleteFile(blackboxFilePath);
                    GlobalDataUtils.activityList.clear();
                    freeOpenPlaybackTask();
                    finish();
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    /**
     * Runs on the Timer thread every second after a 2 s delay. Index 2 of the size arrays is used
     * on the new file system, index 0 otherwise. A reply that fails to parse or has another key
     * just waits for the next tick.
     */
    private class SchTimerTask extends TimerTask {
        @Override
        public void run() {
            STResponseData res = (STResponseData) mPlayBack.getDoloadProgress();
            String content = res.getResponseStr();
            LogManager.d(TAG, content);
            BlackBoxGpsFrame.BlackBoxPro blackBoxPro = mGson.fromJson(content, BlackBoxGpsFrame.BlackBoxPro.class);
            if (blackBoxPro != null && "GETPROGRESS2".equals(blackBoxPro.key)) {
                BlackBoxGpsFrame.BlackBoxPro.Response response = blackBoxPro.response;
                int index = GlobalDataUtils.getInstance().isNewFileSystem() ? 2 : 0;

                KLog.e("ai",
                        "flow--BLACKBOX--download size[" + response.getSize[index]
                                + "],total size[" + response.totalSize[index] + "]");
                /**
                 * totalSize=0 时重试等待
                 * getSize=0 时继续等待
                 * 文件小于5M时等待下载完成；超出5M时等待下载满5M
                 */
                if (response.totalSize[index] == 0 && tryCount > 0) {
                    tryCount--;
                    return;
                } else if (response.totalSize[index] != 0 && response.getSize[index] == 0) {
                    return;
                } else if (response.totalSize[index] < BlackboxFileCacheSize && response.getSize[index] != response.totalSize[index]) {
                    return;
                } else if (response.totalSize[index] > BlackboxFileCacheSize && response.getSize[index] < BlackboxFileCacheSize) {
                    return;
                }

                if (response.getSize[index] >= response.totalSize[index]) {
                    KLog.e("ai", "flow--BLACKBOX--download all finished");
                }

                // Stops this timer, drops the DOWNLOAD task and asks the view model for the speed
                // alarm trigger source.
                freeTimerTask();
                freePlayBackAsyTask();
                viewModel.getSpeedAlarmTriggerSource();
            }
        }
    }


    /**
     * Only acts when both timer and task exist.
     */
    private void freeTimerTask() {
        if (mSchTimerTask != null && mTimer != null) {
            mSchTimerTask.cancel();
            mSchTimerTask = null;
            mTimer.cancel();
            mTimer = null;
        }
    }


    private static final int DOWNLOAD_BLACKBOX = 0;
    private static final int READ_BLACKBOX = 1;
    /**
     * The READ task waits at most 600 × 200 ms = 120 s for the blackbox file to appear.
     */
    private static final int BLACKBOX_FILE_WAIT_COUNT = 600;
    private static final int BLACKBOX_FILE_WAIT_TIME_MILLIS = 200;
    private static final int DEFAULT_REQUEST_CODE = 9999;
    private static final int UPDATE_SPEED = 1;


    /**
     * DOWNLOAD asks the device to write the blackbox data to blackboxFilePath and, if the command
     * is accepted, starts progress polling; READ waits for that file and parses it into GPS frames
     * using the current speedSource.
     */
    private class PlayBackAsyTask extends AsyncTask<Void, Void, Void> {
        private int mType;
        int downloadCommandResult=0;
        private List<BlackBoxGpsFrame> mBlackBoxGpsFrames;

        public PlayBackAsyTask(int type) {
            mType = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown only for a download; it is hidden when the download command fails or when a
            // read finishes.
            if (mType == DOWNLOAD_BLACKBOX) {
                mFragmentPlaybackLinkageChart.showProgressBar();
            }
        }

        @Override
        protected Void doInBackground(Void... params0) {
            if (mType == DOWNLOAD_BLACKBOX) {
                // Removes any earlier file so the read step cannot parse stale data.
                FileUtils.deleteFile(blackboxFilePath);
                STHardDiskVersionType STversionType = !GlobalDataUtils.getInstance().isNewFileSystem() ? STHardDiskVersionType.VERSION1_0 : STHardDiskVersionType.HARD2_0;
                // The start time keeps its first eight characters followed by six zeros, so the
                // request starts earlier than mStartTime whenever its last six characters are not
                // all zeros.
                downloadCommandResult = mPlayBack.downloadBlackBoxData(mStartTime.substring(0, 8).concat("000000"), mEndTime, blackboxFilePath, STversionType);


                KLog.e("BLACKBOX", "flow--BLACKBOX--download commond result  :" + downloadCommandResult);
            } else if (READ_BLACKBOX == mType) {
                File file = new File(blackboxFilePath);
                File fileComplete = new File(blackboxFilePath + ".complete");
                // While the plain file exists it is parsed and deleted and the loop runs again;
                // when only the ".complete" file exists it is parsed and the loop ends; otherwise
                // the thread sleeps 200 ms before the next check.
                for (int i = 0; i < BLACKBOX_FILE_WAIT_COUNT; i++) {
                    if (file.exists()) {
                        // Reads into this task's own frame list.
                        startReadBlackbox(file.getAbsolutePath());
                        file.delete();
                    } else {
                        if (fileComplete.exists()) {
                            startReadBlackbox(fileComplete.getAbsolutePath());
                            break;
                        }
                        try {
                            Thread.sleep(BLACKBOX_FILE_WAIT_TIME_MILLIS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                KLog.e("ai", "mBlackBoxGpsFrames size is " + (mBlackBoxGpsFrames == null ? 0 : mBlackBoxGpsFrames.size()));
            }

            return null;
        }


        /**
         * Chooses the reader for the old or new file system layout; each call replaces the task's
         * frame list.
         */
        private void startReadBlackbox(String filePath) {
            KLog.e("ai", "flow--BLACKBOX-- ready to read speedsource[" + speedSource + "],path[" + filePath + "]");
            // 按文件系统版本选择读取方式
            if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
                mBlackBoxGpsFrames = FileUtils.readBlackBoxGpsFrameHalf(filePath, speedSource);
            } else {
                mBlackBoxGpsFrames = FileUtils.readBlackboxDataByHalfNewFileSystem(filePath, speedSource);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A nonzero command result hides the progress bar and stops here; 0 starts a fresh
            // polling timer.
            if (mType == DOWNLOAD_BLACKBOX) {
                if (downloadCommandResult != 0) {
                    mFragmentPlaybackLinkageChart.hideProgresBar();
                    return;
                } else {
                    freeTimerTask();
                    mTimer = new Timer();
                    mSchTimerTask = new SchTimerTask();
                    mTimer.schedule(mSchTimerTask, 2000, 1000);
                }
            } else if (READ_BLACKBOX == mType) {
                mFragmentPlaybackLinkageChart.hideProgresBar();

                LogManager.d(TAG, "mBlackBoxGpsFrames size is " + (mBlackBoxGpsFrames == null ? 0 : mBlackBoxGpsFrames.size()));
                // AsyncTask does not call onPostExecute for a cancelled task, so an empty or
                // cancelled read leaves the chart as it is.
                if (mBlackBoxGpsFrames == null || mBlackBoxGpsFrames.size() == 0) {
                    return;
                }
            }

            super.onPostExecute(aVoid);
        }

    }


    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {


        @Override
        public Fragment getItem(int position) {

            return mLinkageVideoList.get(position);
        }

        @Override
        public int getCount() {
            return mLinkageVideoList.size();
        }

        /**
         * Rebuilds the shared list from bits 0–31 of the mask, in ascending order; higher bits of
         * the long are ignored. Each fragment gets this screen as its double-tap listener.
         */
        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);

            mLinkageVideoList.clear();
            for (int i = 0; i < 32; i++) {
                if (((mBitChannel >> i) & 1) == 1) {
                    mLinkageVideo = FragmentPlaybackLinkageVideo.newInstance(i, mStartTime, mEndTime);
                    mLinkageVideo.setOnVideoFrameDoubleTapListener(PlaybackLinkageActivity.this);
                    mLinkageVideoList.add(mLinkageVideo);
                }
            }
        }
    }

    //region 启用行程联动

    Disposable downloadProgressDisposable;
    /**
     * Shared parser for the progress replies read on the Timer thread.
     */
    private Gson mGson = new Gson();


    private FragmentPlaybackLinkageMap mFragmentPlaybackLinkageMap;
    private FragmentPlaybackLinkageChart mFragmentPlaybackLinkageChart;
    private PlayBackAsyTask mPlayBackAsyTask;


    /**
     * cancel(true) also interrupts a running doInBackground, such as the READ wait loop while it
     * sleeps.
     */
    private void freePlayBackAsyTask() {
        if (null != mPlayBackAsyTask) {
            mPlayBackAsyTask.cancel(true);
            mPlayBackAsyTask = null;
        }
    }


    private List<Integer> mSecondList = new ArrayList<>();
    private List<Float> mSpeedList = new ArrayList<>();


    /**
     * Unit label passed to the chart; recomputed for every batch of frames.
     */
    String speedUnitString = "km/h";

    /**
     * The unit starts from the first frame and is overridden by a known device UI unit. Speeds are
     * converted only when that UI unit differs from the first frame's unit value: 60 mph ×
     * 1.609344 = 96.56 km/h, or 100 km/h × 0.621371 = 62.14 mph. Each frame adds its seconds of
     * day to a parallel list.
     */
    private void setSpeedOfPart(MessageEvent.ReceiveBlackboxDataList data) {

        List<BlackBoxGpsFrame> mBlackBoxGpsFrames = data.mBlackBoxGpsFrames;
        if (null == mBlackBoxGpsFrames) {
            return;
        }

        if (mBlackBoxGpsFrames != null && mBlackBoxGpsFrames.size() > 0) {


            List<Integer> mSecondList = new ArrayList<>();
            List<Float> mSpeedList = new ArrayList<>();


            // 速度单位由帧的mSpeedUnit确定
            speedUnitString =
                    mBlackBoxGpsFrames.get(0).mSpeedUnit == BlackBoxGpsItem.SpeedUnit.MPH ?
                            "mph" : "km/h";

            // 设备界面单位有效时以其为准
            if (protocol_deviceUIUnit_value != -1) {
                speedUnitString = protocol_deviceUIUnit_value == 0 ? "km/h" : "mph";

            }




            for (BlackBoxGpsFrame frame : mBlackBoxGpsFrames) {
                float speed = frame.speed;

                int seconds = getSeconds(frame);


                // 速度单位转换
                if (protocol_deviceUIUnit_value != -1) {
                    if (protocol_deviceUIUnit_value != mBlackBoxGpsFrames.get(0).mSpeedUnit.getValue()) {

                        if (protocol_deviceUIUnit_value == 0) { //MPH->KMH
                            mSpeedList.add(Float.valueOf("" + speed * 1.609344));//mph-->kmh
                        }

                        if (protocol_deviceUIUnit_value == 1) { //KMH->MPH
                            mSpeedList.add(Float.valueOf("" + speed * 0.621371));//kmh -->MPH
                        }

                    } else {
                        mSpeedList.add(frame.speed);
                    }

                } else {
                    mSpeedList.add(frame.speed);
                }
                mSecondList.add(seconds);
            }

            // The chart is drawn only when the range manager holds at least one time range for
            // mLinkageVideo's channel.
            int currentChannel = mLinkageVideo.getChannel();
            List<XSeekBar.TimeRange> ranges = VideoTimeRangeManager.newInstance().get().get(currentChannel);
            int max = getSeconds(mBlackBoxGpsFrames.get(mBlackBoxGpsFrames.size() - 1));
            if (ranges != null && ranges.size() != 0) {
                max = ranges.get(ranges.size() - 1).endSecond;
                //根据时间轮绘制速度列表
                mFragmentPlaybackLinkageChart.setSeepValue(mSecondList, mSpeedList, speedUnitString);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onspeedGet(MessageEvent.ReceiveBlackboxDataList data) {
        setSpeedOfPart(data);
    }


    /**
     * Seconds since midnight of the frame's clock time; 13:05:30 gives 13×3600 + 5×60 + 30 =
     * 47130.
     */
    private int getSeconds(BlackBoxGpsFrame mFrame) {

        return mFrame.hour * 3600 + mFrame.minute * 60 + mFrame.second;
    }


    /**
     * Created on the first FPSINFO message; keyed by zero-based channel.
     */
    private HashMap<Integer, FpsInfoEntity.FpsData> mFpsInfoEntityHashMap;


    private int clickCount = 0;
    private long lastClickTime = 0;

    /**
     * Builds one line per channel in ascending key order, numbered from 1, with both rates
     * truncated to whole numbers: channel 0 with "25.0" and "24.7" gives "CH1    ReceiveFPS:25
     * DecodeFPS:24". The text is built on the callback thread and only set on the UI thread.
     */
    private void updateFpsView() {
        if (mFpsInfoEntityHashMap == null) {
            return;
        }
        Integer[] keys = mFpsInfoEntityHashMap.keySet().toArray(new Integer[0]);
        Arrays.sort(keys);
        Iterator mKeyArr = Arrays.asList(keys).iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (mKeyArr.hasNext()) {
            Integer key = (Integer) mKeyArr.next();
            FpsInfoEntity.FpsData data = mFpsInfoEntityHashMap.get(key);
            String receiveFps = data.receiveFps;
            String decodeFps = data.decodeFps;
            stringBuilder.append("CH")
                    .append(key.intValue() + 1)
                    .append("    ")
                    .append("ReceiveFPS:")
                    .append((int) Float.parseFloat(receiveFps))
                    .append("    ")
                    .append("DecodeFPS:")
                    .append((int) Float.parseFloat(decodeFps))
                    .append("    ")
                    .append("\n");
        }
        String finalStrShow = stringBuilder.toString();
        runOnUiThread(() -> {
            TextView textFps = (TextView) findViewById(R.id.text_fps);
            textFps.setText(finalStrShow);
            textFps.setTextColor(Color.RED);
        });
    }

    //endregion
}
