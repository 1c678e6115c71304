/*
 * init creates the views once, all hidden. initParam, called directly or through
 * showSingleSurface, records the mode and channel and asks for a layout. onLayout then picks how
 * many views to show, gives each its channel and hands it to the BaseLayout placing method that
 * matches the count and mCurrentRotateChannels. The views live as long as the layout, and recycle
 * stops their event listening.
 */
package com.seldetor.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.symetia.ibase.entity.MdvrInfo;

/**
 * The overlay laid over the live preview's VideoLayout: four IconViews placed exactly like the
 * video cells (same BaseLayout rules, same page and single/grid mode), so each channel's name,
 * frame, recording state and marks sit on top of its video. It takes no touches itself; they
 * pass through to the video below.
 */
public class IconLayout extends BaseLayout {

    private final IconView[] mIconViews = new IconView[NUM_OF_CHANNELS_BY_PAGE];
    private boolean mSingle;

    public IconLayout(Context context) {
        super(context);
        init();
    }

    public IconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (int i = 0; i < NUM_OF_CHANNELS_BY_PAGE; i++) {
            IconView iconView = new IconView(getContext());
            iconView.setChannel(i);
            // These stay hidden until onLayout counts them among the visible ones.
            iconView.setVisibility(GONE);
            mIconViews[i] = iconView;
            addView(iconView);
        }
    }

    /** The car number shown beside each channel's name. */
    public void setCarNumber(String carNumber) {
        for (IconView iconView : mIconViews) {
            iconView.setCarNumber(carNumber);
        }
    }

    public void recycle() {
        for (IconView iconView : mIconViews) {
            iconView.recycle();
        }
    }

    @Override
    public void initParam(boolean singleImage, int channel, int count, MdvrInfo[] mdvrInfos) {
        super.initParam(singleImage, channel, count, mdvrInfos);
        mSingle = singleImage;
        if (singleImage) {
            // The channel is kept only in single mode, and onLayout reads it only then.
            mSingleChannel = channel;
        }
        requestLayout();
    }

    /**
     * Shows the given channel's overlay alone, filling the layout.
     */
    @Override
    public void showSingleSurface(int channel) {
        // This selects the page holding the channel: with NUM_OF_CHANNELS_BY_PAGE of 4, channel 5
        // is on page 1.
        mVisualMultiScreenPageofSingle = channel / NUM_OF_CHANNELS_BY_PAGE;
        initParam(true, channel, 1, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mVideoLayoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mVideoLayoutHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Capping by the list size keeps get(i) below in range when the page holds fewer channels
        // than the visible count.
        int visible = mSingle ? 1 : Math.min(mVisibleChannelCountOfCurrentPage, mChannelListInCurrentPage.size());
        int rotate = mCurrentRotateChannels;
        for (int i = 0; i < NUM_OF_CHANNELS_BY_PAGE; i++) {
            IconView iconView = mIconViews[i];
            if (i >= visible) {
                iconView.setVisibility(GONE);
                continue;
            }
            iconView.setChannel(mSingle ? mSingleChannel : mChannelListInCurrentPage.get(i));
            iconView.setVisibility(VISIBLE);
            if (mSingle) {
                setNormalChannels(iconView, 0, 0, isRotateSingle());
            } else if (rotate <= 0 || visible == 1) {
                if (visible == 1) {
                    setNormalChannels(iconView, 0, 0, rotate > 0);
                } else {
                    setNormalChannels(iconView, i / 2, i % 2, false);
                }
            } else if (visible == 2) {
                if (rotate == 1) {
                    setTwoChannelsByOneRotate(iconView, 0, i);
                } else {
                    setTwoChannelsByOtherRotate(iconView, 0, i);
                }
            } else if (visible == 3) {
                // For three cells with rotate 1, views 0 and 1 get (0, 0) and (0, 1) and view 2
                // gets (1, 0); with another rotation, view 0 gets (0, 0) and views 1 and 2 get (1,
                // 0) and (1, 1).
                if (rotate == 1) {
                    setThreeChannelsByOneRotate(iconView, i == 2 ? 1 : 0, i == 2 ? 0 : i);
                } else {
                    setThridChannelsByOtherRotate(iconView, i == 0 ? 0 : 1, i == 0 ? 0 : i - 1);
                }
            } else if (rotate == 1) {
                setFourChannelsByOneRotate(iconView, i / 2, i % 2);
            } else {
                setFourChannelsByOtherRotate(iconView, i / 2, i % 2);
            }
        }
    }
}
