/*
 * Draws the timestamp marker under the timeline: a fixed track, a slider box centred on the view's
 * last x position, and the timestamp text centred over that slider. draw is called with a canvas
 * each frame and reads its live values from TimelineView: the current sweep second, its formatted
 * text, the paints, the padding and the last x. All horizontal positions are shifted 40 px right
 * of the left padding.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SweepLineTimestamp {
	private static final String TAG = "SweepLineTimestamp";
	/**
	 * The start and end coordinates are stored and exposed through accessors; draw reads only
	 * mEndX.
	 */
	private float mStartX;
	private float mStartY;
	private float mEndX;
	private float mEndY;
	// 上下顶点坐标（上面，下面）

	// 清扫线
	private Paint mPaint;
	/**
	 * Y coordinate of the top of the bottom band that the track, slider and text are placed
	 * against.
	 */
	private float mHeight;

	private Rect mSlideBottomFrameRect = new Rect();
	private Rect mBottomFrameRect = new Rect();

	/**
	 * Height of the track, centred vertically within the taller slider drawable.
	 */
	private int mBottomFrameHeight;
	private int mBottomSlideFrameDrawableWidth;
	private int mBottomFrameDrawableHeight;

	private Drawable mBottomFrameDrawable;
	private Drawable mBottomSlideFrameDrawable;

	private TimelineView mTimelineView;

	/**
	 * 
	 * @param startX
	 *            起点
	 * @param startY
	 *            起点
	 * @param endX
	 *            终点
	 * @param endY
	 *            终点
	 * @param paint
	 *            画笔
	 * @param timelineView
	 * @param height
	 *            时间轴左下角
	 *            从左下角画线
	 */
	public SweepLineTimestamp(float startX, float startY, float endX,
			float endY, float height, Paint paint, TimelineView timelineView,
			Drawable bottomframeDrawable, float frameheight,
			float frameDrawableWidth, float frameDrawableHeight,
			Drawable bottomFrameSlideDrawable) {
		this.mStartX = startX;
		this.mStartY = startY;
		this.mEndX = endX;
		this.mEndY = endY;
		this.mPaint = paint;
		this.mTimelineView = timelineView;
		this.mHeight = height;
		this.mBottomFrameDrawable = bottomframeDrawable;
		// The float sizes are truncated to whole pixels.
		this.mBottomFrameHeight = (int) frameheight;
		this.mBottomSlideFrameDrawableWidth = (int) frameDrawableWidth;
		this.mBottomFrameDrawableHeight = (int) frameDrawableHeight;
		this.mBottomSlideFrameDrawable = bottomFrameSlideDrawable;
	}

	/**
	 * 画清扫线
	 * 
	 * @param canvas
	 */
	public void draw(Canvas canvas) {

		// 获取时间戳长度
		int secondOfSweep = mTimelineView.getCurrentSecondOfSweep();
		String timestamp = mTimelineView.getSecond2Timestamp(secondOfSweep);
		float width = mTimelineView.getmSweepTimestampPaint().measureText(
				timestamp);
		// 获取文本高度
		float height = (float) Math.ceil(mTimelineView.getmTextPaint()
				.getFontMetrics().descent
				- mTimelineView.getmTextPaint().getFontMetrics().ascent);

		mBottomFrameRect.left = mTimelineView.getPaddingLeft()
				+ 40;
		// Centres the track in the slider's height: drawable 40 and track 10 give top = mHeight +
		// 15 and bottom = mHeight + 25.
		mBottomFrameRect.top = (int) mHeight
				+ (mBottomFrameDrawableHeight - mBottomFrameHeight) / 2;
		// The right edge is left + mEndX, so mEndX serves as the track length.
		mBottomFrameRect.right = (int) mEndX + mBottomFrameRect.left;
		mBottomFrameRect.bottom = mBottomFrameRect.top + mBottomFrameHeight;
		mBottomFrameDrawable.setBounds(mBottomFrameRect);
		mBottomFrameDrawable.draw(canvas);

		// 底部清扫线滑块框
		mSlideBottomFrameRect.left = (int) mTimelineView.getmLastX()
				+ mTimelineView.getPaddingLeft() - mBottomSlideFrameDrawableWidth
				/ 2 + 40;
		mSlideBottomFrameRect.top = (int) mHeight;
		mSlideBottomFrameRect.right = (int) (mTimelineView.getmLastX()
				+ mTimelineView.getPaddingLeft() + mBottomSlideFrameDrawableWidth
				/ 2 + 40.0F);
		mSlideBottomFrameRect.bottom = (int) mHeight
				+ mBottomFrameDrawableHeight;
		mBottomSlideFrameDrawable.setBounds(mSlideBottomFrameRect);
		mBottomSlideFrameDrawable.draw(canvas);

		// The text is centred horizontally on the same x as the slider.
		float x = (float) (mTimelineView.getmLastX()
				+ mTimelineView.getPaddingLeft() - width / 2)
				+ 40.0F;
		// Baseline at mHeight + (drawable height + text height) / 2: drawable 40 and text 16 put
		// it at mHeight + 28.
		float y = (float) ((mBottomFrameDrawableHeight + height)
				/ 2  + mHeight);
		canvas.drawText(timestamp, x, y, mPaint);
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

	/**
	 * The same Rect instance that draw rewrites, so it holds the bounds from the most recent draw.
	 */
	public Rect getmSlideBottomFrameRect() {
		return mSlideBottomFrameRect;
	}

	public Rect getmBottomFrameRect() {
		return mBottomFrameRect;
	}

}
