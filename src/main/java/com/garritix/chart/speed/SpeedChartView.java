/*
 * Draws a 24-hour speed chart: a time axis from 00:00 to 24:00 with grid lines every three hours,
 * a speed axis up to 160 with grid lines every 40, a polyline through stored (second, speed)
 * samples, and a bubble marking the current second. Styling comes from XML attributes read once in
 * the constructors and turned into Paint objects, whose text metrics size the label margins.
 * onSizeChanged fixes the plotting rectangle that every coordinate helper measures from.
 * setLineData appends samples and setCurrentSecond moves the marker; both may run off the UI
 * thread and ask for a redraw through postInvalidate, and the view's monitor guards the sample
 * lists against concurrent drawing.
 */
package com.garritix.chart.speed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedChartView extends View {
    private static final String TAG = "SpeedChartView";
    private static final boolean DEBUG = true;
    // resource
    private Drawable mArrowDrawable;
    private Drawable mHorizontalDrawable;
    private Drawable mVerticalDrawable;

    private Drawable mBubbleDrawable;
    private int mBubbleTextSize;
    private int mBubbleTextColor;
    private int mBubbleDrawableWidth;
    private int mBubbleDrawableHeight;

    // label
    private int mLabelTextColor;
    private float mLabelTextSize;
    private int mLabelSeparation;

    // grid
    private float mGridThickness;
    private int mGridColor;

    // axis
    private float mAxisThickness;
    private int mAxisColor;
    private int mDataColor;
    private float mDataThickness;

    private Paint mAxisPaint;
    private Paint mGridPaint;
    private Paint mDataPaint;
    private Paint mLabelTextPaint;
    private Paint mBubbleTextPaint;

    /**
     * Plotting area inside the padding and label margins; it is set in onSizeChanged and read by
     * getDrawX and getDrawY, so every data coordinate is an offset from its left and bottom edges.
     */
    private Rect mContentRect = new Rect();
    private int mLabelHeight;
    /**
     * Width of "00000" in the label paint, reserved to the left of the plot for the right-aligned
     * speed labels.
     */
    private int mMaxLabelWidth;
    private int mBubbleTextHeight;
    private int mBubbleMaxTextWidth;

    /**
     * Full x-axis span in seconds; a sample's x is its second divided by this, times the usable
     * plot width.
     */
    private static final float mMaxSeconds = 24 * 60 * 60;// 24hours
    /**
     * Speed that maps to the top edge of the plot; faster samples are drawn above the content
     * rect.
     */
    private static final float mMaxSpeed = 160;// 160km/h

    /**
     * second offset from 00:00:00
     */
    private int mCurrentSeonds;
    /**
     * Pixels kept free at the right of the plot, so the 24:00 position is this far left of the
     * right edge. Example: a plot width of 664 leaves 600 usable, so second 43200 lands at left +
     * 43200/86400*600 = left + 300.
     */
    private final float mRightRemainWidth = 64;

    private final Rect mBubbleRect = new Rect();

    /**
     * Parallel lists: index i of mSpeedList is the speed at second mSecondList[i]. Each is a
     * synchronized list, but compound reads (size then get, indexOf then get) also lock on the
     * view, so setLineData and clearData cannot change them mid-read.
     */
    private final List<Float> mSpeedList;
    private final List<Integer> mSecondList;

    public SpeedChartView(Context context) {
        super(context);
        mSpeedList = Collections.synchronizedList(new ArrayList<Float>());
        mSecondList = Collections.synchronizedList(new ArrayList<Integer>());
        init(null, 0);
    }

    public SpeedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpeedList = Collections.synchronizedList(new ArrayList<Float>());
        mSecondList = Collections.synchronizedList(new ArrayList<Integer>());
        init(attrs, 0);
    }

    public SpeedChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSpeedList = Collections.synchronizedList(new ArrayList<Float>());
        mSecondList = Collections.synchronizedList(new ArrayList<Integer>());
        init(attrs, defStyle);
    }

    /**
     * defStyle serves as both the default style attribute and the default style resource; each
     * fallback is the field's current value, which at construction is zero or null. The TypedArray
     * is recycled in finally even if a lookup throws, and initPaints runs last because it reads
     * the sizes and colors set here.
     */
    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.SpeedChartView, defStyle, defStyle);

        try {
            mLabelTextColor = a.getColor(
                    R.styleable.SpeedChartView_labelTextColor, mLabelTextColor);
            mLabelTextSize = a.getDimension(
                    R.styleable.SpeedChartView_labelTextSize, mLabelTextSize);
            mLabelSeparation = a.getDimensionPixelSize(
                    R.styleable.SpeedChartView_labelSeparation,
                    mLabelSeparation);

            mGridThickness = a.getDimension(
                    R.styleable.SpeedChartView_gridThickness,
                    mGridThickness);
            mGridColor = a.getColor(R.styleable.SpeedChartView_gridColor,
                    mGridColor);
            mAxisThickness = a.getDimension(
                    R.styleable.SpeedChartView_axisThickness, mAxisThickness);
            mAxisColor = a.getColor(
                    R.styleable.SpeedChartView_axisColor, mAxisColor);
            mDataThickness = a.getDimension(
                    R.styleable.SpeedChartView_dataThickness, mDataThickness);
            mDataColor = a.getColor(
                    R.styleable.SpeedChartView_dataColor, mDataColor);
            
            mArrowDrawable = a.getDrawable(R.styleable.SpeedChartView_arrowDrawable);
            mHorizontalDrawable = a.getDrawable(R.styleable.SpeedChartView_horizontalDrawable);
            mVerticalDrawable = a.getDrawable(R.styleable.SpeedChartView_verticalDrawable);
            mBubbleDrawable = a.getDrawable(R.styleable.SpeedChartView_bubbleDrawable);
            
            mBubbleTextSize = a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleTextSize, mBubbleTextSize);
            mBubbleTextColor = a.getColor(R.styleable.SpeedChartView_bubbleTextColor, mBubbleTextColor);
            mBubbleDrawableWidth = a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleDrawableWidth, mBubbleDrawableWidth);
            mBubbleDrawableHeight = a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleDrawableHeight, mBubbleDrawableHeight);
        } finally {
            a.recycle();
        }

        initPaints();
    }

    private void initPaints() {
        mLabelTextPaint = new Paint();
        mLabelTextPaint.setAntiAlias(true);
        mLabelTextPaint.setTextSize(mLabelTextSize);
        mLabelTextPaint.setColor(mLabelTextColor);
        // Font metrics top is negative (above the baseline), so its absolute value is the label
        // ascent used for the bottom margin and the baseline offsets.
        mLabelHeight = (int) Math.abs(mLabelTextPaint.getFontMetrics().top);
        mMaxLabelWidth = (int) mLabelTextPaint.measureText("00000");

        mGridPaint = new Paint();
        mGridPaint.setStrokeWidth(mGridThickness);
        mGridPaint.setColor(mGridColor);
        mGridPaint.setStyle(Style.STROKE);

        mAxisPaint = new Paint();
        mAxisPaint.setStrokeWidth(mAxisThickness);
        mAxisPaint.setColor(mAxisColor);
        mAxisPaint.setStyle(Style.STROKE);

        mDataPaint = new Paint();
        mDataPaint.setStrokeWidth(mDataThickness);
        mDataPaint.setColor(mDataColor);
        mDataPaint.setStyle(Style.STROKE);
        mDataPaint.setAntiAlias(true);

        mBubbleTextPaint = new Paint();
        mBubbleTextPaint.setAntiAlias(true);
        mBubbleTextPaint.setColor(mBubbleTextColor);
        mBubbleTextPaint.setTextSize(mBubbleTextSize);
        mBubbleTextHeight = (int) Math.abs(mBubbleTextPaint.getFontMetrics().top);
        // Width of the widest expected bubble text; both bubble lines start at the same left edge,
        // computed from this width.
        mBubbleMaxTextWidth = (int) mBubbleTextPaint.measureText("0000km/h");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The left edge skips the speed-label column and the bottom edge leaves room for the time
        // labels under the axis; the right edge removes only padding.
        mContentRect.set(getPaddingLeft() + mMaxLabelWidth + mLabelSeparation,
                getPaddingTop(), getWidth() - getPaddingRight(), getHeight()
                        - getPaddingBottom() - mLabelHeight - mLabelSeparation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is padding plus the minimum chart size plus the label margin on each
        // axis; resolveSize keeps it unless the measure spec forces or caps the size, and the
        // suggested minimum wins if it is larger.
        int minChartSize = getResources().getDimensionPixelSize(
                R.dimen.min_chart_size);

        setMeasuredDimension(
                Math.max(
                        getSuggestedMinimumWidth(),
                        resolveSize(
                                getPaddingLeft()
                                        + minChartSize
                                        + mMaxLabelWidth
                                        + mLabelSeparation
                                        + getPaddingRight(),
                                widthMeasureSpec)),
                Math.max(
                        getSuggestedMinimumHeight(),
                        resolveSize(
                                getPaddingTop()
                                        + minChartSize
                                        + mLabelHeight
                                        + mLabelSeparation
                                        + getPaddingBottom(),
                                heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Axes and grid go first, then the data line over them, then the bubble on top.
        drawAxes(canvas);
        drawSerial(canvas);

        drawBubble(canvas);
    }

    /**
     * Places the bubble with its bottom edge centered on the current second's point. The speed
     * comes from the first sample whose second equals mCurrentSeonds exactly; with no such sample,
     * speed stays 0 and the bubble sits on the time axis.
     */
    private void drawBubble(final Canvas canvas) {
        if (mBubbleDrawable != null) {
            final int x = (int) getDrawX(
                mCurrentSeonds / mMaxSeconds * (mContentRect.width() - mRightRemainWidth));
            float speed = 0f;
            synchronized (this) {
                // indexOf boxes the int and compares by equals, and the lock keeps the index valid
                // for the get that follows.
                final int index = mSecondList.indexOf(mCurrentSeonds);
                if (index != -1) {
                    speed = mSpeedList.get(index);
                }
            }
            final int y = (int)getDrawY(speed / mMaxSpeed * mContentRect.height());
            
            // bubble draw
            mBubbleRect.left = x - mBubbleDrawableWidth / 2;
            mBubbleRect.top = y - mBubbleDrawableHeight;
            mBubbleRect.right = mBubbleDrawableWidth / 2 + x;
            mBubbleRect.bottom = y;
            mBubbleDrawable.setBounds(mBubbleRect);
            mBubbleDrawable.draw(canvas);
            
            // bubble text draw
            mBubbleTextPaint.setTextAlign(Align.LEFT);
            // The speed line's baseline sits a third of the way down the bubble and the time line
            // sits just below the middle; speed prints with Java's float formatting, so 45.5f
            // shows as 45.5km/h.
            canvas.drawText(speed + "km/h", mBubbleRect.left + (mBubbleRect.width() - mBubbleMaxTextWidth) / 2, mBubbleRect.top + mBubbleDrawableHeight / 3, mBubbleTextPaint);
            canvas.drawText(getSecond2Timestamp(mCurrentSeonds), mBubbleRect.left + (mBubbleRect.width() - mBubbleMaxTextWidth) / 2, mBubbleRect.top + mBubbleDrawableHeight / 2 + mBubbleTextHeight / 2, mBubbleTextPaint);
        }
    }

    private void drawAxes(final Canvas canvas) {
        
        if (mArrowDrawable != null) {
            // The arrow drawable is stretched over the content rect and reaches 6 px further left
            // and 12 px further down.
            mArrowDrawable.setBounds(mContentRect.left - 6, mContentRect.top, mContentRect.right, mContentRect.bottom + 12);
            mArrowDrawable.draw(canvas);
        } else {
            // Draw the axis
            canvas.drawRect(mContentRect, mAxisPaint);
        }

        // draw the x direction
        mLabelTextPaint.setTextAlign(Align.CENTER);
        // Eight intervals of three hours each span the usable width; lines are drawn at the end of
        // each interval, so none at 00:00 and the last at 24:00.
        float xInterval = (mContentRect.width() - mRightRemainWidth) * 1f / 8;
        for (int i = 0; i < 8; i++) {
            float x = getDrawX(i * xInterval + xInterval);
            if (mVerticalDrawable != null) {
                // A 2 px strip centered on the grid x.
                mVerticalDrawable.setBounds((int)x - 1, mContentRect.top, (int)(x + 1), mContentRect.bottom);
                mVerticalDrawable.draw(canvas);
            } else {
                canvas.drawLine(x, mContentRect.bottom, x, mContentRect.top, mGridPaint);
            }
            
            // Hour label for the end of interval i+1: i=0 gives 03:00 and i=7 gives 24:00.
            final int n = 3 + 3 * i;
            canvas.drawText(String.format("%02d:00", n), x, mContentRect.bottom
                    + mLabelHeight + mLabelSeparation, mLabelTextPaint);
        }

        // draw the y direction
        mLabelTextPaint.setTextAlign(Align.RIGHT);
        // Four bands of 40 cover the 160 range; lines are drawn at 40, 80 and 120 only, since the
        // top and bottom coincide with the axis frame.
        float yInterval = mContentRect.height() * 1f / 4;
        for (int i = 0; i < 3; i++) {
            float y = getDrawY(i * yInterval + yInterval);
            if (mHorizontalDrawable != null) {
                mHorizontalDrawable.setBounds(mContentRect.left, (int)y - 1, mContentRect.right, (int)y + 1);
                mHorizontalDrawable.draw(canvas);
            } else {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
            }
            // Right-aligned so that labels end mLabelSeparation left of the plot; the baseline is
            // on the grid line, so the text sits just above it.
            canvas.drawText(String.valueOf(40 + i * 40), mContentRect.left - mLabelSeparation, y, mLabelTextPaint);
        }
    }

    private float getDrawX(float x) {
        return mContentRect.left + x;
    }

    /**
     * Flips y so that larger values go up: a value of 0 maps to the plot's bottom edge.
     */
    private float getDrawY(float y) {
        return mContentRect.bottom - y;
    }

    /**
     * Joins samples in list order rather than time order, so segments follow the order in which
     * seconds were appended. Only indices present in both lists are used; with no samples the path
     * is empty and nothing shows.
     */
    private void drawSerial(Canvas canvas) {
        final Path p = new Path();
        float drawX, drawY;

        synchronized (this) {
        for (int i = 0; i < mSecondList.size() && i < mSpeedList.size(); ++i) {
            final int second = mSecondList.get(i);
            final float speed = mSpeedList.get(i);
            drawX = getDrawX(second / mMaxSeconds * (mContentRect.width() - mRightRemainWidth));
            drawY = getDrawY(speed / mMaxSpeed * mContentRect.height());

            if (i == 0) {
                p.moveTo(drawX, drawY);
            } else {
                p.lineTo(drawX, drawY);
            }
        }
        }
        canvas.drawPath(p, mDataPaint);
    }

    /**
     * Appends the samples to those already stored and replaces nothing, so clearData must run
     * first to show a fresh series. Null, empty or unequal-length input is ignored, with no change
     * and no redraw. Holding the view's lock keeps drawing from seeing a partial append.
     */
    public synchronized void setLineData(List<Float> speedList, List<Integer> secondList) {
        Log.d(TAG, "setLineData()");

        if (speedList == null || speedList.size() == 0) {
            return;
        }
        if (secondList == null || secondList.size() == 0) {
            return;
        }
        if (speedList.size() != secondList.size()) {
            return;
        }

        float deltaX, deltaY;
        final List<Float> drawXList = new ArrayList<Float>();
        final List<Float> drawYList = new ArrayList<Float>();
        for (int i = 0; i < speedList.size(); ++i) {
            deltaX = getDrawX((float) secondList.get(i) / mMaxSeconds * (mContentRect.width() - mRightRemainWidth));
            deltaY = getDrawY((float) speedList.get(i) / mMaxSpeed * mContentRect.height());
            drawXList.add(deltaX);
            drawYList.add(deltaY);
        }

        mSpeedList.addAll(speedList);
        mSecondList.addAll(secondList);

        refreshView();
        Log.d(TAG, "setLineData(void)");
    }

    /**
     * @param second
     *            second offset from 00:00:00
     */
    public synchronized void setCurrentSecond(int second) {
        Log.d(TAG, "setCurrentSecond(" + second + ")");
        // Any int is accepted; values outside 0 to 86400 place the bubble left of the plot or past
        // the 24:00 position.
        mCurrentSeonds = second;
        refreshView();
    }

    private synchronized void refreshView() {
        Log.d(TAG, "refreshView()");
        // postInvalidate, unlike invalidate, may be called off the UI thread, so the public
        // setters work from background threads.
        postInvalidate();
        Log.d(TAG, "refreshView(void)");
    }
    
    /**
     * No redraw is requested, so the old line stays on screen until something else invalidates the
     * view.
     */
    public synchronized void clearData() {
        mSecondList.clear();
        mSpeedList.clear();
    }
    
    /**
     * Splits a second offset into hours, minutes and seconds: 3725 gives 01:02:05. Hours do not
     * wrap at 24, so 90000 gives 25:00:00.
     */
    public String getSecond2Timestamp(int second) {
        final int seconds = second % 60;
        final int minutes = (second / 60) % 60;
        final int hours = (second / 60 / 60);
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":"  + String.format("%02d", seconds);
    }
}
