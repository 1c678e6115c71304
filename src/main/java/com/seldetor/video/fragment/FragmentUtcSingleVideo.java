/*
 * Page fragment that shows one channel's video surface from the video_single layout. The channel
 * index comes from the arguments in onCreate and is applied to the surface view in initViews.
 * Focus and double-tap callbacks are passed to the parent fragment set through setParentFragment,
 * but only when that parent implements the matching listener interface.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class FragmentUtcSingleVideo extends BasePageFragment {
    private static final String TAG = "FragmentSingleVideo";
    private static final boolean DEBUG = true;

    /**
     * Argument key for the channel index.
     */
    private static String INDEX = "index";

    private int mIndex;
    private Fragment mParentFragment;
    private VideoSurfaceView mVideoSurfaceView;

    public static FragmentUtcSingleVideo newInstance(int index) {
        FragmentUtcSingleVideo fragment = new FragmentUtcSingleVideo();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mIndex stays 0, so the surface shows channel 0.
            mIndex = getArguments().getInt(INDEX);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.video_single;
    }

    @Override
    public void initViews(View... views) {
        mVideoSurfaceView = views[0].findViewById(R.id.video_single);
        mVideoSurfaceView.setChannel(mIndex);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onVideoFrameFocusListener(int channel) {
        // A null parent or one without the listener interface fails the instanceof check, so the
        // event is dropped.
        if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
            ((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
        }

    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        // Same rule as focus: the event is passed on only when the parent implements the
        // double-tap listener.
        if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameDoubleTapListener) {
            ((VideoSurfaceView.OnVideoFrameDoubleTapListener) mParentFragment).onVideoFrameDoubleTapListener(channel);
        }
    }

    @Override
    public void setParentFragment(Fragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    @Override
    public Object getChannelNameTextViews() {
        // This page has no channel name text views, so callers get null.
        return null;
    }

    @Override
    public Object getVideoSurfaceViews() {
        // Null until initViews has bound the surface view.
        return mVideoSurfaceView;
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {

    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {

    }

}
