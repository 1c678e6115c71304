/*
 * Pager that shows one full-size channel per page and lets the user swipe between channels.
 * onCreate reads the channel count and starting channel from the arguments and registers on the
 * event bus. initViews builds an adapter holding one FragmentSingleVideo per channel with this
 * pager as parent, opens at the starting channel, and passes page changes to the video page
 * listener and an optional indicator. A double tap from a page becomes a request to the parent to
 * switch to the group frame type. ItemStatus events move the pager to a channel, and onDestroy
 * unregisters from the bus.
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

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.IndicatorViewPager;
import com.seldetor.video.listener.MyOnPageChangeListener;
import com.seldetor.video.listener.OnVideoFrameChangedListener;
import com.seldetor.video.transformer.ScrollOffsetTransformer;
import com.seldetor.video.view.VideoViewPager;
import com.symetia.ibase.entity.MdvrInfo;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSingleViewPager extends BaseFragmentViewPager {

    private static final String TAG = "FragmentSingleViewPager";
    private static final boolean DEBUG = true;

    /**
     * Argument keys for the channel count and the channel shown first.
     */
    private static final String PARAM_CAHNNELS = "channels";
    private static final String PARAM_CURRENT_CHANNEL = "currentChannel";

    private VideoViewPager.VideoPagerGestureListener mVideoPagerGestureListener;

    /**
     * Built by the adapter constructor, so it stays null until initViews has run.
     */
    private List<BasePageFragment> mFragmentList;
    private PagerAdapter mPagerAdapter;
    private VideoViewPager mPager;
    private int mChannels;
    private int mCurrentChannel;
    private IndicatorViewPager mIndicatorViewPager;
    private int positiveRotate;
    private int mirrorRotate;
    private float ratio;
    private MdvrInfo[] mdvrInfos;
    private int revMainStatus;
    private int revSubStatus;

    private int revMainType;
    private int revSubType;
    private int revMirrorStatus;
    private int revHardDiskSubStatus;
    private boolean isAhdSetting;
    private int revMirrorType;
    private int revHardDiskSubType;

    public static FragmentSingleViewPager newInstance(int channels, int currentChannel) {
        FragmentSingleViewPager fragment = new FragmentSingleViewPager();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_CAHNNELS, channels);
        bundle.putInt(PARAM_CURRENT_CHANNEL, currentChannel);
        fragment.setArguments(bundle);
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
        // Registered here and unregistered in onDestroy, so ItemStatus events are received for the
        // whole life of the fragment, including while it is paused.
        registerEventBus();
    }


    public void setAhdSetting(boolean ahdSetting) {
        isAhdSetting = ahdSetting;
    }

    @Override
    public int bindLayout() {
        return R.layout.video_pager;
    }

    @Override
    public void initViews(View... views) {
        mPager = views[0].findViewById(R.id.pager);
        // Creating the adapter also fills mFragmentList with one page per channel.
        mPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Page i shows channel i, so the starting channel is used directly as the page position.
        mPager.setCurrentItem(mCurrentChannel);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports the single frame type and the new position, which is also the channel
                // number.
                if (onVideoPageChangeListener != null)
                    onVideoPageChangeListener.onVideoPageChangeListener(VideoFrameType.SINGLE, position);
                if (mIndicatorViewPager != null)
                    mIndicatorViewPager.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicatorViewPager != null)
                    mIndicatorViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicatorViewPager != null)
                    mIndicatorViewPager.onPageScrollStateChanged(state);
            }
        });
        // The scroll transformer is applied only on API level 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPager.setPageTransformer(true, new ScrollOffsetTransformer());
        }
        // An indicator passed in before initViews is bound to the pager here. One set later still
        // receives the page callbacks but is never bound.
        if (mIndicatorViewPager != null)
            mIndicatorViewPager.setIndicatorViewPager(mPager);
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {
        // Reached when a page forwards its double tap here; the parent is asked to switch that
        // channel to the group layout.
        if (mParentFragment instanceof OnVideoFrameChangedListener) {
            ((OnVideoFrameChangedListener) mParentFragment).onVideoFrameChangedListener(channel, VideoFrameType.GROUP);
        }
    }

    public void setmParentFragment(Fragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    @Override
    public void setIndicatorViewPager(IndicatorViewPager indicatorViewPager) {
        if (DEBUG)
            Log.d(TAG, "setIndicatorViewPager()");
        this.mIndicatorViewPager = indicatorViewPager;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void setCurrentPage(int position) {
        // Requires initViews to have run, because mPager is null before that.
        mPager.setCurrentItem(position);
    }

    @Override
    public List<BasePageFragment> getFragmentList() {
        return mFragmentList;
    }

    /**
     * Keeps the pager in step with a channel chosen elsewhere; it runs on the main thread because
     * it touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentChannel(MessageEvent.ItemStatus itemStatus) {
        mPager.setCurrentItem(itemStatus.getChannel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }

    @Override
    public void restoreCheckedChannelFrameColor(int channel) {

    }

    @Override
    public void setCheckedChannelFrameColor(int channel) {

    }


    /**
     * Adapter whose list entries are the live page fragments for each position.
     */
    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
            if (DEBUG)
                Log.d(TAG, "MyFragmentStatePagerAdapter()");
            // Channel count 4, for example, gives four pages for channels 0 to 3, each with this
            // pager as parent.
            List<BasePageFragment> fragments = new ArrayList<>(mChannels);
            for (int i = 0; i < mChannels; i++) {
                FragmentSingleVideo fragment = FragmentSingleVideo.newInstance(i);
                fragment.setParentFragment(FragmentSingleViewPager.this);
                fragments.add(fragment);
            }
            // The list is wrapped as synchronized because it is written again in instantiateItem
            // and also exposed through getFragmentList.
            mFragmentList = Collections.synchronizedList(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The instance returned by the base class is written back into the list and given this
            // pager as parent again, so getFragmentList and the tap forwarding refer to the
            // fragment actually attached at that position. The cast assumes every page is a
            // FragmentSingleVideo.
            FragmentSingleVideo item = (FragmentSingleVideo) super.instantiateItem(container, position);
            item.setParentFragment(FragmentSingleViewPager.this);
            mFragmentList.set(position, item);
            return item;
        }
    }


}
