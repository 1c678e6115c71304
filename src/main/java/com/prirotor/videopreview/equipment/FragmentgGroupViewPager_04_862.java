/*
 * Hosts a swipeable pager of video groups with six channels per page, and routes per-channel
 * events from its parent to the page that owns each channel. onCreate reads the page count, start
 * page and last-page channel count from the arguments. onCreateView builds the adapter, which
 * creates every page fragment up front and keeps them in a shared list; the routing methods index
 * that list by channel / 6. Alarm status values are cached in fields so that pages built or
 * restored later get the latest values. Page changes go to the listener as the page's first
 * channel and to an optional indicator.
 */
package com.prirotor.videopreview.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritix.video.view.DepthPageTransformer;
import com.garritix.video.view.IndicatorViewPager;
import com.garritix.video.view.MyOnPageChangeListener;
import com.garritix.video.view.OnVideoFrameChangedListener;
import com.garritix.video.view.OnVideoPageChangeListener;
import com.garritix.video.view.R;
import com.garritix.video.view.VideoFrameType;
import com.garritix.video.view.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentgGroupViewPager_04_862 extends BaseFragmentgGroupViewPager {

    private static final String TAG = "FragmentgGroupViewPager_04_862";

    /**
     * Gates most Log.d calls; the two alarm logs tagged "receiveParameter" run regardless of this
     * flag.
     */
    private static final boolean DEBUG = true;
    private static final String PARAM_PAGES = "pages";
    private static final String PARAM_CURRENT_PAGE = "currentPage";
    private static final String PARAM_COUNT_LAST_PAGE = "countLastPage";

    /**
     * Number of group pages; the adapter builds exactly this many fragments, so zero pages leaves
     * the pager empty.
     */
    private int mPages;
    private int mCurrentPage;
    /**
     * Passed only to the final page; every other page is created with -1 instead.
     */
    private int mCountLastPage;
    private PagerAdapter mPagerAdapter;
    private Fragment mParentFragment;
    private IndicatorViewPager mIndicatorViewPager;
    private ViewPager mPager;
    /**
     * Filled by the adapter constructor, so it is null until onCreateView runs; each routing
     * method checks for null, and calls made before then do nothing.
     */
    private List<FragmentGroupVideo_04_862> mFragmentGroupList;

    private OnVideoPageChangeListener onVideoPageChangeListener;

    //参数
    private int revMainStatus;
    /**
     * These cached alarm values stay 0 until the first alarm callback, so pages created earlier
     * receive zeros.
     */
    private int revSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubStatus;
    private int revHardDiskSubType;
    private int revMirrorStatus;
    private int revMirrorType;

    /**
     * The values go into the arguments Bundle and are read back in onCreate, so they are still
     * present when the framework recreates the fragment.
     */
    public static FragmentgGroupViewPager_04_862 newInstance(int pages, int currentPage, int countLastPage) {

        FragmentgGroupViewPager_04_862 fragment = new FragmentgGroupViewPager_04_862();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGES, pages);
        args.putInt(PARAM_CURRENT_PAGE, currentPage);
        args.putInt(PARAM_COUNT_LAST_PAGE, countLastPage);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentgGroupViewPager_04_862() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the page fields stay 0 and the adapter builds no pages.
        if (getArguments() != null) {
            mPages = getArguments().getInt(PARAM_PAGES);
            mCurrentPage = getArguments().getInt(PARAM_CURRENT_PAGE);
            mCountLastPage = getArguments().getInt(PARAM_COUNT_LAST_PAGE);

            if (DEBUG) Log.d(TAG, "mPages=" + mPages + " mCurrentPage=" + mCurrentPage + " mCountLastPage=" + mCountLastPage);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_pager, container, false);
        mPager = (ViewPager) v.findViewById(R.id.pager);

        mPager.setPageTransformer(true, new DepthPageTransformer());
        // The adapter constructor reads mPages and mCountLastPage, so onCreate must already have
        // run.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Set after the adapter so that the start index is checked against a known page count.
        mPager.setCurrentItem(mCurrentPage);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (DEBUG) Log.d(TAG, "onPageSelected(" + position +")");

                if (onVideoPageChangeListener != null) {
                    // Reports the page's first channel, e.g. page 2 gives channel 12.
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.GROUP, 6 * position);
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

        // The indicator is attached only if setIndicatorViewPager was called before the view was
        // created.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }

        return v;
    }

    @Override
    public void onVideoFrameFocusListener(int channel) {
        if (DEBUG) Log.d(TAG, "onVideoFrameFocusListener(" + channel +")");

        if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
            ((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if (DEBUG) Log.d(TAG, "onVideoFrameFocusListener(" + channel +")");

        // A double tap asks the parent to show that channel in the SINGLE frame type.
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(channel, VideoFrameType.SINGLE);
        }
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height, int ratote)
    {
        // Maps the channel to its page: channel 13 gives 13/6 ≈ 2.17, which floors to page 2; a
        // negative channel floors below 0 and is rejected by the bounds check.
        int index = (int) Math.floor(nChannel * 1.0f / 6);

        if (mFragmentGroupList != null && index >= 0 && index < mFragmentGroupList.size()){
            FragmentGroupVideo_04_862 fragment = mFragmentGroupList.get(index);
            if (fragment != null) {
                // Passes the full channel number, unlike the UI methods below, which pass the slot
                // within the page.
                fragment.RealPlayRGBFrame(nChannel, data, width, height, ratote);
            }
        }
    }

    @Override
    public void setmParentFragment(Fragment parent) {
        this.mParentFragment = parent;
    }

    @Override
    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        if (DEBUG) Log.d(TAG, "setIndicatorViewPager()");
        this.mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void onChannelUIRefresh(int channel) {
        int index = (int) Math.floor(channel * 1.0f / 6);

        if (mFragmentGroupList != null && index >= 0 && index < mFragmentGroupList.size()) {
            FragmentGroupVideo_04_862 fragment = mFragmentGroupList.get(index);
            if (fragment != null) {
                // channel % 6 is the slot on the page, e.g. channel 13 becomes slot 1 on page 2.
                fragment.onChannelUIRefresh(channel % 6);
            }
        }
    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {
        int index = (int) Math.floor(channel * 1.0f / 6);

        if (mFragmentGroupList != null && index >= 0 && index < mFragmentGroupList.size()) {
            FragmentGroupVideo_04_862 fragment = mFragmentGroupList.get(index);
            if (fragment != null) {
                fragment.setCheckedChannelFrameColor(channel % 6);
            }
        }
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {
        int index = (int) Math.floor(channel * 1.0f / 6);

        if (mFragmentGroupList != null && index >= 0 && index < mFragmentGroupList.size()) {
            FragmentGroupVideo_04_862 fragment = mFragmentGroupList.get(index);
            if (fragment != null) {
                fragment.restoreCheckedChannelFrameColor(channel % 6);
            }
        }
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus, int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
        Log.d("receiveParameter", "FragmentgGroupViewPager onVideoPreviewRevAlarmListener(" + revMainStatus + "," + revSubStatus + "," +
                + revMainType + "," + revSubType + ")");

        // Cached so that pages built later, in the adapter constructor or in instantiateItem,
        // start with the current alarm state.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;

        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;

        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;

        if (mFragmentGroupList != null) {
            // The loop stops at the first null entry, so pages after it are not notified.
            for (FragmentGroupVideo_04_862 fragment:mFragmentGroupList) {
                if (fragment != null){
                    fragment.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * A FragmentStatePagerAdapter may destroy pages that are off screen and keep only their saved
     * state, which is why instantiateItem can get back a different instance.
     */
    private class  MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter{

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            // The list is sized to mPages because exactly one fragment is added per page.
            List<FragmentGroupVideo_04_862> fragmentGroupList = new ArrayList<FragmentGroupVideo_04_862>(mPages);
            for (int i = 0; i < mPages; i++) {
                FragmentGroupVideo_04_862 fragmentGroupVideo;
                // With mPages = 3 and mCountLastPage = 4, pages 0 and 1 get -1 and page 2 gets 4.
                if (i == mPages -1) {
                    fragmentGroupVideo = FragmentGroupVideo_04_862.newInstance(i, mCountLastPage);
                } else {
                    fragmentGroupVideo = FragmentGroupVideo_04_862.newInstance(i, -1);
                }


                fragmentGroupList.add(fragmentGroupVideo);
                // Page fragments call back into this pager for focus and double-tap events.
                fragmentGroupVideo.setParentFragment(FragmentgGroupViewPager_04_862.this);

                Log.d("receiveParameter", "FragmentgGroupViewPager MyFragmentStatePagerAdapter(" + revMainStatus + "," + revSubStatus + ","
                        + revHardDiskSubStatus +"," + revMainType + "," + revSubType +"," + revHardDiskSubType + ")");

                // Each new page receives the cached alarm values at once instead of waiting for
                // the next callback.
                fragmentGroupVideo.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
            }
            // Assigned only after the loop, so the routing methods never see a half-built list.
            mFragmentGroupList = Collections.synchronizedList(fragmentGroupList);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built up front rather than creating a new one, so the routing
            // list and the pager share the same objects.
            return mFragmentGroupList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentGroupVideo_04_862 fragment = (FragmentGroupVideo_04_862) super.instantiateItem(container, position);
            // A page restored by the child fragment manager replaces the one built up front.
            if (fragment != mFragmentGroupList.get(position)) {
                // The restored page is wired to this pager and given the cached alarms, as in the
                // constructor.
                fragment.setParentFragment(FragmentgGroupViewPager_04_862.this);
                fragment.onVideoPreviewRevAlarmListener(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType);
                // Swapping the entry keeps the channel routing pointed at the fragment actually on
                // screen.
                mFragmentGroupList.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Equals mPages, since the constructor adds one fragment per page and set() never
            // changes the size.
            return mFragmentGroupList.size();
        }
    }

}
