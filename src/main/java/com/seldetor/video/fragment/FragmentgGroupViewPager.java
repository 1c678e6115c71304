/*
 * Shows channels in groups of four per page. onCreate reads the page count, the start page and the
 * last page's channel count, then builds the adapter, which creates one FragmentGroupVideo per
 * page. initViews binds that adapter to the pager in the first view it is given. It also installs
 * a listener that reports page changes to the video page-change listener, as the page's first
 * channel, and to the optional indicator. Frame highlighting calls arrive per channel and are
 * split into a page index and a slot within that page. Double taps and focus changes are forwarded
 * to the parent fragment.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.MyOnPageChangeListener;
import com.seldetor.video.listener.OnVideoFrameChangedListener;
import com.seldetor.video.listener.OnVideoPageChangeListener;
import com.seldetor.video.transformer.ScrollOffsetTransformer;
import com.seldetor.video.view.VideoSurfaceView;
import com.seldetor.video.view.VideoViewPager;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentgGroupViewPager extends BaseFragmentViewPager {
    private static final String TAG = "FragmentgGroupViewPager";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String PARAM_COUNT_LAST_PAGE = "countLastPage";
    private static final String PARAM_PAGES = "pages";
    private static final String PARAM_CURRENT_PAGE = "currentPage";
    private static final boolean DEBUG = true;

    private VideoViewPager mPager;
    /**
     * Number of 4-channel pages; the last page holds mCountLastPage channels instead.
     */
    private int mPages;
    private int mCurrentPage;
    private PagerAdapter mPagerAdapter;
    private int mCountLastPage;
    /**
     * Synchronized list of page fragments indexed by page, null until the adapter is built in
     * onCreate.
     */
    private List<BasePageFragment> mFragmentGroupList;
    private VideoViewPager.VideoPagerGestureListener mVideoPagerGestureListener;
    private int mUnableScreenX;
    private IndicatorViewPager mIndicatorViewPager;
    private OnVideoPageChangeListener onVideoPageChangeListener;

    public FragmentgGroupViewPager() {
    }

    public static FragmentgGroupViewPager newInstance(int pages, int currentPage, int countLastPage) {
        FragmentgGroupViewPager fragment = new FragmentgGroupViewPager();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGES, pages);
        args.putInt(PARAM_CURRENT_PAGE, currentPage);
        args.putInt(PARAM_COUNT_LAST_PAGE, countLastPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPages = getArguments().getInt(PARAM_PAGES);
            mCurrentPage = getArguments().getInt(PARAM_CURRENT_PAGE);
            mCountLastPage = getArguments().getInt(PARAM_COUNT_LAST_PAGE);
        }
        // Built here, after the arguments are read, because the adapter's constructor sizes its
        // list from mPages; initViews relies on the adapter already existing.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews(View... views) {
        // views[0] must be the inflated root that contains the pager.
        mPager = views[0].findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(mCurrentPage);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onVideoPageChangeListener != null) {
                    // Converts the page to its first channel, so page 2 reports channel 8.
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
        // The scroll transformer is only applied from API level 26 on; older devices page without
        // it.
        if (Build.VERSION.SDK_INT >= 26) {
            mPager.setPageTransformer(true, new ScrollOffsetTransformer());
        }

        // The indicator must have been set before initViews to be bound to the pager here.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }
    }

    /**
     * Passes a frame focus change up to the parent when it implements OnVideoFrameFocusListener;
     * otherwise the change is dropped.
     */
    @Override
    public void onVideoFrameFocusListener(int channel) {
        if (mParentFragment instanceof VideoSurfaceView.OnVideoFrameFocusListener) {
            ((VideoSurfaceView.OnVideoFrameFocusListener) mParentFragment).onVideoFrameFocusListener(channel);
        }
    }

    @Override
    public List<BasePageFragment> getFragmentList() {
        return mFragmentGroupList;
    }

    /**
     * A double tap in the grid asks the parent to switch to the SINGLE layout for that channel.
     */
    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(channel, VideoFrameType.SINGLE);
        }
    }

    /**
     * Only stores the gesture listener and the x value.
     */
    public void setVideoPagerGestureListener(VideoViewPager.VideoPagerGestureListener videoPagerGestureListener, int unableScreenX) {
        this.mVideoPagerGestureListener = videoPagerGestureListener;
        this.mUnableScreenX = unableScreenX;
    }

    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    @Override
    public void setOnVideoPageChangeListener(OnVideoPageChangeListener onVideoPageChangeListener) {
        this.onVideoPageChangeListener = onVideoPageChangeListener;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        Log.d(TAG, "setIndicatorViewPager()");
        mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {
        // Splits the channel into page and slot: channel 6 gives page floor(1.5)=1 and slot 2. A
        // negative channel such as -1 gives page -1 and is rejected below, as is any channel past
        // the last page.
        int item_group_id = (int) Math.floor(channel * 1.f / 4);
        // A null list, an out-of-range page or an empty page slot each end the call without
        // effect.
        if (mFragmentGroupList == null) {
            return;
        }
        if (item_group_id < 0 || item_group_id >= mFragmentGroupList.size()) {
            return;
        }
        BasePageFragment basePageFragment = mFragmentGroupList.get(item_group_id);
        if (basePageFragment == null) {
            return;
        }
        basePageFragment.setCheckedChannelFrameColor(channel % 4);
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {
        // Same page and slot arithmetic as above, with the same early returns.
        int item_group_id = (int) Math.floor(channel * 1.f / 4);
        if (mFragmentGroupList == null) {
            return;
        }
        if (item_group_id < 0 || item_group_id >= mFragmentGroupList.size()) {
            return;
        }
        BasePageFragment basePageFragment = mFragmentGroupList.get(item_group_id);
        if (basePageFragment == null) {
            return;
        }
        basePageFragment.restoreCheckedChannelFrameColor(channel % 4);
    }

    /**
     * The value goes straight to the pager as a page index, without dividing by 4, and needs
     * initViews to have run.
     */
    @Override
    public void setCurrentPage(int channel) {
        mPager.setCurrentItem(channel, false);
    }

    @Override
    public int bindLayout() {
        return R.layout.video_pager;
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Every page gets 4 channels except the last, which gets mCountLastPage. For example, 3
         * pages with a count of 2 give 4, 4 and 2, ten channels in all; with a single page only
         * mCountLastPage applies.
         */
        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            List<BasePageFragment> list = new ArrayList<>(mPages);
            for (int i = 0; i < mPages; i++) {
                FragmentGroupVideo fragmentGroupVideo;
                if (i == mPages - 1) {
                    fragmentGroupVideo = FragmentGroupVideo.newInstance(i, mCountLastPage);
                } else {
                    fragmentGroupVideo = FragmentGroupVideo.newInstance(i, 4);
                }
                list.add(fragmentGroupVideo);
                fragmentGroupVideo.setParentFragment(FragmentgGroupViewPager.this);
            }
            mFragmentGroupList = Collections.synchronizedList(list);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentGroupList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentGroupList.size();
        }

        /**
         * The base adapter may hand back a cached or restored fragment instead of the one built in
         * the constructor. That instance replaces the list slot and is re-linked to this pager, so
         * highlighting calls reach the page on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentGroupVideo item = (FragmentGroupVideo) super.instantiateItem(container, position);
            item.setParentFragment(FragmentgGroupViewPager.this);
            mFragmentGroupList.set(position, item);
            return item;
        }
    }


}
