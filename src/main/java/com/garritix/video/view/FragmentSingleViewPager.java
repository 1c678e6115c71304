/*
 * Shows one video page per channel in a swipeable pager and routes events between the pager, its
 * child video fragments and outside listeners. onCreate reads the channel count and starting
 * channel from the arguments and loads per-channel device settings. onCreateView builds the
 * adapter, which creates every child up front and keeps them in a list indexed by channel. Frames,
 * channel UI refreshes and alarm states arriving from outside are dispatched into that list by
 * channel, while page changes go to the page-change listener and the indicator. setAhdSetting and
 * the unableScreenX passed to setOnVideoPageChangeListener are only read when the view is created,
 * so they must be called before then.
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
import com.garritix.video.view.entity.MdvrInfo;
import com.garritix.video.view.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: FragmentSingleViewPager
 * @Description: 视频滑动展示
 */
public class FragmentSingleViewPager extends Fragment implements VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, OnChannelUIRefresh, VideoView.OnVideoPreviewRevAlarmListener, VideoViewPager.VideoPagerGestureListener {
    private static final String TAG = "FragmentSingleViewPager";
    private static final String PARAM_CAHNNELS = "channels";
    private static final String PARAM_CURRENT_CHANNEL = "currentChannel";
    private static final boolean DEBUG = true;

    //透视和倾斜矫正参数
    private boolean isAhdSetting;
    /**
     * Filled by the adapter constructor with one child per channel, list index equal to channel
     * number; null until onCreateView runs, which is why the dispatch methods check it first.
     */
    private List<FragmentSingleVideo> mFragmentList;
    private VideoViewPager mPager;
    private IndicatorViewPager mIndicatorViewPager;
    private PagerAdapter mPagerAdapter;
    private int mCurrentChannel;
    private int mChannels;
    private OnVideoPageChangeListener onVideoPageChangeListener;
    private Fragment mParentFragment;
    /**
     * The rev fields hold the last alarm state received, so children created later by the adapter
     * start with the same state as those already notified.
     */
    private int revMainStatus;
    private int revSubStatus;
    private int revHardDiskSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubType;
    private int revMirrorStatus;
    private int revMirrorType;

    private MdvrInfo[] mdvrInfos;
    private int positiveRotate;
    private int mirrorRotate;
    private float ratio;
    private VideoViewPager.VideoPagerGestureListener mVideoPagerGestureListener;
    /**
     * Handed to the pager together with the gesture listener in onCreateView; changing it
     * afterwards has no effect on the pager.
     */
    private int mUnableScreenX;

    /**
     * Channel count and start channel go into the argument bundle so onCreate reads them back,
     * also when the system recreates the fragment.
     */
    public static FragmentSingleViewPager newInstance(int channels, int currentChannel) {
        FragmentSingleViewPager fragment = new FragmentSingleViewPager();
        Bundle args = new Bundle();
        args.putInt(PARAM_CAHNNELS, channels);
        args.putInt(PARAM_CURRENT_CHANNEL, currentChannel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPositiveRotate(int positiveRotate) {
        this.positiveRotate = positiveRotate;
    }

    public void setMirrorRotate(int mirrorRotate) {
        this.mirrorRotate = mirrorRotate;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, "onCreate(" + savedInstanceState + ")");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChannels = getArguments().getInt(PARAM_CAHNNELS);
            mCurrentChannel = getArguments().getInt(PARAM_CURRENT_CHANNEL);
        }
        // Per-channel settings; the adapter reads this array by channel number when the AHD
        // setting is on.
        mdvrInfos = SharedPreferencesUtil.getInstance(getActivity()).getMdvrInfoInfos();
        if (DEBUG)
            Log.d(TAG, "onCreate(void)");
    }

    ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG)
            Log.d(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.video_pager, container, false);
        mPager = (VideoViewPager) v.findViewById(R.id.pager);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        // The child fragment manager makes the per-channel fragments children of this one.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the pager already has pages; it opens on the channel given in
        // the arguments.
        mPager.setCurrentItem(mCurrentChannel);
        // This fragment is the pager's gesture listener; onGesture passes each gesture on to
        // mVideoPagerGestureListener.
        mPager.setVideoPagerGestureListener(this, mUnableScreenX);

        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (DEBUG)
                    Log.d(TAG, "onPageSelected(" + position + ")");
                // The position equals the channel number, because the adapter puts channel i at
                // index i.
                if (onVideoPageChangeListener != null) {
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.SINGLE, position);
                }

                if (mIndicatorViewPager != null) {
                    mIndicatorViewPager.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        // The indicator is linked only if setIndicatorViewPager was called before the view was
        // created; the callbacks above read the field each time instead.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }
        if (DEBUG)
            Log.d(TAG, "onCreateView(void)");
        return v;
    }

    ;

    public void setAhdSetting(boolean ahdSetting) {
        isAhdSetting = ahdSetting;
    }

    /**
     * All children are built in the constructor rather than in getItem, so getItem returns the
     * same instance for a position every time, and the page count stays at mChannels for the
     * adapter's lifetime.
     */
    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            if (DEBUG)
                Log.d(TAG, "MyFragmentStatePagerAdapter()");
            List<FragmentSingleVideo> fList = new ArrayList<FragmentSingleVideo>(mChannels);
            for (int i = 0; i < mChannels; i++) {
                FragmentSingleVideo fragmentSingleVideo = FragmentSingleVideo.newInstance(i);
                fragmentSingleVideo.setAhdSetting(isAhdSetting);
                fragmentSingleVideo.setParentFragment(FragmentSingleViewPager.this);
                // Correction settings apply only with the AHD setting on and a non-empty array;
                // the array is read by channel, e.g. channel 2 takes mdvrInfos[2].
                if (isAhdSetting && mdvrInfos != null && mdvrInfos.length > 0) {
                    MdvrInfo mdvrInfo = mdvrInfos[i];
                    fragmentSingleVideo.setMirrorRotate(mdvrInfo.isOpenMirror());
                    fragmentSingleVideo.setFlipRotate(mdvrInfo.isOpenFlipOver());
                    fragmentSingleVideo.setAngel(mdvrInfo.getAngle());
                }
                // Pushes the last stored alarm state so new children match what earlier children
                // were told.
                fragmentSingleVideo.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                fList.add(fragmentSingleVideo);
            }
            // The wrapper synchronizes each single call such as get and size on the list.
            mFragmentList = Collections.synchronizedList(fList);
            if (DEBUG)
                Log.d(TAG, "MyFragmentStatePagerAdapter(void)");
        }


        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * A double-tap on a frame asks the parent to switch to the group layout for that channel;
     * nothing happens if the parent is unset or doesn't implement the listener.
     */
    public void onVideoFrameDoubleTapListener(int channel) {
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(channel, VideoFrameType.GROUP);
        }
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height, int rotate) {
        // Frames for channels outside 0 to count-1 are dropped; e.g. with 4 channels, a frame for
        // channel 4 is ignored.
        if (mFragmentList != null && nChannel >= 0 && nChannel < mFragmentList.size()) {
            FragmentSingleVideo fragmentSingleVideo = mFragmentList.get(nChannel);
            if (fragmentSingleVideo != null) {
                fragmentSingleVideo.RealPlayRGBFrame(nChannel, data, width, height, rotate);
            }
        }
    }

    @Override
    public void onGesture(int orientation) {
        if (mVideoPagerGestureListener != null) {
            mVideoPagerGestureListener.onGesture(orientation);
        }
    }

    public void setVideoPagerGestureListener(VideoViewPager.VideoPagerGestureListener videoPagerGestureListener) {
        this.mVideoPagerGestureListener = videoPagerGestureListener;
    }

    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    /**
     * Applies the flag to each child; it needs the list, which exists only after onCreateView.
     */
    public void setGesture(boolean isGesture) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            mFragmentList.get(i).setGesture(isGesture);
        }
    }

    public void setOnVideoPageChangeListener(
            OnVideoPageChangeListener onVideoPageChangeListener, int unableScreenX) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
        this.mUnableScreenX = unableScreenX;
    }

    ;

    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        if (DEBUG)
            Log.d(TAG, "setIndicatorViewPager()");
        this.mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void onChannelUIRefresh(int channel) {
        if (mFragmentList != null && channel >= 0 && channel < mFragmentList.size()) {
            FragmentSingleVideo fragmentSingleVideo = mFragmentList.get(channel);
            if (fragmentSingleVideo != null) {
                fragmentSingleVideo.onChannelUIRefresh(channel);
            }
        }
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus,
                                               int revHardDiskSubStatus, int revMainType, int revSubType, int revHardDiskSubType,
                                               int revMirrorStatus, int revMirrorType) {
        if (DEBUG)
            Log.d(TAG, "onVideoPreviewRevAlarmListener(" +
                    revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");
        // The state is stored before it is forwarded, so children created later by a new adapter
        // get it too.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;
        // Forwards to the children in channel order and stops at the first null entry.
        if (mFragmentList != null) {
            Iterator<FragmentSingleVideo> iterator = mFragmentList.iterator();
            while (iterator.hasNext()) {
                FragmentSingleVideo fragmentSingleVideo = iterator.next();
                if (fragmentSingleVideo != null) {
                    fragmentSingleVideo.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus,
                            revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                } else {
                    break;
                }
            }
        }
    }

}
