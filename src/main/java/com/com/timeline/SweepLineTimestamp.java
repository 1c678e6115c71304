package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The Class SweepLineTimestamp.
 */
public class SweepLineTimestamp {

	/**
	 * Instantiates a new sweep line timestamp.
	 * 
	 * @param startX
	 *            the start x
	 * @param startY
	 *            the start y
	 * @param endX
	 *            the end x
	 * @param endY
	 *            the end y
	 * @param height
	 *            the top of the bottom frame
	 * @param paint
	 *            the paint
	 * @param timelineView
	 *            the timeline view
	 * @param bottomFrameDrawable
	 * @param bottomFrameHeight
	 * @param bottomSlideFrameDrawableWidth
	 * @param bottomSlideFrameDrawableHeight
	 * @param bottomSlideFrameDrawable
	 */
	public SweepLineTimestamp(float startX, float startY, float endX,
			float endY, float height, Paint paint, TimelineView timelineView,
			Drawable bottomFrameDrawable, float bottomFrameHeight,
			float bottomSlideFrameDrawableWidth,
			float bottomSlideFrameDrawableHeight,
			Drawable bottomSlideFrameDrawable) {
		super();
		mStartX = startX;
		mStartY = startY;
		mEndX = endX;
		mEndY = endY;
		mPaint = paint;
		mTimelineView = timelineView;
		mHeight = height;
		mBottomFrameDrawable = bottomFrameDrawable;
		mBottomFrameHeight = (int) bottomFrameHeight;
		mBottomSlideFrameDrawableWidth = (int) bottomSlideFrameDrawableWidth;
		// The slide frame height is stored in mBottomFrameDrawableHeight; draw uses it as the
		// slider's full height.
		mBottomFrameDrawableHeight = (int) bottomSlideFrameDrawableHeight;
		mBottomSlideFrameDrawable = bottomSlideFrameDrawable;
	}

	/**
	 * Draw.
	 * 
	 * @param canvas
	 *            the canvas
	 */
	public void draw(Canvas canvas) {
		String sweepLineTimestamp = mTimelineView.getSecond2Timestamp(mTimelineView
				.getCurrentSecondOfSweep());
		float textWidth = mTimelineView.getmSweepTimestampPaint()
				.measureText(sweepLineTimestamp);
		float textHeight = (float) Math.ceil(mTimelineView.getmTextPaint()
				.getFontMetrics().descent
				- mTimelineView.getmTextPaint().getFontMetrics().ascent);
		// The 40 px offset is added to every x position in this method; change all of them
		// together or the frame, slider and text stop lining up.
		mBottomFrameRect.left = mTimelineView.getPaddingLeft()+40;
		// Centers the thinner bottom frame vertically inside the slider's height: with slider 40
		// and frame 20 the top is mHeight + 10.
		mBottomFrameRect.top = (int) mHeight + (mBottomFrameDrawableHeight - mBottomFrameHeight) / 2;
		mBottomFrameRect.right = (int) mEndX + mBottomFrameRect.left;
		mBottomFrameRect.bottom = mBottomFrameRect.top + mBottomFrameHeight;
		mBottomFrameDrawable.setBounds(mBottomFrameRect);
		mBottomFrameDrawable.draw(canvas);

		// The slider is centered on the sweep x: left and right are lastX + padding + 40 minus or
		// plus half its width.
		mSlideBottomFrameRect.left = (int) mTimelineView.getmLastX()
				+ mTimelineView.getPaddingLeft() - mBottomSlideFrameDrawableWidth
				/ 2 + 40;
		mSlideBottomFrameRect.top = (int) mHeight;
		mSlideBottomFrameRect.right = (int) (mTimelineView.getmLastX()
				+ mTimelineView.getPaddingLeft()
				+ mBottomSlideFrameDrawableWidth / 2 + 40);
		mSlideBottomFrameRect.bottom = ((int) mHeight + mBottomFrameDrawableHeight);
		mBottomSlideFrameDrawable.setBounds(mSlideBottomFrameRect);
		mBottomSlideFrameDrawable.draw(canvas);
		// Text is centered on the sweep x; the baseline is placed halfway down the slider by
		// adding half the combined text and slider heights to mHeight.
		canvas.drawText(
				sweepLineTimestamp,
				mTimelineView.getmLastX()
						+ mTimelineView.getPaddingLeft() - textWidth / 2+40,
				(textHeight + mBottomFrameDrawableHeight) / 2 + mHeight,
				mPaint);
	}

	private Rect mSlideBottomFrameRect = new Rect();
	/**
	 * Reused on every draw call so that drawing allocates no Rect; the getters return these same
	 * live instances.
	 */
	private Rect mBottomFrameRect = new Rect();

	private float mStartX;
	private float mStartY;
	private float mEndX;
	private float mEndY;
	private Paint mPaint;
	private TimelineView mTimelineView;
	private float mHeight;
	private Drawable mBottomFrameDrawable;
	private int mBottomFrameHeight;
	private int mBottomSlideFrameDrawableWidth;
	private int mBottomFrameDrawableHeight;
	private Drawable mBottomSlideFrameDrawable;

	/**
	 * @return the startX
	 */
	public float getmStartX() {
		return mStartX;
	}

	/**
	 * @param startX
	 *            the startX to set
	 */
	public void setmStartX(float startX) {
		mStartX = startX;
	}

	/**
	 * @return the startY
	 */
	public float getmStartY() {
		return mStartY;
	}

	/**
	 * @param startY
	 *            the startY to set
	 */
	public void setmStartY(float startY) {
		mStartY = startY;
	}

	/**
	 * @return the endX
	 */
	public float getmEndX() {
		return mEndX;
	}

	/**
	 * @param endX
	 *            the endX to set
	 */
	public void setmEndX(float endX) {
		mEndX = endX;
	}

	/**
	 * @return the endY
	 */
	public float getmEndY() {
		return mEndY;
	}

	/**
	 * @param endY
	 *            the endY to set
	 */
	public void setmEndY(float endY) {
		mEndY = endY;
	}

	private static final String TAG = "SweepLineTimestamp";

	/**
	 * @return the mSlideBottomFrameRect
	 */
	public Rect getmSlideBottomFrameRect() {
		return mSlideBottomFrameRect;
	}

	/**
	 * @return the mBottomFrameRect
	 */
	public Rect getmBottomFrameRect() {
		return mBottomFrameRect;
	}
}
