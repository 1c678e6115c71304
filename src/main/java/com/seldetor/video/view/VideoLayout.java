package com.seldetor.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.OnSurfaceListener;
import com.symetia.ibase.entity.MdvrInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The live preview's video grid: four cells, each a RelativeLayout holding one VideoSurfaceView,
 * placed by BaseLayout's rules for the visible channels of the page (rotated channels get portrait
 * cells), or one cell filling the area for a single channel. Taps, double taps and zooms on the
 * surfaces go to the listeners set on the layout. After each change of page or mode every shown
 * surface announces its channel (MessageEvent.ChannelMsgEvent) so the screen opens its stream;
 * surfaces that become visible announce themselves when created.
 */
public class VideoLayout extends BaseLayout {

    /**
     * mSurfaces[i] lives in child i. onLayout and the posted check read getChildAt(i), so these
     * cells must stay the first children in this order.
     */
    private final VideoSurfaceView[] mSurfaces = new VideoSurfaceView[NUM_OF_CHANNELS_BY_PAGE];
    private boolean mSingle;
    private boolean mAnnounceChannels;
    private OnSurfaceListener mOnSurfaceListener;

    public VideoLayout(Context context) {
        super(context);
        init();
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (int i = 0; i < NUM_OF_CHANNELS_BY_PAGE; i++) {
            RelativeLayout cell = new RelativeLayout(getContext());
            VideoSurfaceView surface = new VideoSurfaceView(getContext());
            // The starting channel is the cell index. onLayout sets the real channel.
            surface.setChannel(i);
            // These listeners read the layout's fields when they fire, so listeners set after init
            // still take effect.
            surface.setVideoFrameFocusListener(channel -> {
                if (mVideoFrameFocusListener != null) {
                    mVideoFrameFocusListener.onVideoFrameFocusListener(channel);
                }
            });
            surface.setVideoFrameDoubleTapListener(channel -> {
                if (mVideoFrameDoubleTapListener != null) {
                    mVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(channel);
                }
            });
            surface.setOnSurfaceListener(in -> {
                if (mOnSurfaceListener != null) {
                    mOnSurfaceListener.onZoomView(in);
                }
            });
            cell.addView(surface, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Cells start hidden. onLayout shows only the visible ones.
            cell.setVisibility(GONE);
            mSurfaces[i] = surface;
            addView(cell);
        }
    }

    public void setOnSurfaceListener(OnSurfaceListener listener) {
        mOnSurfaceListener = listener;
    }

    @Override
    public void initParam(boolean singleImage, int channel, int count, MdvrInfo[] mdvrInfos) {
        super.initParam(singleImage, channel, count, mdvrInfos);
        mSingle = singleImage;
        if (singleImage) {
            mSingleChannel = channel;
        }
        // This marks the next layout pass to announce the shown channels.
        mAnnounceChannels = true;
        requestLayout();
    }

    /**
     * Shows the given channel alone, filling the layout.
     */
    @Override
    public void showSingleSurface(int channel) {
        mVisualMultiScreenPageofSingle = channel / NUM_OF_CHANNELS_BY_PAGE;
        initParam(true, channel, 1, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mVideoLayoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mVideoLayoutHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The count is capped by the list size, so get(i) stays within the page's channel list.
        int visible = mSingle ? 1 : Math.min(mVisibleChannelCountOfCurrentPage, mChannelListInCurrentPage.size());
        for (int i = 0; i < NUM_OF_CHANNELS_BY_PAGE; i++) {
            View cell = getChildAt(i);
            if (i >= visible) {
                cell.setVisibility(GONE);
                continue;
            }
            int channel = mSingle ? mSingleChannel : mChannelListInCurrentPage.get(i);
            VideoSurfaceView surface = mSurfaces[i];
            surface.setChannel(channel);
            surface.setVideoFrameType(mSingle ? VideoFrameType.SINGLE : VideoFrameType.GROUP);
            cell.setVisibility(VISIBLE);
            if (mSingle) {
                setNormalChannels(cell, 0, 0, isRotateSingle());
            } else {
                placeCell(cell, i, visible);
            }
        }
        // Both flags are cleared, so one change of page or mode announces its channels once.
        if (mAnnounceChannels || requestForceReVisiable) {
            mAnnounceChannels = false;
            requestForceReVisiable = false;
            // Surfaces created by this layout pass announce themselves in surfaceCreated; the ones
            // that already exist are announced here.
            post(() -> {
                for (int i = 0; i < visible; i++) {
                    VideoSurfaceView surface = mSurfaces[i];
                    Surface drawingSurface = surface.getHolder().getSurface();
                    // Visibility is checked again because a later layout may have hidden the cell.
                    // Only surfaces that already have a valid drawing surface are announced.
                    if (getChildAt(i).getVisibility() == VISIBLE && drawingSurface != null && drawingSurface.isValid()) {
                        EventBus.getDefault().post(new MessageEvent.ChannelMsgEvent(surface.getChannel()));
                    }
                }
            });
        }
    }

    /**
     * Picks BaseLayout's placement for cell i of a page with the given number of visible cells;
     * the rotated channels are the last mCurrentRotateChannels of the page order.
     */
    private void placeCell(View cell, int i, int visible) {
        // This must stay identical to the placement in IconLayout.onLayout, or the overlays no
        // longer line up with the video.
        int rotate = mCurrentRotateChannels;
        if (rotate <= 0 || visible == 1) {
            if (visible == 1) {
                // When a single cell shows in grid mode, it is placed as rotated if the page has
                // any rotated channel.
                setNormalChannels(cell, 0, 0, rotate > 0);
            } else {
                // This is a 2x2 grid: cell 3 goes to (1,1).
                setNormalChannels(cell, i / 2, i % 2, false);
            }
        } else if (visible == 2) {
            if (rotate == 1) {
                setTwoChannelsByOneRotate(cell, 0, i);
            } else {
                setTwoChannelsByOtherRotate(cell, 0, i);
            }
        } else if (visible == 3) {
            if (rotate == 1) {
                // Cells 0 and 1 go to (0,0) and (0,1), and cell 2 to (1,0).
                setThreeChannelsByOneRotate(cell, i == 2 ? 1 : 0, i == 2 ? 0 : i);
            } else {
                // Cell 0 goes to (0,0), and cells 1 and 2 to (1,0) and (1,1).
                setThridChannelsByOtherRotate(cell, i == 0 ? 0 : 1, i == 0 ? 0 : i - 1);
            }
        } else {
            if (rotate == 1) {
                setFourChannelsByOneRotate(cell, i / 2, i % 2);
            } else {
                setFourChannelsByOtherRotate(cell, i / 2, i % 2);
            }
        }
    }
}
