/*
 * Page fragment that shows one channel's video surface and its icon overlay, both sized for the
 * single-frame layout. The channel index comes from the arguments in onCreate and is given to both
 * views in initViews. The surface view reports focus and double-tap to this fragment, which passes
 * each one to the parent fragment set through setParentFragment when that parent implements the
 * matching listener interface; otherwise the event is dropped.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.VideoUtils;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public class FragmentSingleVideo extends BasePageFragment {

    private static final String TAG = "FragmentSingleVideo";
    private static final boolean DEBUG = true;

    /**
     * Argument key for the channel index.
     */
    private static String INDEX = "index";

    private int mIndex;
    private Fragment mParentFragment;
    private VideoSurfaceView mVideoSurfaceView;
    private IconView mIconView;
    private boolean isGesture = true;

    public static FragmentSingleVideo newInstance(int index) {
        FragmentSingleVideo fragment = new FragmentSingleVideo();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mIndex keeps its default of 0, so the page shows channel 0.
            mIndex = getArguments().getInt(INDEX);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mIconView is set only in initViews, so the null check covers a detach before the views
        // were bound.
        if (mIconView != null)
            mIconView.recycle();
    }

    @Override
    public int bindLayout() {
        return R.layout.video_view;
    }

    @Override
    public void initViews(View... views) {

        mVideoSurfaceView = views[0].findViewById(R.id.video_view);
        mIconView = views[0].findViewById(R.id.icon_view);
        mVideoSurfaceView.setChannel(mIndex);
        // Registering this fragment is what routes surface taps into the two forwarding methods
        // below.
        mVideoSurfaceView.setVideoFrameFocusListener(this);
        mVideoSurfaceView.setVideoFrameDoubleTapListener(this);
        //宽高比
        VideoUtils.getInstance().setVideoSize(mVideoSurfaceView, VideoFrameType.SINGLE);
        //图标
        mIconView.setChannel(mIndex);
        VideoUtils.getInstance().setVideoSize(mIconView, VideoFrameType.SINGLE);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onVideoFrameFocusListener(int channel) {
        if (DEBUG)
            Log.v(TAG, "onVideoFrameFocusListener channel =" + channel);
        // A null parent fails the instanceof check, so the event is dropped instead of throwing.
        if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
            ((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
        }

    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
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
        // Null until initViews has run.
        return mVideoSurfaceView;
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {

    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {

    }

}
