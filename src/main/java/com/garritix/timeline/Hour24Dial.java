/*
 * Draws the full-day zoom level: 25 hour ticks labelled 0 to 24 across getWidth()-40 pixels, with
 * no minute ticks, and the start fixed at second 0. init() also turns the shared cursor second
 * into the view's lastX, so the cursor keeps marking the same time when this scale is shown.
 * drag() changes nothing.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 1 hour = 3600 secondes <br>
 * xxxxx:00:00 to xxxxx:00:00 <br>
 * max display 24 hour time .for example:00:00,01:00... <br>
 * 
 */
public class Hour24Dial extends HourXDial {
	private final int MODEL = 24;

	public static float mStartSecond;

	private float mHourSpace;

	private int mCurrentHour;

	private float mCurrentPosition;

	public Hour24Dial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY,
			float endX, float endY) {
		super(timelineView, textPaint, dialPaint, width, startX, startY, endX,
				endY);
	}

	@Override
	public void init() {
		// The day view always starts at midnight, so the branches below take the else case and
		// give mod 0, hour 0 and offset 0.
		mStartSecond = 0;
		// calcuate the hour space
		mHourSpace = (getWidth() - 40) * 1.0f / HOURS_OF_FULL_DAY;

		// calculate the first dial position , have left padding distance
		int mod = 0;
		int tmp = Math.round(mStartSecond);
		if (tmp > SECONDES_OF_HOUR) {
			mod = tmp % SECONDES_OF_HOUR;
			mod = SECONDES_OF_HOUR - mod;
		} else if (mStartSecond == SECONDES_OF_HOUR) {
			mod = SECONDES_OF_HOUR;
		} else {
			mod = tmp;
		}
		mCurrentHour = (tmp + mod) / SECONDES_OF_HOUR;
		mCurrentPosition = (mod * 1.0f / SECONDES_OF_HOUR) * mHourSpace;

		// Gets the cursor's pixel from its second. For example, a cursor of 43200 with a width of
		// 1040 gives lastX = 520 + startX.
		getmTimelineView().setmLastX(
				(mLastSecond * getWidth() / SECONDS_OF_FULL_DAY) + getmStartX());
	}

	@Override
	public void draw(Canvas c) {
		printTimestamp(c, getWidth() - 40, MODEL, mStartSecond);

		// draw line
		c.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(),
				getmDialPaint());

		// i runs from 0 to 24, so both midnight ends get a tick. The first label is left-aligned
		// to its tick, the label at i == 24 is right-aligned, and the rest are centred.
		for (int i = 0; i < HOURS_OF_FULL_DAY + 1; i++) {
			// draw hour dial
			c.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(),
					mCurrentPosition + mHourSpace * i,
					getmEndY() - getmTimelineView().getmHourDialHeight(),
					getmDialPaint());

			// draw hour text
			String text = String.valueOf(mCurrentHour + i);
			setmTextWidth(getmTextPaint().measureText(text));
			if (i == 0) {
				c.drawText(text, mCurrentPosition + mHourSpace * i,
						getmStartY()
								- getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			} else if (i == 24) {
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
			if (i == 24) {
				break;
			}
		}
	}

	/**
	 * Empty: the start stays at 0 and lastX is not touched here.
	 */
	@Override
	public void drag(float movePosition) {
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
