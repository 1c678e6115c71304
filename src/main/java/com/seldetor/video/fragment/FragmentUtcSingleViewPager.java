/*
 * Shows one channel per page in a swipeable pager. onCreate reads the channel count and the
 * starting channel from the arguments, and onCreateView inflates the pager and builds an adapter
 * whose constructor creates one FragmentUtcSingleVideo per channel. Page changes go both to the
 * video page-change listener, tagged SINGLE, and to the optional indicator. The indicator must be
 * handed over through setIndicatorViewPager before onCreateView if it is to be bound to the pager.
 * getFragmentList returns null until onCreateView has run, and instantiateItem keeps the list
 * pointing at the fragments actually attached. A double tap on a channel asks the parent fragment
 * to switch to the GROUP layout.
 */
package com.seldetor.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.MyOnPageChangeListener;
import com.seldetor.video.listener.OnVideoFrameChangedListener;
import com.seldetor.video.transformer.DepthPageTransformer;
import com.seldetor.video.view.VideoViewPager;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单通道
 */
public class FragmentUtcSingleViewPager extends BaseFragmentViewPager {
    private static final String TAG = "FragmentSingleViewPager";
    /**
     * Argument keys written by newInstance and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String PARAM_CAHNNELS = "channels";
    private static final String PARAM_CURRENT_CHANNEL = "currentChannel";
    private static final boolean DEBUG = true;

    private VideoViewPager mPager;
    /**
     * Number of pages, one per channel; it stays 0 when no arguments were set, which gives an
     * empty pager.
     */
    private int mChannels;
    /**
     * Zero-based page shown first, which is also a channel index because page n holds channel n.
     */
    private int mCurrentChannel;
    /**
     * Null until the adapter is built in onCreateView; after that it is a synchronized list
     * indexed by channel.
     */
    private List<BasePageFragment> mFragmentList;
    private Fragment mParentFragment;
    private PagerAdapter mPagerAdapter;
    private IndicatorViewPager mIndicatorViewPager;

    public FragmentUtcSingleViewPager() {
    }

    public static FragmentUtcSingleViewPager newInstance(int channels, int currentChannel) {
        FragmentUtcSingleViewPager fragment = new FragmentUtcSingleViewPager();
        Bundle args = new Bundle();
        args.putInt(PARAM_CAHNNELS, channels);
        args.putInt(PARAM_CURRENT_CHANNEL, currentChannel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate(" + savedInstanceState + ")");
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mChannels = getArguments().getInt(PARAM_CAHNNELS);
            mCurrentChannel = getArguments().getInt(PARAM_CURRENT_CHANNEL);
        }
        Log.d(TAG, "onCreate(void)");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.video_pager, container, false);
        mPager = (VideoViewPager) view.findViewById(R.id.pager);
        // Passing true makes the pager draw its pages in reverse order while the transformer
        // animates them.
        mPager.setPageTransformer(true, new DepthPageTransformer());
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // The start page is set before the listener below is registered, so this first selection
        // never reaches onPageSelected or the page-change listener.
        mPager.setCurrentItem(mCurrentChannel);

        class MyOnDoubleTapPageChangeListener implements MyOnPageChangeListener {
            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected(" + position + ")");
                // The position is reported as the channel, since each page holds exactly one
                // channel.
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
        }
        mPager.setOnPageChangeListener(new MyOnDoubleTapPageChangeListener());
        // Only an indicator set before this point gets the pager; one set later is stored but not
        // bound here.
        if (mIndicatorViewPager != null) {
            mIndicatorViewPager.setIndicatorViewPager(mPager);
        }
        Log.d(TAG, "onCreateView(void)");
        return view;
    }

    @Override
    public void initViews(View... views) {

    }

    /**
     * A double tap on a channel asks the parent to switch to the GROUP layout for that channel,
     * provided the parent implements OnVideoFrameChangedListener; with no parent set, nothing
     * happens.
     */
    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(channel, VideoFrameType.GROUP);
        }
    }

    public void setmParentFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        Log.d(TAG, "setIndicatorViewPager()");
        mIndicatorViewPager = indicatorViewPager;
    }

    /**
     * Frame highlighting is not used in the single view, so these calls are ignored.
     */
    @Override
    public void setCheckedChannelFrameColor(int channel) {

    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {

    }

    /**
     * Jumps to the channel's page without smooth scrolling; it needs mPager, so it only works
     * after onCreateView.
     */
    @Override
    public void setCurrentPage(int channel) {
        mPager.setCurrentItem(channel, false);
    }

    @Override
    public List<BasePageFragment> getFragmentList() {
        return mFragmentList;
    }

    /**
     * This fragment inflates its own layout in onCreateView, so no layout resource is named here.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void doBusiness(Context mContext) {

    }



    /**
     * Fragments are built eagerly in the constructor rather than in getItem, so getItem only looks
     * them up by position.
     */
    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {


        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            Log.d(TAG, "MyFragmentStatePagerAdapter()");
            // For example, 3 channels give FragmentUtcSingleVideo instances for channels 0, 1 and
            // 2, each pointing back to this pager as its parent.
            List<BasePageFragment> list = new ArrayList<>(mChannels);
            for (int channel = 0; channel < mChannels; channel++) {
                FragmentUtcSingleVideo fragmentSingleVideo = FragmentUtcSingleVideo.newInstance(channel);
                fragmentSingleVideo.setParentFragment(FragmentUtcSingleViewPager.this);
                list.add(fragmentSingleVideo);
            }
            mFragmentList = Collections.synchronizedList(list);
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

        /**
         * The base adapter may return a fragment it cached or restored from saved state instead of
         * the one built in the constructor. That instance replaces the list slot and gets its
         * parent link again, so getFragmentList matches what is on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentUtcSingleVideo item = (FragmentUtcSingleVideo) super.instantiateItem(container, position);
            item.setParentFragment(FragmentUtcSingleViewPager.this);
            mFragmentList.set(position, item);
            return item;
        }
    }


}
