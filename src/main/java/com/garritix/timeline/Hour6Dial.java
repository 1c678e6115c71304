/*
 * Draws and pans the six-hour zoom level: hour ticks, labels and six-minute ticks across
 * getWidth()-40 pixels. init() takes the start from Hour12Dial or Hour3Dial so the cursor keeps
 * the same fraction of the width. If that start would leave the day, init() pins the window inside
 * it and recomputes lastX. calcuStartHourAndPostion() then finds the first whole hour and its
 * offset. draw() refreshes the shared cursor second before painting, and drag() moves the start
 * and lastX by the same pixel distance, clamping the window to 0..86400. Hour3Dial.init() reads
 * the static start kept here.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 1 hour = 3600 secondes <br>
 * xxxxx:00:00 to xxxxx:00:00 <br>
 * max display 6 hour time .for example:[01:00:00 to 07:00:00] <br>
 * left start time is start second timestamp  <br>
 * right max time is max hour timestamp  <br>
 * 
 */
public class Hour6Dial extends HourXDial
{
	private final int MODEL = 6;
	private final float mMinuteDialNums = 10f; // 10 minute dials in one hour dials
	
	public static float mStartSecond ;
	
	/**
	 * One sixth of the drawable width, since six hours fill the scale.
	 */
	private float mHourSpace;
	
	private float mMinuteSpace;
	
	private int mCurrentHour;
	
	private float mCurrentPosition;
	
	
	public Hour6Dial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width,float startX,float startY,float endX,float endY)
	{
		super(timelineView, textPaint, dialPaint, width,startX,startY,endX,endY);
	}

	@Override
	public void init() {
		// calcuate the hour space
		mHourSpace = (getWidth()-40)*1.0f/MODEL;
		
		// calcuate minute space
		mMinuteSpace = (mHourSpace)/mMinuteDialNums;

		// When isZoomChange() is true, the start comes from Hour12Dial's static start, and its
		// span around the cursor is halved so the cursor keeps its relative position.
		if(getmTimelineView().isZoomChange()) {
			mStartSecond = Hour12Dial.mStartSecond + (mLastSecond-Hour12Dial.mStartSecond)/2.0f;
		}else {
			// Otherwise the span around Hour3Dial's start is doubled. For example, a start of 3600
			// with a cursor of 7200 gives 0, and the cursor is still a third of the way in.
			mStartSecond = Hour3Dial.mStartSecond - (mLastSecond-Hour3Dial.mStartSecond)/1f;
			// Clamped at midnight. Six hours are a quarter of a day, hence 4*last*width/86400.
			if(mStartSecond <= 0f) {
				mStartSecond = 0f;
				getmTimelineView().setmLastX(4*mLastSecond*getWidth()/SECONDS_OF_FULL_DAY + getmStartX());
			}else if (mStartSecond >= SECONDS_OF_FULL_DAY - (6*SECONDES_OF_HOUR)) {
				// Pins the window to 64800..86400 and recomputes lastX from the cursor's offset
				// into it.
				mStartSecond = SECONDS_OF_FULL_DAY - (6*SECONDES_OF_HOUR);
				float hoursRatio = 24f/6f;
				getmTimelineView().setmLastX((mLastSecond-mStartSecond) *hoursRatio*getWidth()/SECONDS_OF_FULL_DAY + getmStartX());
			}
		}
		
		calcuStartHourAndPostion();
	}

	@Override
	public void draw(Canvas c) {
		// Must come first, so the cursor second matches the current lastX and start.
		printTimestamp(c, getWidth()-40, MODEL, mStartSecond);
		
		// draw line
		c.drawLine(getmStartX(),getmStartY(), getmEndX(), getmEndY(), getmDialPaint());
		
		// draw text
		String text = getmTimelineView().getSecond2Timestamp(mStartSecond);
		setmTextWidth(getmTextPaint().measureText(text));
		c.drawText(text, 0, getmStartY()-getmTimelineView().getmLeftStartTimeHeight(), getmTextPaint());
				
		for (int i = 0; i < MODEL+1; i++)
		{
			// draw hour dial
			c.drawLine(mCurrentPosition+mHourSpace*i, getmEndY(), mCurrentPosition+mHourSpace*i, getmEndY()-getmTimelineView().getmHourDialHeight(),getmDialPaint());
			
			// draw hour text
			text = String.valueOf(mCurrentHour + i);
			setmTextWidth(getmTextPaint().measureText(text));
			// The first label is left-aligned to its tick, the label at i == 6 is right-aligned,
			// and the rest are centred.
			if (i == 0)
			{
				c.drawText(text, mCurrentPosition+mHourSpace*i, getmStartY()-getmTimelineView().getmHourDialHeight()-mSpaceOfAboveDial, getmTextPaint());
			} else if (i == 6)
			{
				c.drawText(text, mCurrentPosition+mHourSpace*i-getmTextWidth(), getmStartY()-getmTimelineView().getmHourDialHeight()-mSpaceOfAboveDial, getmTextPaint());
				
			} else
			{
				c.drawText(text, mCurrentPosition+mHourSpace*i-getmTextWidth()/2, getmStartY()-getmTimelineView().getmHourDialHeight()-mSpaceOfAboveDial, getmTextPaint());
			}
			
			// draw minute dial
			for (int j = 0; j < mMinuteDialNums-1; j++)
			{
				// Nine ticks per hour at six-minute steps, starting one hour space to the left of
				// tick i, so the partial hour before the first tick is filled too.
				c.drawLine(getmStartX()-(mHourSpace-mCurrentPosition)+(mHourSpace*i)+mMinuteSpace*(j+1), getmStartY(), getmStartX()-(mHourSpace-mCurrentPosition)+(mHourSpace*i)+mMinuteSpace*(j+1), getmStartY()-getmTimelineView().getmMinuteDialHeight(), getmDialPaint());
			}
		}
	}

	@Override
	public void drag(float movePosition) {
		// One full width equals six hours: dx*21600/width. For example, 50 px on a width of 1000
		// is 1080 seconds.
		float moveSecond = (movePosition/getWidth()) * (6f/24) * 24 * SECONDES_OF_HOUR;
		float startSecond = mStartSecond - moveSecond ;
		
		// Lower clamp: lastX moves only by start*width/21600 pixels, the part of the drag that was
		// still possible.
		if(startSecond <= 0f) {
			float distance = mStartSecond * getWidth() * HOURS_OF_FULL_DAY/ (6 * SECONDS_OF_FULL_DAY);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()+distance);
			mStartSecond = 0f;
		}else if (startSecond+(6*SECONDES_OF_HOUR) >= SECONDS_OF_FULL_DAY) {
			
			// Upper clamp: lastX moves left by the pixels for the seconds left before 86400, and
			// the window ends at midnight.
			float distance  = (SECONDS_OF_FULL_DAY -(mStartSecond + (6 * SECONDES_OF_HOUR))) * getWidth() * HOURS_OF_FULL_DAY/(6 * SECONDS_OF_FULL_DAY);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()-distance);
			mStartSecond = SECONDS_OF_FULL_DAY - (6 * SECONDES_OF_HOUR);
		}else {
			mStartSecond -= moveSecond ;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()+movePosition);
		}
		calcuStartHourAndPostion();
	}
	
	/**
	 * For example, a start of 23400 gives a padding of 1800, hour 7 and an offset of half an hour
	 * space.
	 */
	public void calcuStartHourAndPostion () {
		if(mStartSecond == SECONDES_OF_HOUR) {
			mCurrentHour  = 1;
			mCurrentPosition = 0f;
		}else if(mStartSecond < SECONDES_OF_HOUR) {
			if(mStartSecond == 0) {
				mCurrentHour =0;
				mCurrentPosition = 0f;
			}else {
				float leftPaddingSecond = SECONDES_OF_HOUR - mStartSecond;
				mCurrentHour = 1;
				mCurrentPosition = (leftPaddingSecond*1.0f*mHourSpace/SECONDES_OF_HOUR);
			}
		}else {
			if(mStartSecond%SECONDES_OF_HOUR == 0) {
				mCurrentHour = (int) (mStartSecond/SECONDES_OF_HOUR);
				mCurrentPosition = 0f;
			}else {
				float leftPaddingSecond = SECONDES_OF_HOUR - mStartSecond%SECONDES_OF_HOUR;
				mCurrentHour = (int) ((mStartSecond+leftPaddingSecond)/SECONDES_OF_HOUR);
				mCurrentPosition = (leftPaddingSecond*1.0f*mHourSpace/SECONDES_OF_HOUR);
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
