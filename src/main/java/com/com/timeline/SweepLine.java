package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The vertical sweep line of the timeline: a straight line from (startX, startY) to (endX, endY)
 * drawn with the given paint at the position the user dragged to. Its time label is drawn by
 * SweepLineTimestamp.
 */
public class SweepLine {

	private float mStartX;
	private float mStartY;
	private float mEndX;
	private float mEndY;
	private Paint mPaint;
	private TimelineView mTimelineView;

	/**
	 * The paint is kept by reference, so later changes to it change how the line draws.
	 */
	public SweepLine(float startX, float startY, float endX, float endY, Paint paint,
			TimelineView timelineView) {
		mStartX = startX;
		mStartY = startY;
		mEndX = endX;
		mEndY = endY;
		mPaint = paint;
		mTimelineView = timelineView;
	}

	public void draw(Canvas canvas) {
		canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
	}

	/**
	 * New coordinates show only on the next draw, so the caller must invalidate the view after
	 * setting them.
	 */
	public void setmStartX(float startX) {
		mStartX = startX;
	}

	public void setmStartY(float startY) {
		mStartY = startY;
	}

	public void setmEndX(float endX) {
		mEndX = endX;
	}

	public void setmEndY(float endY) {
		mEndY = endY;
	}
}
