/*
 * Shared live-preview screen for calibration that plays one video channel at a time in a
 * VideoSurfaceView. When the channel strip is visible, it builds one radio button per channel and
 * switches playback whenever a button is checked. Subclasses must set mVideoSurfaceView,
 * mScrollView and mRadioGroup before initViews and doBusiness run, since both use them. Playback
 * starts when the surface reports through an EventBus event that it is ready, and that event is
 * received only between onResume and onPause. Which channels have an open stream is kept in a
 * boolean array shared through GlobalDataUtils, read before each open and written after each open
 * or close.
 */
package com.prirotor.mdvr.direct.calibrate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.common.STEnumType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AiBasePreviewActivity extends AIbaseActivity {


    protected PreviewImpl mPreview;
    /**
     * -1 means no channel has been opened yet; changeChannelTo and onPause test for it.
     */
    protected int mCurrentChannel = -1;
    protected VideoSurfaceView mVideoSurfaceView;
    /**
     * Indexed by channel number; true means that channel's stream is open, so the next open goes
     * through switchSurface instead of openVideo.
     */
    private boolean[] isOpenStreamTags;
    protected HorizontalScrollView mScrollView;
    protected RadioGroup mRadioGroup;

    @Override
    public void initViews(View... views) {
        // Without a login result there is no channel count, so setup stops here and mPreview stays
        // null.
        if (GlobalDataUtils.getInstance().getLoginResult() == null) {
            return;
        }
        mPreview = PreviewImpl.getInstance(GlobalDataUtils.getInstance().getLoginResult().getChannel());
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurrentChannel = getIntent().getExtras().getInt("channel");
        }
        // A saved state wins over the intent extra, so a recreated activity keeps the channel
        // written in onSaveInstanceState.
        if (mSavedInstanceState != null) {
            mCurrentChannel = mSavedInstanceState.getInt("channel");
        }
        mVideoSurfaceView.setVideoFrameType(VideoFrameType.SINGLE);
        mVideoSurfaceView.setScalable(false);
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();

    }


    @Override
    public void doBusiness(Context mContext) {
        if (mScrollView.getVisibility() == View.VISIBLE) {
            //创建RadioButton，存放到RadioGroup中
            int channel = GlobalDataUtils.getInstance().getLoginResult().getChannel();
            addRadioButton(channel);
            // The first button is checked before the listener below is set, so this does not
            // trigger a channel switch.
            if (channel > 0) {
                RadioButton rb = (RadioButton) mRadioGroup.getChildAt(0);
                rb.setChecked(true);
            }
            //监听RadioGroup
            mRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
                RadioButton rb = group.findViewById(checkId);
                if (rb.isChecked()) {
                    horizontalScrollViewLeftMove(rb);
                    // Button ids are the zero-based channel indices set in addRadioButton, so the
                    // checked id is the channel number itself.
                    int checkedChannelId = checkId;
                    //切换通道播放
                    changeChannelTo(checkedChannelId);
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("channel", mCurrentChannel);
    }

    /**
     * surfaceView初始化完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSurfaceCreated(MessageEvent.ChannelMsgEvent msgEvent) {
        changeChannelTo(mCurrentChannel);
    }

    public void openChannel(int channel) {
        this.mCurrentChannel = channel;
        mVideoSurfaceView.setChannel(channel);
        // The open call runs on a new thread and its result is handled on the main thread; a
        // returned value of 0 marks the channel open, and any other value marks it not open.
        Observable.fromCallable(() -> {
            isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
            int streamType;
            if (isOpenStreamTags[channel]) {
                streamType = mPreview.switchSurface(channel, mVideoSurfaceView, STEnumType.STStreamType.MAIN, 0, true);
            } else {
                streamType = mPreview.openVideo(channel, STEnumType.STStreamType.MAIN, mVideoSurfaceView, 0, true);
            }
            return streamType;
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            isOpenStreamTags[channel] = integer == 0;
            GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
            dismissProgress();
        }, ExceptionHandler.INSTANCE::handle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing was opened, so there is nothing to close. EventBus is still unregistered in this
        // case, so onResume can register again.
        if (mCurrentChannel == -1) {
            EventBus.getDefault().unregister(this);
            return;
        }

        //关闭视频
        Observable.fromCallable(() -> {
            mPreview.closeVideo(mCurrentChannel);
            isOpenStreamTags[mCurrentChannel] = false;
            return 1;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).subscribe(aInt -> {
        }, ExceptionHandler.INSTANCE::handle);
        EventBus.getDefault().unregister(this);
    }

    public void changeChannelTo(int channel) {
        // Nothing happens only when both the current and the requested channel are -1. With no
        // current channel, the requested one is opened at once; otherwise the current stream is
        // closed, 500 ms pass, and then the new one is opened on the main thread.
        if (mCurrentChannel != -1 || channel != -1) {
            showProgress();
            if (mCurrentChannel == -1) {
                openChannel(channel);
                return;
            }
            mPreview.closeStreamObservable(mCurrentChannel).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(arInt -> {
                isOpenStreamTags[mCurrentChannel] = false;
                GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
                openChannel(channel);
            }, ExceptionHandler.INSTANCE::handle);
        }
    }

    /**
     * Example: channel = 4 gives buttons labelled 1 to 4 with ids 0 to 3.
     */
    private void addRadioButton(int channel) {
        for (int i = 0; i < channel; i++) {
            RadioButton rb = new RadioButton(this);
            rb.setBackgroundResource(R.drawable.ahd_bg_selector);
            rb.setButtonDrawable(getResources().getDrawable(R.color.transparent));
            rb.setPadding(80, 0, 80, 0);
            rb.setText(String.valueOf(i + 1));
            rb.setTextColor(getResources().getColor(R.color.white));
            mRadioGroup.addView(rb, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
            rb.setId(i);
        }
    }

    private void horizontalScrollViewLeftMove(RadioButton rb) {
        int measuredWidth = mScrollView.getWidth();
        int hidWidth = rb.getWidth();
        //让选中的RadioButton居中显示
        int left = rb.getLeft() - (measuredWidth - hidWidth) / 2;
        mScrollView.smoothScrollTo(left, 0);
    }

}
