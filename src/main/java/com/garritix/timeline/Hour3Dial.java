/*
 * Draws and pans the three-hour zoom level: hour ticks, labels and three-minute ticks across
 * getWidth()-40 pixels. init() takes the start second from a neighbouring scale so the cursor
 * keeps its relative position. If that start would leave the day, init() clamps the three-hour
 * window to it and moves lastX so the cursor still marks the same second.
 * calcuStartHourAndPostion() then finds the first whole hour. draw() refreshes the shared cursor
 * second through printTimestamp before painting, and drag() shifts the start and lastX together.
 * Hour1Dial.init() and Hour6Dial.init() both read the static start kept here.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 1 hour = 3600 secondes <br>
 * xxxxx:00:00 to xxxxx:00:00 <br>
 * max display 3 hour time .for example:[01:00:00 to 04:00:00] <br>
 * left start time is start second timestamp <br>
 * right max time is max hour timestamp <br>
 * 
 */
public class Hour3Dial extends HourXDial {
	private final int MODEL = 3;
	private final float mMinuteDialNums = 20.0f; // 20 minute dials in one hour
													// dials

	public static float mStartSecond;

	/**
	 * One third of the drawable width, since three hours fill the scale.
	 */
	private float mHourSpace;

	private float mMinuteSpace;

	private int mCurrentHour;

	private float mCurrentPosition;

	public Hour3Dial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY,
			float endX, float endY) {
		super(timelineView, textPaint, dialPaint, width, startX, startY, endX,
				endY);
	}

	@Override
	public void init() {
		// calcuate the hour space
		mHourSpace = (getWidth() - 40) * 1.0f / MODEL;

		// calcuate minute space
		mMinuteSpace = (mHourSpace) / mMinuteDialNums;

		// When isZoomChange() is true, the start comes from Hour6Dial and its span around the
		// cursor is halved. For example, a Hour6Dial start of 0 with a cursor of 7200 gives 3600,
		// so the cursor stays a third of the way in.
		if (getmTimelineView().isZoomChange()) {
			mStartSecond = Hour6Dial.mStartSecond + (mLastSecond
					- Hour6Dial.mStartSecond)
					/ 2.0f;
		} else {
			// Otherwise the start comes from Hour1Dial and its span around the cursor is tripled.
			// For example, a start of 7200 with a cursor of 9000 gives 3600, so the cursor stays
			// halfway across.
			mStartSecond = Hour1Dial.mStartSecond - 2f
					* (mLastSecond - Hour1Dial.mStartSecond);
			// The window would begin before midnight, so it is pinned to 0 and the cursor is
			// placed at last*8*width/86400, since three hours are one eighth of a day.
			if (mStartSecond <= 0f) {
				mStartSecond = 0f;
				getmTimelineView()
						.setmLastX(
								8 * mLastSecond * getWidth()
										/ SECONDS_OF_FULL_DAY
										+ getmStartX());
			} else if (mStartSecond >= SECONDS_OF_FULL_DAY
					- (3 * SECONDES_OF_HOUR)) {
				// Pins the window to 75600..86400 and recomputes lastX from the cursor's offset
				// into it.
				mStartSecond = SECONDS_OF_FULL_DAY - (3 * SECONDES_OF_HOUR);
				float hoursRatio = 24f / 3f;
				getmTimelineView().setmLastX(
						(mLastSecond - mStartSecond) * hoursRatio * getWidth()
								/ SECONDS_OF_FULL_DAY
								+ getmStartX());
			}
		}

		calcuStartHourAndPostion();
	}

	@Override
	public void draw(Canvas c) {
		// Updates the shared cursor second from lastX before anything is painted.
		printTimestamp(c, getWidth() - 40, MODEL, mStartSecond);

		// draw line
		c.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(),
				getmDialPaint());

		// draw text
		String text = getmTimelineView().getSecond2Timestamp(mStartSecond);
		setmTextWidth(getmTextPaint().measureText(text));
		c.drawText(text, 0,
				getmStartY() - getmTimelineView().getmLeftStartTimeHeight(),
				getmTextPaint());

		// Draws four hour ticks. The first label is left-aligned, the label at i == 3 is
		// right-aligned, and any other label is centred.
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
			} else if (i == 3) {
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
				// Draws 19 ticks that fill the hour ending at tick i, starting one hour space to
				// its left, which also covers the part before the first whole hour.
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
		// One full width equals three hours: dx*10800/width. For example, 100 px on a width of
		// 1000 is 1080 seconds.
		float moveSecond = (movePosition / getWidth()) * (3f / 24) * 24
				* SECONDES_OF_HOUR;
		float startSecond = mStartSecond - moveSecond;

		// Lower clamp: lastX moves only by the pixels for the seconds that remain,
		// start*width/10800.
		if (startSecond <= 0f) {
			float distance = mStartSecond * getWidth() * HOURS_OF_FULL_DAY
					/ (3 * SECONDS_OF_FULL_DAY);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					+ distance);
			mStartSecond = 0f;
		} else if (startSecond + (3 * SECONDES_OF_HOUR) >= SECONDS_OF_FULL_DAY) {

			// Upper clamp: lastX moves left by the pixels for the seconds left before 86400, and
			// the window then ends at midnight.
			float distance = (SECONDS_OF_FULL_DAY - (mStartSecond + (3 * SECONDES_OF_HOUR)))
					* getWidth()
					* HOURS_OF_FULL_DAY
					/ (3 * SECONDS_OF_FULL_DAY);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					- distance);
			mStartSecond = SECONDS_OF_FULL_DAY - (3 * SECONDES_OF_HOUR);
		} else {
			mStartSecond -= moveSecond;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					+ movePosition);
		}
		calcuStartHourAndPostion();
	}

	/**
	 * Rounds up to the next whole hour and scales the padding by this hour space. For example, a
	 * start of 9000 gives a padding of 1800, hour 3 and an offset of half an hour space.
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
