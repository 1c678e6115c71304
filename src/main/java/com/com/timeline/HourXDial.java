/*
 * Abstract base for a 24-hour time dial drawn on a TimelineView. It holds the paints, width, text
 * width and start/end coordinates that subclasses draw with, and leaves drag, draw, getModel,
 * getStartSecond and init to them. printTimestamp converts the sweep line's x position into a
 * second of the day and stores it in the static mLastSecond, which every instance shares. The
 * constructor stores its arguments and only then calls init, so init can read them.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class HourXDial {
	/**
	 * Update the last second from the sweep position and, in cut state 1,
	 * the end cut second.
	 * 
	 * @param canvas
	 *            the canvas
	 * @param textWidth
	 *            the text width
	 * @param page
	 *            the page
	 * @param startSecond
	 *            the start second
	 */
	public void printTimestamp(Canvas canvas, float textWidth, int page,
			float startSecond) {

		// One hour spans textWidth/page pixels, so x maps to x*page*3600/textWidth seconds after
		// startSecond. Example: textWidth 50, page 1, lastX 100 gives 100*86400/1200 = 7200, two
		// hours past startSecond; with page 2 the same x gives 14400.
		mLastSecond = mTimelineView.getmLastX() * page * SECONDS_OF_FULL_DAY
				/ (textWidth * HOURS_OF_FULL_DAY) + startSecond;

		mTimelineView.getSecond2Timestamp(startSecond);
		mTimelineView.getSecond2Timestamp(mLastSecond);

		// In cut state 1 the end of the cut follows the sweep position just computed.
		if (mTimelineView.getCutState() == 1) {
			mTimelineView.setmEndCutSecond(getmLastSecond());
		}
	}

	public abstract void drag(float dis);

	public abstract void draw(Canvas canvas);

	public abstract int getModel();

	public abstract float getStartSecond();
	public abstract void init();

	private Paint mTextPaint;
	private Paint mDialPaint;
	private float mTextWidth;
	private int width;

	public float getmTextWidth() {
		return mTextWidth;
	}

	public void setmTextWidth(float mTextWidth) {
		this.mTextWidth = mTextWidth;
	}

	public Paint getmTextPaint() {
		return mTextPaint;
	}

	public void setmTextPaint(Paint mTextPaint) {
		this.mTextPaint = mTextPaint;
	}

	public Paint getmDialPaint() {
		return mDialPaint;
	}

	public void setmDialPaint(Paint mDialPaint) {
		this.mDialPaint = mDialPaint;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public TimelineView getmTimelineView() {
		return mTimelineView;
	}

	public void setmTimelineView(TimelineView mTimelineView) {
		this.mTimelineView = mTimelineView;
	}

	public HourXDial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY,
			float endX, float endY) {
		super();
		mTimelineView = timelineView;
		mTextPaint = textPaint;
		mDialPaint = dialPaint;
		this.width = width;
		mStartX = startX;
		mStartY = startY;
		mEndX = endX;
		mEndY = endY;

		// init runs from the base constructor, so a subclass override executes before that
		// subclass's own field initializers and constructor body; it can rely only on the fields
		// assigned above.
		init();
		
	}

	public static float getmLastSecond() {
		return mLastSecond;
	}

	public static void setmLastSecond(float mLastSecond) {
		HourXDial.mLastSecond = mLastSecond;
	}

	public static void resotreLastSecond() {
		mLastSecond = DEFAULT_LAST_SECOND;
	}

	private TimelineView mTimelineView;

	private float mStartX;
	private float mStartY;
	private float mEndX;
	private float mEndY;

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

	protected final int HOURS_OF_FULL_DAY = 24;
	protected final int SECONDES_OF_HOUR = 60 * 60;
	protected final int SECONDS_OF_FULL_DAY = HOURS_OF_FULL_DAY
			* SECONDES_OF_HOUR;
	protected float mSpaceOfAboveDial = 5;

	/**
	 * Static and public, so every dial reads and writes one shared value; resotreLastSecond puts
	 * it back to 0.
	 */
	public static float mLastSecond = 0;
	private static float DEFAULT_LAST_SECOND = 0;
}
