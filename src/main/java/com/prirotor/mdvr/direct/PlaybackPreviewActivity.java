/*
 * Plays back a device's recorded video one channel per page in a swipeable pager, and returns to
 * the linkage screen on back. The channel bitmask from the intent or saved state decides which
 * channels get a preview fragment; the adapter builds them in ascending channel order, so a list
 * index equals a pager position. Page selection and surface-created events both go through
 * switchSurface, which stores the page's surface and asks switchVideo to render that channel on
 * it. Playback callbacks arrive with JSON: video-property messages set each surface's aspect ratio
 * on the UI thread, and time messages are parsed on an io thread and shown on the current page's
 * progress. Pause, voice and stop choices live in static Constant fields that fragments and later
 * screens also read, and isOpenTag records which pages were opened and is handed back on return.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.transformer.ScrollOffsetTransformer;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.seldetor.video.view.VideoViewPager;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.MdvrInfo;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackPreview;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackPreviewActivity extends PlaybackParentActivity implements ViewPager.OnPageChangeListener,
        VideoSurfaceView.OnVideoFrameDoubleTapListener, View.OnClickListener, VideoViewPager.VideoPagerGestureListener
  , STNetPlaybackCallback {
    private static final String TAG = "PlaybackPreviewActivity";
    private static boolean DEBUG = true;

    /**
     * Holds a channel number, not a pager position; the position of the same page is kept
     * separately in mCurrentPosition.
     */
    private int mCurrentChannel;// 当前页显示的通道号
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final SimpleDateFormat mTimestampFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Indexed by pager position and filled by MyFragmentStatePagerAdapter's constructor. For
     * example, mBitChannel 0b1010 gives [channel 1, channel 3].
     */
    private final List<FragmentPlaybackPreview> mPlaybackPreviewList = new ArrayList<>();//碎片区字段
    private FragmentPlaybackPreview mFragmentPlaybackPreview;
    private Intent mResultIntent = new Intent();  //返回前一个界面时当前界面的ui显示状态
    private String[] mChannelStartTimeArray = new String[32];  //每个通道的起始时间
    private boolean[] mChannelVoiceStatusArray = new boolean[32]; //每个通道的音量
    private boolean[] mChannelPauseStatusArray = new boolean[32]; //每个通道的暂停状态
    private boolean[] mChannelStopStatusArray = new boolean[32];

    /**
     * Set by onPause so that the first surface-created event after coming back re-binds the
     * current page's surface; surfaceCreated clears it.
     */
    private boolean isFirstPause = false;
    /**
     * Reused by every setPlayProgress emission: it is cleared before each fill, so index 0 is
     * always the channel and index 1 the time in seconds.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * Set once back() starts leaving, so surface events that arrive during teardown are ignored.
     */
    private boolean isBack=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册事件总线
        registerEventBus();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //常亮模式
        setContentView(R.layout.device_playback_preview);

        /*
            获取上个页面传递的参数
         */
        Intent intent = getIntent();
        // Each getter falls back to the field's current value when the extra is absent.
        mBitChannel = intent.getLongExtra("channelBit", mBitChannel);   //通道信息
        mEndTime = intent.getStringExtra("endTime");                    //结束时间
        mStartTime = intent.getStringExtra("startTime");                //开始时间
        mCurrentChannel = intent.getIntExtra("currentChannel", mCurrentChannel);//当前通道
        // May be null when the caller passed no array; it is replaced further down.
        isOpenTag=intent.getBooleanArrayExtra("isPlayArray");

        /*
            获取Bundle携带的数据
         */
        if (savedInstanceState != null) {
            mBitChannel = savedInstanceState.getLong("channelBit");
            mEndTime = savedInstanceState.getString("endTime");
            mCurrentChannel = savedInstanceState.getInt("currentChannel");
            isOpenTag=savedInstanceState.getBooleanArray("isPlayArray");
        }
        /*
            根据Constant.PlaybackStreamType选择播放类型
         */
        if (STEnumType.STStreamType.SUB.getValue() == Constant.PlaybackStreamType) {
            stStreamType = STEnumType.STStreamType.SUB;//子码流
        } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.IMAGE.getValue()) {
            stStreamType = STEnumType.STStreamType.IMAGE;//图片播放
        }
        /*
            如果isOpenTag为空，重新为其创建对象,大小为通道数
         */
        if (isOpenTag == null) {
            isOpenTag = new boolean[mChannels];
        }
        //计算当前选择了几个通道 按位与
        countVisibleChannels();
        //进度条
        mLoadingView = findViewById(R.id.playback_progressBar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.playback_perview_pager);
        // 给viewPager设置适配器
        viewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager()));

        /*
            我们在这里对缓存中的碎片进行遍历,来找到当前碎片的位置
         */
        for (int i = 0; i < mPlaybackPreviewList.size(); i++) {
            mFragmentPlaybackPreview = mPlaybackPreviewList.get(i);
            if (mFragmentPlaybackPreview != null) {
                if (mFragmentPlaybackPreview.getChannel() == mCurrentChannel) {
                    viewPager.setCurrentItem(i);
                    mCurrentPosition = i;
                    break;
                }
            }
        }

        // The limit equals the number of selected channels, so neighbouring pages and their
        // surfaces are kept in memory instead of being destroyed while swiping.
        viewPager.setOffscreenPageLimit(mVisibleChannels);//左右页加载到内存中
        //设置页面切换动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewPager.setPageTransformer(true, new ScrollOffsetTransformer());
        }

        viewPager.setOnPageChangeListener(this);
        // Paired with unRegisterPlaybackCallback in onDestroy. Until then, netPlaybackCallback
        // receives this activity's playback messages.
        mPlayBack.registerPlaybackCallback(this);
    }

    @Override
    protected void onStart() {
        LogManager.d(TAG, "onStart()");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the shared pause state on every resume. Voice is then turned on for the
        // current channel only, or off, following the shared flag.
        pausePlay(Constant.PLAYBACK_PAUSE);
        if (Constant.PLAYBACK_VOICE_ON) {
            startVoice(mCurrentChannel);
        } else {
            stopVoice();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause so that the next surfaceCreated re-binds the surface. Playback is paused
        // only when isLastCloseVideo is false.
        isFirstPause=true;
        if(!isLastCloseVideo) {
            pausePlay(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 确保重新创建后能正确加载数据
        outState.putLong("channelBit", mBitChannel);
        outState.putString("endTime", mEndTime);
        outState.putInt("currentChannel", mCurrentChannel);
        outState.putBooleanArray("isPlayArray",isOpenTag);
    }

    /*
        播放视频时，双击画面返回
     */
    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    //滑动通道时调用
    @Override
    public void onPageSelected(int position) {
        // The position indexes mPlaybackPreviewList directly, because the adapter serves pages
        // from that same list.
        mFragmentPlaybackPreview = mPlaybackPreviewList.get(position);//设置当前fragment
        /*
            设置小方框选中状态
         */
        mFragmentPlaybackPreview.syncIconsOfChannels();
        mCurrentChannel = mFragmentPlaybackPreview.getChannel();//获取当前选择通道
        // Lets the next surface-created event for this page re-bind it once.
        isFirstCallBack = true;
        mCurrentPosition = position ; //当前页位置

        switchSurface(mCurrentChannel, mFragmentPlaybackPreview);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
      LogManager.d(TAG, "onPageScrollStateChanged(" + state + ")");
    }

    @Override
    public void onBackPressed() {
        back(mCurrentChannel);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onGesture(int channel) {
        LogManager.d(TAG, "onGesture(" + channel + ")");
    }
    /**
     * Runs on the main thread for each channel surface event. It acts only while the shown page
     * still has mCurrentChannel and a page change or pause is pending. Both flags are cleared, so
     * later events do not re-bind again, and the surface is switched only if the current page was
     * already opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent event) {
        if(isBack){
            return;
        }
        int index=event.getChannel();
        if (mCurrentChannel == mFragmentPlaybackPreview.getChannel() && (isFirstCallBack || isFirstPause)) {
            isFirstCallBack = false;
            isFirstPause = false;
            if (isOpenTag[mCurrentPosition]) {
                switchSurface(index, mFragmentPlaybackPreview);
            }
        }
    }

    /**
     * 将碎片的画面切换为当前播放画面
     *
     * @param preview
     */
    private void switchSurface(int index, FragmentPlaybackPreview preview) {
        LogManager.d("switchSurface", "switchSurface channele is " + index);
        if (preview == null) {
            return;
        }
        VideoSurfaceView videoSurfaceView = preview.getVideoSurfaceView();
        if (videoSurfaceView == null)
            return;
        int channel = preview.getChannel();
        // index is used as a slot in mVideoSurfaceViews. Both onPageSelected and surfaceCreated
        // pass a channel number here.
        mVideoSurfaceViews[index] = videoSurfaceView;
        isOpenTag[mCurrentPosition] = true;
        preview.setSpeed(channel, getPlaySpeed());
        switchVideo(channel, videoSurfaceView);
    }
    //为所有选中通道打开回放
    public void singlePlayVideo() {
        List<VideoSurfaceView> videoSurfaceViewList = new ArrayList<>();
        VideoSurfaceView videoSurfaceView;
        int speedValue = getPlaySpeed();
        int viewPagerPosition = 0;

        for (int i = 0; i < mChannels; i++) {
            if ((mBitChannel >> i & 1) != 0) {
                FragmentPlaybackPreview preview = mPlaybackPreviewList.get(viewPagerPosition++);//获取碎片
                if (preview == null) {
                    return;
                }
                videoSurfaceView = preview.getVideoSurfaceView();
                if (videoSurfaceView == null) {
                    videoSurfaceViewList.add(null);
                    continue;
                }
                videoSurfaceViewList.add(videoSurfaceView);
                int channel = preview.getChannel();
                preview.setSpeed(channel, speedValue);
            }
            isOpenTag[i] = true;
        }
        // The previous open task is released before a new one is created, so only one is held in
        // mOpenPlaybackTask.
        freeOpenPlaybackTask();
        mOpenPlaybackTask = new OpenPlaybackTask();
        mOpenPlaybackTask.executeOnExecutor(BaseBiz.getMultiExe(), 0, videoSurfaceViewList, 0, null);
    }

    @Override
    public void netPlaybackCallback(int channel, String json, int param) {
        if (json == null) {
            return;
        }
        //宽高回调
        if (json.contains("VIDEOPROPERTY")) {

            KLog.e("ai","PlaybackParentActivity.netPlaybackCallback() ");
            // For these messages the first argument is compared with the JSON message type. The
            // real channel comes from the CH field below.
            int msgType = channel;

            if (msgType != STNetDevMsgType.NMSG_JSON.getValue()) {
                return;

            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("KEY") && "VIDEOPROPERTY".equals(jsonObject.getString("KEY"))) {
                    LogManager.d(TAG, "netPlaybackCallback: " + msgType + "  ---  json is " + json);

                    JSONObject params = jsonObject.getJSONObject("PARAM");
                    int index = params.getInt("CH");
                    int width = params.getInt("WIDTH");
                    int height = params.getInt("HEIGHT");
                    // For example, WIDTH 720 and HEIGHT 1280 give portrait, so the surface gets
                    // 9:16; equal sizes count as landscape.
                    final boolean portraitVideo = height > width;
                    // Changing constraints touches views, so it is posted to the UI thread from
                    // the callback thread.
                    runOnUiThread(() -> setSurfaceRotateByStream(index, portraitVideo));


                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
        //时间回调
        else if (json.contains("TIME")) {
            setPlayProgress(json);
        }

    }


    /**
     * Chooses 9:16 when the channel's camera info has rt 1 or 3. Otherwise, including when there
     * is no info for the channel, it chooses 16:9. The surface's parent must be a ConstraintLayout
     * for the cast to succeed.
     */
    private void setSurfaceRotate(VideoSurfaceView videoSurfaceView, int channel) {

        MdvrInfo[] mdvrInfos = GlobalDataUtils.getInstance().getCameraInfo();
        if ((mdvrInfos == null || mdvrInfos[channel] == null || (mdvrInfos[channel].getRt() != 1 && mdvrInfos[channel].getRt() != 3))) {
            ConstraintLayout root = (ConstraintLayout) videoSurfaceView.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(root);
            constraintSet.setDimensionRatio(videoSurfaceView.getId(), "16:9");
            constraintSet.applyTo(root);

        } else {
            ConstraintLayout root = (ConstraintLayout) videoSurfaceView.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(root);
            constraintSet.setDimensionRatio(videoSurfaceView.getId(), "9:16");
            constraintSet.applyTo(root);
        }
    }

    /**
     * Applies the ratio to every fragment whose channel matches the stream's CH, rewriting only
     * that surface's ratio within its parent ConstraintLayout.
     */
    private void setSurfaceRotateByStream(int streamChannel, boolean portraitVideo){
        for(FragmentPlaybackPreview preview:mPlaybackPreviewList){
            if(preview.getChannel()==streamChannel){
                SurfaceView surfaceView=preview.getVideoSurfaceView();
                if(portraitVideo){
                    ConstraintLayout root = (ConstraintLayout) surfaceView.getParent();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(root);
                    constraintSet.setDimensionRatio(surfaceView.getId(), "9:16");
                    constraintSet.applyTo(root);
                }else{
                    ConstraintLayout root = (ConstraintLayout) surfaceView.getParent();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(root);
                    constraintSet.setDimensionRatio(surfaceView.getId(), "16:9");
                    constraintSet.applyTo(root);
                }
            }
        }
    }

    //  设置播放进度
    private void setPlayProgress(String json) {

        // Parsing runs on an io thread. Nothing is emitted when PARAM is missing or TIME is not
        // exactly 14 characters. A JSONException reaches the error handler below.
        Observable.create((ObservableEmitter<List<Integer>> e) -> {
            JSONObject jsonObject = new JSONObject(json);

            if (!jsonObject.has("PARAM")) {
                return;
            }
            JSONObject params = jsonObject.getJSONObject("PARAM");
            int channel = 0;
            // Only a 14-character timestamp is accepted, matching the yyyyMMddHHmmss layout.
            // date2Seconds turns it into the seconds shown on the progress bar.
            if (params.has("TIME") && 14 == params.getString("TIME").length()) {
                String timeStr = params.getString("TIME");
                channel = params.getInt("CH");
                int time = date2Seconds(timeStr);


                if(list.size()>0){
                    list.clear();
                }
                list.add(channel);
                list.add(time);

                e.onNext(list);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelAndTime -> {
                    // Updates the current page, not the page of the reported channel. In frame
                    // mode, times from other channels are ignored; otherwise any channel's time
                    // moves the current page's progress.
                    FragmentPlaybackPreview fragment = mPlaybackPreviewList.get(mCurrentPosition);
                    boolean frame=fragment.isFrame();
                    if (frame) {
                        if(channelAndTime.get(0)!=fragment.getChannel()){
                            return;
                        }

                    }
                    fragment.setPlayProgress(channelAndTime.get(1));

                }, (Throwable e) -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

    }

    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            // Clearing first keeps the list from gaining duplicate fragments if an adapter is
            // built again.
            mPlaybackPreviewList.clear();
            // Scans a fixed 32 bits, one page per set bit in ascending order, and passes the
            // shared voice, pause and stop states as each fragment's start state.
            for (int i = 0; i < 32; i++) {
                if ((((mBitChannel >> i) & 1) == 1)) {
                    FragmentPlaybackPreview fragmentPlaybackPreview = FragmentPlaybackPreview
                            .newInstance(i, mStartTime, mEndTime, Constant.PLAYBACK_VOICE_ON, Constant.PLAYBACK_PAUSE
                                    , Constant.PLAYBACK_STOP);
                    fragmentPlaybackPreview.setOnVideoFrameDoubleTapListener(PlaybackPreviewActivity.this);
                    mPlaybackPreviewList.add(fragmentPlaybackPreview);
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mPlaybackPreviewList.get(position);
        }

        @Override
        public int getCount() {
            return mPlaybackPreviewList.size();
        }
    }

    /**
     * 设置界面结束返回信息传递信息
     *
     * @param channel      通道值
     * @param startTimeArr 起始时间
     */
    public void setChannelStartTime(int channel, String startTimeArr) {
        mResultIntent.putExtra("currentChannel", mCurrentChannel);//当前通道号
        mResultIntent.putExtra("startTimeArray", mStartTime);//起始时间
    }

    /**
     * 设置声音是否开启
     *
     * @param channel
     * @param voiceStatus
     */
    public void setChannelVoiceStatus(int channel, boolean voiceStatus) {
        // A static field, so the choice outlives this activity; onResume and newly created
        // fragments read it.
        Constant.PLAYBACK_VOICE_ON = voiceStatus;
    }

    /**
     * 暂停
     *
     * @param pauseStatus 是否暂停
     */
    public void setChannelPauseStatus(int channel, boolean pauseStatus) {
        // Stores the shared state and applies it to playback right away.
        Constant.PLAYBACK_PAUSE = pauseStatus;
        pausePlay(pauseStatus);
    }

    public void setChannelStopStatus(int channel, boolean stopStatus) {
        Constant.PLAYBACK_STOP = stopStatus;
    }

    /**
     * 回退
     *
     * @param position
     */
    public void back(int position) {
        isBack=true;
        Intent intent = new Intent(this, PlaybackLinkageActivity.class);
        intent.putExtra("channelBit", mBitChannel);//通道
        intent.putExtra("currentChannel", position);//当前
        intent.putExtra("startTime", mStartTime);//开始时间
        intent.putExtra("endTime", mEndTime);  //结束时间
        intent.putExtra("isPreview", true);
        intent.putExtra("isPlayArray", isOpenTag);
        startActivity(intent);

        finish();
    }

    /**
     * 实体返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same back() path and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(mCurrentChannel);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
        mPlayBack.unRegisterPlaybackCallback(this);
    }
}
