/*
 * Draws a vertical scroll track in the timeline's right padding, with a square thumb on it. The
 * view feeds scroll deltas through setmMoveDistance. Each draw recomputes the track from the
 * view's sizes, clamps the accumulated distance to the track height and centres the thumb at that
 * offset below the track top.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class ChannelBarSlide {

	private static final String TAG = "ChannelBarSlide";
	private TimelineView mTimelineView;
	private Drawable mChannelBottomSlideFrameDrawable;
	private int mChannelBottomSlideFrameWidth;
	private int mChannelBottomSlideFrameHeight;

	private Drawable mChannelBottomFrameDrawable;
	private int mChannelBottomFrameWidth;
	private int mChannelBottomFrameHeight;

	private int mMoveDistance;

	private Rect mSlideBottomFrameRect = new Rect();

	private int mChannelBottomFramePadding = 24;

	private int mTop;
	private int mBottom;

	private Rect mSlideRect = new Rect();

	/**
	 * Sizes arrive as floats and are truncated to int pixels.
	 */
	public ChannelBarSlide(TimelineView timelineView,
			Drawable channelBottomFrameDrawable, float bottomFrameWidth,
			float bottomFrameHeight, Drawable channelBottomSlideFrameDrawable,
			float slideFrameWidth, float slideFrameHeight) {
		mTimelineView = timelineView;
		mChannelBottomFrameDrawable = channelBottomFrameDrawable;
		mChannelBottomFrameWidth = (int) bottomFrameWidth;
		mChannelBottomFrameHeight = (int) bottomFrameHeight;
		mChannelBottomSlideFrameDrawable = channelBottomSlideFrameDrawable;
		mChannelBottomSlideFrameWidth = (int) slideFrameWidth;
		mChannelBottomSlideFrameHeight = (int) slideFrameHeight;
	}

	public void draw(Canvas canvas) {
		// Centres the track horizontally in the right padding. For example, bitmap width 800, left
		// padding 10, right padding 40 and frame width 20 give left 820 and right 840.
		mSlideBottomFrameRect.left = mTimelineView.getBitmapWidth()
				+ mTimelineView.getPaddingLeft()
				+ (mTimelineView.getPaddingRight() - mChannelBottomFrameWidth)
				/ 2;
		mSlideBottomFrameRect.top = (int) (mTimelineView.getmTimelineHeight()
				+ mTimelineView.getmPaddingOfBetweenChannelBarToTimeline() + mChannelBottomFramePadding);

		mSlideBottomFrameRect.right = mSlideBottomFrameRect.left
				+ mChannelBottomFrameWidth;
		mSlideBottomFrameRect.bottom = (int) (mSlideBottomFrameRect.top
				+ mTimelineView.getBitmapHeight() - mTimelineView.getmStartY()
				- mTimelineView.getmPaddingOfBetweenChannelBarToTimeline() - mChannelBottomFramePadding);

		// draw channel bottom frame
		mChannelBottomFrameDrawable.setBounds(mSlideBottomFrameRect);
		mChannelBottomFrameDrawable.draw(canvas);
		Log.d(TAG, "mMoveDistance=" + mMoveDistance);

		// ensure slide rect not over bottom frame
		if (mMoveDistance < 0) {
			mMoveDistance = 0;
		} else if (mMoveDistance > mSlideBottomFrameRect.height()) {
			mMoveDistance = mSlideBottomFrameRect.height();
		}
		mSlideRect.left = mTimelineView.getBitmapWidth() + mTimelineView.getPaddingLeft() + (mTimelineView.getPaddingRight() - mChannelBottomSlideFrameWidth)
				/ 2;
		// The thumb's height also uses the slide width, which makes it square. Half of it is
		// subtracted so its centre sits at the move distance below the track top.
		mTop = mSlideBottomFrameRect.top + mMoveDistance
				- mChannelBottomSlideFrameWidth / 2;
		mSlideRect.top = mTop;
		mSlideRect.right = mSlideRect.left + mChannelBottomSlideFrameWidth;
		mBottom = mSlideRect.top + mChannelBottomSlideFrameWidth;
		mSlideRect.bottom = mBottom;

		mChannelBottomSlideFrameDrawable.setBounds(mSlideRect);
		mChannelBottomSlideFrameDrawable.draw(canvas);
	}

	public int getmMoveDistance() {
		return mMoveDistance;
	}

	public void setmMoveDistance(int mMoveDistance) {
		Log.d(TAG, "mMoveDistance=" + mMoveDistance);
		// Adds to the current distance rather than replacing it, so callers pass deltas.
		this.mMoveDistance += mMoveDistance;
	}

	public Rect getmSlideBottomFrameRect() {
		return mSlideBottomFrameRect;
	}

	public Rect getmSlideRect() {
		return mSlideRect;
	}

	public int getHeight() {
		return mSlideBottomFrameRect.height();
	}
}
