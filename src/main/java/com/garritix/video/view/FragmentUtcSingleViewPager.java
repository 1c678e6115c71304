/*
 * Hosts a swipeable pager of single-channel video fragments, one page per channel, and routes
 * callbacks to them. newInstance puts the channel count and starting channel into the arguments,
 * and onCreate reads them back. onCreateView builds the adapter, whose constructor creates the
 * child fragments using the mirror, flip and angle values held at that moment, so those setters
 * must run before the view is created to reach the children. Frames and UI refreshes go to the
 * child at the channel index. Page changes go to the page-change listener and the indicator, and a
 * double tap asks the parent fragment to switch to the group layout.
 */
package com.garritix.video.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovia.avstream.RealPlayInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentUtcSingleViewPager extends Fragment implements VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, OnChannelUIRefresh, VideoView.OnVideoPreviewRevAlarmListener, VideoViewPager.VideoPagerGestureListener {

    private final static String TAG = "FragmentSingleViewPager";

    /**
     * Because this is true, every guarded Log.d call runs; setting it false drops them all.
     */
    private static final boolean DEBUG = true;

    private VideoViewPager mPager;
    private PagerAdapter mPagerAdapter;

    private static final String PARAM_CAHNNELS = "channels";
    private static final String PARAM_CURRENT_CHANNEL = "currentChannel";

    private int mChannels;
    private int mCurrentChannel;
    private int mUnableScreenX;

    /**
     * Built in the adapter constructor, so it stays null until onCreateView runs; the routing
     * methods check for that. The index in this list is the channel number.
     */
    private List<FragmentUtcSingleVideo> mFragmentList;

    /**
     * Double taps are forwarded only when this fragment also implements
     * OnVideoFrameChangedListener.
     */
    private Fragment mParentFragment;
    private OnVideoPageChangeListener onVideoPageChangeListener;
    private IndicatorViewPager mIndicatorViewPager;
    private VideoViewPager.VideoPagerGestureListener mVideoPagerGestureListener;
    /**
     * These three values are copied into each child only when the adapter is built; changing them
     * afterwards does not reach children that already exist.
     */
    private boolean isMirrorRotate;
    private boolean isFlipRotate;
    private float angel;

    public void setFlipRotate(boolean flipRotate) {
        isFlipRotate = flipRotate;
    }

    /**
     * Values go into the arguments Bundle rather than fields because the framework keeps arguments
     * when it recreates the fragment.
     */
    public static FragmentUtcSingleViewPager newInstance(int channels,
                                                         int currentChannel) {
        FragmentUtcSingleViewPager fragment = new FragmentUtcSingleViewPager();
        Bundle args = new Bundle();
        args.putInt(PARAM_CAHNNELS, channels);
        args.putInt(PARAM_CURRENT_CHANNEL, currentChannel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, "onCreate(" + savedInstanceState + ")");
        super.onCreate(savedInstanceState);

        // With no arguments both values stay 0, giving an empty pager that starts on item 0.
        if (getArguments() != null) {
            mChannels = getArguments().getInt(PARAM_CAHNNELS);
            mCurrentChannel = getArguments().getInt(PARAM_CURRENT_CHANNEL);
        }
        if (DEBUG)
            Log.d(TAG, "onCreate(void)");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.video_pager, container, false);

        mPager = (VideoViewPager) v.findViewById(R.id.pager);
        // The first argument asks the pager to draw pages in reverse order while the transformer
        // animates them.
        mPager.setPageTransformer(true, new DepthPageTransformer());
        // Pages are nested fragments, so they belong to the child fragment manager rather than
        // this fragment's own manager.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // This call must come after setAdapter, because with no adapter it has no effect. An
        // out-of-range value is clamped, for example 7 with 4 channels selects page 3.
        mPager.setCurrentItem(mCurrentChannel);
        // The listener is registered after setCurrentItem, so the initial selection does not fire
        // onPageSelected or notify the listeners.
        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                if (DEBUG)
                    Log.d(TAG, "onPageSelected(" + position + ")");

                if (onVideoPageChangeListener != null) {
                    // Page position equals channel number here, since there is one page per
                    // channel.
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.SINGLE, position);
                }
                if (mIndicatorViewPager != null) {
                    mIndicatorViewPager.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                if (mIndicatorViewPager != null) {
                    mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicatorViewPager != null) {
                    mIndicatorViewPager.onPageScrollStateChanged(state);
                }
            }
        });

        // The indicator is attached only if setIndicatorViewPager ran before onCreateView; a later
        // call just stores it.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }

        if (DEBUG)
            Log.d(TAG, "onCreateView(void)");
        return v;
    }

    public void setMirrorRotate(boolean mirrorRotate) {
        isMirrorRotate = mirrorRotate;
    }

    public void setAngel(float angel) {
        this.angel = angel;
    }

    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            if (DEBUG)
                Log.d(TAG, "MyFragmentStatePagerAdapter()");

            List<FragmentUtcSingleVideo> fList = new ArrayList<>(mChannels);

            for (int i = 0; i < mChannels; i++) {
                // Child i shows channel i, which keeps list index, page position and channel
                // number equal.
                FragmentUtcSingleVideo fragmentSingleVideo = FragmentUtcSingleVideo.newInstance(i);
                fragmentSingleVideo.setParentFragment(FragmentUtcSingleViewPager.this);
                fragmentSingleVideo.setMirrorRotate(isMirrorRotate);
                fragmentSingleVideo.setFlipRotate(isFlipRotate);
                fragmentSingleVideo.setAngel(angel);
                fList.add(fragmentSingleVideo);
            }

            // The wrapper synchronizes each single get, set and size call; iterating over it would
            // still need the list's lock.
            mFragmentList = Collections.synchronizedList(fList);

            if (DEBUG)
                Log.d(TAG, "MyFragmentStatePagerAdapter(void)");
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built child instead of creating one; the adapter calls this only
            // when it has no fragment for the position yet.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The adapter can hand back a fragment the manager restored after recreation instead
            // of the one stored in the list. In that case the restored fragment gets its parent
            // set again and replaces the list entry, so frames and refreshes reach the page
            // actually on screen.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragmentUtcSingleVideo && item != mFragmentList.get(position)) {
                FragmentUtcSingleVideo restored = (FragmentUtcSingleVideo) item;
                restored.setParentFragment(FragmentUtcSingleViewPager.this);
                mFragmentList.set(position, restored);
            }
            return item;
        }

        @Override
        public int getCount() {
            // Equals mChannels, because the constructor adds exactly one child per channel.
            return mFragmentList.size();
        }
    }

    /**
     * A double tap on the single view asks the parent to return to the GROUP layout for that
     * channel.
     */
    @Override
    public void onVideoFrameDoubleTapListener(int nChannel) {
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(nChannel, VideoFrameType.GROUP);
        }
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height, int rotate) {
        // Channels outside the list are dropped silently; with 4 channels, channel 4 or -1 is
        // ignored.
        if (mFragmentList != null && nChannel >= 0 && nChannel < mFragmentList.size()) {
            FragmentUtcSingleVideo fragmentSingleVideo = mFragmentList.get(nChannel);
            if (fragmentSingleVideo != null) {
                fragmentSingleVideo.RealPlayRGBFrame(nChannel, data, width, height, rotate);
            }
        }
    }

    @Override
    public void onGesture(int action) {

        if (mVideoPagerGestureListener != null) {
            mVideoPagerGestureListener.onGesture(action);
        }
    }

    public void setVideoPagerGestureListener(VideoViewPager.VideoPagerGestureListener listener) {
        mVideoPagerGestureListener = listener;
    }

    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener, int unableScreenX) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
        mUnableScreenX = unableScreenX;
    }

    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        if (DEBUG)
            Log.d(TAG, "setIndicatorViewPager()");
        mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void onChannelUIRefresh(int channel) {
        // The channel is passed unchanged because each child shows exactly one channel.
        if (mFragmentList != null && channel >= 0 && channel < mFragmentList.size()) {
            FragmentUtcSingleVideo fragmentSingleVideo = mFragmentList.get(channel);
            if (fragmentSingleVideo != null) {
                fragmentSingleVideo.onChannelUIRefresh(channel);
            }
        }
    }

    /**
     * Alarm data is only logged here; it is neither stored nor passed to the children.
     */
    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus, int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
        if (DEBUG)
            Log.d(TAG, "onVideoPreviewRevAlarmListener(" + revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");
    }
}
