/*
 * Shows one channel's video in a UtcVideoView and passes frame events up to a parent fragment. The
 * channel index comes from the arguments in onCreate, and the flip and angle values set earlier
 * are applied to the view in onCreateView. On pause the view's current small bitmap is stored in
 * BitmapCache under the channel index and the view is recycled. On resume the cached bitmap is
 * drawn again after a short delay, so the last frame shows until live frames arrive through
 * RealPlayRGBFrame.
 */
package com.garritix.video.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;

public class FragmentUtcSingleVideo extends Fragment implements
        VideoView.OnVideoFrameFocusListener, VideoView.OnVideoFrameDoubleTapListener,RealPlayInterface,OnChannelUIRefresh{

    private static final String TAG = "FragmentSingleVideo";
    private static final boolean DEBUG = true;
    private UtcVideoView mVideoView;
    private int mIndex;
    private static String INDEX = "index";
    private Fragment mParentFragment;
    private boolean isMirrorRotate;
    private boolean isFlipRotate;
    private float angel;  //矫正角度
    /**
     * The index is the channel number, used for the view and as the cache key.
     */
    public static FragmentUtcSingleVideo newInstance(int index) {
        FragmentUtcSingleVideo fragmentSingleVideo = new FragmentUtcSingleVideo();
        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        fragmentSingleVideo.setArguments(args);
        return fragmentSingleVideo;
    }

    public void setMirrorRotate(boolean mirrorRotate) {
        isMirrorRotate = mirrorRotate;
    }

    public void setFlipRotate(boolean flipRotate) {
        isFlipRotate = flipRotate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getInt(INDEX);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_single, container,false);
        mVideoView = (UtcVideoView) v.findViewById(R.id.video_single);
        // Angle and flip must be set before this runs; calling the setters later doesn't reach the
        // view.
        mVideoView.setmChannel(mIndex);
        mVideoView.setAngel(angel);
        mVideoView.setFlipRotate(isFlipRotate);
        return v;
    };

    public void setAngel(float angel) {
        this.angel = angel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the bitmap that onPause stored for this channel; nothing is drawn if none was
        // cached.
        final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap(mIndex);
        if(littleBitmap != null){
            // Posting through the view runs the draw on its UI thread after 10 ms.
            mVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoView.setBitmap(littleBitmap.getData(), littleBitmap.getWidth(), littleBitmap.getHeight());
                }
            }, 10);
            // Schedules a second delayed draw from the same cache entry.
            onChannelUIRefresh(mIndex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the last frame before recycling, so onResume can show it again.
        BitmapCache.wirteBitmap(mIndex, mVideoView.getLittleBitmap());
        if(mVideoView != null){
            mVideoView.recycle();
        }
    }

    @Override
    public void onVideoFrameFocusListener(int channel) {
        if(DEBUG) Log.v(TAG,"onVideoFrameFocusListener channel =" + channel);
        if(mParentFragment instanceof VideoView.OnVideoFrameFocusListener){
            ((VideoView.OnVideoFrameFocusListener)mParentFragment).onVideoFrameFocusListener(channel);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if(mParentFragment instanceof VideoView.OnVideoFrameDoubleTapListener){
            ((VideoView.OnVideoFrameDoubleTapListener)mParentFragment).onVideoFrameDoubleTapListener(channel);
        }
    }

    public void setParentFragment(Fragment parentFragment) {
        mParentFragment = parentFragment;
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int heigth, int rotate) {
        if(mVideoView != null){
            mVideoView.setBitmap(data, width, heigth,rotate);
        }
    }

    @Override
    public void onChannelUIRefresh(int channel) {
        // Reads the cache for the given channel, which need not be mIndex.
        final VideoView.LittleBitmap littleBitmap = BitmapCache.readBitmap(channel);
        if(littleBitmap != null && mVideoView != null){
            mVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mVideoView != null){
                        mVideoView.setBitmap(littleBitmap.getData(), littleBitmap.getWidth(), littleBitmap.getHeight());
                    }
                }
            }, 10);
        }
    }

}
