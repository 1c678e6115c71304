/*
 * A custom Android View that draws a 24-hour timeline: a bar with labelled ticks at its start,
 * middle and end, coloured segments for each recorded time range, and a round or drawable thumb
 * placed at progress out of max. init reads styled attributes and builds the paints. onSizeChanged
 * must run before onDraw or onTouchEvent, because it creates mAxis and the pixels-per-second scale
 * that both use. Touches and the public setProgress all pass through setProgress(int, boolean),
 * which clamps the value and notifies the listener. setTimeRange sorts the caller's list in place
 * to find the earliest start and latest end.
 */
package com.garritix.seekbar;

import com.prirotor.mdvr.direct.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RXZSeekBar extends View {

	// 进度条的最小高度
	private final int BAR_MIN_HEIGHT = 4;
	// thumb最小高度
	private final int THUMB_MIN_HEIGHT = 8;
	// 进度条背景色
	private int mProgressBackGround = Color.argb(255, 255, 255, 255);
	// 正常视频颜色
	private int mNormalColor = Color.argb(255, 20, 136, 1);
	// 报警视频颜色
	private int mAlarmColor = Color.argb(255, 255, 0, 0);
	// 锁定视频颜色
	private int mLockColor = Color.argb(255, 255, 206, 0);
	// 正常视频的背景图像
	private Drawable mNormalDrawable;
	// 报警视频的背景图像
	private Drawable mAlarmDrawable;
	// 锁定视频的背景图像
	private Drawable mLockDrawable;
	// thumb图像
	private Drawable mThumbDrawable;
	// 进度条整体背景
	private Drawable mProgressBackgroundDrawable;
	// 内容区域
	private Rect mContent = new Rect();
	// 表示坐标轴(进度条)
	private Rect mAxis;
	// 时间段区域
	private Rect mFillAxis = new Rect();
	// thumb矩形区域
	private RectF mThumbRectF = new RectF();
	// 默认填充画笔
	private Paint mDefaultPaint;
	// 填充画笔
	private Paint mFillPaint;
	// 每秒对应的像素宽度
	private float mSpaceOfSeconds;
	// 推动标志
	private boolean mIsDrag;
	// 按下的X坐标
	private float mPreX;
	// thumb颜色
	private int mThumbColor = Color.BLUE;
	// 最大进度
	private int mMaxProgress = 100;
	// 当前进度
	private int mProgress;
	// 进度条高度
	private int mBarHeight;
	// thumb高度
	private int mThumbHeight;
	// 时间段列表
	private List<TimeRange> mTimeRangeList;
	// 文本大小
	private float mTextSize = 12;
	// 文本颜色
	private int mTextColor = Color.argb(255, 255, 255, 255);
	// 文本画笔
	private TextPaint mTextPaint;
	// 文本宽度
	private float mTextWidth;
	// 文本高度
	private float mTextHeight;
	// 标尺与进度条的空隙
	private int mBarAndScaleSpace = 6;
	// 标尺高度
	private int mScaleHeight = 12 * 2;
	private static final boolean DEBUG = true;
	private static final String TAG = "RXZSeekBar";
	/**
	 * Seconds in a day; the whole axis width stands for this span, whatever the actual time ranges
	 * are.
	 */
	private static final int HOURS_24 = 24 * 60 * 60;
	// 最小秒数
	private int mMinSeconds;
	// 最大秒数
	private int mMaxSeconds;
	/**
	 * Only ZERO_TIME is measured, and its width is used to centre all three labels over their
	 * ticks.
	 */
	private final String ZERO_TIME = "00:00:00";
	private final String TWELVE_TIME = "12:00:00";
	private final String TWENTY_FOUR_TIME = "23:59:59";

	private OnSeekBarChangeListener mOnSeekBarChangeListener;

	public enum VideoType {
		NORMAL, ALARM, LOCK
	}

	/**
	 * Start and end are seconds from the start of the day, mapped to pixels with mSpaceOfSeconds
	 * in onDraw.
	 */
	public static class TimeRange implements Serializable {
		public TimeRange(int startSecond, int endSecond, VideoType videoType) {
			super();
			this.startSecond = startSecond;
			this.endSecond = endSecond;
			this.videoType = videoType;
		}

		private static final long serialVersionUID = 1L;
		public int startSecond;
		public int endSecond;
		/**
		 * The constructor always overwrites this default, so a null videoType passed in stays null
		 * and that range is not drawn.
		 */
		public VideoType videoType = VideoType.NORMAL;

		@Override
		public String toString() {
			return "TimeRange [startSecond=" + startSecond + ", endSecond="
					+ endSecond + ", videoType=" + videoType + "]";
		}

	}

	public interface OnSeekBarChangeListener {
		/**
		 * Called only when the clamped progress differs from the current one; fromUser is true for
		 * touch-driven changes.
		 */
		void onProgressChanged(RXZSeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(RXZSeekBar seekBar);

		void onStopTrackingTouch(RXZSeekBar seekBar);
	}

	public RXZSeekBar(Context context) {
		super(context);
		init(null, 0);
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		mOnSeekBarChangeListener = l;
	}

	public RXZSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public RXZSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * 灵活设置seekbar(自定义风格)
	 * 
	 * @param attrs
	 * @param defStyle
	 */
	private void init(AttributeSet attrs, int defStyle) {
		// defStyle is passed as the default style attribute, and no default style resource is
		// given.
		final TypedArray typedArray = getContext().obtainStyledAttributes(
				attrs, R.styleable.RXZSeekBar, defStyle, 0);
		// 自定义各个Drawable背景
		mNormalDrawable = typedArray
				.getDrawable(R.styleable.RXZSeekBar_normalBackgroundDrawable);
		mAlarmDrawable = typedArray
				.getDrawable(R.styleable.RXZSeekBar_alarmBackgroundDrawable);
		mLockDrawable = typedArray
				.getDrawable(R.styleable.RXZSeekBar_lockBackgroundDrawable);
		mThumbDrawable = typedArray
				.getDrawable(R.styleable.RXZSeekBar_thumbDrawable);
		mProgressBackgroundDrawable = typedArray
				.getDrawable(R.styleable.RXZSeekBar_progressBackgroundDrawable);

		// 自定义进度条高度
		setBarHeight(typedArray.getDimensionPixelSize(
				R.styleable.RXZSeekBar_barHeight, BAR_MIN_HEIGHT));
		// 自定义thumb高度
		setThumbHeight(typedArray.getDimensionPixelSize(
				R.styleable.RXZSeekBar_thumbHeight, THUMB_MIN_HEIGHT));
		// 自定义最大刻度
		setMax(typedArray.getInt(R.styleable.RXZSeekBar_maxProgress, mMaxProgress));
		// 自定义当前刻度
		setProgress(typedArray.getInt(R.styleable.RXZSeekBar_progress, 0));
		// 自定义文本大小
		mTextSize = typedArray.getDimension(R.styleable.RXZSeekBar_textSize,
				mTextSize);
		// 自定义文本颜色
		mTextColor = typedArray.getColor(R.styleable.RXZSeekBar_textColor,
				mTextColor);

		// 回收typedArray
		typedArray.recycle();

		// The setters store values as given, so the minimum sizes are enforced only here, at
		// construction.
		if (mBarHeight < BAR_MIN_HEIGHT) {
			mBarHeight = BAR_MIN_HEIGHT;
		}

		if (mThumbHeight < THUMB_MIN_HEIGHT) {
			mThumbHeight = THUMB_MIN_HEIGHT;
		}

		// 初始化画笔
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		// 调用invalidate()会重绘，因此画笔不能放在onDraw方法中初始化，不然会导致内存陡增
		// 文本画笔

		mTextPaint = new TextPaint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(mTextColor);
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setStrokeWidth(2);

		// The text size must be set before measuring, since the width and the font metrics depend
		// on it.
		mTextWidth = mTextPaint.measureText(ZERO_TIME);
		Paint.FontMetrics frontMetrics = mTextPaint.getFontMetrics();
		mTextHeight = frontMetrics.bottom;
		// 默认画笔
		mDefaultPaint = new Paint();
		mDefaultPaint.setAntiAlias(true);
		mDefaultPaint.setStyle(Paint.Style.FILL);
		// 填充画笔
		mFillPaint = new Paint();
		mFillPaint.setAntiAlias(true);
		mFillPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// mContent is the padded area; a touch inside it, even away from the bar, starts a drag.
		mContent.set(getPaddingLeft(), getPaddingTop(), getWidth()
				- getPaddingRight(), getHeight() - getPaddingBottom());
		// The bar is vertically centred in the content area, for example height 100, no padding
		// and bar 4 give top 48 and bottom 52.
		mAxis = new Rect(getPaddingLeft(), getPaddingTop()
				+ mContent.height() / 2 - mBarHeight / 2, getWidth()
				- getPaddingRight(), getPaddingTop() + mContent.height() / 2
				+ mBarHeight / 2);
		mFillAxis.set(mAxis.left, mAxis.top, mAxis.right, mAxis.bottom);
		// Pixels per second, for example an 864 px axis gives 0.01 px/s, so a range starting at
		// 3600 s begins 36 px from the left.
		mSpaceOfSeconds = 1f * mAxis.width() / HOURS_24;

		// Distance above the bar top where the ticks end and the labels sit, for example thumb 8,
		// bar 4 and gap 6 give (8 - 4) / 2 + 12 - 6 = 8.
		mScaleHeight = (mThumbHeight - mAxis.height()) / 2 + 12
				- mBarAndScaleSpace;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画小时刻度
		// 开始
		canvas.drawLine(mAxis.left, mAxis.top - mBarAndScaleSpace, mAxis.right,
				mAxis.top - mBarAndScaleSpace, mTextPaint);
		// Labels are drawn with their baseline at the tick's upper end and shifted left by half
		// the measured width to centre them.
		canvas.drawText(ZERO_TIME, mAxis.left - mTextWidth / 2, mAxis.top
				- mScaleHeight, mTextPaint);
		canvas.drawLine(mAxis.left, mAxis.top - mBarAndScaleSpace, mAxis.left,
				mAxis.top - mScaleHeight, mTextPaint);

		// 中间
		canvas.drawText(TWELVE_TIME, mAxis.left + mAxis.width() / 2 - mTextWidth
				/ 2, mAxis.top - mScaleHeight, mTextPaint);
		canvas.drawLine(mAxis.left + mAxis.width() / 2, mAxis.top
				- mBarAndScaleSpace, mAxis.left + mAxis.width() / 2, mAxis.top
				- mScaleHeight, mTextPaint);
		
		// 结束
		canvas.drawText(TWENTY_FOUR_TIME, mAxis.left + mAxis.width() - mTextWidth
				/ 2, mAxis.top - mScaleHeight, mTextPaint);
		canvas.drawLine(mAxis.left + mAxis.width(), mAxis.top
				- mBarAndScaleSpace, mAxis.left + mAxis.width(), mAxis.top
				- mScaleHeight, mTextPaint);
		
		// The drawable, if one was set, replaces the plain fill colour for the bar background.
		if (mProgressBackgroundDrawable != null) {
			mProgressBackgroundDrawable.setBounds(mAxis);
			mProgressBackgroundDrawable.draw(canvas);
		} else {
			mDefaultPaint.setColor(mProgressBackGround);
			canvas.drawRect(mAxis, mDefaultPaint);
		}

		// 画区域
		canvas.save();
		// Ranges are drawn in list order, so a later range paints over an earlier one where they
		// overlap; after setTimeRange that order is by ascending start.
		if (mTimeRangeList != null) {
			int index = 0;
			while (index < mTimeRangeList.size()) {
				TimeRange tr = mTimeRangeList.get(index);
				float startSecond = tr.startSecond;
				float endSecond = tr.endSecond;
				VideoType vt = tr.videoType;

				// mFillAxis keeps the bar's top and bottom from onSizeChanged; only its left and
				// right edges change for each range.
				int startPosition = Math.round(mSpaceOfSeconds * startSecond);
				int endPosition = Math.round(mSpaceOfSeconds * endSecond);

				mFillAxis.left = mAxis.left + startPosition;
				mFillAxis.right = mAxis.left + endPosition;

				// A range whose type matches none of these branches leaves nothing drawn.
				if (vt == VideoType.NORMAL) {
					if (mNormalDrawable != null) {
						mNormalDrawable.setBounds(mFillAxis);
						mNormalDrawable.draw(canvas);
					} else {
						mFillPaint.setColor(mNormalColor);
						canvas.drawRect(mFillAxis, mFillPaint);
					}
				} else if (vt == VideoType.ALARM) {
					if (mAlarmDrawable != null) {
						mAlarmDrawable.setBounds(mFillAxis);
						mAlarmDrawable.draw(canvas);
					} else {
						mFillPaint.setColor(mAlarmColor);
						canvas.drawRect(mFillAxis, mFillPaint);
					}
				} else if (vt == VideoType.LOCK) {
					if (mLockDrawable != null) {
						mLockDrawable.setBounds(mFillAxis);
						mLockDrawable.draw(canvas);
					} else {
						mFillPaint.setColor(mLockColor);
						canvas.drawRect(mFillAxis, mFillPaint);
					}
				}
				index++;
			}
		}

		// 画拖动指示器
		// 1.计算指示器矩形大小

		mThumbRectF.left = mAxis.left - mThumbHeight / 2
				+ Math.round(1f * mProgress / mMaxProgress * mAxis.width());
		// The thumb is a square of side mThumbHeight centred on the bar at progress/max of the
		// width, for example progress 50, max 100, width 400, axis left 10 and thumb 8 give left
		// 206 and right 214.
		mThumbRectF.top = mAxis.top + mAxis.height() / 2 - mThumbHeight / 2;
		mThumbRectF.right = mAxis.left + mThumbHeight / 2
				+ Math.round(1f * mProgress / mMaxProgress * mAxis.width());
		mThumbRectF.bottom = mAxis.top + mAxis.height() / 2 + mThumbHeight / 2;

		if (mThumbDrawable != null) {
			mThumbDrawable.setBounds((int) mThumbRectF.left,
					(int) mThumbRectF.top, (int) mThumbRectF.right,
					(int) mThumbRectF.bottom);
			mThumbDrawable.draw(canvas);
		} else {
			mFillPaint.setColor(mThumbColor);
			canvas.drawOval(mThumbRectF, mFillPaint);
		}

		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float downX;
		float downY;
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			downX = event.getX();
			downY = event.getY();
			// 先check是否是thumb区域被点击
			if (mThumbRectF.contains(downX, downY)) {
				disallowInterceptTouchEventByViewParent();
				mPreX = downX;
				mIsDrag = true;

				if (mOnSeekBarChangeListener != null) {
					mOnSeekBarChangeListener.onStartTrackingTouch(this);
				}
			} else if (mContent.contains((int) downX, (int) downY)) {
				// 阻断父控件点击事件
				disallowInterceptTouchEventByViewParent();
				mPreX = downX;
				mIsDrag = true;

				if (mOnSeekBarChangeListener != null) {
					mOnSeekBarChangeListener.onStartTrackingTouch(this);
				}

				// Maps the touch x straight to progress, for example x 110, axis left 10, width
				// 400 and max 100 give 25.
				setProgress(Math.round((downX - mAxis.left) * mMaxProgress
						/ mAxis.width()), true);
				invalidate();

			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float moveY = event.getY();
			if (mIsDrag) {
				// The move is applied as a delta from mPreX, which advances only by the pixels of
				// the whole units applied. A smaller remainder is carried over. For example, width
				// 400 and max 100 give 4 px per unit, so four 1 px moves add one unit.
				int delta = Math.round((moveX - mPreX) * mMaxProgress
						/ mAxis.width());
				if (delta != 0) {
					setProgress(mProgress + delta, true);
					mPreX += 1f * delta * mAxis.width() / mMaxProgress;
					invalidate();
				}
			}
			break;
		// Ends the drag and hands interception back to the parents, sending onStopTrackingTouch
		// only if a drag had begun.
		case MotionEvent.ACTION_UP:
			if (mIsDrag) {
				if (mOnSeekBarChangeListener != null) {
					mOnSeekBarChangeListener.onStopTrackingTouch(this);
				}
			}
			mIsDrag = false;
			allowInterceptTouchEventByViewParent();
			break;
		default:
			break;
		}
		// Returning true for every event keeps this view receiving the later MOVE and UP events,
		// even when the down press missed the content.
		return true;
	}


	/**
	 * 设置进度条的高度
	 * 
	 * @param height
	 */
	public void setBarHeight(int height) {
		mBarHeight = height;
	}

	/**
	 * 设置thumb高度
	 * 
	 * @param thumbHeight
	 */
	public void setThumbHeight(int thumbHeight) {
		mThumbHeight = thumbHeight;
	}

	public void setProgress(int progress, boolean fromUser) {
		// Clamps into 0..max, for example 120 with max 100 becomes 100, and -5 becomes 0.
		if (progress < 0) {
			progress = 0;
		}

		if (progress > mMaxProgress) {
			progress = mMaxProgress;
		}

		// Only a real change updates the value and notifies; this method does not redraw, so its
		// callers call invalidate or postInvalidate.
		if (mProgress != progress) {
			mProgress = progress;
			if (mOnSeekBarChangeListener != null) {
				mOnSeekBarChangeListener.onProgressChanged(this, mProgress,
						fromUser);
			}
		}
	}

	/**
	 * 设置进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		// Logs every call, including the one made from init.
		Log.d(TAG, "setProgress(" + progress + ")");
		this.setProgress(progress, false);
		// postInvalidate queues a redraw and may be called off the UI thread.
		postInvalidate();
	}

	/**
	 * 设置最大刻度
	 * 
	 * @param maxProgress
	 */
	public void setMax(int maxProgress) {
		// The current progress is not re-clamped and no redraw is queued; the new max takes effect
		// on the next setProgress or draw.
		this.mMaxProgress = maxProgress;
	}

	/**
	 * 设置时间区域
	 * 
	 * @param list
	 */
	public void setTimeRange(List<TimeRange> list) {
		// The list is kept by reference and sorted in place twice. setMinSeconds runs last, so the
		// list ends sorted by ascending start.
		this.mTimeRangeList = list;
		// 初始化最大时间和最小时间
		setMaxSeconds(mTimeRangeList);
		setMinSeconds(mTimeRangeList);
		postInvalidate();
	}

	/**
	 * 阻止父控件对事件处理
	 */
	public void disallowInterceptTouchEventByViewParent() {
		// Blocks interception in the parent and grandparent only, so a scrolling container at
		// either level cannot take the drag.
		ViewParent vp = getParent();
		if (vp != null) {
			vp.requestDisallowInterceptTouchEvent(true);
			vp = vp.getParent();
			if (vp != null) {
				vp.requestDisallowInterceptTouchEvent(true);
			}
		}
	}

	/**
	 * 允许父控件对事件的处理
	 */
	public void allowInterceptTouchEventByViewParent() {
		// Undoes disallowInterceptTouchEventByViewParent on the same two levels.
		ViewParent vp = getParent();
		if (vp != null) {
			vp.requestDisallowInterceptTouchEvent(false);
			vp = vp.getParent();
			if (vp != null) {
				vp.requestDisallowInterceptTouchEvent(false);
			}
		}
	}

	/**
	 * 设置最小时间
	 * 
	 * @param list
	 */
	private void setMinSeconds(List<TimeRange> list) {
		if (list != null) {
			Collections.sort(list, new Comparator<TimeRange>() {

				@Override
				public int compare(TimeRange lhs, TimeRange rhs) {
					// Ascending by start, so the first element holds the earliest start.
					return lhs.startSecond - rhs.startSecond;
				}

			});
			// An empty list leaves the previous minimum unchanged.
			if (list.size() > 0) {
				mMinSeconds = list.get(0).startSecond;
			}
		}
	}

	/**
	 * 设置最大时间
	 * 
	 * @param list
	 */
	private void setMaxSeconds(List<TimeRange> list) {
		if (list != null) {
			Collections.sort(list, new Comparator<TimeRange>() {

				@Override
				public int compare(TimeRange lhs, TimeRange rhs) {
					// Descending by end, so the first element holds the latest end.
					return rhs.endSecond - lhs.endSecond;
				}

			});
			if (list.size() > 0) {
				mMaxSeconds = list.get(0).endSecond;
			}
		}
	}

	/**
	 * 返回最小时间
	 * 
	 * @return
	 */
	public int getMinSeconds() {
		// 0 until setTimeRange receives a non-empty list.
		return mMinSeconds;
	}

	/**
	 * 返回最大时间
	 * 
	 * @return
	 */
	public int getMaxSeconds() {
		// 0 until setTimeRange receives a non-empty list.
		return mMaxSeconds;
	}


}
