/*
 * Draws a zoomable 24-hour timeline with a draggable cursor and its time label, a stack of
 * per-channel bars showing recorded spans, and a vertical slider that scrolls those bars.
 * onMeasure derives every size from the view size, and onDraw renders the dial, the bars and the
 * cursor into an offscreen bitmap that it then copies into the view; the slider and the time label
 * are drawn straight onto the view canvas. Touches reach both detectors: onDown sets a focus flag
 * (cursor or slider), onScroll routes the drag by that flag, and ACTION_UP clears it. The cursor's
 * time lives in the static HourXDial.mLastSecond, which the cut and timestamp methods read. Bars
 * exist only after setmChannelNums, and only onMeasure assigns their geometry.
 */
package com.com.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 时间轴视图,显示缩放，带游标时间戳
 *
 */
public class TimelineView extends View {
	private static final String TAG = "TimelineView";
	/**
	 * Gates the Log.d calls in measure, draw and gesture handling; the Log.i in setmLastX ignores
	 * it.
	 */
	private static final boolean DEBUG = true;
	/** 剪切状态:起点 */
	public static final int START_CUT = 1;
	/** 剪切状态:终点 */
	public static final int END_CUT = 2;
	/** 剪切状态:重新剪切 */
	public static final int ANEW_CUT = 3;
	/** 偏移 */
	public static final int OFFSET = 40;
	/** 游标获得焦点的有效宽度 */
	private final int mSweepValidWidthOfGetFoucs = 20;

	/** 一个自身滑动的宽度 */
	private float mSelfSlidingWidth = 25;

	private TextPaint mTextPaint;
	private Paint mDialPaint;
	// 游标画笔
	private Paint mSweepPaint;
	// 游标时间戳的画笔
	private Paint mSweepTimestampPaint;

	/**
	 * Wraps mBitmap so the dial, the channel bars and the sweep line can be drawn off screen each
	 * frame before one copy to the view.
	 */
	private Canvas mCanvas;
	private Bitmap mBitmap;
	// 缩放比率
	private final int[] DIAL_MODEL = new int[] { 24, 12, 6, 3, 1 };
	/**
	 * Index into DIAL_MODEL, kept in 0..4 by zoomIn and zoomOut; 0 shows 24 hours and 4 shows 1
	 * hour, and onDraw picks the matching dial class from it.
	 */
	private int mCurrentDialModel = 0;// 默认24小时

	/**
	 * Kept across frames while the zoom index is unchanged, so its scroll state survives redraws;
	 * a zoom change replaces it.
	 */
	private HourXDial hourXDial;

	/**
	 * onMeasure overwrites this and the minute height; the second height keeps its default of 5.
	 */
	private float mHourDialHeight = 50f;// 时间轴大刻度高度
	private float mMinuteDialHeight = 30f;// 时间轴中刻度高度
	private float mSecondDialHeight = 5;// 时间轴小刻度高度

	/**
	 * Recomputed in onMeasure as one seventh of the bitmap height; it is also the y of the
	 * timeline and the top of the sweep line and the channel area.
	 */
	private int mTimelineHeight = 300;// 时间轴的高度

	/** 通道条目的画笔 */
	private Paint mChannelBarPaint;
	/** 通道条目录像的画笔 */
	private Paint mNormalChannelBarPaint;
	/** 通道条目报警的画笔 */
	private Paint mAlarmCharnnelBarPaint;

	// 设备数
	private int mChannelNums = 8;
	// 通道条目高度
	private float mChannelBarHeight = 100f;
	// 通道条目的间隔
	private float mChannelBarPadding = 64f;
	// 通道条目与时间轴的间隔
	private float mPaddingOfBetweenChannelBarToTimeline = 128f;
	/** 设备数组 */
	private ChannelBar[] mChannelBars;

	/**
	 * Built on the first draw and then moved to mLastX on every draw.
	 */
	private SweepLine mSweepLine;

	/**
	 * Horizontal range of the timeline in bitmap coordinates; mLastX is the cursor x, which
	 * onScroll clamps to this range while the cursor is dragged.
	 */
	private float mStartX,
			mLastX, // 绘制游标，拖动改变
			mEndX;

	/**
	 * After onMeasure, mStartY and mEndY both equal mTimelineHeight, so the dial baseline is
	 * horizontal.
	 */
	private float mStartY,
			mLastY,
			mEndY;
	/**
	 * Built once on the first draw with the geometry of that moment.
	 */
	private SweepLineTimestamp mSweepLineTimestamp;

	private OverScroller mOverScroller;

	/**
	 * Finger span recorded at the start of a pinch and compared with the span at its end to pick
	 * the zoom direction.
	 */
	private double mDistanceOfTwoPointer;
	// 标志是否进行缩放操作
	private boolean isScale;
	// 缩放的改变情况True是放大
	private boolean zoomChange;
	// 判断点击游标拖拽状态
	private boolean mSweepFoucs;
	// 判断点击通道条拖拽状态
	private boolean mChannelSlideFoucs;

	private ScaleGestureDetector mScaleGestureDetector;
	private GestureDetector mGestureDetector;

	// 左边开始时间离左边距
	private float mLeftStartTimeHeight = 50;

	private float distanceBefore;
	// 监听缩放事件
	private onScaleListener mScaleListener;

	private float oldX0;
	private float oldX1;
	private float oldY0;
	private float oldY1;
	/**
	 * Vertical slider; onDraw scales its move distance into an upward offset for every channel
	 * bar.
	 */
	private ChannelBarSlide mChannelBarSlide;

	/**
	 * Stays 0 when the attribute is absent, because the field's default is the fallback.
	 */
	private float mTimeLineTextSize;

	/** 在拖拽游标的时间戳字体的大小 */
	private float mSweepTimestampTextSize;
	private Paint mOverChannelBarPaint;
	/** 设备剪切的开始秒数(起点) */
	private float mStartCutSecond;
	/** 设备剪切的结束秒数(终点) */
	private float mEndCutSecond;
	// 剪切状态，1起点，2终点，3重新剪切
	private int mCutState;
	/** 通道ID和录像时间段 */
	private Map<Integer, List<Timestamp>> mTimestampMap;

	private Drawable mBottomFrameDrawable;

	/**
	 * These defaults apply only when the matching attributes are missing; init overwrites them
	 * otherwise.
	 */
	private float mBottomFrameHeight = 24;
	private float mBottomSlideFrameDrawableWidth = 256;
	private float mBottomSlideFrameDrawableHeight = 96;
	/**
	 * Channel frame sizes fall back to 0 when their attributes are missing.
	 */
	private Drawable mChannelBottomFrameDrawable;
	private float mChannelBottomFrameWidth, mChannelBottomFrameHeight;
	private Drawable mChannelBottomSlideFrameDrawable;
	private float mChannelBottomSlideFrameWidth, mChannelBottomSlideFrameHeight;
	private Drawable mBottomSlideFrameDrawable;
	/**
	 * Width minus horizontal padding minus OFFSET, set in onMeasure; it becomes -1-based and
	 * non-positive when the width mode is UNSPECIFIED, and onDraw then skips drawing.
	 */
	private int bitmapWidth;

	private int bitmapHeight;

	/**
	 * Every constructor funnels into init, so paints, drawables and detectors exist no matter how
	 * the view is inflated.
	 */
	public TimelineView(Context context) {
		super(context);
		init(null, 0);
	}

	public TimelineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public TimelineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Reads the styled attributes first, because the text paints take their sizes from them, then
	 * builds the paints, the scroller and both gesture detectors.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimelineView, defStyle, 0);
		if (a.hasValue(R.styleable.TimelineView_bottom_frame)) {
			mBottomFrameDrawable = a.getDrawable(R.styleable.TimelineView_bottom_frame);
			// Registering the view as callback lets the drawable's invalidation requests reach
			// this view; the channel drawables below get no callback.
			mBottomFrameDrawable.setCallback(this);
		}
		if (a.hasValue(R.styleable.TimelineView_bottom_slide_frame)) {
			mBottomSlideFrameDrawable = a.getDrawable(R.styleable.TimelineView_bottom_slide_frame);
			mBottomSlideFrameDrawable.setCallback(this);
		}
		mBottomSlideFrameDrawableWidth = a.getDimension(R.styleable.TimelineView_bottom_slide_frame_width,
				mBottomSlideFrameDrawableWidth);
		mBottomSlideFrameDrawableHeight = a.getDimension(R.styleable.TimelineView_bottom_slide_frame_height,
				mBottomSlideFrameDrawableHeight);
		mBottomFrameHeight = a.getDimension(R.styleable.TimelineView_bottom_frame_height, mBottomFrameHeight);

		mSweepTimestampTextSize = a.getDimension(R.styleable.TimelineView_sweep_timestamp_text_size,
				mSweepTimestampTextSize);

		mTimeLineTextSize = a.getDimension(R.styleable.TimelineView_timeline_text_size, mTimeLineTextSize);
		if (a.hasValue(R.styleable.TimelineView_channel_bottom_frame)) {
			mChannelBottomFrameDrawable = a.getDrawable(R.styleable.TimelineView_channel_bottom_frame);
		}
		mChannelBottomFrameHeight = a.getDimension(R.styleable.TimelineView_channel_bottom_frame_height,
				mChannelBottomFrameHeight);
		mChannelBottomFrameWidth = a.getDimension(R.styleable.TimelineView_channel_bottom_frame_width,
				mChannelBottomFrameWidth);
		if (a.hasValue(R.styleable.TimelineView_channel_bottom_slide_frame)) {
			mChannelBottomSlideFrameDrawable = a.getDrawable(R.styleable.TimelineView_channel_bottom_slide_frame);
		}
		mChannelBottomSlideFrameHeight = a.getDimension(R.styleable.TimelineView_channel_bottom_slide_frame_height,
				mChannelBottomSlideFrameHeight);
		mChannelBottomSlideFrameWidth = a.getDimension(R.styleable.TimelineView_channel_bottom_slide_frame_width,
				mChannelBottomSlideFrameWidth);
		mChannelBarHeight = a.getDimension(R.styleable.TimelineView_channel_height, mChannelBarHeight);
		mChannelBarPadding = a.getDimension(R.styleable.TimelineView_channel_padding, mChannelBarPadding);
		mPaddingOfBetweenChannelBarToTimeline = a
				.getDimension(R.styleable.TimelineView_channel_padding_timeline,
						mPaddingOfBetweenChannelBarToTimeline);
		// Must come after the last read; the TypedArray cannot be used once recycled.
		a.recycle();

		// Set up a default TextPaint object 文本画笔
		mTextPaint = new TextPaint();
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		mTextPaint.setTextSize(mTimeLineTextSize);
		mTextPaint.setARGB(255, 255, 125, 0);

		// 拖拽时的刻度
		mSweepTimestampPaint = new TextPaint();
		mSweepTimestampPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mSweepTimestampPaint.setTextAlign(Paint.Align.LEFT);
		mSweepTimestampPaint.setTextSize(mSweepTimestampTextSize);
		mSweepTimestampPaint.setFakeBoldText(true);
		mSweepTimestampPaint.setARGB(255, 255, 125, 0);

		// 时间轴 刻度
		mDialPaint = new Paint();
		mDialPaint.setAntiAlias(true);
		mDialPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mDialPaint.setStrokeWidth(2f);
		mDialPaint.setARGB(255, 255, 125, 0);

		// 游标
		mSweepPaint = new Paint();
		mSweepPaint.setAntiAlias(true);
		mSweepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mSweepPaint.setStrokeWidth(6f);
		mSweepPaint.setARGB(255, 210, 210, 210);

		// 设备通道画笔
		mChannelBarPaint = new Paint();
		mChannelBarPaint.setAntiAlias(true);
		mChannelBarPaint.setStyle(Paint.Style.FILL);
		mChannelBarPaint.setARGB(255, 204, 204, 204);

		// 正常录像的画笔
		mNormalChannelBarPaint = new Paint();
		mNormalChannelBarPaint.setAntiAlias(true);
		mNormalChannelBarPaint.setStyle(Paint.Style.FILL);
		mNormalChannelBarPaint.setARGB(255, 20, 136, 1);

		// 报警录像的画笔
		mAlarmCharnnelBarPaint = new Paint();
		mAlarmCharnnelBarPaint.setAntiAlias(true);
		mAlarmCharnnelBarPaint.setStyle(Paint.Style.FILL);
		mAlarmCharnnelBarPaint.setARGB(255, 255, 0, 0);

		// 锁定录像的画笔
		mLockCharnnelBarPaint = new Paint();
		mLockCharnnelBarPaint.setAntiAlias(true);
		mLockCharnnelBarPaint.setStyle(Paint.Style.FILL);
		mLockCharnnelBarPaint.setARGB(255, 255, 206, 0);

		// 设备通道画笔
		mOverChannelBarPaint = new Paint();
		mOverChannelBarPaint.setAntiAlias(true);
		mOverChannelBarPaint.setStyle(Paint.Style.FILL);
		mOverChannelBarPaint.setARGB(127, 70, 177, 227);

		// 构造一个滚动对象
		mOverScroller = new OverScroller(getContext());
		mScaleGestureDetector = new ScaleGestureDetector(getContext(), new TimelineScaleGestureDetector());
		mGestureDetector = new GestureDetector(getContext(), new TimelineGestureDetector());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 监听双指事件
		boolean retVal = mScaleGestureDetector.onTouchEvent(event);
		// The gesture detector is called before the || so it sees every event even when the scale
		// detector already consumed it.
		retVal = mGestureDetector.onTouchEvent(event) || retVal;

		// Clears both focus flags when the finger lifts, so the next drag starts as a plain dial
		// pan unless onDown hits the cursor or the slider again.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			setmSweepFoucs(false);
			setmChannelSlideFoucs(false);
		}
		return retVal || super.onTouchEvent(event);
	}

	// 计算两指的距离
	private double calculateTwoPointDistance(float x0, float y0, float x1, float y1) {
		float x = x1 - x0;
		float y = y1 - y0;
		return Math.sqrt(x * x + y * y);
	}

	public float getmHourDialHeight() {
		return mHourDialHeight;
	}

	/**
	 * Takes the given size as is and derives the bitmap, dial and channel geometry from it; an
	 * UNSPECIFIED mode yields -1.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (DEBUG)
			Log.d(TAG, "onMeasure(" + widthMeasureSpec + "," + heightMeasureSpec + ")");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 未指定模式时尺寸为-1
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int mWidth = MeasureSpec.getSize(widthMeasureSpec);
		int mHeight = MeasureSpec.getSize(heightMeasureSpec);
		if (widthMode == MeasureSpec.UNSPECIFIED) {
			mWidth = -1;
		}

		if (heightMode == MeasureSpec.UNSPECIFIED) {
			mHeight = -1;
		}
		if (DEBUG)
			Log.d(TAG, "onMeasure() mWidth=" + mWidth + ",mHeight=" + mHeight + ",etHeight()=" + getHeight()
					+ ",getWidth()=" + getWidth()
					+ ",getPaddingLeft()=" + getPaddingLeft()
					+ ",getPaddingRight()=" + getPaddingRight());
		setMeasuredDimension(mWidth, mHeight);
		// 宽度
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		// Example: width 1080 with no padding gives bitmapWidth 1040 and mEndX 1000; height 1400
		// gives mTimelineHeight 200, hour dial 40, minute dial 20 and mLeftStartTimeHeight 64.
		bitmapWidth = mWidth - paddingLeft - paddingRight - OFFSET;
		bitmapHeight = mHeight - paddingTop - paddingBottom;
		// 时间高度
		mTimelineHeight = bitmapHeight / 7;// 时间轴的高度

		// Integer division happens before the float assignment, so 199 / 5 yields 39, not 39.8.
		mHourDialHeight = mTimelineHeight / 5;// 时间轴大刻度高度
		mMinuteDialHeight = mHourDialHeight / 2;// 时间轴中刻度高度
		mLeftStartTimeHeight = mHourDialHeight + 24;
		// 时间轴起止坐标
		mStartX = 0;
		mStartY = mTimelineHeight;
		mEndX = bitmapWidth - OFFSET;
		mEndY = mTimelineHeight;

		if (DEBUG)
			Log.d(TAG, "mChannelBarHeight=" + mChannelBarHeight);
		// Bars created later by setmChannelNums get their geometry only on the next measure pass,
		// since that method only invalidates.
		if (mChannelBars != null) {
			// 因为设备条目在时间轴的下面,所以要在时间轴高度加上
			for (int i = 0; i < mChannelNums; i++) {
				ChannelBar channelBar = mChannelBars[i];
				channelBar.setmStartX(mStartX);
				// Each bar sits one bar height plus one padding below the previous one; with the
				// defaults and a 200 px timeline, bar 0 starts at 328 and bar 1 at 492.
				channelBar.setmStartY(mStartY + mPaddingOfBetweenChannelBarToTimeline + mChannelBarPadding * i
						+ mChannelBarHeight * i);
				// Matches the width of the bitmap created in onDraw, which is also bitmapWidth
				// minus OFFSET.
				channelBar.setmWidth(bitmapWidth - OFFSET);
				channelBar.setmHeight(mChannelBarHeight);
				channelBar.setmMinY(mTimelineHeight + mPaddingOfBetweenChannelBarToTimeline);
				channelBar.setmMaxY(bitmapHeight);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (DEBUG)
			Log.d(TAG, "onDraw()");
		super.onDraw(canvas);
		// The bitmap is created on the first draw where both sizes are positive; later draws reuse
		// it and clear it to transparent so earlier cursor and bar positions do not linger.
		if (mBitmap == null && bitmapWidth > 0 && bitmapHeight > 0) {
			mBitmap = Bitmap.createBitmap(bitmapWidth - OFFSET, bitmapHeight, Bitmap.Config.ARGB_8888);
		}
		if (mBitmap != null) {
			mBitmap.eraseColor(Color.TRANSPARENT);
		} else {
			return;
		}
		if (mCanvas == null) {
			mCanvas = new Canvas(mBitmap);
		}
		if (mCanvas == null) {
			return;
		}

		// The instanceof checks keep the current dial while the zoom index still matches its
		// class; a different index builds a new dial with the current geometry.
		if (mCurrentDialModel == 0) {
			if (hourXDial == null || (hourXDial != null && !(hourXDial instanceof Hour24Dial))) {

				hourXDial = new Hour24Dial(this, mTextPaint, mDialPaint, bitmapWidth, mStartX, mStartY, mEndX, mEndY);
			}
			hourXDial.draw(mCanvas);
		} else if (mCurrentDialModel == 1) {
			if (hourXDial == null || (hourXDial != null && !(hourXDial instanceof Hour12Dial))) {
				hourXDial = new Hour12Dial(this, mTextPaint, mDialPaint, bitmapWidth, mStartX, mStartY, mEndX, mEndY);
			}
			hourXDial.draw(mCanvas);
		} else if (mCurrentDialModel == 2) {
			if (hourXDial == null || (hourXDial != null && !(hourXDial instanceof Hour6Dial))) {
				hourXDial = new Hour6Dial(this, mTextPaint, mDialPaint, bitmapWidth, mStartX, mStartY, mEndX, mEndY);
			}
			hourXDial.draw(mCanvas);
		} else if (mCurrentDialModel == 3) {
			if (hourXDial == null || (hourXDial != null && !(hourXDial instanceof Hour3Dial))) {
				hourXDial = new Hour3Dial(this, mTextPaint, mDialPaint, bitmapWidth, mStartX, mStartY, mEndX, mEndY);
			}
			hourXDial.draw(mCanvas);
		} else if (mCurrentDialModel == 4) {
			if (hourXDial == null || (hourXDial != null && !(hourXDial instanceof Hour1Dial))) {
				hourXDial = new Hour1Dial(this, mTextPaint, mDialPaint, bitmapWidth, mStartX, mStartY, mEndX, mEndY);
			}
			hourXDial.draw(mCanvas);
		}

		// The slider is created lazily and drawn on the view canvas, not the bitmap, so its hit
		// rectangle in onDown is compared with raw view coordinates.
		if (mChannelBarSlide == null) {
			mChannelBarSlide = new ChannelBarSlide(this, mChannelBottomFrameDrawable, mChannelBottomFrameWidth,
					mChannelBottomFrameHeight, mChannelBottomSlideFrameDrawable, mChannelBottomSlideFrameWidth,
					mChannelBottomSlideFrameHeight);
		}

		mChannelBarSlide.draw(canvas);

		// 绘制多个设备条目
		if (mChannelBars != null) {
			// Height of the bars that does not fit below the timeline: 8 bars of 100 px with 64 px
			// padding give 1312, minus a visible area of 1400 - 200 - 128 = 1072, leaves 240 px
			// hidden.
			float totalHeightOfChannelBars = getmChannelNums()
					* mChannelBarHeight
					+ getmChannelNums()
					* mChannelBarPadding
					- (bitmapHeight - getmTimelineHeight() - getmPaddingOfBetweenChannelBarToTimeline());
			float moveDistanceOfChannelBarSlide = 0;
			if (totalHeightOfChannelBars > 0) {
				// Maps the slider position to that hidden height; a 50 px slider move on a 500 px
				// slider shifts the bars by 240 * 50 / 500 = 24 px.
				moveDistanceOfChannelBarSlide = totalHeightOfChannelBars * mChannelBarSlide.getmMoveDistance()
						/ mChannelBarSlide.getHeight();
			}

			for (int i = 0; i < mChannelNums; i++) {
				ChannelBar channelBar = mChannelBars[i];

				// Negative so that moving the slider down moves the bars up.
				channelBar.setmMovePosition(-moveDistanceOfChannelBarSlide);
				// Recorded spans are pushed to each bar on every draw by channel id; a bar without
				// an entry in the map keeps whatever it last received.
				if (mTimestampMap != null && mTimestampMap.size() > 0) {
					// 绘制时间条
					List<Timestamp> tsList = mTimestampMap.get(channelBar.getId());
					if (tsList != null) {
						Timestamp[] times = new Timestamp[tsList.size()];
						channelBar.setTimestamp(tsList.toArray(times));
					}
				}
				channelBar.draw(mCanvas);

			}
			// Fires the scroll listener once after the draw that follows a slider drag; the flag
			// starts true, so the first draw with bars also fires it.
			if (isScrollOfChannelBar && mOnScrollListenerOfChannelBar != null) {
				mOnScrollListenerOfChannelBar.invoke();
				isScrollOfChannelBar = false;
			}
		}
		if (mSweepLine == null) {
			mSweepLine = new SweepLine(mLastX, mTimelineHeight, mLastX, bitmapHeight, mSweepPaint, this);
		} else {
			mSweepLine.setmStartX(mLastX);
			mSweepLine.setmStartY(mTimelineHeight);
			mSweepLine.setmEndX(mLastX);
			mSweepLine.setmEndY(bitmapHeight);
		}
		// The sweep line runs from the timeline down to the bottom of the bitmap at the cursor x.
		mSweepLine.draw(mCanvas);
		if (mSweepLineTimestamp == null) {
			mSweepLineTimestamp = new SweepLineTimestamp(mStartX, mStartY, mEndX, mEndY, bitmapHeight,
					mSweepTimestampPaint, this, mBottomFrameDrawable, mBottomFrameHeight,
					mBottomSlideFrameDrawableWidth, mBottomSlideFrameDrawableHeight, mBottomSlideFrameDrawable);
		}
		// Drawn on the view canvas before the bitmap is copied, so where they overlap the bitmap
		// is painted over it.
		mSweepLineTimestamp.draw(canvas);
		// The bitmap is placed OFFSET pixels right of the left padding, which is where its x of 0
		// lands on screen.
		canvas.drawBitmap(mBitmap, getPaddingLeft() + OFFSET, getPaddingTop(), null);
	}

	public void setmLastX(float mLastX) {
		// Logs the caller's stack trace at info level on every call, whether or not DEBUG is set.
		Log.i(TAG, "setmLastX: printTimestamp -- " + Log.getStackTraceString(new Throwable()));
		this.mLastX = mLastX;
	}

	public float getmLastX() {
		return mLastX;
	}

	public float getmLastY() {
		return mLastY;
	}

	public boolean isZoomChange() {
		return zoomChange;
	}

	public Paint getmChannelBarPaint() {
		return mChannelBarPaint;
	}

	public void setmChannelBarPaint(Paint mChannelBarPaint) {
		this.mChannelBarPaint = mChannelBarPaint;
	}

	public Paint getmNormalChannelBarPaint() {
		return mNormalChannelBarPaint;
	}

	public void setmNormalChannelBarPaint(Paint mNormalChannelBarPaint) {
		this.mNormalChannelBarPaint = mNormalChannelBarPaint;
	}

	public Paint getmAlarmCharnnelBarPaint() {
		return mAlarmCharnnelBarPaint;
	}

	public void setmAlarmCharnnelBarPaint(Paint mAlarmCharnnelBarPaint) {
		this.mAlarmCharnnelBarPaint = mAlarmCharnnelBarPaint;
	}

	public HourXDial getHourXDial() {
		return hourXDial;
	}

	public float getmLeftStartTimeHeight() {
		return mLeftStartTimeHeight;
	}

	public void setmLeftStartTimeHeight(float mLeftStartTimeHeight) {
		this.mLeftStartTimeHeight = mLeftStartTimeHeight;
	}

	public Paint getmSweepTimestampPaint() {
		return mSweepTimestampPaint;
	}

	/**
	 * Called after each zoom step with the direction and the number of hours the dial now spans.
	 */
	public interface onScaleListener {
		public void invoke(boolean isLarger, int scaleType);
	}

	public void setOnScaleListener(onScaleListener listener) {
		mScaleListener = listener;
	}

	// 通道条目是否被拖动过
	private boolean isScrollOfChannelBar = true;

	private OnScrollListenerOfChannelBar mOnScrollListenerOfChannelBar;

	/** 长按事件监听,剪切使用 */
	private OnLongPressListener mLongPressLisenter;

	private Paint mLockCharnnelBarPaint;

	private OnDoubleTapOfChannelBar mOnDoubleTapOfChannelBar;

	/** 获得现在游标的秒数 */
	public float getCurrentSecondOfSweep() {
		// Static, so every dial instance, and every view in the process, shares this one cursor
		// second.
		return HourXDial.mLastSecond;
	}

	/** 获得现在秒转为时间 */
	public String getCurrentSecondStringOfSweep() {
		return getSecond2Timestamp(HourXDial.mLastSecond);
	}

	/**
	 * Moves one step toward the 1-hour dial; at the last index nothing changes, and zoomChange
	 * keeps its previous value while the listener is still notified. Example: index 2 (6 hours)
	 * becomes 3, and the listener gets (true, 3).
	 */
	public void zoomIn() {
		if (mCurrentDialModel < DIAL_MODEL.length - 1) {
			mCurrentDialModel++;
			zoomChange = true;
		}
		isScale = false;
		if (mScaleListener != null) {
			mScaleListener.invoke(zoomChange, DIAL_MODEL[mCurrentDialModel]);
		}
		postInvalidate();
	}

	/**
	 * Moves one step toward the 24-hour dial and notifies the listener in the same way as zoomIn.
	 */
	public void zoomOut() {
		if (mCurrentDialModel > 0) {
			mCurrentDialModel--;
			zoomChange = false;
		}
		isScale = false;
		if (mScaleListener != null) {
			mScaleListener.invoke(zoomChange, DIAL_MODEL[mCurrentDialModel]);
		}
		mSweepLine.setmStartX(0);
		postInvalidate();
	}

	public float getmMinuteDialHeight() {
		return mMinuteDialHeight;
	}

	public float getmSecondDialHeight() {
		return mSecondDialHeight;
	}

	public int getmChannelNums() {
		return mChannelNums;
	}

	/**
	 * Rebuilds every bar from the id list in order, dropping the previous ones; a bar starts
	 * checked when its id is in selectOfTimeLineList, and the timestamp map is applied on the next
	 * draw.
	 */
	public void setmChannelNums(//
			ArrayList<Integer> allTimeLineList,//
			List<Integer> selectOfTimeLineList,//
			Map<Integer, List<Timestamp>> timestampMap,//
			ChannelBar.OnChannelBarCheckBoxChangedLisenter onTimelineCheckBoxChangedLisenter) {//
		if (DEBUG)
			Log.d(TAG, "setmChannelNums(" + allTimeLineList + "," + selectOfTimeLineList + "," + timestampMap + ")");
		this.mChannelNums = allTimeLineList.size();
		mTimestampMap = timestampMap;
		if (mChannelNums < 0) {
			throw new IllegalArgumentException("channel num < 0");
		}

		mChannelBars = new ChannelBar[mChannelNums];
		for (int i = 0; i < mChannelNums; i++) {
			int channelID = allTimeLineList.get(i);

			ChannelBar cBar = new ChannelBar(this);
			cBar.setId(channelID);
			// 设备选择监听
			cBar.setOnTimelineCheckBoxChangedLisenter(onTimelineCheckBoxChangedLisenter);
			mChannelBars[i] = cBar;

			// contains compares by boxed Integer value, so a duplicated id in the selection list
			// still checks the bar only once.
			if (selectOfTimeLineList.contains(channelID)) {
				cBar.setChecked(true);
			}

		}

		postInvalidate();
	}

	public int getmTimelineHeight() {
		return mTimelineHeight;
	}

	public ChannelBar[] getmChannelBars() {
		return mChannelBars;
	}

	public float getmChannelBarHeight() {
		return mChannelBarHeight;
	}

	public boolean ismSweepFoucs() {
		return mSweepFoucs;
	}

	public void setmSweepFoucs(boolean mSweepFoucs) {
		this.mSweepFoucs = mSweepFoucs;
	}

	/**
	 * While the scroller is animating, drags the dial by the gap between the scroller's x and the
	 * cursor x, then asks for another frame.
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mOverScroller.computeScrollOffset()) {
			if (DEBUG)
				Log.d(TAG, "mOverScroller.getCurrX()=" + mOverScroller.getCurrX() + ",getmLastX()=" + getmLastX());
			hourXDial.drag(mOverScroller.getCurrX() - getmLastX());
			postInvalidate();
		}
	}

	public float getmChannelBarPadding() {
		return mChannelBarPadding;
	}

	public void setmChannelBarPadding(float mChannelBarPadding) {
		this.mChannelBarPadding = mChannelBarPadding;
	}

	public Paint getmOverChannelBarPaint() {
		return mOverChannelBarPaint;
	}

	public void setmOverChannelBarPaint(Paint mOverChannelBarPaint) {
		this.mOverChannelBarPaint = mOverChannelBarPaint;
	}

	/** 获取设备剪切的开始秒数(起点) */
	public float getmStartCutSecond() {
		return mStartCutSecond;
	}

	public void setmStartCutSecond(float mStartCutSecond) {
		this.mStartCutSecond = mStartCutSecond;
	}

	/** 获取设备剪切的结束秒数(终点) */
	public float getmEndCutSecond() {
		return mEndCutSecond;
	}

	public void setmEndCutSecond(float mEndCutSecond) {
		this.mEndCutSecond = mEndCutSecond;
	}

	public String getmStartCutTimestamp() {
		return getSecond2Timestamp(mStartCutSecond);
	}

	public String getmEndCutTimestamp() {
		return getSecond2Timestamp(mEndCutSecond);
	}

	public String getmCurrentTimestamp() {
		// Formats the shared cursor second, the same value getCurrentSecondStringOfSweep returns.
		return getSecond2Timestamp(HourXDial.getmLastSecond());
	}

	public int getCutState() {
		return mCutState;
	}

	/**
	 * State 1 copies the cursor second into the end and, when isNeedReset is true, into the start;
	 * state 3 sets both to -1; state 2 leaves both seconds unchanged. Every state redraws.
	 */
	public void setCutState(int mCutState, boolean isNeedReset) {
		this.mCutState = mCutState;
		if (this.mCutState == 1) {
			if (isNeedReset) {
				setmStartCutSecond(Hour24Dial.mLastSecond);
			}

			setmEndCutSecond(Hour24Dial.mLastSecond);
		} else if (this.mCutState == 3) {
			// -1 is shown as 00:00:00, because getSecond2Timestamp clamps the negative second
			// field to 0.
			setmStartCutSecond(-1);
			setmEndCutSecond(-1);
		}

		postInvalidate();
	}

	public interface OnLongPressListener {
		public void onLongPressListener(int startHour, int startMinute, int startSecond,//
				int endHour, int endMinute, int endSecond, int cutState);
	}

	/** 秒的时间戳 */
	public String getSecond2Timestamp(float second) {
		int getmStartSecondShow = (Math.round(second) % 60);
		int getmStartMinuteShow = (Math.round(second) / 60 % 60);
		int getmStartHourShow = (Math.round(second) / 60 / 60);
		if (getmStartSecondShow < 0) {
			getmStartSecondShow = 0;
		}

		if (getmStartMinuteShow < 0) {
			getmStartMinuteShow = 0;
		}
		if (getmStartHourShow < 0) {
			getmStartHourShow = 0;
		}

		// A full day of 86400 seconds would read 24:00:00, so it is shown as the last second of
		// the day.
		if (getmStartHourShow == 24) {
			return String.format("%02d", 23) + ":" + String.format("%02d", 59) + ":" + String.format("%02d", 59);
		} else {
			return String.format("%02d", getmStartHourShow) + ":" + String.format("%02d", getmStartMinuteShow) + ":"
					+ String.format("%02d", getmStartSecondShow);
		}

	}

	public TextPaint getmTextPaint() {
		return mTextPaint;
	}

	public void setmTextPaint(TextPaint mTextPaint) {
		this.mTextPaint = mTextPaint;
	}

	public float getmStartX() {
		return mStartX;
	}

	public void setmStartX(float mStartX) {
		this.mStartX = mStartX;
	}

	public float getmStartY() {
		return mStartY;
	}

	public void setmStartY(float mStartY) {
		this.mStartY = mStartY;
	}

	public float getmEndX() {
		return mEndX;
	}

	public void setmEndX(float mEndX) {
		this.mEndX = mEndX;
	}

	public float getmEndY() {
		return mEndY;
	}

	public void setmEndY(float mEndY) {
		this.mEndY = mEndY;
	}

	public float getmPaddingOfBetweenChannelBarToTimeline() {
		return mPaddingOfBetweenChannelBarToTimeline;
	}

	public void setmPaddingOfBetweenChannelBarToTimeline(float mPaddingOfBetweenChannelBarToTimeline) {
		this.mPaddingOfBetweenChannelBarToTimeline = mPaddingOfBetweenChannelBarToTimeline;
	}

	public int getBitmapWidth() {
		return bitmapWidth;
	}

	public int getBitmapHeight() {
		return bitmapHeight;
	}

	public boolean ismChannelSlideFoucs() {
		return mChannelSlideFoucs;
	}

	public void setmChannelSlideFoucs(boolean mChannelSlideFoucs) {
		this.mChannelSlideFoucs = mChannelSlideFoucs;
	}

	public void setOnScrollListenerOfChannelBar(OnScrollListenerOfChannelBar mOnScrollListenerOfChannelBar) {
		this.mOnScrollListenerOfChannelBar = mOnScrollListenerOfChannelBar;
	}

	public Paint getmLockCharnnelBarPaint() {
		return mLockCharnnelBarPaint;
	}

	public OnDoubleTapOfChannelBar getmOnDoubleTapOfChannelBar() {
		return mOnDoubleTapOfChannelBar;
	}

	public void setmOnDoubleTapOfChannelBar(OnDoubleTapOfChannelBar mOnDoubleTapOfChannelBar) {
		this.mOnDoubleTapOfChannelBar = mOnDoubleTapOfChannelBar;
	}

	public OnLongPressListener getmLongPressLisenter() {
		return mLongPressLisenter;
	}

	public void setmLongPressLisenter(OnLongPressListener mLongPressLisenter) {
		this.mLongPressLisenter = mLongPressLisenter;
	}

	/**
	 * One pinch gives exactly one zoom step, whatever its size; only the span at the start and at
	 * the end matter.
	 */
	class TimelineScaleGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			if (DEBUG)
				Log.d(TAG, "onScaleBegin()");
			float spanX = detector.getCurrentSpanX();
			float spanY = detector.getCurrentSpanY();
			if (DEBUG)
				Log.d(TAG, "spanX=" + spanX + ",spanY=" + spanY);
			mDistanceOfTwoPointer = Math.sqrt(//
					Math.pow(spanX, 2) + Math.pow(spanY, 2)//
			);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// 什么功能也不做
			return false;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (DEBUG)
				Log.d(TAG, "onScaleEnd()");
			super.onScaleEnd(detector);
			float spanX = detector.getCurrentSpanX();
			float spanY = detector.getCurrentSpanY();
			if (DEBUG)
				Log.d(TAG, "spanX=" + spanX + ",spanY=" + spanY);
			double lastDistance = Math.sqrt(//
					Math.pow(spanX, 2) + Math.pow(spanY, 2)//
			);
			double mDiff = mDistanceOfTwoPointer - lastDistance;

			// Fingers that end closer than they started zoom out; a wider or equal span zooms in.
			if (mDiff > 0) {
				zoomOut();
			} else {
				zoomIn();
			}
		}

	}

	/** 通道条目双击事件 */
	public interface OnDoubleTapOfChannelBar {
		public void onDoubleTapOfChannelBar(int ID, boolean isCheck);
	}

	/** 通道条目拖动滑动监听 */
	public interface OnScrollListenerOfChannelBar {
		public void invoke();
	}

	class TimelineGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (DEBUG)
				Log.d(TAG, "onScroll()");
			// With cursor focus the cursor follows the finger, minus the left padding; at either
			// end it is pinned and the dial itself scrolls 25 px per event while the cursor second
			// is still inside 0..86400.
			if (mSweepFoucs) {
				mLastX = e2.getX() - getPaddingLeft();
				if (mLastX <= mStartX) {
					if (HourXDial.getmLastSecond() > 0) {// 游标没到达原始
						// A positive drag here has the same sign as a rightward finger pan in the
						// free-scroll branch below.
						hourXDial.drag(mSelfSlidingWidth);
					}
					mLastX = mStartX;
				} else if (mLastX >= mEndX) {// 游标到达一天的结束
					if (HourXDial.getmLastSecond() < 86400) {
						hourXDial.drag(-mSelfSlidingWidth);
					}
					mLastX = mEndX;
				}
				postInvalidate();
			} else if (mChannelSlideFoucs) {
				if (mChannelBarSlide != null) {
					// distanceY is the previous y minus the new y, so its negation moves the
					// slider with the finger; the value is truncated to whole pixels.
					mChannelBarSlide.setmMoveDistance((int) -distanceY);
					isScrollOfChannelBar = true;
				}
				postInvalidate();
			} else {
				// The negation makes the dial follow the finger: a pan to the right gives a
				// negative distanceX and a positive drag.
				if (hourXDial != null)
					hourXDial.drag(-distanceX);
				postInvalidate();
			}

			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (DEBUG)
				Log.d(TAG, "onFling(" + velocityX + "," + velocityY + ")," + getmLastX());
			float yu1 = hourXDial.getStartSecond() * bitmapWidth / (hourXDial.getModel() * 60 * 60);
			float yu2 = (86400f - HourXDial.getmLastSecond()) * bitmapWidth / (hourXDial.getModel() * 60 * 60);
			float yu0 = HourXDial.getmLastSecond() * bitmapWidth / (hourXDial.getModel() * 60 * 60);
			int canScrollSize = Math.round(Math.max(yu0, yu2));
			return true;
		}

		/**
		 * Stops any scroller animation and sets focus: cursor focus within 20 px on either side of
		 * the cursor or on the time-label frame, and slider focus on the slider's handle.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			// 停止滚动
			mOverScroller.forceFinished(true);
			// 如果点击到游标,就可以滑动了
			RectF rect = new RectF(//
					mLastX - mSweepValidWidthOfGetFoucs, //
					mTimelineHeight, //
					mLastX + mSweepValidWidthOfGetFoucs,//
					bitmapWidth);

			if (rect.contains(e.getX() - getPaddingLeft(), e.getY())) {
				setmSweepFoucs(true);
			}

			if (mSweepLineTimestamp != null
					&& mSweepLineTimestamp.getmSlideBottomFrameRect().contains((int) (e.getX() - getPaddingLeft()),
							(int) e.getY())) {
				setmSweepFoucs(true);
			}

			if (mChannelBarSlide != null && mChannelBarSlide.getmSlideRect().contains((int) e.getX(), (int) e.getY())) {
				setmChannelSlideFoucs(true);
			}

			return true;
		}

		/**
		 * Acts on the first bar containing the tap; a bar that is not visible swallows the tap,
		 * and with a listener set the bar is checked before its id and state are reported.
		 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (DEBUG)
				Log.d(TAG, "onDoubleTap()");
			ChannelBar[] bars = getmChannelBars();
			if (bars != null) {
				for (int i = 0; i < bars.length; i++) {
					ChannelBar channelBar = bars[i];
					if (channelBar.getmContectRectF().contains(e.getX(), e.getY())) {
						if (!channelBar.isVisisble()) {
							return true;
						}
						if (mOnDoubleTapOfChannelBar != null) {
							if (!channelBar.ismIsChecked()) {
								channelBar.setChecked(true);
							}
							mOnDoubleTapOfChannelBar.onDoubleTapOfChannelBar(channelBar.getId(),
									channelBar.ismIsChecked());
						}
						break;
					}
				}
			}
			return true;
		}

		/**
		 * Reports the cut range only in cut state 1 when the long press lands on the time-label
		 * frame and a listener is set; 3661 seconds split into 1, 1, 1, and hour 24 becomes
		 * 23:59:59 as in getSecond2Timestamp.
		 */
		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
			if (mCutState == 1 && mSweepLineTimestamp != null
					&& mSweepLineTimestamp.getmSlideBottomFrameRect().contains((int) e.getX(), (int) e.getY())
					&& mLongPressLisenter != null) {
				int startSecond = Math.round(getmStartCutSecond()) % 60;
				int startMinute = Math.round(getmStartCutSecond()) / 60 % 60;
				int startHour = Math.round(getmStartCutSecond()) / 60 / 60;
				int endSecond = Math.round(getmEndCutSecond()) % 60;
				int endMinute = Math.round(getmEndCutSecond()) / 60 % 60;
				int endHour = Math.round(getmEndCutSecond()) / 60 / 60;
				// 24点显示为23:59:59
				if (startHour == 24) {
					startHour = 23;
					startMinute = 59;
					startSecond = 59;
				}
				if (endHour == 24) {
					endHour = 23;
					endMinute = 59;
					endSecond = 59;
				}
				mLongPressLisenter.onLongPressListener(startHour, startMinute, startSecond,
						endHour, endMinute, endSecond, mCutState);
			}
		}
	}
}
