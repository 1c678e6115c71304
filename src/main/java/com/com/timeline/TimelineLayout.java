/*
 * Lays out a channel timeline screen: a left column holding zoom controls, one view per channel
 * bar and a selected-timestamp panel, with the TimelineView child filling the rest and background
 * drawables painted behind them. onMeasure fixes width, height and the left column width. onLayout
 * then finds the children by id, keeps the TimelineView, registers this layout as its scroll and
 * double-tap listener, and derives the divider height that the zoom controls and onDraw use. Each
 * channel bar scroll comes back through invoke and repositions every bar's left view, while double
 * taps are passed on to an outside listener.
 */
package com.com.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;
import com.com.timeline.TimelineView.OnDoubleTapOfChannelBar;

public class TimelineLayout extends RelativeLayout implements TimelineView.OnScrollListenerOfChannelBar, TimelineView.OnDoubleTapOfChannelBar {
    private final static boolean DEBUG = true;
    private final static String TAG = "TimelineLayout";
    /**
     * Optional drawables from the styleable attributes; each stays null when its attribute is
     * missing, and onDraw skips null ones.
     */
    private Drawable topBackGround;
    private Drawable leftBackGround;
    private Drawable chBackGroundTopDivide;
    private Drawable topSlideBackGround;


    /**
     * Measured size in pixels from onMeasure, or LayoutParams.MATCH_PARENT (-1) when the spec was
     * UNSPECIFIED; layout and drawing both read these.
     */
    private int height;
    private int width;

    private TimelineView mTimelineView;
    private LinearLayout mZoomControlLinearLayout;
    private LinearLayout mSelectedTimestampLinearLayout;


    /**
     * Bottom edge of the top band, computed in onLayout from the TimelineView; it stays 0 until
     * the first layout pass, which onMeasure checks for the zoom controls.
     */
    private int mDivideHeight;
    /**
     * Width of the left column, set in onMeasure; for a width of 1080 px it is round(205.2) = 205.
     */
    private int mLeftWidth;
    private Rect mTopSlideBackGroundRect = new Rect();

    /**
     * Defaults in raw pixels, used only when the matching attribute is absent; getDimension
     * converts an attribute value to pixels.
     */
    private float mTopSlideBackgroundHeight = 72;
    private float mLeftBackGroundPaddingBottom = 16;

    public TimelineLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public TimelineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);

    }

    public TimelineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);

    }

    /**
     * Reads drawables and dimensions from the TimelineLayout styleable; attrs is null when the
     * view is built from code.
     */
    public void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimelineLayout, defStyle, 0);
        if (a.hasValue(R.styleable.TimelineLayout_chBackGroundTop)) {
            topBackGround = a.getDrawable(
                    R.styleable.TimelineLayout_chBackGroundTop);
            topBackGround.setCallback(this);
        }

        if (a.hasValue(R.styleable.TimelineLayout_chBackGroundLeft)) {
            leftBackGround = a.getDrawable(
                    R.styleable.TimelineLayout_chBackGroundLeft);
            leftBackGround.setCallback(this);
        }

        if (a.hasValue(R.styleable.TimelineLayout_chTopSlideBackGroundLeft)) {
            topSlideBackGround = a.getDrawable(
                    R.styleable.TimelineLayout_chTopSlideBackGroundLeft);
            topSlideBackGround.setCallback(this);
        }

        if (a.hasValue(R.styleable.TimelineLayout_chDivideLineTop)) {
            chBackGroundTopDivide = a.getDrawable(
                    R.styleable.TimelineLayout_chDivideLineTop);
            chBackGroundTopDivide.setCallback(this);
        }

        mTopSlideBackgroundHeight = a.getDimension(R.styleable.TimelineLayout_chTopSlideHeight, mTopSlideBackgroundHeight);

        mLeftBackGroundPaddingBottom = a.getDimension(R.styleable.TimelineLayout_chBackGroundLeftPaddingBottom, mLeftBackGroundPaddingBottom);
        a.recycle();
        // A view group skips onDraw unless told otherwise, and the drawables above are painted there.
        setWillNotDraw(false);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (DEBUG) Log.d(TAG, "onLayout(" + changed + "," + l + "," + t + "," + r + "," + b + ")");
        // The super call places children by RelativeLayout rules first; the loop then overrides
        // the boxes of the three known children by id, and other children, such as channel left
        // views, keep the RelativeLayout placement.
        super.onLayout(changed, l, t, r, b);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {

            View childView = getChildAt(i);
            if (childView.getId() == R.id.timeline) {

                mTimelineView = (TimelineView) childView;
                mTimelineView.setOnScrollListenerOfChannelBar(this);
                mTimelineView.setmOnDoubleTapOfChannelBar(this);

                //分隔线位于通道条与时间线间距的2/3处
                mDivideHeight = Math.round(mTimelineView.getmStartY() + mTimelineView.getmPaddingOfBetweenChannelBarToTimeline() * 2f / 3f);
                // With a start Y of 100 and a bar-to-timeline padding of 30, mDivideHeight is 100
                // + 20 = 120; the timeline spans from the left column's edge to the full width and
                // height.
                childView.layout(mLeftWidth, 0, width, height);
            } else if (childView.getId() == R.id.reduceAndPlusLayout) {
                mZoomControlLinearLayout = (LinearLayout) childView;
                // Uses mDivideHeight as last set; if the timeline child comes later in child
                // order, that value is from the previous pass.
                mZoomControlLinearLayout.layout(0, 0, mLeftWidth, mDivideHeight);
            } else if (childView.getId() == R.id.selected_timestamp_linearLayout) {
                // Needs mTimelineView from this pass or an earlier one; the panel sits in the left
                // column below the timeline's bottom padding.
                mSelectedTimestampLinearLayout = (LinearLayout) childView;
                //底部留出4像素
                mSelectedTimestampLinearLayout.layout(0, height - mTimelineView.getPaddingBottom(), mLeftWidth, height - 4);
            }
        }


    }

    /**
     * Adds each channel bar's left view as a child; it does nothing before a layout pass has found
     * the TimelineView or when there are no bars.
     */
    public void addChannelView() {
        if (mTimelineView == null) {
            return;
        }
        ChannelBar[] channelBars = mTimelineView.getmChannelBars();
        if (channelBars != null) {
            for (int i = 0; i < channelBars.length; i++) {
                addView(channelBars[i].getmLeftView());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws nothing extra until onLayout has found the TimelineView, since every bound below
        // depends on it or on mDivideHeight.
        if (mTimelineView == null) {
            return;
        }

        if (topBackGround != null) {
            topBackGround.setBounds(0, 0, width, mDivideHeight);
            topBackGround.draw(canvas);
        }

        if (chBackGroundTopDivide != null) {
            // One pixel tall across the left column: with mDivideHeight 120 the bounds cover row
            // 118 only, and the left background below begins at row 119.
            chBackGroundTopDivide.setBounds(0, mDivideHeight - 2, mLeftWidth, mDivideHeight - 1);
            chBackGroundTopDivide.draw(canvas);
        }


        if (leftBackGround != null) {
            leftBackGround.setBounds(0, mDivideHeight - 1, mLeftWidth, height - (int) mLeftBackGroundPaddingBottom);
            leftBackGround.draw(canvas);
        }


        // The rect is in this view's coordinates, adding the left column width to the
        // TimelineView's padding; each side moves in by -16 + 40 = 24 px, so with a 205 px column
        // and left padding 10 the left edge is 239.
        if (topSlideBackGround != null) {
            //滑块背景左右各向内收缩，上沿在时间线起点上方mTopSlideBackgroundHeight处，下沿在起点下方24像素
            mTopSlideBackGroundRect.left = mLeftWidth + mTimelineView.getPaddingLeft() - 16 + 40;
            mTopSlideBackGroundRect.top = (int) (mTimelineView.getmStartY() - mTopSlideBackgroundHeight);
            mTopSlideBackGroundRect.right = mLeftWidth + mTimelineView.getWidth() - mTimelineView.getPaddingRight() + 16 - 40;
            mTopSlideBackGroundRect.bottom = (int) (mTimelineView.getmStartY() + 24);

            topSlideBackGround.setBounds(mTopSlideBackGroundRect);
            topSlideBackGround.draw(canvas);
        }

    }


    /**
     * Reads the bars from mTimelineView, so it needs a layout pass first; hidden bars get their
     * left view GONE, visible ones get new RelativeLayout params that follow the bar's current
     * position.
     */
    public void updateCheckBoxPostion() {
        ChannelBar[] channelBars = mTimelineView.getmChannelBars();
        if (channelBars != null) {
            for (int i = 0; i < channelBars.length; i++) {
                ChannelBar channelBar = channelBars[i];

                View checkBox = channelBar.getmLeftView();

                Log.d(TAG, "isVisible=" + channelBar.isVisisble());
                if (channelBar.isVisisble()) {
                    checkBox.setVisibility(VISIBLE);
                    //向上偏移通道条间距的一半，使左侧视图与通道条居中对齐
                    LayoutParams checkBoxlayoutParams =
                            new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    checkBoxlayoutParams.leftMargin = 0;
                    checkBoxlayoutParams.topMargin = (int) (channelBar.getValidStartY() - mTimelineView.getmChannelBarPadding() / 2f);
                    // The view spans from half a bar padding above getValidStartY to half a
                    // padding below getValidHeight: with start 200, getValidHeight 260 and padding
                    // 20, topMargin is 190 and height 260 - 200 + 20 = 80, ending at 270.
                    checkBoxlayoutParams.height = (int) (channelBar.getValidHeight() - channelBar.getValidStartY() + mTimelineView.getmChannelBarPadding());
                    checkBoxlayoutParams.width = mLeftWidth;
                    checkBox.setLayoutParams(checkBoxlayoutParams);
                } else {
                    checkBox.setVisibility(GONE);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DEBUG) Log.d(TAG, "onMeasure(" + widthMeasureSpec + "," + heightMeasureSpec + ")");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED spec becomes the marker -1, which the child specs below test for.
        width = measure(widthMeasureSpec);
        height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
        //左侧宽度为总控件宽度的19%
        mLeftWidth = Math.round(width * 0.19f);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getId() == R.id.timeline) {

                // With a known width the timeline gets exactly what remains after the left column,
                // for example 1080 - 205 = 875 px; with the -1 marker it gets an UNSPECIFIED spec
                // instead.
                int layoutWidth_timeline = width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(mLeftWidth, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(width - mLeftWidth, MeasureSpec.EXACTLY);
                int layoutHeight_timeline = height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                childView.measure(layoutWidth_timeline, layoutHeight_timeline);
            } else if (childView.getId() == R.id.reduceAndPlusLayout) {
                int layoutWidth_timeline = MeasureSpec.makeMeasureSpec(mLeftWidth, MeasureSpec.EXACTLY);
                int layoutHeight_timeline = MeasureSpec.makeMeasureSpec(mDivideHeight, MeasureSpec.EXACTLY);
                //分隔高度尚未计算出来时不限制高度
                int mSourceWidth = mDivideHeight > 0 ? layoutHeight_timeline : MeasureSpec.makeMeasureSpec(mDivideHeight, MeasureSpec.UNSPECIFIED);
                // mDivideHeight only changes in onLayout, so the first measure pass sees 0 and a
                // later pass picks up the computed divider.
                childView.measure(layoutWidth_timeline, mSourceWidth);
            } else if (childView.getId() == R.id.selected_timestamp_linearLayout) {

                childView.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Returns the spec size for EXACTLY and AT_MOST and LayoutParams.MATCH_PARENT (-1) for
     * UNSPECIFIED; it serves both width and height despite the parameter name.
     */
    private int measure(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = LayoutParams.MATCH_PARENT;
        } else {
            result = specSize;
        }
        return result;
    }


    @Override
    public void invoke() {
        updateCheckBoxPostion();
    }

    @Override
    public void onDoubleTapOfChannelBar(int channel, boolean isSelect) {
        // Passes the double tap on to the listener set through setmDoubleTapOfChannelBar; with
        // none set it is dropped.
        if (mDoubleTapOfChannelBar != null) {
            mDoubleTapOfChannelBar.onDoubleTapOfChannelBar(channel, isSelect);
        }
    }

    private OnDoubleTapOfChannelBar mDoubleTapOfChannelBar;

    public OnDoubleTapOfChannelBar getmDoubleTapOfChannelBar() {
        return mDoubleTapOfChannelBar;
    }

    public void setmDoubleTapOfChannelBar(OnDoubleTapOfChannelBar mDoubleTapOfChannelBar) {
        this.mDoubleTapOfChannelBar = mDoubleTapOfChannelBar;
    }

}
