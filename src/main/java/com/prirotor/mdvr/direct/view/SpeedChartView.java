/*
 * Draws a speed-over-time line chart for a single day, with a bubble that marks the speed at a
 * chosen second. XML attributes are read once into colours, sizes and drawables, and the paints
 * and text metrics are built from them. onSizeChanged turns those metrics into the content
 * rectangle. Every draw maps seconds to x and speed to y within that rectangle, drawing the axes
 * and grid first, then the line, then the bubble. Callers append samples with setLineData, move
 * the bubble with setCurrentSecond and empty the data with clearData; these methods synchronize on
 * the view, as the draw methods do while they read the lists.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedChartView extends View {
    private static final boolean DEBUG = true;
    private static final String TAG = "SpeedChartView";

    // region Attr
    private int mLabelTextColor;
    private float mLabelTextSize;
    private int mLabelSeparation;   // X轴Y轴Label与轴之间的间距

    private float mGridThickness;   // 网格厚度
    private int mGridColor;         // 网格颜色

    private float mAxisThickness;       // 轴厚度
    private int mAxisColor;             // 轴颜色

    private float mDataThickness;    // 数据折线厚度
    private int mDataColor;         // 数据折线颜色

    private Drawable mArrowDrawable;    // 箭头背景
    private Drawable mHorizontalDrawable; // 水平线背景
    private Drawable mVerticalDrawable; // 垂直线背景

    private Drawable mBubbleDrawable;           // 气泡背景
    private int mBubbleDrawableWidth;           // 气泡图片宽度
    private int mBubbleDrawableHeight;          // 气泡图片高度
    private int mBubbleTextColor;               // 气泡文本颜色
    private int mBubbleTextSize;                // 气泡文本大小
    // endregion

    // 一天的最大秒数
    private static final float mMaxSeconds = 24 * 60 * 60;
    /**
     * Speed value that maps to the top edge of the content area; the three grid labels 40, 80 and
     * 120 divide it into quarters.
     */
    private static final float mMaxSpeed = 160;

    // 绘图相关的方法属性
    private Paint mLabelTextPaint;  // X轴 Y轴文本 画笔
    private int mLabelHeight;       // X轴，Y轴,文本高度
    private int mMaxLabelWidth;     // Y轴文本最大宽度

    private Rect mContentRect = new Rect(); // 内容区域

    /**
     * Width kept free at the right of the plotted core, 64 px, so the 24:00 label centred on the
     * last grid line has room; both the time axis and the data use width minus this.
     */
    private final float mRightRemainWidth = 8.0f * 8;     // 图右侧需求留出的剩余空间，防止24:00 刻度导致重叠

    private Paint mGridPaint;       // 网格 画笔
    private Paint mAxisPaint;       // 轴画笔

    private Paint mDataPaint;       // 数据折线画笔

    private final Rect mBubbleRect = new Rect();     // 气泡背景区域

    private Paint mBubbleTextPaint;           // 气泡文本画笔

    private int mBubbleMaxTextWidth;         // 气泡文本最大宽度

    private int mBubbleTextHeight;

    // 当前的秒数
    private int mCurrentSeonds;

    /**
     * Parallel lists, where entry i of each forms one point; they are appended to and cleared only
     * under the view's lock.
     */
    private final List<Float> mSpeedList = Collections.synchronizedList(new ArrayList<Float>());
    private final List<Integer> mSecondList = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * Appended directly to the speed number in the bubble, and replaced only by a non-empty unit
     * from setLineData.
     */
    private String speedUnit = "--/-";

    public SpeedChartView(Context context) {
        super(context);
        init(null, 0);
    }

    public SpeedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SpeedChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The defStyle value is passed both as the default style attribute and as the default
        // style resource.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.SpeedChartView, defStyle, defStyle);

        try {
            // 网格文本
            mLabelTextColor = a.getColor(R.styleable.SpeedChartView_labelTextColor, mLabelTextColor);
            mLabelTextSize = a.getDimension(R.styleable.SpeedChartView_labelTextSize, mLabelTextSize);
            mLabelSeparation = a.getDimensionPixelSize(R.styleable.SpeedChartView_labelSeparation, mLabelSeparation);

            // 网格线
            mGridThickness = a.getDimension(R.styleable.SpeedChartView_gridThickness, mGridThickness);
            mGridColor = a.getColor(R.styleable.SpeedChartView_gridColor, mGridColor);

            // 轴
            mAxisThickness = a.getDimension(R.styleable.SpeedChartView_axisThickness, mAxisThickness);
            mAxisColor = a.getColor(R.styleable.SpeedChartView_axisColor, mAxisColor);

            // 数据折线
            mDataThickness = a.getDimension(R.styleable.SpeedChartView_dataThickness, mDataThickness);
            mDataColor = a.getColor(R.styleable.SpeedChartView_dataColor, mDataColor);

            // 图片
            mArrowDrawable = a.getDrawable(R.styleable.SpeedChartView_arrowDrawable);
            mHorizontalDrawable = a.getDrawable(R.styleable.SpeedChartView_horizontalDrawable);
            mVerticalDrawable = a.getDrawable(R.styleable.SpeedChartView_verticalDrawable);
            mBubbleDrawable = a.getDrawable(R.styleable.SpeedChartView_bubbleDrawable);

            // 气泡属性
            mBubbleTextSize = a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleTextSize, mBubbleTextSize);
            mBubbleTextColor = a.getColor(R.styleable.SpeedChartView_bubbleTextColor, mBubbleTextColor);
            mBubbleDrawableWidth= a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleDrawableWidth, mBubbleDrawableWidth);
            mBubbleDrawableHeight= a.getDimensionPixelSize(R.styleable.SpeedChartView_bubbleDrawableHeight, mBubbleDrawableHeight);
        } finally {
            a.recycle();
        }
        // Runs after the attributes are read, because the paints and the text metrics taken from
        // them depend on those values.
        initPaints();
    }

    private void initPaints() {
        mLabelTextPaint = new Paint();
        mLabelTextPaint.setAntiAlias(true);
        mLabelTextPaint.setTextSize(mLabelTextSize);
        mLabelTextPaint.setColor(mLabelTextColor);
        // The font's top metric is negative, being above the baseline, so its absolute value gives
        // the label height used for spacing under the x axis.
        mLabelHeight = (int) Math.abs(mLabelTextPaint.getFontMetrics().top);  // 计算文本高度
        // Width of a five-digit string, used as the fixed left margin kept for y labels in
        // onMeasure and onSizeChanged.
        mMaxLabelWidth = (int) mLabelTextPaint.measureText("00000");  // 按五位文本估算Y轴文本最大宽度

        mGridPaint = new Paint();
        mGridPaint.setStrokeWidth(mGridThickness);
        mGridPaint.setColor(mGridColor);
        mGridPaint.setStyle(Paint.Style.STROKE);

        mAxisPaint = new Paint();
        mAxisPaint.setStrokeWidth(mAxisThickness);
        mAxisPaint.setColor(mAxisColor);
        mAxisPaint.setStyle(Paint.Style.STROKE);

        mDataPaint = new Paint();
        mDataPaint.setStrokeWidth(mDataThickness);
        mDataPaint.setColor(mDataColor);
        mDataPaint.setStyle(Paint.Style.STROKE);
        mDataPaint.setAntiAlias(true);

        mBubbleTextPaint = new Paint();
        mBubbleTextPaint.setAntiAlias(true);
        mBubbleTextPaint.setColor(mBubbleTextColor);
        mBubbleTextPaint.setTextSize(mBubbleTextSize);
        mBubbleTextHeight = (int) Math.abs(mBubbleTextPaint.getFontMetrics().top);
        // Width kept for the bubble text; the text is left-aligned at an offset that centres a
        // span of this width inside the bubble.
        mBubbleMaxTextWidth = (int) mBubbleTextPaint.measureText("0000km/h");  // 气泡文本最大宽度估算
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content area: the left margin reserves room for the y labels plus the gap, and the
        // bottom margin reserves room for the x labels plus the gap; the top and right use only
        // the padding.
        mContentRect.set(getPaddingLeft() + mMaxLabelWidth + mLabelSeparation,
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom() - mLabelHeight - mLabelSeparation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the view to at least the default padding.
        int minChartSize = getResources().getDimensionPixelSize(R.dimen.min_chart_size);

        // The wanted size is padding plus the minimum chart size plus the label margins, so the
        // plot itself is at least min_chart_size in each direction, unless the parent's spec
        // forces something smaller.
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(),
                        resolveSize(getPaddingLeft() + minChartSize + mMaxLabelWidth + mLabelSeparation + getPaddingRight(),
                                widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(),
                        resolveSize(minChartSize + getPaddingTop() + mLabelHeight + mLabelSeparation + getPaddingBottom(),
                                heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order sets the stacking: the grid goes under the line, and the bubble is drawn on top of
        // both.
        drawAxes(canvas);
        drawSerial(canvas);
        drawBubble(canvas);
    }

    /**
     * 绘制气泡
     */
    private void drawBubble(Canvas canvas) {
        // 1. 画气泡 场景为 canvas画Drawable
        if (mBubbleDrawable != null) {
            // 1. 根据系列和当前时间获取xy坐标
            float drawCurrentSeconds = mCurrentSeonds / mMaxSeconds * (mContentRect.width() -  mRightRemainWidth);
            // Example: second 43200 with a content width of 864 gives 43200 / 86400 × (864 − 64) =
            // 400 px right of the content's left edge.
            drawCurrentSeconds = getDrawX(drawCurrentSeconds);
            float drawSpeed = 0;
            synchronized (this) {
                // Looks only for an exact match of the current second; if there is none, the speed
                // stays 0 and the bubble sits on the x axis.
                int index = mSecondList.indexOf(mCurrentSeonds);
                if (index != -1) {
                    drawSpeed = mSpeedList.get(index);
                }
            }
            float drawDays = mMaxSpeed != 0 ? (drawSpeed / mMaxSpeed) * mContentRect.height() : 0;
            drawDays = getDrawY(drawDays);
            // 2. 气泡图片绘制
            mBubbleRect.left = (int) drawCurrentSeconds - mBubbleDrawableWidth / 2 ;
            // The bubble's bottom edge rests on the data point, and it is centred horizontally on
            // the point's x position.
            mBubbleRect.top = (int) drawDays - mBubbleDrawableHeight;
            mBubbleRect.right = (int) drawCurrentSeconds + mBubbleDrawableWidth / 2;
            mBubbleRect.bottom = (int) drawDays;
            mBubbleDrawable.setBounds(mBubbleRect);
            mBubbleDrawable.draw(canvas);
            // 3. 气泡文本绘制 按文本最大宽度左对齐居中
            mBubbleTextPaint.setTextAlign(Paint.Align.LEFT);
            // The speed line goes one third of the way down the bubble, and the time line goes
            // just below its vertical middle.
            canvas.drawText(
                    drawSpeed + speedUnit,
                    mBubbleRect.left + (mBubbleRect.width() - mBubbleMaxTextWidth) / 2,
                    mBubbleRect.top + (mBubbleDrawableHeight / 3),
                    mBubbleTextPaint);
            canvas.drawText(
                    getSecond2Timestamp(mCurrentSeonds),
                    mBubbleRect.left + (mBubbleRect.width() - mBubbleMaxTextWidth) / 2,
                    mBubbleRect.top + (mBubbleDrawableHeight / 2) + mBubbleTextHeight / 2,
                    mBubbleTextPaint);
        }
    }

    /**
     * 画XY轴
     */
    private void drawAxes(Canvas canvas) {
        // 1. 绘制轴
        if (mArrowDrawable != null) {
            // 判断非空，进行绘制
            mArrowDrawable.setBounds(mContentRect.left - 6,
                    mContentRect.top,
                    mContentRect.right,
                    mContentRect.bottom + 12);
            // The drawable spreads 6 px left of the content area and 12 px below it, beyond the
            // rectangle used for data.
            mArrowDrawable.draw(canvas);
        } else {
            canvas.drawRect(mContentRect, mAxisPaint);
        }

        // 2. 绘制纵向轴刻度
        mLabelTextPaint.setTextAlign(Paint.Align.CENTER);
        // Splits the core width into 8 steps of 3 hours; lines are drawn at steps 1 to 8, so the
        // last one, 24:00, lands at the end of the core, and no line or label is drawn at 00:00.
        float xLabelAvailableSize = 1.0f * (mContentRect.width()  - mRightRemainWidth) / 8;  // 核心宽度均分8段，每段3小时
        for (int i = 0; i < 8; i++) {
            float xStart = xLabelAvailableSize * (i + 1);  // 获取绘制坐标
            xStart = getDrawX(xStart);
            // 绘制网格
            if (mVerticalDrawable != null) {
                mVerticalDrawable.setBounds((int) xStart - 1,
                        mContentRect.top, (int) (xStart + 1), mContentRect.bottom);
                mVerticalDrawable.draw(canvas);
            } else {
                canvas.drawLine(xStart, (mContentRect.bottom), xStart, mContentRect.top, mGridPaint);
            }
            String time = String.format("%02d:00", (i+1) * 3);
            // 绘制刻度值
            canvas.drawText(time, xStart, (mContentRect.bottom + mLabelHeight + mLabelSeparation), mLabelTextPaint);
        }

        // 3. 绘制横向刻度
        mLabelTextPaint.setTextAlign(Paint.Align.RIGHT);
        float yLabelAvailableSize = 1.0f * mContentRect.height() / 4;  // 核心高度均分4段，得到每个Y轴刻度
        // Only the inner lines at one, two and three quarters of the height are drawn; the top
        // edge, which stands for mMaxSpeed, has no label.
        for (int i = 0; i < 3; i++) {
            float yStart = yLabelAvailableSize * (i+1);  // 获取绘制坐标
            yStart = getDrawY(yStart);
            // 绘制网格
            if (mHorizontalDrawable != null) {
                mHorizontalDrawable.setBounds(mContentRect.left,
                        (int) yStart - 1, mContentRect.right, (int) yStart + 1);
                mHorizontalDrawable.draw(canvas);
            } else {
                canvas.drawLine(mContentRect.left, yStart, (mContentRect.right), yStart, mGridPaint);
            }
            String value = String.valueOf((i+1) * 40);
            // 绘制刻度值
            canvas.drawText(value, mContentRect.left - mLabelSeparation, yStart, mLabelTextPaint);
        }
    }

    /**
     *  绘制速度曲线图
     */
    private void drawSerial(Canvas canvas) {
        Path path = new Path();
        // The lists are read under the view's lock, which clearData and setLineData also take, so
        // another thread can't clear or append mid-draw.
        synchronized (this) {
        // Bounded by both sizes, so a mismatch in length cannot index past the shorter list.
        for (int i = 0; i < mSecondList.size() && i < mSpeedList.size(); i++) {
            // 根据系列和当前时间获取xy坐标
            float drawCurrentSeconds = mSecondList.get(i) * 1.0f / mMaxSeconds * (mContentRect.width() - mRightRemainWidth);
            drawCurrentSeconds = getDrawX(drawCurrentSeconds);
            // Example: speed 80 with a content height of 400 gives 80 / 160 × 400 = 200, which
            // getDrawY turns into 200 px above the bottom.
            float drawSpeed = mSpeedList.get(i) * 1.0f / mMaxSpeed * (float)(mContentRect.height());
            drawSpeed = getDrawY(drawSpeed);
            // 开启笔
            if (i == 0) {
                // The first sample starts the path and the later ones join to it in list order, so
                // samples are expected to be in ascending time.
                path.moveTo(drawCurrentSeconds, drawSpeed);
            } else {
                path.lineTo(drawCurrentSeconds, drawSpeed);
            }
        }
        }
        // 落笔
        canvas.drawPath(path, mDataPaint);
    }

    // 获取 x 绘制时对应的坐标
    private float getDrawX(float val) {
        // Shifts an offset measured from the content's left edge into view coordinates.
        return mContentRect.left + val;
    }

    // 获取 y 绘制时对应的坐标
    private float getDrawY(float val) {
        // Flips an upward offset into view coordinates, where y grows downward, so 0 lands on the
        // x axis.
        return mContentRect.bottom - val;
    }

    /**
     * 指定系列画图
     */
    public synchronized void setLineData(List<Float> speedList, List<Integer> secondList, String unit) {
        if (DEBUG) {
            Log.d(TAG, "setLineData()");
        }

        // Empty, null or unequal-length input is dropped with no change, and the unit is not
        // updated either.
        if (speedList == null || speedList.size() == 0) {
            return;
        }

        if (secondList == null || secondList.size() ==0) {
            return;
        }

        if (speedList.size() != secondList.size()) {
            return;
        }

        if (!TextUtils.isEmpty(unit)) {
            speedUnit = unit;
        }

        // These lists are filled with the mapped coordinates, but nothing reads them after the
        // loop; only the raw values are kept.
        List<Float> drawPoints = new ArrayList<>();
        List<Float> drawSecondStamp = new ArrayList<>();

        // 根据速率，获取对应的数据，进行填充
        for (int i = 0; i < speedList.size(); i++) {
            float drawCurrentSeconds = secondList.get(i) * 1.0f / mMaxSeconds * (mContentRect.width() - mRightRemainWidth);
            drawCurrentSeconds = getDrawX(drawCurrentSeconds);
            float drawSpeed = speedList.get(i) * 1.0f / mMaxSpeed * (float)(mContentRect.height());
            drawSpeed = getDrawY(drawSpeed);
            drawPoints.add(drawCurrentSeconds);
            drawSecondStamp.add(drawSpeed);
        }

        // Appends to the existing series rather than replacing it; callers that want a fresh chart
        // must call clearData first.
        mSpeedList.addAll(speedList);
        mSecondList.addAll(secondList);
        refreshView();

        if (DEBUG) {
            Log.d(TAG, "setLineData(void)");
        }
    }

    /**
     * 设置当前时间
     * @param currentSeconds
     */
    public synchronized void setCurrentSecond(int currentSeconds) {
        if (DEBUG) {
            Log.d(TAG, "setCurrentSecond(" + currentSeconds + ")");
        }
        // Takes the time in seconds since midnight; drawBubble uses it for the x position and for
        // the speed lookup.
        mCurrentSeonds = currentSeconds;
        refreshView();
    }

    /**
     * 通知界面刷新
     */
    private synchronized void refreshView() {
        if (DEBUG) {
            Log.d(TAG, "refreshView()");
        }
        // postInvalidate can be called from any thread, so the public setters work off the UI
        // thread as well.
        postInvalidate();
        if (DEBUG) {
            Log.d(TAG, "refreshView(void)");
        }
    }

    /**
     * 清空数据
     */
    public synchronized void clearData() {
        // Nothing is redrawn here; the chart changes on the next invalidation.
        mSecondList.clear();
        mSpeedList.clear();
    }

    /**
     * 时间戳转换成 时分秒
     */
    public String getSecond2Timestamp(int second) {
        // Example: 3725 gives s = 5, then 62 whole minutes, which become min = 2 and hour = 1, so
        // "01:02:05"; values of 86400 or more give hours of 24 or above.
        int s = second % 60;
        second = second / 60;
        int min = second % 60;
        int hour = second / 60;
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02d", hour)).append(":");
        sb.append(String.format("%02d", min)).append(":");
        sb.append(String.format("%02d", s));
        return sb.toString();
    }
}
