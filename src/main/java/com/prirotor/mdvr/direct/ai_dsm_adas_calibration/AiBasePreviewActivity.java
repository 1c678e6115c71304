/*
 * Shows a live preview of one video channel and lets the user switch channels using a row of
 * numbered radio buttons in a horizontal scroll view. initViews reads the starting channel and the
 * shared per-channel "stream open" flags. doBusiness builds the buttons, and each checked button
 * calls changeChannelTo. That method pauses the current stream, waits, then calls openChannel,
 * which opens or reuses the stream on a background thread. Subclasses must assign
 * mVideoSurfaceView, mRadioGroup and mScrollView before initViews and doBusiness run.
 * Surface-created events are received only between onResume and onPause.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对实时预览画面进行封装
 */

public abstract class AiBasePreviewActivity extends AIbaseActivity {

    /**
     * Channel currently previewed; -1 means none yet. It is set from the intent extra or saved
     * state in initViews, updated by openChannel, and saved under "channel".
     */
    protected int mCurrentChannel = -1;

    /**
     * Shared preview controller. It stays null when initViews returns early, which is why onResume
     * and onPause check it before use.
     */
    protected PreviewImpl mPreview;

    /**
     * Per-channel flags indexed by channel number, read from GlobalDataUtils. openChannel re-reads
     * them before choosing open versus reuse, and writes them back afterwards.
     */
    private boolean[] isOpenStreamTags;

    protected VideoSurfaceView mVideoSurfaceView;
    protected RadioGroup mRadioGroup;

    protected HorizontalScrollView mScrollView;

    @Override
    public void initViews(View... views) {
        // With no login result there is no channel count, so the controller and the starting
        // channel are left unset.
        if (GlobalDataUtils.getInstance().getLoginResult() == null) {
            return;
        }
        //每个页面重用全局的一个控制类
        mPreview = PreviewImpl.getInstance(GlobalDataUtils.getInstance().getLoginResult().getChannel());
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurrentChannel = getIntent().getExtras().getInt("channel");
        }
        // Read after the intent extra, so a restored activity returns to the channel it last
        // showed rather than the one it was launched with.
        if (mSavedInstanceState != null) {
            mCurrentChannel = mSavedInstanceState.getInt("channel");
        }
        mVideoSurfaceView.setVideoFrameType(VideoFrameType.SINGLE);
        mVideoSurfaceView.setScalable(false);
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
    }

    @Override
    public void doBusiness(Context mContext) {
        /**
         * 判断是否支持预览
         */
        if (mScrollView.getVisibility() == View.VISIBLE && GlobalDataUtils.getInstance().getLoginResult() != null) {
            int channelCount = GlobalDataUtils.getInstance().getLoginResult().getChannel();
            addRadioButton(channelCount);
            // The first button is checked before the listener below is attached, so this does not
            // call changeChannelTo.
            if (channelCount > 0) {
                ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            }
            // Button ids equal channel indexes (see addRadioButton), so checkedId is used directly
            // as the channel. For example, checking the button labelled "3" opens channel 2.
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton.isChecked()) {
                    //horizontalScrollView左移动．
                    horizontalScrollViewLeftMove(radioButton);
                    changeChannelTo(checkedId);
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initViews, where it overrides the intent extra.
        outState.putInt("channel", mCurrentChannel);
    }

    /**
     * Reopens the current channel on the newly created surface. If mCurrentChannel is still -1,
     * changeChannelTo ignores the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSurfaceCreated(MessageEvent.ChannelMsgEvent event) {
        changeChannelTo(mCurrentChannel);
    }

    /**
     * Reuses a stream that is already open, or opens the main stream for the channel, then records
     * the outcome in the shared flags and hides the progress shown by changeChannelTo.
     */
    private void openChannel(int channel) {
        mCurrentChannel = channel;
        mVideoSurfaceView.setChannel(channel);
        // The device calls run on a new thread, and their result is delivered on the main thread,
        // where views and flags are updated.
        Observable.fromCallable(() -> {
            isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
            // The channel is already open, possibly from another page sharing these flags, so it
            // is unpaused and moved onto this view instead of being opened a second time.
            if (isOpenStreamTags[channel]) {
                mPreview.pauseStream(channel, false);
                return mPreview.switchSurface(channel, mVideoSurfaceView, STEnumType.STStreamType.MAIN, 0, true);
            }
            return mPreview.openVideo(channel, STEnumType.STStreamType.MAIN, mVideoSurfaceView, 0, true);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//发布结果切换到主线程
                .subscribe(retCode -> {
                    // Marked open only on success; on error the flag stays false.
                    isOpenStreamTags[channel] = retCode == 0;
                    // Written back so other pages see whether this channel's stream is open.
                    GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
                    dismissProgress();
                }, exception -> {
                    dismissProgress();
                    ExceptionHandler.INSTANCE.handle(exception);
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with unregistering in onPause, so surface events reach only the
        // visible page.
        EventBus.getDefault().register(this);
        if (mPreview != null) {
            // Resumes the stream that onPause paused.
            mPreview.pauseStream(mCurrentChannel, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.pauseStream(mCurrentChannel, true);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换通道
     *
     * @param channel 目标通道
     */
    public void changeChannelTo(int channel) {
        // 如果当前预览通道和目标通道都为-1，则不处理
        if (mCurrentChannel != -1 || channel != -1) {
            // Dismissed in openChannel's result or error callback.
            showProgress();
            // No channel is open yet, so there is nothing to pause first.
            if (mCurrentChannel == -1) {
                openChannel(channel);
                return;
            }
            // Example: going from channel 0 to 2 pauses channel 0, waits 500 ms, then opens
            // channel 2.
            mPreview.pauseStreamObservable(mCurrentChannel, true)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(integer -> {
                        openChannel(channel);
                    }, exception -> {
                        ExceptionHandler.INSTANCE.handle(exception);
                    });
        }
    }

    /**
     * 添加RadionButton
     *
     * @param num 通道数
     */
    private void addRadioButton(int num) {
        // One button per channel. With 4 channels, the ids are 0 to 3 and the labels are "1" to
        // "4".
        for (int i = 0; i < num; i++) {
            RadioButton rb = new RadioButton(this);
            // 设置背景并去除按钮图标
            rb.setBackgroundResource(R.drawable.ahd_bg_selector);
            rb.setButtonDrawable(getResources().getDrawable(R.color.transparent));
            rb.setPadding(80, 0, 80, 0);
            rb.setText(String.valueOf(i + 1));
            //设置字体颜色
            rb.setTextColor(getResources().getColor(R.color.white));
            mRadioGroup.addView(rb, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Setting the id to the loop index makes the checked id equal to the channel number
            // used by changeChannelTo.
            rb.setId(i);
        }
    }

    /**
     * horizontalScrollView左移动
     */
    private void horizontalScrollViewLeftMove(RadioButton button) {
        int parentWidth = mScrollView.getWidth();
        // Offset that centers the button. Example: a scroll view 600 wide and a button 200 wide at
        // left 700 give x = 200 and a scroll to 500, leaving the button in the middle.
        int x = (parentWidth - button.getWidth()) / 2;
        int scrollx = button.getLeft() - x;
        mScrollView.smoothScrollTo(scrollx, 0);
    }
}
