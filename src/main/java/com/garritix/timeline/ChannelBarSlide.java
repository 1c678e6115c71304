/*
 * Draws a vertical scroll track to the right of the timeline bitmap and a square thumb on it,
 * using two drawables passed in with their sizes. setmMoveDistance accumulates drag deltas, and
 * draw clamps the total to the track height before placing the thumb, so getmMoveDistance can
 * return an unclamped value between a set and the next draw. The track and thumb rectangles are
 * rebuilt on each draw and exposed for hit-testing.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class ChannelBarSlide {

	private static final String TAG = "ChannelBarSlide";


	private TimelineView mTimelineView;


	private int mChannelBottomFrameWidth;

	private int mChannelBottomFrameHeight;

	private Drawable mChannelBottomFrameDrawable;

	private Rect mSlideBottomFrameRect = new Rect();

	private int mChannelBottomSlideFrameWidth;

	private int mChannelBottomSlideFrameHeight;

	private Drawable mChannelBottomSlideFrameDrawable;

	private Rect mSlideRect = new Rect();


	/**
	 * Inset in pixels applied at both the top and bottom of the track.
	 */
	private int mChannelBottomFramePadding = 24;
	
	private int mMoveDistance;

	private int mBottom;

	private int mTop;


	public ChannelBarSlide(TimelineView timelineView,
			Drawable controlBottomBarFrame, float controlBottomBarFrameWidth,
			float controlBottomBarFrameHeight,
			Drawable controlBottomSlideBarFrame,
			float controlBottomSlideBarFrameWidth,
			float controlBottomSlideBarFrameHeight) {

		this.mTimelineView = timelineView;
		this.mChannelBottomFrameDrawable = controlBottomBarFrame;
		this.mChannelBottomFrameHeight = (int) controlBottomBarFrameHeight;
		this.mChannelBottomFrameWidth = (int) controlBottomBarFrameWidth;
		this.mChannelBottomSlideFrameDrawable = controlBottomSlideBarFrame;
		this.mChannelBottomSlideFrameHeight = (int) controlBottomSlideBarFrameHeight;
		this.mChannelBottomSlideFrameWidth = (int) controlBottomSlideBarFrameWidth;

	}


	public void draw(Canvas canvas) {



		// Centres the track in the right padding: padding 40 and width 16 put it 12 px past the
		// bitmap and left padding.
		mSlideBottomFrameRect.left = mTimelineView.getBitmapWidth()
				+ mTimelineView.getPaddingLeft()
				+ (int) (mTimelineView.getPaddingRight() - mChannelBottomFrameWidth) / 2;
		
		mSlideBottomFrameRect.top = (int) (mTimelineView.getmTimelineHeight()
				+ mTimelineView
						.getmPaddingOfBetweenChannelBarToTimeline() + mChannelBottomFramePadding);

		mSlideBottomFrameRect.right = mSlideBottomFrameRect.left
				+ mChannelBottomFrameWidth;
		// The track stops above the bottom by the timeline's start Y, the channel gap and the
		// inset.
		mSlideBottomFrameRect.bottom = (int) (mSlideBottomFrameRect.top
				+ mTimelineView.getBitmapHeight()
				- mTimelineView.getmStartY()
				- mTimelineView
						.getmPaddingOfBetweenChannelBarToTimeline()- mChannelBottomFramePadding);

		mChannelBottomFrameDrawable.setBounds(mSlideBottomFrameRect);

		mChannelBottomFrameDrawable.draw(canvas);


		Log.d(TAG, "mMoveDistance=" + mMoveDistance);
		// Clamps the stored total, so later deltas add to the clamped value.
		if (mMoveDistance < 0) {
			mMoveDistance = 0;
		} else if (mMoveDistance > mSlideBottomFrameRect.height()) {
			mMoveDistance = mSlideBottomFrameRect.height();
		}

		mSlideRect.left = mTimelineView.getBitmapWidth()
				+ mTimelineView.getPaddingLeft()
				+ (int) (mTimelineView.getPaddingRight() - mChannelBottomSlideFrameWidth) / 2;
		// The thumb is a square whose side is the slide width, centred on the move position: track
		// top 200, distance 50, side 20 give top 240, bottom 260.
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

	/**
	 * Adds the argument as a delta rather than replacing the distance.
	 */
	public void setmMoveDistance(int mMoveDistance) {
		Log.d(TAG, "mMoveDistance=" + mMoveDistance);
		this.mMoveDistance += mMoveDistance;
	}

	public Rect getmSlideBottomFrameRect() {
		return mSlideBottomFrameRect;
	}

	public Rect getmSlideRect() {
		return mSlideRect;
	}

	/**
	 * Track height from the last draw, which is also the largest move distance allowed.
	 */
	public int getHeight() {
		return (int) mSlideBottomFrameRect.height();
	}

}
