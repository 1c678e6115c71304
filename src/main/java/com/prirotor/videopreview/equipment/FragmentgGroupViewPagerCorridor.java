/*
 * Hosts a swipeable pager of four-tile group pages and sends each per-channel call to the page
 * that owns the channel. onCreate reads the page count, the starting page and the tile count of
 * the last page. onCreateView then builds the adapter, which creates one
 * FragmentGroupVideoCorridor per page up front and keeps them in mFragmentGroupList. Frames,
 * thumbnail refreshes and frame-colour changes take a global channel, divide it by four to pick
 * the page and pass it on. Page swipes go to the page-change listener and an optional indicator,
 * tile taps go to the parent fragment, and alarm status is cached and pushed to every page.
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

public class FragmentgGroupViewPagerCorridor extends BaseFragmentgGroupViewPager {

    private static final String TAG = "FragmentgGroupViewPager_04_862";
    private static final boolean DEBUG = true;

    private static final String PARAM_PAGES = "pages";
    private static final String PARAM_CURRENT_PAGE = "currentPage";
    private static final String PARAM_COUNT_LAST_PAGE = "countLastPage";

    private int mPages;
    private int mCurrentPage;
    private int mCountLastPage;

    private ViewPager mPager;
    private IndicatorViewPager mIndicatorViewPager;
    private PagerAdapter mPagerAdapter;

    /**
     * Stays null until onCreateView builds the adapter, so every routing method checks it first;
     * instantiateItem replaces its entries with the instances the pager is actually showing.
     */
    private List<FragmentGroupVideoCorridor> mFragmentGroupList;

    private Fragment mParentFragment;
    private OnVideoPageChangeListener onVideoPageChangeListener;

    private int revMainStatus;
    private int revSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubStatus;
    private int revHardDiskSubType;
    private int  revMirrorStatus;
    private int  revMirrorType;

    /**
     * Read only when the adapter is built, so setAhdSetting must be called before onCreateView to
     * reach the pages.
     */
    private boolean isAhdSetting;

    /**
     * countLastPage applies only to the final page; every other page is created with -1.
     */
    public static FragmentgGroupViewPagerCorridor newInstance(int pages, int currentPage, int countLastPage) {
        FragmentgGroupViewPagerCorridor fragment = new FragmentgGroupViewPagerCorridor();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGES, pages);
        args.putInt(PARAM_CURRENT_PAGE, currentPage);
        args.putInt(PARAM_COUNT_LAST_PAGE, countLastPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setAhdSetting(boolean isAhdSetting){
        this.isAhdSetting = isAhdSetting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPages = getArguments().getInt(PARAM_PAGES);
            mCurrentPage = getArguments().getInt(PARAM_CURRENT_PAGE);
            mCountLastPage = getArguments().getInt(PARAM_COUNT_LAST_PAGE);
            if (DEBUG) {
                Log.d(TAG, "mPages=" + mPages + " mCurrentPage=" + mCurrentPage + " mCountLastPage=" + mCountLastPage);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.video_pager, container, false);

        mPager = (ViewPager) v.findViewById(R.id.pager);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        // The adapter constructor creates all pages at once and reads mPages, mCountLastPage,
        // isAhdSetting and the cached alarm fields, so all of these must be set by now; the child
        // fragment manager keeps the pages under this fragment.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Set after the adapter is attached so the pager has items to select.
        mPager.setCurrentItem(mCurrentPage);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (DEBUG) {
                    Log.d(TAG, "onPageSelected(" + position + ")");
                }

                if (onVideoPageChangeListener != null) {
                    // Reports the first channel of the selected page, e.g. position 2 gives
                    // channel 8.
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.GROUP, position * 4);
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

        // The indicator is bound only if it was supplied before this view was built; one set later
        // still gets the page callbacks above but is never bound to the pager.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }
        return v;
    }

    @Override
    public void onVideoFrameFocusListener(int moduleId) {
        if (DEBUG) {
            Log.d(TAG, "onVideoFrameFocusListener(" + moduleId + ")");
        }
        if (mParentFragment instanceof VideoView.OnVideoFrameFocusListener) {
            ((VideoView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(moduleId);
        }
    }

    @Override
    public void onVideoFrameDoubleTapListener(int moduleId) {
        if (DEBUG) {
            Log.d(TAG, "onVideoFrameFocusListener(" + moduleId + ")");
        }
        // A double tap on a tile becomes a request to show that module in the single-frame layout,
        // and reaches only a parent that implements OnVideoFrameChangedListener.
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(moduleId, VideoFrameType.SINGLE);
        }
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height,int ratote) {
        // The page is the channel divided by four, rounded down, so channel 9 goes to page 2; a
        // negative channel gives a negative page and fails the range check. The full global
        // channel is passed on, not the slot.
        int currentPage = (int) Math.floor(nChannel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideoCorridor fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.RealPlayRGBFrame(nChannel, data, width, height,ratote);
            }
        }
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
        if (DEBUG) {
            Log.d(TAG, "setIndicatorViewPager()");
        }
        mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void onChannelUIRefresh(int channel) {
        // Unlike the frame path, this passes the slot within the page, e.g. channel 9 becomes page
        // 2, slot 1.
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideoCorridor fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.onChannelUIRefresh(channel % 4);
            }
        }
    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {
        // Uses the same page and slot split as onChannelUIRefresh.
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideoCorridor fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.setCheckedChannelFrameColor(channel % 4);
            }
        }
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {
        int currentPage = (int) Math.floor(channel * 1.0f / 4);
        if (mFragmentGroupList != null && currentPage >= 0 && currentPage < mFragmentGroupList.size()) {
            FragmentGroupVideoCorridor fragmentGroupVideo = mFragmentGroupList.get(currentPage);
            if (fragmentGroupVideo != null) {
                fragmentGroupVideo.restoreCheckedChannelFrameColor(channel % 4);
            }
        }
    }

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus,
                                               int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus,int revMirrorType) {
        Log.d("receiveParameter", "FragmentgGroupViewPager onVideoPreviewRevAlarmListener("+revMainStatus + "," +revSubStatus+"," +
                revMainType + "," + revSubType+")");
        // Cached so that pages built later by the adapter constructor start with the latest
        // status.
        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;

        // Pages are updated in list order, and the loop ends at the first null entry, leaving the
        // pages after it unchanged.
        if (mFragmentGroupList != null){
            for (FragmentGroupVideoCorridor fragmentGroupVideo : mFragmentGroupList) {
                if (fragmentGroupVideo != null){
                    fragmentGroupVideo.onVideoPreviewRevAlarmListener(revMainStatus,revSubStatus,revHardDiskSubStatus,revMainType,revSubType,revHardDiskSubType, revMirrorStatus, revMirrorType);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Builds every page in its constructor instead of on demand in getItem, so the routing methods
     * can reach any page by index.
     */
    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            List<FragmentGroupVideoCorridor> fragmentGroupVideoCorridors = new ArrayList<>(mPages);
            for (int i = 0; i < mPages; ++i) {
                FragmentGroupVideoCorridor fragmentGroupVideoCorridor;
                // Only the last page gets an explicit tile count; with 3 pages, pages 0 and 1 get
                // -1 and page 2 gets mCountLastPage.
                if (i == (mPages - 1)) {
                    fragmentGroupVideoCorridor = FragmentGroupVideoCorridor.newInstance(i, mCountLastPage);
                } else {
                    fragmentGroupVideoCorridor = FragmentGroupVideoCorridor.newInstance(i, -1);
                }
                fragmentGroupVideoCorridor.setAhdSetting(isAhdSetting);
                fragmentGroupVideoCorridors.add(fragmentGroupVideoCorridor);
                fragmentGroupVideoCorridor.setParentFragment(FragmentgGroupViewPagerCorridor.this);
                Log.d("receiveParameter", "FragmentgGroupViewPager MyFragmentStatePagerAdapter("+ revMainStatus + "," +revSubStatus+"," + revHardDiskSubStatus +","
                        + revMainType + "," + revSubType +","+revHardDiskSubType+")");
                fragmentGroupVideoCorridor.onVideoPreviewRevAlarmListener(revMainStatus,revSubStatus,revHardDiskSubStatus,
                        revMainType,revSubType,revHardDiskSubType, revMirrorStatus, revMirrorType);
            }

            // All later access goes through this synchronized wrapper, since the plain list is not
            // kept anywhere else.
            mFragmentGroupList = Collections.synchronizedList(fragmentGroupVideoCorridors);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a page that was already built, so getItem itself never creates a fragment.
            return mFragmentGroupList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The state adapter may return an instance other than the one in the list, so the
            // entry is overwritten to keep routing pointed at the fragment on screen.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragmentGroupVideoCorridor) {
                mFragmentGroupList.set(position, (FragmentGroupVideoCorridor) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            // The page count stays at mPages once the adapter is built.
            return mFragmentGroupList.size();
        }
    }
}
