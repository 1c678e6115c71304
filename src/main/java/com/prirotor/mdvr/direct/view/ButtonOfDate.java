/*
 * A Button that can paint a small pill-shaped recording marker near its bottom edge. setVideoType
 * decides whether the marker appears and setVideoColor sets its fill, and each setter requests a
 * redraw. onDraw lets Button draw first, skips the marker for NO_VIDEO, and otherwise fills a
 * rectangle capped by two half circles.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonOfDate extends Button {
	/**
	 * Type codes for setVideoType; 0 is also the field's default, so a new button draws no marker
	 * until a type is set.
	 */
	public static final int NO_VIDEO = 0;
	public static final int NORMAL = 1;
	public static final int ALARM = 2;
	public static final int LOCK = 3;
	private int mVideoType;
	private int mVideoColor;
	private Paint mPaint;

	public ButtonOfDate(Context context) {
		super(context);
		init();
	}

	public ButtonOfDate(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ButtonOfDate(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mVideoType == NO_VIDEO)
			return;
		int width = getWidth();
		int height = getHeight();
		// Worked example for a 100 x 60 button: rectWidth 50, rectHeight 6, left 25, top 48, right
		// 75, bottom 54, so the bar is half the width, centred, and sits one bar height above the
		// bottom.
		int rectWidth = width / 2;
		int rectHeight = height / 10;
		int left = (width - rectWidth) / 2;
		int top = height - rectHeight * 2;
		int right = left + rectWidth;
		int bottom = top + rectHeight;

		// A nonzero type outside 1 to 3 still draws the marker, but in whatever color the paint
		// last held.
		if (mVideoType == NORMAL || mVideoType == ALARM || mVideoType == LOCK) {
			mPaint.setColor(mVideoColor);
		}
		// 画半圆和矩形
		RectF rectf_left = new RectF(left - rectHeight / 2, top, left
				+ rectHeight / 2, bottom);
		// The cap boxes are rectHeight squares centred on left and right; sweeping +180 from 90
		// degrees traces the left half circle, and the -180 sweep at the right end traces the
		// right half.
		canvas.drawArc(rectf_left, 90, 180, true, mPaint);

		RectF rectF_ceter = new RectF(left, top, right, bottom);
		canvas.drawRect(rectF_ceter, mPaint);

		RectF rectF_right = new RectF(right - rectHeight / 2, top, right
				+ rectHeight / 2, bottom);
		canvas.drawArc(rectF_right, 90, -180, true, mPaint);
	}

	/**
	 * 设置录像标记颜色
	 */
	public void setVideoColor(int color) {
		// postInvalidate queues a redraw and may be called off the UI thread, so the new color
		// shows on the next draw.
		mVideoColor = color;
		postInvalidate();
	}

	/**
	 * 设置录像类型
	 */
	public void setVideoType(int videoType) {
		mVideoType = videoType;
		postInvalidate();
	}
}
