/*
 * Draws and pans the one-hour zoom level of the timeline scale: hour ticks, hour labels and
 * two-minute ticks spread over getWidth()-40 pixels. init() sets the start second so the cursor
 * keeps its relative position from the three-hour scale, and calcuStartHourAndPostion() turns that
 * start into the first whole hour and its x offset. draw() first calls printTimestamp to refresh
 * the shared cursor second and then paints. drag() moves the start by a pixel distance, shifts the
 * view's lastX with it and clamps the hour to one day. Hour3Dial.init() reads the static start
 * kept here.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 1 hour = 3600 secondes <br>
 * xxxxx:00:00 to xxxxx:00:00 <br>
 * max display 1 hour time ,30 minute dials. <br>
 * 
 */
public class Hour1Dial extends HourXDial {
	private final int MODEL = 1;
	private final float mMinuteDialNums = 30.0f; // 30 minute dials in one hour
													// dials

	public static float mStartSecond;

	/**
	 * Pixel width of one hour: the whole drawable width, because one hour fills this scale.
	 */
	private float mHourSpace;

	private float mMinuteSpace;

	private int mCurrentHour;

	/**
	 * X offset of the first whole-hour tick, not including startX; it is 0 when the start falls
	 * exactly on an hour.
	 */
	private float mCurrentPosition;

	public Hour1Dial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY,
			float endX, float endY) {
		super(timelineView, textPaint, dialPaint, width, startX, startY, endX,
				endY);
	}

	@Override
	public void init() {
		// calculate the hour space
		mHourSpace = (getWidth() - 40)
				* (SECONDES_OF_HOUR * 1.0f / SECONDES_OF_HOUR);

		// calcuate minute space
		mMinuteSpace = (mHourSpace) / mMinuteDialNums;

		// Keeps the cursor at the same fraction of the width as on the three-hour scale. With a
		// Hour3Dial start of 3600 and a cursor of 9000, the start becomes 3600 + 5400*2/3 = 7200,
		// so the cursor sits 1800 of 3600 seconds in, just as it sat 5400 of 10800 before.
		// Hour3Dial.mStartSecond and mLastSecond must already be current.
		mStartSecond = Hour3Dial.mStartSecond + (mLastSecond
				- Hour3Dial.mStartSecond)
				* 2.0f / 3.0f;

		calcuStartHourAndPostion();
	}

	@Override
	public void draw(Canvas c) {
		// Must run before painting, because it recomputes the shared cursor second from lastX and
		// this start.
		printTimestamp(c, getWidth() - 40, MODEL, mStartSecond);

		// draw line
		c.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(),
				getmDialPaint());

		// draw text
		String text = getmTimelineView().getSecond2Timestamp(mStartSecond);
		setmTextWidth(getmTextPaint().measureText(text));
		// Draws the start time at the left edge, raised above the baseline by the view's
		// left-start-time height.
		c.drawText(text, 0,
				getmStartY() - getmTimelineView().getmLeftStartTimeHeight(),
				getmTextPaint());

		// Two passes: the first whole hour and the hour after it. The first label starts at its
		// tick and the last label ends at its tick, so both stay inside the scale.
		for (int i = 0; i < MODEL + 1; i++) {
			// draw hour dial
			c.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(),
					mCurrentPosition + mHourSpace * i,
					getmEndY() - getmTimelineView().getmHourDialHeight(),
					getmDialPaint());

			// draw hour text
			text = String.valueOf(mCurrentHour + i);
			setmTextWidth(getmTextPaint().measureText(text));
			if (i == 0) {
				c.drawText(text, mCurrentPosition + mHourSpace * i,
						getmStartY()
								- getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			} else if (i == 1) {
				c.drawText(text, mCurrentPosition + mHourSpace * i
						- getmTextWidth(), getmStartY()
						- getmTimelineView().getmHourDialHeight()
						- mSpaceOfAboveDial, getmTextPaint());
			} else {
				c.drawText(text,
						mCurrentPosition + mHourSpace * i - getmTextWidth()
								/ 2, getmStartY()
								- getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			}

			// draw minute dial
			for (int j = 0; j < mMinuteDialNums - 1; j++) {
				// Draws 29 ticks that fill the hour ending at tick i, starting one hour space to
				// its left, so the part before the first whole hour also gets ticks. A thirtieth
				// tick would land on the hour tick.
				c.drawLine(getmStartX() - (mHourSpace - mCurrentPosition)
						+ (mHourSpace * i) + mMinuteSpace * (j + 1),
						getmStartY(), getmStartX()
								- (mHourSpace - mCurrentPosition)
								+ (mHourSpace * i) + mMinuteSpace * (j + 1),
						getmStartY() - getmTimelineView().getmMinuteDialHeight(),
						getmDialPaint());
			}
		}
	}

	@Override
	public void drag(float movePosition) {
		// One full width equals one hour: (dx/width)/24*86400 = dx*3600/width. For example, 250 px
		// on a width of 1000 is 900 seconds. A positive dx moves the start earlier.
		float moveSecond = (movePosition / getWidth())
				* (1f / HOURS_OF_FULL_DAY) * SECONDS_OF_FULL_DAY;
		float startSecond = mStartSecond - moveSecond;

		// The move would pass midnight, so the start is clamped to 0 and lastX moves only by the
		// pixels for the seconds that were left. For example, a start of 360 on a width of 1000
		// gives 100 px.
		if (startSecond <= 0f) {
			float distance = mStartSecond * getWidth() * HOURS_OF_FULL_DAY
					/ SECONDS_OF_FULL_DAY;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					+ distance);
			mStartSecond = 0f;
		} else if (startSecond + SECONDES_OF_HOUR >= SECONDS_OF_FULL_DAY) {
			float distance = (SECONDS_OF_FULL_DAY - (mStartSecond + SECONDES_OF_HOUR))
					* getWidth()
					* HOURS_OF_FULL_DAY
					/ SECONDS_OF_FULL_DAY;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					- distance);
			mStartSecond = SECONDS_OF_FULL_DAY - SECONDES_OF_HOUR;
		} else {
			mStartSecond -= moveSecond;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					+ movePosition);
		}
		calcuStartHourAndPostion();
	}

	/**
	 * Finds the first whole hour at or after the start and its x offset. For example, a start of
	 * 5400 with an hour space of 1000 gives a padding of 1800, hour 2 and an offset of 500.
	 */
	public void calcuStartHourAndPostion() {
		if (mStartSecond == SECONDES_OF_HOUR) {
			mCurrentHour = 1;
			mCurrentPosition = 0f;
		} else if (mStartSecond < SECONDES_OF_HOUR) {
			if (mStartSecond == 0) {
				mCurrentHour = 0;
				mCurrentPosition = 0f;
			} else {
				float leftPaddingSecond = SECONDES_OF_HOUR - mStartSecond;
				mCurrentHour = 1;
				mCurrentPosition = leftPaddingSecond * 1.0f * mHourSpace
						/ SECONDES_OF_HOUR;
			}
		} else {
			if (mStartSecond % SECONDES_OF_HOUR == 0) {
				mCurrentHour = (int) (mStartSecond / SECONDES_OF_HOUR);
				mCurrentPosition = 0f;
			} else {
				float leftPaddingSecond = SECONDES_OF_HOUR - mStartSecond % SECONDES_OF_HOUR;
				mCurrentHour = (int) ((mStartSecond + leftPaddingSecond) / SECONDES_OF_HOUR);
				mCurrentPosition = leftPaddingSecond * 1.0f * mHourSpace
						/ SECONDES_OF_HOUR;
			}
		}
	}

	@Override
	public int getModel() {
		return MODEL;
	}

	/**
	 * get the current model start seconds
	 */
	@Override
	public float getStartSecond() {
		return mStartSecond;
	}

}
