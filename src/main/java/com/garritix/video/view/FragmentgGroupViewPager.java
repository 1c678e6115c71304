/*
 * Pages through video channels in groups of four, one group fragment per page, and routes each
 * callback to the page that holds the channel. The arguments give the page count, the starting
 * page and a count for the last page. That count goes only to the final page's fragment; every
 * other page gets -1. A channel maps to page channel/4 and to slot channel%4 for UI refresh and
 * frame-color calls, while frames pass the full channel number. Alarm status is cached in fields
 * and sent both to existing pages and to pages the adapter builds later.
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

import com.prirotor.videopreview.equipment.BaseFragmentgGroupViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentgGroupViewPager extends BaseFragmentgGroupViewPager {

    private final static String TAG = "FragmentgGroupViewPager";

    private static final boolean DEBUG = true;

    private VideoViewPager mPager;
    private PagerAdapter mPagerAdapter;

    private static final String PARAM_PAGES = "pages";
    private static final String PARAM_CURRENT_PAGE = "currentPage";
    private static final String PARAM_COUNT_LAST_PAGE = "countLastPage";

    private int mPages;
    private int mCurrentPage;
    private int mCountLastPage;
    /**
     * Passed to the pager in onCreateView, so it must be set before the view is created to take
     * effect.
     */
    private int mUnableScreenX;

    /**
     * Last alarm values received, all 0 until the first alarm arrives. They are used to seed pages
     * created afterwards.
     */
    private int revMainStatus, revSubStatus, revMainType, revSubType, revHardDiskSubStatus, revHardDiskSubType, revMirrorStatus, revMirrorType;

    /**
     * Built in the adapter constructor, so it is null until onCreateView runs.
     */
    private List<FragmentGroupVideo> mFragmentGroupList;

    private Fragment mParentFragment;
    private OnVideoPageChangeListener onVideoPageChangeListener;
    private IndicatorViewPager mIndicatorViewPager;
    private VideoViewPager.VideoPagerGestureListener mVideoPagerGestureListener;

    public static FragmentgGroupViewPager newInstance(int pages, int currentPage, int nCountLastPage) {
        FragmentgGroupViewPager fragment = new FragmentgGroupViewPager();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGES, pages);
        args.putInt(PARAM_CURRENT_PAGE, currentPage);
        args.putInt(PARAM_COUNT_LAST_PAGE, nCountLastPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three values stay 0, which gives no pages.
        if (getArguments() != null) {
            mPages = getArguments().getInt(PARAM_PAGES);
            mCurrentPage = getArguments().getInt(PARAM_CURRENT_PAGE);
            mCountLastPage = getArguments().getInt(PARAM_COUNT_LAST_PAGE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.video_pager, container, false);

        mPager = (VideoViewPager) v.findViewById(R.id.pager);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Must follow setAdapter; an out-of-range page is clamped to the last one.
        mPager.setCurrentItem(mCurrentPage);

        // Registers this fragment as the pager's gesture listener with the screen value held now.
        // onGesture then relays the gestures outward, and a later setVideoPagerGestureListener
        // updates the field but not the pager.
        mPager.setVideoPagerGestureListener(this, mUnableScreenX);

        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                if (DEBUG)
                    Log.d(TAG, "onPageSelected(" + position + ")");

                if (onVideoPageChangeListener != null) {
                    // Reports the first channel of the selected page; page 2 gives channel 8.
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.GROUP, position * 4);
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

        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }

        return v;
    }

    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);

            FragmentGroupVideo fragmentGroupVideo;

            List<FragmentGroupVideo> list = new ArrayList<FragmentGroupVideo>(mPages);

            for (int i = 0; i < mPages; i++) {
                // Only the final index gets the last-page count; with 3 pages, page 2 receives
                // mCountLastPage and pages 0 and 1 receive -1.
                if (i == mPages - 1) {
                    fragmentGroupVideo = FragmentGroupVideo.newInstance(i, mCountLastPage);
                } else {
                    fragmentGroupVideo = FragmentGroupVideo.newInstance(i, -1);
                }

                list.add(fragmentGroupVideo);
                fragmentGroupVideo.setParentFragment(FragmentgGroupViewPager.this);
                // This log is not guarded by DEBUG, so it is always written.
                Log.d("receiveParameter", "FragmentgGroupViewPager MyFragmentStatePagerAdapter(" + revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");
                // Seeds each new page with the cached alarm state, so alarms received before the
                // view existed still reach the pages.
                fragmentGroupVideo.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
            }

            // Each single call on the list is synchronized; iteration still needs the list's own
            // lock.
            mFragmentGroupList = Collections.synchronizedList(list);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built page fragment instead of creating a new one.
            return mFragmentGroupList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentGroupList.size();
        }
    }

    @Override
    public void onVideoFrameFocusListener(int nChannel) {
        if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
            ((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(nChannel);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int nChannel) {
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(nChannel, VideoFrameType.SINGLE);
        }
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height, int rotate) {

        // The page is found by flooring channel/4: channel 9 gives 2.25, so page 2. Channel -1
        // gives -0.25, which floors to -1 and is rejected. The full channel number is passed on,
        // unlike the slot used by the other routing methods.
        int page = (int) Math.floor(nChannel * 1.0f / 4);
        if (mFragmentGroupList != null && page >= 0 && page < mFragmentGroupList.size()) {
            FragmentGroupVideo fragmentGroupVideo = mFragmentGroupList.get(page);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.RealPlayRGBFrame(nChannel, data, width, height, rotate);
            }
        }
    }

    @Override
    public void onGesture(int action) {

        if (mVideoPagerGestureListener != null) {
            mVideoPagerGestureListener.onGesture(action);
        }
    }

    @Override
    public void setVideoPagerGestureListener(VideoViewPager.VideoPagerGestureListener videoPagerGestureListener, int unableScreenX) {
        mVideoPagerGestureListener = videoPagerGestureListener;
        mUnableScreenX = unableScreenX;
    }

    @Override
    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    @Override
    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        if (DEBUG)
            Log.d(TAG, "setIndicatorViewPager()");
        mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void onChannelUIRefresh(int channel) {

        // Channel 6 maps to page 1 and slot 2; the page receives only the slot, 0 to 3.
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideo fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.onChannelUIRefresh(channel % 4);
            }
        }
    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {
        if (DEBUG)
            Log.d(TAG, "setCheckedChannelFrameColor(" + channel + ")");
        // Uses the same page and slot split as onChannelUIRefresh; channels beyond the last page
        // are ignored.
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideo fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.setCheckedChannelFrameColor(channel % 4);
            }
        }
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {
        if (DEBUG)
            Log.d(TAG, "restoreCheckedChannelFrameColor(" + channel + ")");
        // Mirrors setCheckedChannelFrameColor with the same mapping, so it undoes the color on the
        // same cell.
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideo fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.restoreCheckedChannelFrameColor(channel % 4);
            }
        }
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus, int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
        Log.d("receiveParameter", "FragmentgGroupViewPager onVideoPreviewRevAlarmListener(" + revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");
        // Caching comes before the list check, so values that arrive while the list is null are
        // applied later by the adapter constructor.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;
        if (mFragmentGroupList != null) {
            for (FragmentGroupVideo fragmentGroupVideo : mFragmentGroupList) {
                if (fragmentGroupVideo != null) {
                    fragmentGroupVideo.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                } else {
                    // A null entry ends the loop, so pages after it are not updated.
                    return;
                }
            }

        }
    }
}
