/*
 * Lays out up to four video tiles per page inside a RelativeLayout held to a 16:9 box, ordering
 * each page's channels so that rotated channels come last. showSingleSurface and showMultiSurface
 * pick a page from the channel count in the login result and hand it to initParam, which builds
 * the order list and the rotated count from per-channel MdvrInfo records, where an rt value of 1
 * or 3 marks a channel as rotated. The set*Channels* methods turn a tile's row i and column j into
 * bounds from mVideoLayoutWidth/Height and padding, and setSurfaceViewLocation applies them to the
 * tile and its inner VideoSurfaceView. Rotation changes come in through onChannelRotateMessage or
 * updateMdvrInfo, which update mRotateList and mCurrentRotateChannels, rebuild the order from the
 * unrotated copy and post a layout request.
 */
package com.seldetor.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.entity.MdvrInfo;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseLayout extends RelativeLayout {
    /**
     * Channels per page: channel n is on page n / 4 at slot n % 4, e.g. channel 6 is page 1, slot
     * 2.
     */
    protected static final int NUM_OF_CHANNELS_BY_PAGE = 4;
    protected static final String TAG = BaseLayout.class.getSimpleName();
    /**
     * Target width-to-height ratio, about 16:9, used by onMeasure and the tile formulas; the
     * single portrait tile uses its inverse, 9/16.
     */
    protected final float ratio = 1.7777778f;
    /**
     * Static, so shared by every instance; isRotateSingle checks where this channel sits in the
     * current order.
     */
    protected static int mSingleChannel = 0;
    /**
     * A page number in multi-tile mode, but the slot within the page (channel % 4) when initParam
     * runs in single-image mode.
     */
    protected int mPage;
    protected int mode = 4;
    /**
     * Picks the branch in setNormalChannels.
     */
    protected int mVisibleChannelCountOfCurrentPage = 4;
    /**
     * Drawing area that the tile formulas divide up; padding is added on top of these values.
     */
    protected int mVideoLayoutWidth;
    protected int mVideoLayoutHeight;
    /**
     * How many channels of the current page are rotated; they occupy the tail of
     * mChannelListInCurrentPage.
     */
    protected int mCurrentRotateChannels;
    private List<Integer> mRotateList = new CopyOnWriteArrayList<>(); // 旋转的channel

    /**
     * Display order of the page: unrotated channels first, in ascending order, then rotated ones.
     */
    protected List<Integer> mChannelListInCurrentPage = new CopyOnWriteArrayList<>();
    /**
     * Page channels in natural order, kept so the display order can be rebuilt from scratch
     * whenever the rotated set changes.
     */
    protected List<Integer> mChannelListInCurrentPageUnRotate = new CopyOnWriteArrayList<>();

    protected VideoSurfaceView.OnVideoFrameDoubleTapListener mVideoFrameDoubleTapListener;
    protected int mVisualMultiScreenPageofSingle = 0;
    protected VideoSurfaceView.OnVideoFrameFocusListener mVideoFrameFocusListener;
    /**
     * Per-channel records indexed by channel number.
     */
    MdvrInfo[] mMdvrInfos;
    protected boolean[] mAllChannelRotateTagList;
    /**
     * Set true on the UI thread after reLayout has requested a layout.
     */
    protected boolean requestForceReVisiable = false;
    /**
     * Set when addRotateChannel or removeRotateChannel actually changes the rotated set;
     * onChannelRotateMessage re-sorts and relayouts only when it is true.
     */
    protected boolean rotateChannelsChanged = false;

    public BaseLayout(Context context) {
        super(context);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zero or negative counts are ignored, so the previous value stays.
     */
    public void setVisibleChannelCountOfCurrentPage(int count) {
        if (count > 0) {
            mVisibleChannelCountOfCurrentPage = count;
        }
    }

    /**
     * Replaces the display order and snapshots it as the natural order, so a later re-sort starts
     * from this list as given.
     */
    public void setChannelListInCurrentPage(List<Integer> list) {
        mChannelListInCurrentPage = list;
        mChannelListInCurrentPageUnRotate = new ArrayList<>(mChannelListInCurrentPage);
    }

    public void setPage(int page) {
        mPage = page;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified mode gives no size bound, so -1 marks that dimension as unknown, skips
        // the ratio fit and takes the size measured by the superclass.
        width = (widthMode == View.MeasureSpec.UNSPECIFIED ? -1 : width);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        height = (heightMode == View.MeasureSpec.UNSPECIFIED ? -1 : height);
        // Shrinks one dimension so the box is the largest 16:9 fit, e.g. 1920x1200 gives ratioReal
        // 1.6, below the target, so height becomes 1920 / 1.7777778 = 1080; 2000x1000 gives 2.0,
        // so width becomes 1777.
        if (width != -1 && height != -1) {
            float ratioReal = width * 1.0f / height;
            if (ratioReal > ratio) {
                width = (int) (height * ratio);
            } else if (ratioReal < ratio) {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width == -1 ? getMeasuredWidth() : width, height == -1 ? getMeasuredHeight() : height);
    }

    public void setCurrentRotateChannels(int channels) {
        this.mCurrentRotateChannels = channels;
    }

    /**
     * One tile: with noRotateChannel true it gets a 9:16 column centred horizontally, e.g.
     * 1600x900 gives a width of 506.25 and a left edge of 546; otherwise it spans the full width
     * at 16:9 height. Two tiles sit side by side, each half the width at 16:9 and centred
     * vertically, e.g. 1600x900 gives 800x450 boxes from y 225 to 675. Any other count uses a 2x2
     * grid of quarters.
     */
    protected void setNormalChannels(View child, int i, int j, boolean noRotateChannel) {
        int left;
        int top;
        int right;
        int bottom;
        if (mVisibleChannelCountOfCurrentPage == 1) {
            if (noRotateChannel) {
                top = getPaddingTop();
                bottom = mVideoLayoutHeight + getPaddingBottom();
                left = (int) (getPaddingLeft() + (mVideoLayoutWidth - mVideoLayoutHeight * 9.0f / 16) / 2);
                right = (int) (left + mVideoLayoutHeight * 9.0f / 16 + getPaddingRight());
            } else {
                left = getPaddingLeft();
                top = getPaddingTop();
                right = mVideoLayoutWidth + getPaddingRight();
                bottom = (int) (mVideoLayoutWidth / ratio + getPaddingBottom());
            }
        } else if (mVisibleChannelCountOfCurrentPage == 2) {
            left = getPaddingLeft() + (mVideoLayoutWidth / 2) * j;
            top = (int) (getPaddingTop() + mVideoLayoutHeight / 2 - mVideoLayoutWidth / 2.f / ratio / 2);
            right = getPaddingRight() + (mVideoLayoutWidth / 2) * (j + 1);
            bottom = (int) (getPaddingBottom() + mVideoLayoutHeight / 2 - mVideoLayoutWidth / 2.f / ratio / 2 + mVideoLayoutWidth / 2.f / ratio);
        } else {
            left = mVideoLayoutWidth * j / 2 + getPaddingLeft();
            top = mVideoLayoutHeight * i / 2 + getPaddingTop();
            right = j * mVideoLayoutWidth / 2 + mVideoLayoutWidth / 2;
            bottom = i * mVideoLayoutHeight / 2 + mVideoLayoutHeight / 2;
        }
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Slot (0,0) gets a 16:9 box two thirds of the width wide, centred vertically; any other slot
     * gets the full-height right third. For 1500x900 the box is 1000x562 from y 169 to 731, and
     * the strip runs from x 1000 to 1500.
     */
    protected void setTwoChannelsByOneRotate(View child, int i, int j) {
        int left;
        int top;
        int right;
        int bottom;
        if (i == 0 && j == 0) {
            left = getPaddingLeft();
            int width = (int) (mVideoLayoutWidth * 2 / 3.f);
            int height = (int) (width / ratio);
            top = (int) (getPaddingTop() + (mVideoLayoutHeight - height) / 2 * 1.0f);
            right =  width + getPaddingRight();
            bottom = (int) (height + getPaddingBottom() + (mVideoLayoutHeight - height) / 2 * 1.0f);
        } else {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth / 3.f * 2);
            top = getPaddingTop();
            right = (int) (mVideoLayoutWidth * 3 / 3.f + getPaddingRight());
            bottom = mVideoLayoutHeight + getPaddingBottom();
        }
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Both tiles take the full height and a width of height / ratio, a 9:16 column, and the
     * leftover width is split into gaps v, 2v, v around them. For 1600x900: width 506, leftover
     * 588, v 147, so column 0 spans 147 to 653 and column 1 spans 947 to 1453. Placement depends
     * only on j.
     */
    protected void setTwoChannelsByOtherRotate(View child, int i, int j) {
        int width = (int) (mVideoLayoutHeight / ratio);
        int sum = mVideoLayoutWidth - width * 2;
        int v = (int) (sum / 4.f);
        int left = getPaddingLeft() + (2 * j + 1) * v + j * width;
        int top = getPaddingTop();
        int right = (j + 1) * width + getPaddingRight() + (2 * j + 1) * v;
        int bottom = mVideoLayoutHeight + getPaddingBottom();
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Slots (0,0) and (0,1) are stacked 16:9 boxes in the left two thirds, centred horizontally
     * there, with j choosing top or bottom; any other slot gets the full-height right third. When
     * a third of the width over the height is below ratio, each box is half the height tall, e.g.
     * 1600x900 gives 800x450 boxes inset by (1066 - 800) / 2 = 133; otherwise the box is two
     * thirds of the width wide.
     */
    protected void setThreeChannelsByOneRotate(View child, int i, int j) {
        int left;
        int top;
        int right;
        int bottom;
        if (i == 0 && j == 0 || (i == 0 && j == 1)) {
            int width;
            int height;
            if (mVideoLayoutWidth / 3.f / mVideoLayoutHeight < ratio) {
                height = mVideoLayoutHeight / 2;
                width = (int) (height * ratio);
            } else {
                width = (int) (mVideoLayoutWidth * 2 / 3.f);
                height = (int) (width / ratio);
            }

            int paddingWidth = (int) (((mVideoLayoutWidth * 2 / 3) - width) / 2 * 1.0f);
            left = getPaddingLeft() + paddingWidth;
            top = getPaddingTop() + height * j;
            right = width + getPaddingRight() + paddingWidth;
            bottom = getPaddingBottom() + height * (j + 1);

        } else {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth / 3.f * 2);
            top = getPaddingTop();
            right = (int) (mVideoLayoutWidth * 3 / 3.f + getPaddingRight());
            bottom = mVideoLayoutHeight + getPaddingBottom();
        }
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Slot (0,0) is a 16:9 box a third of the width wide at the top left, e.g. 500x281 for a width
     * of 1500; any other slot gets the full-height column j + 1, so j 0 takes the middle third and
     * j 1 the right third.
     */
    protected void setThridChannelsByOtherRotate(View child, int i, int j) {
        int left;
        int top;
        int right;
        int bottom;
        if (i == 0 && j == 0) {
            left = getPaddingLeft();
            top = getPaddingTop();
            right = (int) (mVideoLayoutWidth / 3.f + getPaddingRight());
            bottom = (int) (mVideoLayoutWidth / 3.f / ratio * (j + 1) + getPaddingBottom());
        } else {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth * 1 / 3.f * (j + 1));
            top = getPaddingTop();
            right = (int) (getPaddingRight() + mVideoLayoutWidth * (j + 2) / 3.f);
            bottom = getPaddingBottom() + mVideoLayoutHeight;
        }
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Slot (0,0) takes the top-left two thirds in both directions; slots (0,1) and (1,0) fill the
     * bottom third under it, with the column chosen by i, so (0,1) is the left third and (1,0) the
     * middle third; any other slot gets the full-height right third.
     */
    protected void setFourChannelsByOneRotate(View child, int i, int j) {
        int left;
        int top;
        int right;
        int bottom;
        if (i == 0 && j == 0) {
            left = getPaddingLeft();
            top = getPaddingTop();
            right = (int) (getPaddingRight() + mVideoLayoutWidth * 2 * 1.0f / 3);
            bottom = (int) (getPaddingBottom() + mVideoLayoutHeight * 2 * 1.0f / 3);
        } else if ((i == 0 && j == 1) || (i == 1 && j == 0)) {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth * 1 / 3.f * i);
            top = (int) (getPaddingTop() + mVideoLayoutHeight * 2 / 3.f);
            right = (int) (getPaddingRight() + mVideoLayoutWidth * (i + 1) / 3.f);
            bottom = getPaddingBottom() + mVideoLayoutHeight;
        } else {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth / 3.f * 2);
            top = getPaddingTop();
            right = (int) (mVideoLayoutWidth * 3 / 3.f + getPaddingRight());
            bottom = mVideoLayoutHeight + getPaddingBottom();
        }
        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Slots (0,0) and (0,1) are 16:9 boxes a third of the width wide, stacked at the top of the
     * left third with j choosing which; for a width of 1500 each is 500x281 and the second starts
     * at y 281. Slot (1,0) is the full-height middle third, and any other slot is the full-height
     * right third.
     */
    protected void setFourChannelsByOtherRotate(View child, int i, int j) {
        int left;
        int top;
        int right;
        int bottom;
        if (i == 0 && j == 0 || i == 0 && j == 1) {
            left = getPaddingLeft();
            top = (int) (getPaddingTop() + (j * mVideoLayoutWidth / 3.f / ratio));
            right = (int) (mVideoLayoutWidth / 3.f + getPaddingRight());
            bottom = (int) (mVideoLayoutWidth / 3.f / ratio * (j + 1) + getPaddingBottom());
        } else if (i == 1 && j == 0) {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth * 1 / 3.f * i);
            top = getPaddingTop();
            right = (int) (getPaddingRight() + mVideoLayoutWidth * (i + 1) / 3.f);
            bottom = getPaddingBottom() + mVideoLayoutHeight;
        } else {
            left = (int) (getPaddingLeft() + mVideoLayoutWidth * 1 / 3.f * 2);
            top = getPaddingTop();
            right = getPaddingRight() + mVideoLayoutWidth;
            bottom = getPaddingBottom() + mVideoLayoutHeight;
        }

        setSurfaceViewLocation(child, left, top, right, bottom);
    }

    /**
     * Places the tile in this layout's coordinates. When the tile is a RelativeLayout, its first
     * child is then stretched to fill it in the tile's own coordinates, from 0,0 to width,height.
     * That child must be a VideoSurfaceView, or the cast throws ClassCastException.
     */
    private void setSurfaceViewLocation(View child, int left, int top, int right, int bottom) {
        //  layout SurfaceView（RelativeLayout）
        child.layout(left, top, right, bottom);
        //  layout  VideoSurfaceView
        if (child instanceof RelativeLayout) {
            VideoSurfaceView childVideoSurface = (VideoSurfaceView) ((RelativeLayout) child).getChildAt(0);
            int l = 0;
            int r = right - left;
            int t = 0;
            int b = bottom - top;
            childVideoSurface.layout(l, t, r, b);
        }
    }

    /**
     * Returns early when channel / 4 equals the page stored by the previous call; that field
     * starts at 0, so until another page is stored, channels 0 to 3 change nothing.
     */
    public void showSingleSurface(int channel) {
        int newPage = channel / 4;
        if (mVisualMultiScreenPageofSingle == newPage)
            return;
        mVisualMultiScreenPageofSingle = newPage;
        int count = GlobalDataUtils.getInstance().getLoginResult().getChannel();
        int visibleChannelCount = 4;
        // The last channel gets the remainder of total / 4, e.g. 10 channels and channel 9 give 2;
        // the fixed-channel flag then forces 1.
        if (channel == (count - 1))
            visibleChannelCount = count % 4;
        if (VersionManager.preview_fixedChannel2) {
            visibleChannelCount = 1;
        }
        initParam(true, channel, visibleChannelCount, null);
    }

    /**
     * True when mSingleChannel lies in the tail of the order list that holds rotated channels,
     * e.g. order [0,2,1,3] with 2 rotated qualifies channels 1 and 3. An absent channel has index
     * -1 and fails as long as the count does not exceed the list size.
     */
    protected boolean isRotateSingle() {
        int totalCount = mChannelListInCurrentPage.size();
        return mCurrentRotateChannels > 0 && mChannelListInCurrentPage.indexOf(mSingleChannel) >= (totalCount - mCurrentRotateChannels);
    }


    /**
     * Shows the page that holds channel, e.g. channel 6 selects page 1, and passes that page
     * number rather than the channel to initParam.
     */
    public void showMultiSurface(int channel) {
        mVisibleChannelCountOfCurrentPage = mChannelListInCurrentPage.size();
        int page = channel / 4;
        int visibleChannelCount = getVisiableChannelCount(page);
        initParam(false, page, visibleChannelCount, null);
    }

    /**
     * Tiles for page: 4, or the remainder on the last page, e.g. 10 channels give maxPage 2 and 2
     * tiles there, while 8 give 4 on page 1. With no login result, count is 0, maxPage is (-1) / 4
     * = 0 in Java, and page 0 yields 0, which setVisibleChannelCountOfCurrentPage ignores.
     */
    private int getVisiableChannelCount(int page) {
        int count = 0;
        if (GlobalDataUtils.getInstance().getLoginResult() != null) {
            count = GlobalDataUtils.getInstance().getLoginResult().getChannel();
        }
        int visibleChannelCount = 4;
        int maxPage = (count - 1) / 4;
        if (page == maxPage)
            visibleChannelCount = count - (page) * 4;
        if (VersionManager.preview_fixedChannel2) {
            visibleChannelCount = 1;
        }
        return visibleChannelCount;
    }

    /**
     * position % 4 maps a position to a child index, and the colour change is posted to run on the
     * UI thread; the child must be an IconView.
     */
    public void setCheckedChannelFrameColor(int position) {
        IconView childIconView = (IconView) getChildAt(position % 4);
        childIconView.post(childIconView::setSelectedFrameColor);
    }


    public void restoreCheckedChannelFrameColor(int position) {
        IconView childIconView = (IconView) getChildAt(position % 4);
        childIconView.post(childIconView::restoreDefaultFrameColor);

    }

    /**
     * Walks the first size children and highlights those whose channel shares the selected slot
     * (channel % 4), restoring the rest; the layout must hold at least that many IconView
     * children.
     */
    public void setSelectedChannelBg(int channel) {
        int size = mChannelListInCurrentPage.size();
        for (int i = 0; i < size; i++) {
            IconView childIconView = (IconView) getChildAt(i);
            int childChannel = childIconView.getChannel();
            if (channel % 4 == (childChannel % 4)) {
                //选中
                setCheckedChannelFrameColor(i);
            } else {
                //未选中
                restoreCheckedChannelFrameColor(i);
            }
        }
    }

    public void setVideoFrameDoubleTapListener(VideoSurfaceView.OnVideoFrameDoubleTapListener onVideoFrameDoubleTapListener) {
        this.mVideoFrameDoubleTapListener = onVideoFrameDoubleTapListener;
    }

    public void setVideoFrameFocusListener(VideoSurfaceView.OnVideoFrameFocusListener listener) {
        this.mVideoFrameFocusListener = listener;
    }

    /**
     * In single-image mode channel is a channel number: its page (channel / 4) builds the order
     * list and its slot (channel % 4) becomes mPage, with one visible tile, so channel 6 builds
     * page 1 and sets mPage to 2. Otherwise channel is already a page number. mdvrInfos is taken
     * only while none is stored. The rotated count is set last because initRotateChannels2 also
     * moves mCurrentRotateChannels through addRotateChannel, and its returned count replaces that
     * value.
     */
    public void initParam(boolean singleImage, int channel, int count, MdvrInfo[] mdvrInfos) {
        if (mMdvrInfos == null) {
            mMdvrInfos = mdvrInfos;
        }
        int currentRotateChannel = initRotateChannels2(singleImage ? channel / NUM_OF_CHANNELS_BY_PAGE : channel, count);
        setPage(singleImage ? channel % NUM_OF_CHANNELS_BY_PAGE : channel);
        setVisibleChannelCountOfCurrentPage(singleImage ? 1 : count);
        setCurrentRotateChannels(currentRotateChannel);
    }

    /**
     * 初始化旋转通道的队列
     */
    private int initRotateChannels(int channel, int count, MdvrInfo[] mdvrInfos) {
        // Walks count channels from the page start and stops at the end of mdvrInfos. Up to two
        // channels with rt 1 or 3 become rotated, and every other channel with a record has its rt
        // reset to 0 in the passed array. The result lists unrotated channels, then rotated ones,
        // and the rotated count is returned.
        mChannelListInCurrentPage = new ArrayList<>();
        mRotateList = new ArrayList<>();
        int rotateCount = 0;
        List<Integer> unRotateList = new ArrayList<>();
        int startChannelOfPage = channel * NUM_OF_CHANNELS_BY_PAGE;
        int endChannelOfPage = startChannelOfPage + count;
        for (int channelIndex = startChannelOfPage; channelIndex < endChannelOfPage; channelIndex++) {
            if (mdvrInfos != null && channelIndex >= mdvrInfos.length)
                break;
            boolean rotateChannel = mdvrInfos != null && mdvrInfos[channelIndex] != null && rotateCount < 2 && (mdvrInfos[channelIndex].getRt() == 0x01 || mdvrInfos[channelIndex].getRt() == 0x03);
            if (rotateChannel) {
                rotateCount++;
                mRotateList.add(channelIndex);
            } else {
                unRotateList.add(channelIndex);
                if (mdvrInfos != null && mdvrInfos[channelIndex] != null) {
                    mdvrInfos[channelIndex].setRt(0);
                }
            }
        }
        mChannelListInCurrentPage.addAll(unRotateList);
        mChannelListInCurrentPage.addAll(mRotateList);
        return rotateCount;
    }

    /**
     * Fills both lists with channel * 4 up to channel * 4 + count - 1 in natural order and lets
     * makeRotateChannelListWithMdvrIfo mark rotated ones. It then moves each rotated channel to
     * the end in its original order and counts them, e.g. page 1 with count 4 and channels 5 and 7
     * rotated gives [4,6,5,7] and returns 2. mRotateList is not cleared, so entries from other
     * pages are kept but not counted.
     */
    private int initRotateChannels2(int channel, int count) {
        mChannelListInCurrentPage = new ArrayList<>();
        mChannelListInCurrentPageUnRotate = new ArrayList<>();
        List<Integer> normalList = new ArrayList<>();
        int startChannelOfPage = channel * NUM_OF_CHANNELS_BY_PAGE;
        int endChannelOfPage = startChannelOfPage + count;
        for (int channelIndex = startChannelOfPage; channelIndex < endChannelOfPage; channelIndex++) {
            normalList.add(channelIndex);
        }
        mChannelListInCurrentPage.addAll(normalList);
        mChannelListInCurrentPageUnRotate.addAll(normalList);
        makeRotateChannelListWithMdvrIfo();
        int rotateCount = 0;
        // Iterates over a copy because the loop moves elements of the live list.
        List<Integer> currentPage = new ArrayList<>(mChannelListInCurrentPage);
        for (int i = 0; i < currentPage.size(); i++) {
            Integer channelIndex = currentPage.get(i);
            if (mRotateList.contains(channelIndex)) {
                // channelIndex is an Integer, so this removes by value, not by index.
                mChannelListInCurrentPage.remove(channelIndex);
                mChannelListInCurrentPage.add(channelIndex);
                rotateCount++;
            }

        }
        return rotateCount;
    }


    /**
     * Synchronized so rotation messages update the lists and counter one at a time. The message is
     * ignored until an info array is stored, and when channel lies outside it. A stop message
     * keeps the channel rotated while its stored rt is still 1 or 3 and removes it otherwise.
     */
    synchronized
    public void onChannelRotateMessage(int channel, boolean rotateIsStart) {
        KLog.e("debug","BaseLayout.onChannelRotateMessage() called with: channel = [" + channel + "], isRotate = [" + rotateIsStart + "]");

        if (mMdvrInfos == null || mMdvrInfos.length <= channel)
            return;

        if (rotateIsStart) {
            addRotateChannel(channel);
        } else if (mMdvrInfos != null && mMdvrInfos[channel] != null && (mMdvrInfos[channel].getRt() == 0x01 || mMdvrInfos[channel].getRt() == 0x03)){
            addRotateChannel(channel);
        }else {
            removeRotateChannel(channel);
        }

        if(rotateChannelsChanged) {
            sortRotateAndUnRotateChannel();
            reLayout();
        }

    }




    /**
     * Posting puts requestLayout and the flag update on the UI thread's queue.
     */
    private void reLayout() {
        KLog.e("ai", "BaseLayout.reLayout() ");
        post(() -> {
            requestLayout();
            requestForceReVisiable = true;
        });
    }

    /**
     * Rebuilds the display order from the natural-order copy by moving rotated channels to the
     * end, e.g. [0,1,2,3] with 1 and 3 rotated gives [0,2,1,3]; the field then points to the new
     * ArrayList.
     */
    private void sortRotateAndUnRotateChannel() {
        List<Integer> sorted = new ArrayList<>(mChannelListInCurrentPageUnRotate);

        // Iterated copy, because sorted is edited inside the loop.
        List<Integer> currentPage = new ArrayList<>(sorted);

        for (int i = 0; i < currentPage.size(); i++) {
            Integer ch = currentPage.get(i);
            if (mRotateList.contains(ch)) {
                sorted.remove(ch);
                sorted.add(ch);
            }
        }
        mChannelListInCurrentPage = sorted;
    }

    /**
     * mCurrentRotateChannels drops only for a channel shown on the current page.
     */
    private void removeRotateChannel(int channel) {
        if (mRotateList.contains(channel)) {
            // The cast selects List.remove(Object), removing the value rather than the element at
            // index channel.
            mRotateList.remove((Integer) channel);
            if (mChannelListInCurrentPage.contains(channel))
                mCurrentRotateChannels--;
            rotateChannelsChanged = true;
        }

    }

    /**
     * A channel already marked is left alone, so repeated start messages do not raise the counter
     * twice.
     */
    private void addRotateChannel(int channel) {
        if (!mRotateList.contains(channel)) {
            mRotateList.add(channel);
            if (mChannelListInCurrentPage.contains(channel))
                mCurrentRotateChannels++;
            rotateChannelsChanged = true;
        }
    }

    /**
     * Does nothing until initParam has stored an array, and mdvrInfo must not be null. The rt
     * comparison with the old array only feeds a log line. The new array is always copied in, with
     * Arrays.copyOf copying references to the same MdvrInfo objects, and then the rotated set, the
     * order and the layout are refreshed.
     */
    public void updateMdvrInfo(MdvrInfo[] mdvrInfo) {
        KLog.e("ai", "BaseLayout.updateMdvrInfo() ");
        if (mMdvrInfos == null)
            return;
        KLog.e("ai", "BaseLayout.updateMdvrInfo() 1");
        if(mdvrInfo.length == mMdvrInfos.length){
            boolean same = true;
            for (int i=0;i<mdvrInfo.length;i++){
                if(mMdvrInfos[i] != null && mdvrInfo[i] != null)
                    if( mdvrInfo[i].getRt() != mMdvrInfos[i].getRt()){
                        same = false;
                        break;
                    }
            }
            if(same){
                KLog.e("ai", "BaseLayout.updateMdvrInfo() SAME");
            }
        }
        mMdvrInfos = Arrays.copyOf(mdvrInfo, mdvrInfo.length);
        makeRotateChannelListWithMdvrIfo();
        sortRotateAndUnRotateChannel();
        reLayout();
    }

    /**
     * Syncs mRotateList with rt values, but only for channels in the current order list that have
     * a record: rt 1 or 3 adds and anything else removes, each adjusting mCurrentRotateChannels
     * and setting rotateChannelsChanged when the state changes.
     */
    private void makeRotateChannelListWithMdvrIfo() {
        KLog.e("ai", "BaseLayout.makeRotateChannelListWithMdvrIfo() 2");

        if (mMdvrInfos == null)
            return;
        for (int i = 0; i < mMdvrInfos.length; i++) {
            if(mMdvrInfos[i] == null || !mChannelListInCurrentPage.contains(i) ){
                continue;
            }
            if (mMdvrInfos[i].getRt() == 0x01 || mMdvrInfos[i].getRt() == 0x03) {
                addRotateChannel(i);
            } else {
                removeRotateChannel(i);
            }
        }
    }

}
