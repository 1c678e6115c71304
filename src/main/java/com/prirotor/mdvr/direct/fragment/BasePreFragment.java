/*
 * Drives a live preview of a multi-channel video device, with channels shown either four to a page
 * (GROUP) or one per page (SINGLE). onCreate sizes the per-channel open flags and the preview
 * object from the login result. doBusiness binds the layouts and listeners. Surface-created events
 * then call openStream for each channel. Swipes and double taps change mCurrentVideoPage and
 * mVideoFrameType, close every open stream and re-show the layouts. All preview commands run on
 * Constant's shared preview executor, not the main thread. isOpenStreamTags is mirrored into
 * GlobalDataUtils after each change, and SDK stream messages update per-channel camera state and
 * rotation.
 */
package com.prirotor.mdvr.direct.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.OnSurfaceListener;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.utils.VideoUtils;
import com.seldetor.video.view.IconLayout;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.IndicatorView;
import com.seldetor.video.view.VideoLayout;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MdvrInfo;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netstream.STNetStreamCallback;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.QuickSettingViewModel;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.listener.OnSlideListener;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.VideoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BasePreFragment extends BaseFragment implements VideoSurfaceView.OnVideoFrameDoubleTapListener,
        VideoSurfaceView.OnVideoFrameFocusListener, OnSlideListener, STNetStreamCallback, OnSurfaceListener {
    private static final String TAG = BasePreFragment.class.getSimpleName();
    public VideoFrameLayout mVideoFrameLayout;
    public IconLayout mIconLayout;
    public VideoLayout mVideoLayout;
    public FrameLayout mParentFrameLayout;
    public IndicatorView mIndicatorView;

    protected VideoUtils mVideoUtils;
    protected IPreview mPreviewImpl;
    QuickSettingViewModel mViewModel;
    /**
     * Starts in GROUP mode; onVideoFrameDoubleTapListener toggles between GROUP and SINGLE.
     */
    protected VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
    protected MdvrInfo[] mMdvrInfos;
    protected LoginResult loginResult;
    /**
     * The channel whose sound is opened and whose tile is highlighted in GROUP mode.
     */
    protected int mSelectedChannel = 0;
    /**
     * Its meaning depends on the mode: in GROUP it is a page index, in SINGLE it is the channel
     * number itself. For example, channel 6 is page 1 in GROUP and page 6 in SINGLE.
     */
    protected int mCurrentVideoPage = 0;
    /**
     * Stays 0 when there is no login result, and is forced to 1 in fixed-channel-2 mode.
     */
    protected int mDeviceChannelOfNums;
    /**
     * The GROUP page that contains the channel shown in SINGLE mode, recomputed after each swipe.
     */
    protected int mVisualMultiScreenPageofSingle = 0;
    protected int mVisibleChannelsByPage = 4;
    protected String mCarNumber = "";
    /**
     * One flag per channel, set to true only when openVideo returned 0 or an open stream was moved
     * to a new surface. It is written from the preview executor and from main-thread subscribers.
     */
    private boolean[] isOpenStreamTags;
    protected static final int NUM_OF_CHANNELS_BY_PAGE = 4;
    /**
     * Overwritten by getSTStreamType before every open, so it reflects the most recent openStream
     * call.
     */
    private STEnumType.STStreamType mStStreamType = STEnumType.STStreamType.SUB;
    /**
     * Set by pauseAllChannel, so that resumeVisiableChannelAfterPause reopens streams only once
     * after a pause.
     */
    boolean isActivityPauseed = false;
    private int previousPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoUtils = VideoUtils.getInstance();
        loginResult = GlobalDataUtils.getInstance().getLoginResult();
        if (loginResult != null) {
            mDeviceChannelOfNums = loginResult.getChannel();
        }
        // Reuses the stored flags only when their length matches the channel count. Otherwise it
        // starts with all flags false: a stored 4-flag array is discarded for an 8-channel device.
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
        if (isOpenStreamTags == null || mDeviceChannelOfNums != isOpenStreamTags.length)
            isOpenStreamTags = new boolean[mDeviceChannelOfNums];

        mPreviewImpl = PreviewImpl.getInstance(mDeviceChannelOfNums);
        mViewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);

        // Fixed-channel-2 mode shows one logical channel but keeps two flags and a preview sized
        // for two. Every later preview call uses device index 1, whatever the channel.
        if (VersionManager.preview_fixedChannel2) {
            mDeviceChannelOfNums = 1;
            isOpenStreamTags = new boolean[2];
            mPreviewImpl = PreviewImpl.getInstance(2);
        }

        calculateVideoViewSize();
    }

    @Override
    public void doBusiness(final Context context) {
        super.doBusiness(context);
        // Devices with fewer than four channels show all of them on one page: 2 channels give 2
        // tiles, while 8 channels give mVisibleChannelsByPage tiles.
        int visibleChannels = mDeviceChannelOfNums < NUM_OF_CHANNELS_BY_PAGE ? mDeviceChannelOfNums : mVisibleChannelsByPage;
        initVideoLayoutParam(mCurrentVideoPage, visibleChannels, mMdvrInfos);
        mVideoFrameLayout.setOnSlideListener(this);
        setIndicatorViewItem(mDeviceChannelOfNums);
        mVideoLayout.setVideoFrameFocusListener(this);
        mVideoLayout.setVideoFrameDoubleTapListener(this);
        mVideoLayout.setOnSurfaceListener(this);
        mIconLayout.setCarNumber(mCarNumber);
    }

    /**
     * Each ready surface starts its channel's stream. EventBus delivers this only while the
     * fragment is registered, between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSurfaceCreated(final MessageEvent.ChannelMsgEvent event) {
        LogManager.d(TAG, "realError: onSurfaceCreated channel is " + event.getChannel());
        playStreamByChannel(event.getChannel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSurfaceChaneged(MessageEvent.SurfaceChangedEvent event) {

    }


    /**
     * Passes the same parameters to the video layout and the icon overlay, so that the icons line
     * up with the video tiles.
     */
    protected void initVideoLayoutParam(int page, int visibleChannels, MdvrInfo[] mdvrInfos) {
        boolean singleFlag = false;
        if (mVideoFrameType == VideoFrameType.SINGLE)
            singleFlag = true;
        mVideoLayout.initParam(singleFlag, page, visibleChannels, mdvrInfos);
        mIconLayout.initParam(singleFlag, page, visibleChannels, mdvrInfos);

    }

    /**
     * Stores the video area size in VideoUtils. The width is the screen width minus the left panel
     * dimension, and the height is 90% of the screen height below the status bar. For example,
     * 1080 px high with a 60 px status bar gives (1080-60)*0.9 = 918. Nothing is stored if the
     * activity is gone or finishing.
     */
    protected void calculateVideoViewSize() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            final int statusBarHeight = mVideoUtils.getStatusBarHeight(getActivity());
            float videoViewWidth = screenWidth - getResources().getDimension(R.dimen.profile_main_left_size);
            float videoViewHeight = (screenHeight - statusBarHeight) * 9.0f / 10.0f;
            mVideoUtils.setLastSize(videoViewWidth, videoViewHeight);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterEventBus();
    }

    /**
     * Marks the fragment as paused, then closes every channel flagged open on the preview
     * executor. Each flag is cleared and the array is stored, so a later openStream opens the
     * channel again instead of switching surfaces.
     */
    protected void pauseAllChannel() {
        isActivityPauseed = true;
        Observable.fromCallable(() -> {
            for (int i = 0; i < isOpenStreamTags.length; i++) {
                if (isOpenStreamTags[i]) {
                    isOpenStreamTags[i] = false;
                    mPreviewImpl.closeVideo(VersionManager.preview_fixedChannel2 ? 1 : i);
                }
            }
            GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
            return 1;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview)).subscribe();
    }

    /**
     * Reopens only the current page's channels. In SINGLE mode that is the channel equal to the
     * page. In GROUP mode it is four consecutive channels, so page 2 gives 8 to 11. Indexes past
     * the channel count are rejected by openStream's bounds check.
     */
    protected void resumeVisiableChannelAfterPause() {
        if (!isActivityPauseed) return;
        isActivityPauseed = false;
        if (mVideoFrameType == VideoFrameType.SINGLE) {
            final int channel = mCurrentVideoPage;
            LogManager.d(TAG, "resumeVisiableChannelAfterPause " + channel);
            openStream(channel, mVideoFrameType);
        } else {
            for (int i = 0; i < NUM_OF_CHANNELS_BY_PAGE; i++) {
                final int channel = mCurrentVideoPage * NUM_OF_CHANNELS_BY_PAGE + i;
                LogManager.d(TAG, "resumeVisiableChannelAfterPause " + channel);
                openStream(channel, mVideoFrameType);
            }
        }
    }

    /**
     * In GROUP mode the dot count is the number of four-channel pages: 9 channels give (9-1)/4+1 =
     * 3. SINGLE mode gets one dot per channel. This also makes the indicator visible again after a
     * double tap hid it.
     */
    protected void setIndicatorViewItem(final int deviceChannelOfNums) {
        mIndicatorView.setVisibility(View.VISIBLE);
        if (mVideoFrameType == VideoFrameType.GROUP) {
            mIndicatorView.setCountItem((deviceChannelOfNums - 1) / NUM_OF_CHANNELS_BY_PAGE + 1);
        } else {
            mIndicatorView.setCountItem(deviceChannelOfNums);
        }
        setIndicatorViewSelected(mCurrentVideoPage);
    }

    protected void setIndicatorViewSelected(int position) {
        mIndicatorView.onPageSelected(position);
    }

    /**
     * A left swipe advances unless already on the last page. That is channel n-1 in SINGLE mode,
     * or page (n-1)/4 in GROUP mode, so page 2 for 9 channels. A right swipe stops at page 0. Only
     * the animation is started here; the page changes when it ends.
     */
    @Override
    public void onSlideListener(boolean isLeftSlide) {
        LogManager.d(TAG, isLeftSlide ? "---->向左滑动" : "---->向右滑动");
        if (isLeftSlide) {
            if (VideoFrameType.SINGLE == mVideoFrameType && mCurrentVideoPage == mDeviceChannelOfNums - 1) {

            } else if (VideoFrameType.GROUP == mVideoFrameType && mCurrentVideoPage == (mDeviceChannelOfNums - 1) / 4) {

            } else {
                startLeftSlideAnimation();
            }
        } else {
            if (mCurrentVideoPage == 0) {

            } else {
                startRightSlideAnimation();
            }
        }

    }

    /**
     * Highlights the focused tile in GROUP mode, then moves sound to that channel on the preview
     * executor. Sound is closed first and reopened only when the mute setting is off.
     */
    @Override
    public void onVideoFrameFocusListener(final int channel) {
        if (mIconLayout == null) return;
        if (mVideoFrameType == VideoFrameType.GROUP) {
            mIconLayout.setSelectedChannelBg(channel);
        }
        this.mSelectedChannel = channel;
        Observable.fromCallable(() -> {
            mPreviewImpl.closeSound();

            if (!GlobalDataUtils.isSettingMute) {
                if (VersionManager.preview_fixedChannel2) {
                    mPreviewImpl.openSound(1);
                } else {
                    mPreviewImpl.openSound(channel);
                }
            }

            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview)).subscribe();
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        // Double taps do nothing in fixed-channel-2 mode, where only one channel is ever shown.
        if (VersionManager.preview_fixedChannel2) return;

        mIndicatorView.setVisibility(View.GONE);

        this.mSelectedChannel = channel;
        // Going from GROUP to SINGLE makes the page equal the tapped channel. Going back makes it
        // channel/4, so channel 5 returns to GROUP page 1.
        if (mVideoFrameType == VideoFrameType.GROUP) {
            mVideoFrameType = VideoFrameType.SINGLE;
            mCurrentVideoPage = channel;
            showSingleScreen(channel);
        } else {
            mVideoFrameType = VideoFrameType.GROUP;
            mCurrentVideoPage = channel / NUM_OF_CHANNELS_BY_PAGE;
            switchMultieScreen(mCurrentVideoPage);
        }
        setIndicatorViewItem(mDeviceChannelOfNums);
    }

    /**
     * 关闭所有已打开的通道后切换到单画面
     */
    protected void showSingleScreen(int channel) {
        // Streams are only closed here. Reopening comes through openStream once the single surface
        // is shown. Layout work waits for the close loop to finish and runs on the main thread.
        int previousePage = channel / NUM_OF_CHANNELS_BY_PAGE;
        Observable.fromCallable(() -> {
            for (int i = 0; i < isOpenStreamTags.length; i++) {
                if (isOpenStreamTags[i]) {
                    isOpenStreamTags[i] = false;
                    mPreviewImpl.closeVideo(VersionManager.preview_fixedChannel2 ? 1 : i);
                }
            }
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
            if (mVideoLayout != null && mIconLayout != null) {
                mVideoLayout.showSingleSurface(channel);
                mIconLayout.showSingleSurface(channel);
            }
        }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Closes all open streams, then on the main thread shows the multi-channel layout around
     * mSelectedChannel and highlights it. The caller must set mSelectedChannel first, as
     * toNextMultiPage and onVideoFrameDoubleTapListener do.
     */
    protected void switchMultieScreen(int previousePage) {
        Observable.fromCallable(() -> {
            for (int i = 0; i < isOpenStreamTags.length; i++) {
                if (isOpenStreamTags[i]) {
                    isOpenStreamTags[i] = false;
                    mPreviewImpl.closeVideo(VersionManager.preview_fixedChannel2 ? 1 : i);
                }
            }
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            this.previousPage = previousePage;

            GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
            if (mVideoLayout != null && mIconLayout != null) {
                mVideoLayout.showMultiSurface(mSelectedChannel);
                mIconLayout.showMultiSurface(mSelectedChannel);
                mIconLayout.setSelectedChannelBg(mSelectedChannel);
            }
        }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * 切换到指定的组合页，选中该页第一个通道
     */
    private void toNextMultiPage(int index) {
        // Selects the first channel of the page: page 2 selects channel 8.
        mSelectedChannel = index * NUM_OF_CHANNELS_BY_PAGE;
        switchMultieScreen(index);

    }


    private void openStream(final int channel, VideoFrameType videoFrameType) {
        // Channels beyond the flag array and calls while the fragment is hidden are ignored.
        if (channel >= isOpenStreamTags.length) return;
        if (!isVisible()) return;
        getSTStreamType(videoFrameType);
        LogManager.d(TAG, "openStream channelIndex channel is " + channel + " getRotateType is " + getRotateType(channel) + " frameType :" + videoFrameType);
        if (channel == mSelectedChannel && VideoFrameType.GROUP == videoFrameType) {
            mIconLayout.setSelectedChannelBg(mSelectedChannel);
        }

        // Looks up the tile's surface on the main thread before work moves to the executor. It is
        // null when no visible tile carries this channel.
        final VideoSurfaceView finalVideoSurfaceViewByChannel = getVideoSurfaceViewByIndex(channel);
        Observable.fromCallable(() -> {
            KLog.e("ai", "FragmentLivePreview_back.openStream() " + channel + " " + Thread.currentThread().getName() + " isopen = " + isOpenStreamTags[channel]);
            // A stream that is already open is moved to the new surface rather than reopened, and
            // counts as a success (0).
            if (isOpenStreamTags[channel]) {
                mPreviewImpl.switchSurface(VersionManager.preview_fixedChannel2 ? 1 : channel, finalVideoSurfaceViewByChannel, mStStreamType, getRotateType(channel), true);
                return 0;
            } else {
                return mPreviewImpl.openVideo(VersionManager.preview_fixedChannel2 ? 1 : channel, mStStreamType, finalVideoSurfaceViewByChannel, getRotateType(channel), true);
            }
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview))
                .subscribe(integer -> {
                    // Only a 0 result (or a surface switch) marks the channel open; a refused open
                    // or a thrown error leaves it false, so the next surface opens it again.
                    isOpenStreamTags[channel] = integer == 0;

                    KLog.e("ai", "FragmentLivePreview_back.openStream() " + channel + " set isopen " + (integer == 0));

                    // Registers this fragment for SDK stream messages after every open attempt.
                    // onDestroy unregisters it.
                    RMNetSDK.registerStreamMsgCallback(this);
                    // Replays the cached camera state for this channel so that the newly shown
                    // tile reflects it.
                    if (GlobalDataUtils.cameraInvalidStateMap.get(channel) != null) {
                        EventBus.getDefault().post(GlobalDataUtils.cameraInvalidStateMap.get(channel));
                    }
                    GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
                    // && binds tighter than ||: sound is re-applied when this is a
                    // FragmentLivePreview_back showing the selected channel, or in fixed-channel-2
                    // mode regardless.
                    if (this instanceof FragmentLivePreview_back && channel == mSelectedChannel || VersionManager.preview_fixedChannel2) {
                        setMute(GlobalDataUtils.isSettingMute);
                    }
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Scans the first mVisibleChannelsByPage children of the video layout. Each child is a
     * RelativeLayout whose first child is the surface, and the method matches on the surface's
     * channel.
     */
    private VideoSurfaceView getVideoSurfaceViewByIndex(int channelIndex) {
        for (int i = 0; i < mVisibleChannelsByPage; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) mVideoLayout.getChildAt(i);
            VideoSurfaceView videoSurfaceViewByChannel = (VideoSurfaceView) relativeLayout.getChildAt(0);
            if (channelIndex == videoSurfaceViewByChannel.getChannel()) {
                return videoSurfaceViewByChannel;
            }
        }
        return null;
    }

    /**
     * SINGLE mode uses the main stream unless sub-stream-only preview is configured. GROUP mode
     * always uses the sub stream.
     */
    private void getSTStreamType(VideoFrameType frameType) {
        if (VideoFrameType.SINGLE == frameType) {
            if (VersionManager.preview_onlyUseSubStreamPreview) {
                mStStreamType = STEnumType.STStreamType.SUB;
            } else {
                mStStreamType = STEnumType.STStreamType.MAIN;
            }
        } else {
            mStStreamType = STEnumType.STStreamType.SUB;
        }
    }

    /**
     * Reads the rotation from the channel's MdvrInfo. It returns 0 when the infos are null, the
     * index is out of range, the entry is null, or fixed-channel-2 mode is on.
     */
    private int getRotateType(int channelIndex) {
        int rotateType = 0;
        if (mMdvrInfos != null && channelIndex <= (mMdvrInfos.length - 1) && mMdvrInfos[channelIndex] != null) {
            if (!VersionManager.preview_fixedChannel2) {
                rotateType = mMdvrInfos[channelIndex].getRt();
            }
        }
        return rotateType;
    }

    protected void pauseVideo(boolean isPause) {

    }

    private void pauseVideo(int channelIndex, boolean pauseStream) {
        mPreviewImpl.pauseStream(channelIndex, pauseStream);
    }

    /**
     * Runs on the preview executor. Muting closes all sound. Unmuting opens sound for
     * mSelectedChannel, or for device index 1 in fixed-channel-2 mode.
     */
    protected void setMute(boolean isMute) {
        Observable.fromCallable(() -> {
            if (isMute) {
                Log.i(TAG, "setMute: thread:" + Thread.currentThread().getName());
                mPreviewImpl.closeSound();
            } else {
                if (VersionManager.preview_fixedChannel2) {
                    mPreviewImpl.openSound(1);
                } else {
                    mPreviewImpl.openSound(mSelectedChannel);
                }
            }
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview)).subscribe();
    }

    /**
     * 向左滑动动画
     */
    private void startLeftSlideAnimation() {
        // Slides the content in from the right edge to 0 over the measured parent width.
        TranslateAnimation animation = new TranslateAnimation(mParentFrameLayout.getMeasuredWidth(), 0, 0, 0);
        setSlideAnimation(animation, true);
    }

    /**
     * 向右滑动动画
     */
    private void startRightSlideAnimation() {
        // Slides the content from 0 out to the right edge.
        TranslateAnimation animation = new TranslateAnimation(0, mParentFrameLayout.getMeasuredWidth(), 0, 0);
        setSlideAnimation(animation, false);
    }

    /**
     * 设置动画
     */
    private void setSlideAnimation(Animation animation, final boolean isLeftSlide) {
        // The 100 ms animation mutes sound at its start unless the setting is already muted. The
        // page change and stream switching happen only in onAnimationEnd.
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!GlobalDataUtils.isSettingMute) {
                    setMute(true);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isLeftSlide) {
                    // Bounds are not checked here; onSlideListener starts the animation only when
                    // a next or previous page exists.
                    mCurrentVideoPage++;
                } else {
                    mCurrentVideoPage--;
                }
                //滑动的时候设置对应索引高亮
                setIndicatorViewSelected(mCurrentVideoPage);
                if (VideoFrameType.SINGLE == mVideoFrameType) {
                    // In SINGLE mode the page is the channel, so channel 5 maps to GROUP page 5/4
                    // = 1.
                    mVisualMultiScreenPageofSingle = mCurrentVideoPage / NUM_OF_CHANNELS_BY_PAGE;
                    mSelectedChannel = mCurrentVideoPage;
                    showSingleScreen(mCurrentVideoPage);
                    EventBus.getDefault().post(new MessageEvent.VideoParamStatus());
                } else {
                    toNextMultiPage(mCurrentVideoPage);
                }

                EventBus.getDefault().post(new MessageEvent.SlipPage());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mParentFrameLayout.startAnimation(animation);
    }

    private void playStreamByChannel(int channel) {
        openStream(channel, mVideoFrameType);
    }

    protected void switchStream(final int channel, final STEnumType.STStreamType streamType) {
        final long startTimeStamp = System.currentTimeMillis();
        // Runs the switch on the preview executor and logs the elapsed milliseconds on the main
        // thread. Errors go to ExceptionHandler.
        Observable.fromCallable(() -> mPreviewImpl.switchStream(channel, streamType)).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceForPreview)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> LogManager.d(TAG, "switchStream channel is " + channel + ", time is " +
                        (System.currentTimeMillis() - startTimeStamp) + ",streamType is " + mStStreamType), throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Override
    public void netstreamCallback(STNetDevMsgType msgType, byte[] data, int offset, int length) {
        if (data == null) return;
        // Only device-code and JSON messages are handled; all other message types are dropped.
        if (msgType.getValue() != STNetDevMsgType.NMSG_DEV_CODE.getValue() && msgType.getValue() != STNetDevMsgType.NMSG_JSON.getValue())
            return;

        String json = new String(data, 0, data.length, Charset.forName("utf-8"));
        LogManager.d(TAG, "REQUESTALIVEVIDEO netstreamCallback json is " + msgType.getValue() + " " + json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (msgType.getValue() == STNetDevMsgType.NMSG_DEV_CODE.getValue()) {
                int channel = jsonObject.getInt("CHANNEL");
                int errorCode = jsonObject.getInt("ERRORCODE");
                IconView.CameraInvalidState cameraInvalidState = null;
                // Code 28 sets the first CameraInvalidState flag, 82 sets the second, and 0 clears
                // both. Any other code returns without caching or posting anything.
                if (errorCode == 28) {
                    cameraInvalidState = new IconView.CameraInvalidState(true, false, channel);
                } else if (errorCode == 82) {
                    cameraInvalidState = new IconView.CameraInvalidState(false, true, channel);
                } else if (errorCode == 0) {
                    cameraInvalidState = new IconView.CameraInvalidState(false, false, channel);
                }

                if (cameraInvalidState == null) return;
                // Caches the state per channel, so openStream can replay it when that channel's
                // tile is opened later.
                GlobalDataUtils.cameraInvalidStateMap.put(channel, cameraInvalidState);
                EventBus.getDefault().post(cameraInvalidState);
            } else if (msgType.getValue() == STNetDevMsgType.NMSG_JSON.getValue()) {
                if (jsonObject.has("KEY") && "VIDEOPROPERTY".equals(jsonObject.getString("KEY"))) {
                    KLog.e("ai", "BasePreFragment.netstreamCallback() ");
                    JSONObject param = jsonObject.getJSONObject("PARAM");
                    final int channel = param.getInt("CH");
                    final int width = param.getInt("WIDTH");
                    final int height = param.getInt("HEIGHT");

                    // Width smaller than height marks the channel as rotated: 720x1280 gives true.
                    final boolean rotateFlag = width < height;
                    if (mVideoLayout != null && mIconLayout != null)
                        getActivity().runOnUiThread(() -> {
                            if (mVideoLayout != null && mIconLayout != null) {
                                mVideoLayout.onChannelRotateMessage(channel, rotateFlag);
                                mIconLayout.onChannelRotateMessage(channel, rotateFlag);
                            }

                        });
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key such as CHANNEL or PARAM ends the handling here.
            ExceptionHandler.INSTANCE.handle(e);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the stream messages registered in openStream and clears IconView's cached data.
        RMNetSDK.unregisterStreamMsgCallback(this);

        IconView.clearData();

    }

    protected void showCalibrationLine() {
        mViewModel.getAndSetDebugMode(2);
    }

    protected void hideCalibrationLine() {

    }

    @Override
    public void onZoomView(boolean isZoomView) {
        LogManager.d(TAG, "isZoom == " + isZoomView);
        // Swipe paging is turned off while a view is zoomed and restored afterwards.
        mVideoFrameLayout.setOnSlideListener(isZoomView ? null : this);
    }

    /**
     * Pushes new per-channel infos to both layouts so their rotation settings stay in step.
     */
    protected void updateUIRotateConfig(MdvrInfo[] mdvrInfos) {
        mVideoLayout.updateMdvrInfo(mdvrInfos);
        mIconLayout.updateMdvrInfo(mdvrInfos);
    }

    /**
     * Sums 1 << i for each i below len, setting the lowest len bits: len 3 gives 1+2+4 = 7, and
     * len 0 or less gives 0.
     */
    protected long int2Bits(final int len) {
        long result = 0;
        for (int i = 0; i < len; i++) {
            result += 1 << i;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes all streams when the view goes away. It also sets isActivityPauseed, so
        // resumeVisiableChannelAfterPause will reopen the page's channels later.
        pauseAllChannel();
    }

}
