/*
 * Draws a horizontal 24-hour timeline bar with tick labels at midnight, noon and end of day,
 * colored segments for recording time ranges, and a draggable thumb showing an integer progress
 * value. Attributes read in init set the drawables, sizes, max and progress, and initPaint then
 * builds the paints. onSizeChanged derives the bar rectangle and seconds-to-pixel scale that
 * onDraw and onTouchEvent rely on, so drawing or touching before a layout pass finds mAxis still
 * null. Touch input changes progress through setProgress, which clamps it and notifies the
 * listener. setTimeRange stores the range list, sorts it in place, and records the earliest start
 * and latest end seconds.
 */
package com.prirotor.mdvr.direct.view;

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

import com.prirotor.mdvr.direct.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class XSeekBar extends View {

  /**
   * Floors applied in init after the attributes are read, so a bar or thumb smaller than these
   * pixel sizes is raised to them.
   */
  private final int BAR_MIN_HEIGHT = 4;
  private final int THUMB_MIN_HEIGHT = 8;

  private final static boolean DEBUG = true;
  private final static String TAG = "RXZSeekBar";

  /**
   * Set on a touch-down that lands on the thumb or inside the content area; only then do move
   * events change progress and up events report the stop of tracking.
   */
  private boolean mIsDrag;
  private RectF mThumbRectF = new RectF();
  /**
   * X of the last applied drag step, advanced by whole progress steps rather than set to the raw
   * touch x.
   */
  private float mPreX;

  private int mThumbHeight;
  private int mBarHeight;

  private int mThumbColor = Color.BLUE;
  private TextPaint mTextPaint;
  private Paint mFillPaint;
  private Paint mDefaultPaint;

  private int mProgress;
  private int mMaxProgress = 100;

  private Rect mContent = new Rect();
  private Rect mAxis;
  private Rect mFillAxis = new Rect();
  private int mMinSeconds;
  private int mMaxSeconds;
  private int mProgressBackGround = Color.argb(255, 255, 255, 255);
  private int mNormalColor = Color.argb(255, 20, 136, 1);
  private int mAlarmColor = Color.argb(255, 255, 0, 0);
  private int mLockColor = Color.argb(255, 255, 206, 0);
  private Drawable mNormalDrawable;
  private Drawable mAlarmDrawable;
  private Drawable mLockDrawable;
  private Drawable mThumbDrawable;
  private Drawable mProgressBackgroundDrawable;


  /**
   * Fallback sizes and colors used when the matching attribute is absent; mScaleHeight is
   * recomputed in onSizeChanged, so its initial value is replaced once the view is laid out.
   */
  private float mTextSize = 12;
  private int mTextColor = Color.argb(255, 255, 255, 255);
  private int mBarAndScaleSpace = 6;
  private int mScaleHeight = 24;

  private final String ZERO_TIME = "00:00:00";
  private final String TWELVE_TIME = "12:00:00";
  private final String TWENTY_FOUR_TIME = "23:59:59";

  private float mTextHeight;
  private float mTextWidth;

  /**
   * Seconds in a day (86400), the span the whole bar width stands for when drawing time ranges.
   */
  private static final int HOURS_24 = 24 * 60 * 60;


  /**
   * Pixels per second of the day, set in onSizeChanged; for example a 864 px bar gives 0.01.
   */
  private float mSpaceOfSeconds;
  private OnSeekBarChangeListener mOnSeekBarChangeListener;

  public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
    mOnSeekBarChangeListener = onSeekBarChangeListener;
  }

  public XSeekBar(Context context) {
    super(context);
    init(null, 0);
  }

  public XSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public XSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }


  private void init(AttributeSet attrs, int defStyle) {
    // Reads the view's styled attributes; setters run before the minimum-size checks below, so
    // those checks see the attribute values.
    TypedArray typedArray =
        getContext().obtainStyledAttributes(attrs, R.styleable.xSeekBar, defStyle, 0);
    mNormalDrawable = typedArray.getDrawable(R.styleable.xSeekBar_normalBackground);
    mAlarmDrawable = typedArray.getDrawable(R.styleable.xSeekBar_alarmBackground);
    mLockDrawable = typedArray.getDrawable(R.styleable.xSeekBar_lockBackground);
    mThumbDrawable = typedArray.getDrawable(R.styleable.xSeekBar_thumbDrawable);
    mProgressBackgroundDrawable = typedArray.getDrawable(R.styleable.xSeekBar_progress_background);
    setBarHeight(
        typedArray.getDimensionPixelSize(R.styleable.xSeekBar_barHeight, BAR_MIN_HEIGHT));
    setThumbHeight(
        typedArray.getDimensionPixelSize(R.styleable.xSeekBar_thumbSize, THUMB_MIN_HEIGHT));
    setMax(typedArray.getInt(R.styleable.xSeekBar_max, mMaxProgress));
    setProgress(typedArray.getInt(R.styleable.xSeekBar_progress, 0));
    mTextSize = typedArray.getDimension(R.styleable.xSeekBar_textSize, mTextSize);
    mTextColor = typedArray.getColor(R.styleable.xSeekBar_textColor, mTextColor);

    // Returned to the system once all values are copied out, since the TypedArray must not be used
    // after this.
    typedArray.recycle();

    if (mBarHeight < BAR_MIN_HEIGHT) {
      mBarHeight = BAR_MIN_HEIGHT;
    }
    if (mThumbHeight < THUMB_MIN_HEIGHT) {
      mThumbHeight = THUMB_MIN_HEIGHT;
    }
    initPaint();
  }

  private void initPaint() {
    mTextPaint = new TextPaint();
    mTextPaint.setAntiAlias(true);
    mTextPaint.setColor(mTextColor);
    mTextPaint.setTextSize(mTextSize);
    mTextPaint.setStrokeWidth(2);
    // Width of an eight-character time label, used by onDraw to center each label on its tick.
    mTextWidth = mTextPaint.measureText(ZERO_TIME);
    Paint.FontMetrics fm = mTextPaint.getFontMetrics();
    mTextHeight = fm.bottom;

    //默认背景画笔
    mDefaultPaint = new Paint();
    mDefaultPaint.setAntiAlias(true);
    mDefaultPaint.setStyle(Paint.Style.FILL);

    mFillPaint = new Paint();
    mFillPaint.setAntiAlias(true);
    mFillPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * 大小或者位置改变测量大小和定位
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    //有效内容
    mContent.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());

    // The bar spans the full padded width and is centered vertically in the content, mBarHeight
    // tall.
    mAxis = new Rect(
        getPaddingLeft(), //left
        getPaddingTop() + mContent.height() / 2 - mBarHeight / 2,//top
        getWidth() - getPaddingRight(),//right
        getPaddingTop() + mContent.height() / 2 + mBarHeight / 2//bottom
    );
    //用于绘制填充颜色的区域
    mFillAxis.set(mAxis.left, mAxis.top, mAxis.right, mAxis.bottom);
    //秒和像素的间距
    mSpaceOfSeconds = mAxis.width() * 1.0f / HOURS_24;

    // Tick length above the bar; with thumb 8 and bar 4 this is (8 - 4) / 2 + 12 - 6 = 8, so
    // labels sit 8 px above the bar and ticks run from 6 to 8 px above it.
    mScaleHeight = mThumbHeight - mAxis.height();
    mScaleHeight = mScaleHeight / 2 + 12;
    mScaleHeight = mScaleHeight - mBarAndScaleSpace;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 绘制刻度线
    //横坐标
    canvas.drawLine(mAxis.left, mAxis.top - mBarAndScaleSpace, mAxis.right,
        mAxis.top - mBarAndScaleSpace, mTextPaint);
    //纵坐标
    //00:00:00
    canvas.drawText(ZERO_TIME, mAxis.left - mTextWidth / 2,
        mAxis.top - mScaleHeight, mTextPaint);
    canvas.drawLine(mAxis.left, mAxis.top - mBarAndScaleSpace, mAxis.left,
        mAxis.top - mScaleHeight, mTextPaint);
    //12:00:00
    canvas.drawText(TWELVE_TIME, mAxis.left + mAxis.width() / 2 - mTextWidth / 2,
        mAxis.top - mScaleHeight, mTextPaint);
    canvas
        .drawLine(mAxis.left + mAxis.width() / 2, mAxis.top - mBarAndScaleSpace,
            mAxis.left + mAxis.width() / 2, mAxis.top - mScaleHeight,
            mTextPaint);
    //23:59:59
    canvas.drawText(TWENTY_FOUR_TIME, mAxis.left + mAxis.width() - mTextWidth / 2,
        mAxis.top - mScaleHeight, mTextPaint);
    canvas.drawLine(mAxis.left + mAxis.width(), mAxis.top - mBarAndScaleSpace,
        mAxis.left + mAxis.width(), mAxis.top - mScaleHeight, mTextPaint);

    // 绘制背景
    if (mProgressBackgroundDrawable != null) {
      mProgressBackgroundDrawable.setBounds(mAxis);
      mProgressBackgroundDrawable.draw(canvas);
    } else {
      mDefaultPaint.setColor(mProgressBackGround);
      canvas.drawRect(mAxis, mDefaultPaint);
    }

    //保存
    canvas.save();

    // 绘制录像时间段
    if (mTimeRangeList != null) {
      // Each range is drawn as a segment of the bar; with 0.01 px per second, a range from 3600 to
      // 7200 s covers 36 to 72 px from the bar's left edge.
      for (int i = 0; i < mTimeRangeList.size(); i++) {
        TimeRange timeRange = mTimeRangeList.get(i);
        float startSecond = timeRange.startSecond;
        float endSecond = timeRange.endSecond;
        VideoType videoType = timeRange.videoType;

        int left = Math.round(startSecond * mSpaceOfSeconds);
        int right = Math.round(endSecond * mSpaceOfSeconds);
        // Only left and right change per range; top and bottom stay as copied from mAxis in
        // onSizeChanged.
        mFillAxis.left = mAxis.left + left;
        mFillAxis.right = mAxis.left + right;

        // Each type uses its drawable if one was supplied, otherwise a solid rectangle in the
        // type's default color.
        if (videoType == VideoType.NORMAL) {
          if (mNormalDrawable != null) {
            mNormalDrawable.setBounds(mFillAxis);
            mNormalDrawable.draw(canvas);
          } else {
            mFillPaint.setColor(mNormalColor);
            canvas.drawRect(mFillAxis, mFillPaint);
          }
        } else if (videoType == VideoType.ALARM) {
          if (mAlarmDrawable != null) {
            mAlarmDrawable.setBounds(mFillAxis);
            mAlarmDrawable.draw(canvas);
          } else {
            mFillPaint.setColor(mAlarmColor);
            canvas.drawRect(mFillAxis, mFillPaint);
          }
        } else if (videoType == VideoType.LOCK) {
          if (mLockDrawable != null) {
            mLockDrawable.setBounds(mFillAxis);
            mLockDrawable.draw(canvas);
          } else {
            mFillPaint.setColor(mLockColor);
            canvas.drawRect(mFillAxis, mFillPaint);
          }
        }
      }
    }

    // 绘制进度
    mThumbRectF.left = mAxis.left - mThumbHeight / 2 + Math
        .round(mProgress * 1.0f / mMaxProgress * mAxis.width());
    mThumbRectF.top = mAxis.top + mAxis.height() / 2 - mThumbHeight / 2;
    mThumbRectF.right = mAxis.left + mThumbHeight / 2 + Math
        .round(mProgress * 1.0f / mMaxProgress * mAxis.width());
    mThumbRectF.bottom = mAxis.top + mAxis.height() / 2 + mThumbHeight / 2;
    // The thumb is square, mThumbHeight on each side, and centered vertically on the bar.
    if (mThumbDrawable != null) {
      mThumbDrawable.setBounds((int) mThumbRectF.left, (int) mThumbRectF.top,
          (int) mThumbRectF.right,
          (int) mThumbRectF.bottom);
      mThumbDrawable.draw(canvas);
    } else {
      mFillPaint.setColor(mThumbColor);
      canvas.drawOval(mThumbRectF, mFillPaint);
    }

    //恢复画布状态
    canvas.restore();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        float x = event.getX();
        float y = event.getY();

        // 如果点击的是thumb，设置拖拽的时候不拦截
        if (mThumbRectF.contains(x, y)) {
          disallowInterceptTouchEventByViewParent();
          mPreX = x;
          mIsDrag = true;
          if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
          }

        } else if (mContent.contains((int) x, (int) y)) {
          disallowInterceptTouchEventByViewParent();

          mPreX = x;
          mIsDrag = true;
          if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
          }

          // 根据点击的位置设置进度
          int percent = Math.round((x - mAxis.left) * mMaxProgress / mAxis.width());
          setProgress(percent, true);
          invalidate();
        }
        break;

      case MotionEvent.ACTION_MOVE:
        float newX = event.getX();
        float newY = event.getY();
        float vDistanceX = newX - mPreX;

        if (mIsDrag) {
          // Movement is applied as a relative delta since mPreX, which advances only by the
          // distance of the whole steps applied, so the remainder of small moves carries over.
          int delta = Math.round(vDistanceX * mMaxProgress / mAxis.width());
          if (delta != 0) {
            setProgress(mProgress + delta, true);
            mPreX += delta * (float) mAxis.width() / mMaxProgress;
            invalidate();
          }
        }
        break;

      // Parent interception is turned back on for every up event, whether or not a drag was
      // active.
      case MotionEvent.ACTION_UP:
        if (mIsDrag) {
          if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
          }
        }
        mIsDrag = false;
        allowInterceptTouchEventByViewParent();

        break;
    }
    // Always consumes the event, so this view keeps receiving the whole gesture even when the down
    // event missed the thumb and the content area.
    return true;
  }

  public void setBarHeight(int barHeight) {
    this.mBarHeight = barHeight;
  }

  public void setThumbHeight(int thumbHeight) {
    this.mThumbHeight = thumbHeight;
  }

  /**
   * Progress is clamped to 0..mMaxProgress, and the listener is called only when the clamped value
   * differs from the current one, so repeated or out-of-range calls at the limit notify nothing.
   */
  public void setProgress(int progress, boolean isFromUser) {
    if (progress < 0) {
      progress = 0;
    }
    if (progress > mMaxProgress) {
      progress = mMaxProgress;
    }
    if (mProgress != progress) {
      mProgress = progress;
      if (mOnSeekBarChangeListener != null) {
        mOnSeekBarChangeListener.onProgressChanged(this, mProgress, isFromUser);
      }
    }
  }

  /**
   * Programmatic entry point: reports the change as not from the user and schedules a redraw with
   * postInvalidate, which may be called off the UI thread.
   */
  public void setProgress(int progress) {
    if (DEBUG) {
      Log.d(TAG, "setProgress(" + progress + ")");
    }
    setProgress(progress, false);
    postInvalidate();
  }

  /**
   * Only stores the value; the current progress is not re-clamped until the next setProgress call.
   */
  public void setMax(int max) {
    mMaxProgress = max;
  }

  /**
   * The list is kept by reference and sorted in place by both helpers; because setMinSeconds runs
   * last, it ends up ordered by ascending start second.
   */
  public void setTimeRange(List<TimeRange> timeRangeList) {
    mTimeRangeList = timeRangeList;
    setMaxSeconds(timeRangeList);
    setMinSeconds(timeRangeList);
    postInvalidate();
  }

  private List<TimeRange> mTimeRangeList;

  /**
   * 设置父View不拦截事件
   */
  public void disallowInterceptTouchEventByViewParent() {
    // Asks both the parent and the grandparent not to intercept, so an enclosing scrolling
    // container does not take over a horizontal drag.
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
      ViewParent parent2 = parent.getParent();
      if (parent2 != null) {
        parent2.requestDisallowInterceptTouchEvent(true);
      }
    }
  }

  /**
   * 父View是否对事件拦截，默认拦截
   */
  public void allowInterceptTouchEventByViewParent() {
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(false);

      ViewParent parent2 = parent.getParent();
      if (parent2 != null) {
        parent2.requestDisallowInterceptTouchEvent(false);
      }
    }
  }


  public enum VideoType {
    NORMAL, ALARM, LOCK
  }

  /**
   * 录像时间段的起止秒，以及录像类型
   */
  public static class TimeRange implements Serializable {

    /**
     * Fixed version id so serialized instances stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 起始秒
     */
    public int startSecond;
    /**
     * 结束秒
     */
    public int endSecond;
    /**
     * 录像类型：正常录像、报警录像、锁定录像
     */
    public VideoType videoType = VideoType.NORMAL;

    public TimeRange(int startSecond, int endSecond, VideoType videoType) {
      super();
      this.startSecond = startSecond;
      this.endSecond = endSecond;
      this.videoType = videoType;
    }

    @Override
    public String toString() {
      return "TimeRange [startSecond=" + startSecond + ", endSecond=" + endSecond + ", videoType="
          + videoType + "]";
    }
  }

  private void setMinSeconds(List<XSeekBar.TimeRange> timeRangeList) {
    if (timeRangeList != null) {
      // The comparator subtracts start seconds, so ties keep their order because the sort is
      // stable and the first element holds the smallest start.
      Collections.sort(timeRangeList, new Comparator<TimeRange>() {

        @Override
        public int compare(TimeRange lhs, TimeRange rhs) {
          //升序
          return lhs.startSecond - rhs.startSecond;
        }
      });
      // On an empty list the previous mMinSeconds is kept.
      if (timeRangeList.size() > 0) {
        mMinSeconds = timeRangeList.get(0).startSecond;
      }
    }
  }

  private void setMaxSeconds(List<TimeRange> timeRangeList) {
    if (timeRangeList != null) {
      // Sorts by descending end second, so the first element after sorting has the latest end; an
      // empty list keeps the previous mMaxSeconds.
      Collections.sort(timeRangeList, new Comparator<TimeRange>() {
        @Override
        public int compare(TimeRange lhs, TimeRange rhs) {
          //降序
          return rhs.endSecond - lhs.endSecond;
        }
      });
      if (timeRangeList.size() > 0) {
        mMaxSeconds = timeRangeList.get(0).endSecond;
      }
    }
  }

  /**
   * Both getters return values from the last non-empty list passed to setTimeRange, or 0 if none
   * has been set.
   */
  public int getMinSeconds() {
    return mMinSeconds;
  }

  public int getMaxSeconds() {
    return mMaxSeconds;
  }

  /**
   * Mirrors the platform seek bar callbacks; onStartTrackingTouch and onStopTrackingTouch bracket
   * a touch drag, while onProgressChanged also fires for programmatic changes with fromUser false.
   */
  public interface OnSeekBarChangeListener {

    void onProgressChanged(XSeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(XSeekBar seekBar);

    void onStopTrackingTouch(XSeekBar seekBar);
  }
}
