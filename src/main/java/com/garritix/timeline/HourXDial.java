/*
 * Base for the hour scales. It holds the paints, width and baseline ends each scale draws with,
 * the day constants, and the static cursor second that all scales read and write. The constructor
 * stores its arguments and then calls the subclass's init(), so init() runs before any subclass
 * field initializer; subclasses therefore set their computed fields there and give them no
 * initializers. printTimestamp turns the view's lastX into that cursor second for a given zoom
 * model and, while the view's cut state is 1, passes it on as the cut end.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * superclass of dial
 * 
 */
public abstract class HourXDial {

	/**
	 * Constants shared by all scales; a day is 24*3600 = 86400 seconds.
	 */
	protected final int HOURS_OF_FULL_DAY = 24;
	protected final int SECONDES_OF_HOUR = 3600; // 3600 secondes of one hour
	protected final int SECONDS_OF_FULL_DAY = 24 * SECONDES_OF_HOUR;

	private static float DEFAULT_LAST_SECOND = 0f;

	/**
	 * Cursor second shared by every scale. printTimestamp writes it, and each scale's init() reads
	 * it to derive its start.
	 */
	public static float mLastSecond = DEFAULT_LAST_SECOND;

	/**
	 * Gap between the hour labels and the top of the hour ticks.
	 */
	protected float mSpaceOfAboveDial = 5f;

	private Paint mTextPaint;

	private Paint mDialPaint;

	/**
	 * Width of the most recently measured label, set before each drawText that aligns by it.
	 */
	private float mTextWidth;

	private int width;

	private float mStartX;

	private float mStartY;

	private float mEndX;

	private float mEndY;

	private TimelineView mTimelineView;

	public HourXDial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY,
			float endX, float endY) {
		this.mTimelineView = timelineView;
		this.mTextPaint = textPaint;
		this.mDialPaint = dialPaint;
		this.width = width;
		this.mStartX = startX;
		this.mStartY = startY;
		this.mEndX = endX;
		this.mEndY = endY;
		init();
	}

	/**
	 * init
	 */
	public abstract void init();

	/**
	 * drag
	 */
	public abstract void drag(float movePosition);

	/**
	 * draw View
	 */
	public abstract void draw(Canvas c);

	/**
	 * here must override
	 */
	public abstract int getModel();
	
	/**
	 * get the current model start seconds
	 */
	public abstract float getStartSecond();
	
	/**
	 * compute the second under the cursor and, while cutting, the cut end
	 */
	public void printTimestamp(Canvas c, float width, int model,
			float startSecons) {
		// One width of pixels holds model hours. For example, lastX 500 on a width of 1000 adds
		// 43200 seconds with model 24 and 1800 seconds with model 1.
		mLastSecond = getmTimelineView().getmLastX() * model * 86400
				/ (24 * width) + startSecons;
		if(mTimelineView.getCutState() == 1) {
			mTimelineView.setmEndCutSecond(getmLastSecond());
		}
	}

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

	public static float getmLastSecond() {
		return mLastSecond;
	}

	public static void setmLastSecond(float mLastSecond) {
		HourXDial.mLastSecond = mLastSecond;
	}

	/**
	 * Resets the shared cursor second to its default of 0.
	 */
	public static void resotreLastSecond() {
		mLastSecond = DEFAULT_LAST_SECOND;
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
	
}
