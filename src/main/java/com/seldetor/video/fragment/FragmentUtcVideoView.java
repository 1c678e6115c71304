/*
 * Drives live preview of one channel at a time. Paging callbacks, or an event saying a surface
 * exists for the current channel, lead to singleVideoPlay. It takes that channel's
 * VideoSurfaceView from the pager's fragment list and hands it to a VideoPlayTask on a background
 * executor. The task closes the previously played channel, then opens or re-targets the stream
 * through the preview object and records this in the isOpenStreamTag array, which is then copied
 * to globalDataUtils. onCreate obtains the preview object and registers with the event bus, which
 * onDestroy undoes.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.Account;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.OnVideoFrameChangedListener;
import com.seldetor.video.listener.OnVideoPageChangeListener;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUtcVideoView extends BaseVideoFragment {
    private static final String TAG = "FragmentVideoView";
    private static final String CURRENT_CHANNEL = "currentChannel";
    private static final String VIDEO_FRAME_TYPE = "videoFrameType";
    private static final boolean DEBUG = true;
    private IPreview mPreviewImpl;
    private int mUnableScreenX;

    private int mChannels = 0;
    private volatile int mCountChannels = 0;
    /**
     * Channel handled by the last play task, or -1 before any playback; it is read and written on
     * the task's background thread.
     */
    private int lastChannelIndex = -1;
    /**
     * At most one play task is kept, and starting a new one cancels the previous one.
     */
    private VideoPlayTask mVideoPlayTask;

    /**
     * Packs the account, the starting channel and the frame type into the arguments under these
     * keys.
     */
    public static FragmentUtcVideoView newInstance(Account account,int videoFrameType, int currentChannel) {
        FragmentUtcVideoView fragmentVideoView = new FragmentUtcVideoView();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account", account);
        bundle.putInt(CURRENT_CHANNEL, currentChannel);
        bundle.putInt(VIDEO_FRAME_TYPE, videoFrameType);
        fragmentVideoView.setArguments(bundle);
        return fragmentVideoView;
    }

    @Override
    public int bindLayout() {
        return R.layout.video_fragmentview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preview instance is requested with mChannelCount as it stands after super.onCreate.
        mPreviewImpl = PreviewImpl.getInstance(mChannelCount);
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public void setOnVideoFrameChangedListener(OnVideoFrameChangedListener onVideoFrameChangedListener) {
        this.onVideoFrameChangedListener = onVideoFrameChangedListener;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
    }

    @Override
    public void onVideoFrameChangedListener(int firstChannelOfPage, VideoFrameType videoFrameType) {

    }

    @Override
    public void setFirstChannelOfPage(int firstChannelOfPage) {
        // Rounds down to the first channel of its 4-channel page: 6 gives floor(1.5)=1, times 4 =
        // 4; 3 gives 0; -1 gives floor(-0.25)=-1, so -4.
        mFirstChannelOfPage = (int) Math.floor(firstChannelOfPage * 1.f / 4) * 4;
    }

    @Override
    public void onVideoPageChangeListener(VideoFrameType videoFrameType, int position) {
        // Stores the selected position in the account as the current channel before forwarding;
        // VideoPlayTask and surfaceCreated later compare against that value.
        mAccount.setCurChannel(position);
        if (onVideoPageChangeListener != null) {
            onVideoPageChangeListener.onVideoPageChangeListener(videoFrameType, position);
        }
    }

    /**
     * Binds a pager to the indicator stored by the other overload, so a call made before that one
     * has no effect.
     */
    @Override
    public void setIndicatorViewPager(ViewPager indicatorViewPager) {
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(indicatorViewPager);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.onPageSelected(position);
        }

        // The decor view's post runs on the main thread, and the Handler created there posts once
        // more. Playback therefore starts two main-loop turns after the selection, behind work
        // already queued, and the fragment must be attached for getActivity() to work.
        getActivity().getWindow().getDecorView().post(() -> {
            Handler handler = new Handler();
            handler.post(() -> singleVideoPlay(position));
        });
    }

    /**
     * cancel(true) may interrupt a running doInBackground, but any video it has already opened
     * stays open.
     */
    private void freeVideoPlayTask() {
        if (mVideoPlayTask != null) {
            mVideoPlayTask.cancel(true);
            mVideoPlayTask = null;
        }
    }

    /**
     * channelIndex is used directly as an index into the pager's fragment list, which relies on
     * page n holding channel n.
     */
    public void singleVideoPlay(int channelIndex) {
        // 初次进入，ViewPage还没创建
        if (mBaseFragmentViewPager == null) {
            return;
        }
        List<BasePageFragment> fragmentList = mBaseFragmentViewPager.getFragmentList();
        if (fragmentList != null && fragmentList.size() != 0) {
            VideoSurfaceView videoSurfaceView = (VideoSurfaceView) fragmentList.get(channelIndex).getVideoSurfaceViews();
            TextView channelNameTextView = (TextView) fragmentList.get(channelIndex).getChannelNameTextViews();
            // With no surface yet, nothing plays now; the surfaceCreated event below retries once
            // the current channel's surface exists.
            if (videoSurfaceView == null) {
                return;
            }
            mNativeSurfaceViews[channelIndex] = videoSurfaceView;
            freeVideoPlayTask();
            mVideoPlayTask = new VideoPlayTask();
            // doInBackground reads these arguments by position: index 0 is the channel and index 1
            // is the surface.
            mVideoPlayTask.executeOnExecutor(BaseBiz.getSingleExe(), channelIndex, videoSurfaceView);
        }
    }

    // AsyncTask<Params, Progress, Result>
    private class VideoPlayTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected Void doInBackground(Object... obj) {
            int channelIndex = (int) obj[0];
            // Closes the channel played last, even when it is the same one: replaying channel 2
            // after channel 2 closes it, clears its flag and so reopens it below.
            if (lastChannelIndex != -1) {
                isOpenStreamTag[lastChannelIndex] = false;
                mPreviewImpl.closeVideo(lastChannelIndex);
                lastChannelIndex = channelIndex;
            }
            VideoSurfaceView videoSurfaceView = (VideoSurfaceView) obj[1];
            if (!isOpenStreamTag[channelIndex]) {
                // The stream opens only if this is still the account's current channel, so a
                // request overtaken by a later page change does not open a stream.
                if (channelIndex == mAccount.getCurChannel()) {
                    mPreviewImpl.openVideo(channelIndex, STEnumType.STStreamType.MAIN, videoSurfaceView, 0, false);
                }
            } else {
                // An already open stream is redirected to the new surface instead of being
                // reopened.
                mPreviewImpl.switchSurface(channelIndex, videoSurfaceView, STEnumType.STStreamType.MAIN, 0, false);
            }
            isOpenStreamTag[channelIndex] = true;
            // Sound is closed after every switch.
            mPreviewImpl.closeSound();
            lastChannelIndex = channelIndex;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, publishing the updated open flags before hiding the
            // progress shown in onPreExecute.
            globalDataUtils.setIsOpenStreamTag(isOpenStreamTag);
            dismissProgress();
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        init();
    }

    /**
     * Sets the child fragment manager first, then adds the fragment for the current frame type and
     * account.
     */
    private void init() {
        mFragmentManager = getChildFragmentManager();
        addFragment(mVideoFrameType, mAccount);
    }

    /**
     * The event bus calls this on the main thread; events for other channels are ignored, so only
     * the current channel restarts playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent event) {
        if (event.getChannel() == mAccount.getCurChannel()) {
            singleVideoPlay(mAccount.getCurChannel());
        }
    }

    /**
     * Closes every channel flagged as open and clears its flag, then publishes the flags; channels
     * whose flag is already clear are left alone.
     */
    public void pauseVideos() {
        for (int i = 0; i < mChannelCount; i++) {
            if (isOpenStreamTag[i]) {
                mPreviewImpl.closeVideo(i);
                isOpenStreamTag[i] = false;
            }
        }

        globalDataUtils.setIsOpenStreamTag(isOpenStreamTag);
    }

}
