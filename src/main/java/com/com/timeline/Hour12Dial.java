/*
 * Draws and scrolls the 12-hour zoom level of the timeline ruler. The ruler uses the view width
 * less a 40 px margin. init sets the pixel spacing and picks the start second of the window from
 * the start of the 24-hour or 6-hour dial, read through their static fields, relative to
 * mLastSecond from the base class. drag turns dragged pixels into seconds, keeps the start within
 * 0 to 43200 and moves the view's last x to match. Both then call calcuStartHourAndPostion, whose
 * hour and offset draw uses to place 13 hour lines with labels and the minute ticks.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 
 * @描述: 时间轴模块, 时间刻度尺的12小时显示类
 */
public class Hour12Dial extends HourXDial {
	
	/**
	 * Static, so the other dial classes can read it when the zoom changes. It holds the start of
	 * the visible 12-hour window in seconds.
	 */
	public static float    	mStartSecond = 0;	//开始时间
	
	private final int			MODEL = 12;			//12小时的刻度尺
	private int					mCurrentHour;		//当前时间为XX时
	
	//每小时刻度尺的间隔
	private float				mHourSpace;
	//每分钟刻度尺的间隔
	private float				mMinuteSpace;
	//每小时内分钟刻度的分段数
	private final float 		mMinuteDialNums = 5;
	//第一个小时刻度尺的位置
	private float				mCurrentPosition;
	
	public Hour12Dial(TimelineView timelineView, Paint dialPaint, Paint textPaint, int balanceSecond, float startX,
			float startY, float endX, float endY) {
		super(timelineView, dialPaint, textPaint, balanceSecond, startX, startY, endX, endY);
	}

	@Override
	public void draw(Canvas canvas) {
		
		printTimestamp(canvas, getWidth() - 40, MODEL, mStartSecond);
		
		//刻度尺的轴线
		canvas.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(), getmDialPaint());
		
		String timeStamp = getmTimelineView().getSecond2Timestamp(mStartSecond);
		setmTextWidth(getmTextPaint().measureText(timeStamp));
		//按照时间戳的格式显示文字
		canvas.drawText(timeStamp, 0, getmStartY() - getmTimelineView().getmLeftStartTimeHeight(), getmTextPaint());
				
		// Thirteen lines cover both edges of the 12 hours. The first label is left-aligned and the
		// last right-aligned so both stay inside the width, while the rest are centred on their
		// line.
		for (int i = 0; i < 13; i++) {
			
			//绘制小时的刻度尺
			canvas.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(), mCurrentPosition + mHourSpace * i,
					getmEndY() - getmTimelineView().getmHourDialHeight(), getmDialPaint());
			
			String hour = String.valueOf(mCurrentHour + i);
			//时间文字的宽
			setmTextWidth(getmTextPaint().measureText(hour));
			if (i == 0) {
				canvas.drawText(hour, mCurrentPosition + mHourSpace * i, getmStartY() - getmTimelineView().
						getmHourDialHeight() - mSpaceOfAboveDial, 
						getmTextPaint());
			} else if (i == 12) {
				canvas.drawText(hour, mCurrentPosition + mHourSpace * i - getmTextWidth(),
						getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
			} else {
				canvas.drawText(hour, mCurrentPosition + mHourSpace * i - getmTextWidth() / 2, getmStartY() 
						- getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial
						, getmTextPaint());
			}
				
			//绘制分钟的刻度尺, 每小时绘制4个刻度尺
			for (int j = 0; j < mMinuteDialNums - 1; j++) {
				// Ticks start one hour-space before mCurrentPosition, so the partial hour before
				// the first label also gets ticks. With position 50, hour space 100, minute space
				// 20 and startX 0, they fall at -30, -10, 10 and 30.
				float x = mCurrentPosition - (mHourSpace - getmStartX()) + mHourSpace * i + mMinuteSpace * (j + 1);
				canvas.drawLine(x, getmStartY(), x, getmStartY() - getmTimelineView().getmMinuteDialHeight(), getmDialPaint());
			}
		}
	}

	@Override
	public void init() {
		//每小时刻度尺的间隔
		mHourSpace = (getWidth() - 40) * 1.0f / MODEL;
		//每分钟刻度尺的间隔
		mMinuteSpace = mHourSpace / mMinuteDialNums;
		
		if (getmTimelineView().isZoomChange()) { //在24小时的尺度下, 缩小到12小时的刻度尺
			
			// The start moves halfway toward mLastSecond: a 24-hour start of 0 and a last second
			// of 36000 give 18000.
			mStartSecond = Hour24Dial.mStartSecond + (mLastSecond - Hour24Dial.mStartSecond) / 2;
			
		} else { //在6小时的尺度下, 放大到12小时的刻度尺
			
			// The distance to mLastSecond doubles: a 6-hour start of 30000 and a last second of
			// 33600 give 26400. The clamps below keep the 12-hour window within the day and
			// recompute the last x at (width - 40) / 43200 px per second.
			mStartSecond = Hour6Dial.mStartSecond - (mLastSecond - Hour6Dial.mStartSecond);
			if (mStartSecond <= 0 ) {
				mStartSecond = 0;
				getmTimelineView().setmLastX(getmStartX() + (getWidth() - 40) * 24 * mLastSecond / (MODEL * 86400));
			} else if (mStartSecond >= 43200) {
				mStartSecond = 43200;
				getmTimelineView().setmLastX(getmStartX() + (getWidth() - 40) * 24 * (mLastSecond - mStartSecond) / (MODEL * 86400));
			}
		}
		getmTimelineView().getSecond2Timestamp(mStartSecond);
		getmTimelineView().getSecond2Timestamp(mLastSecond);

		calcuStartHourAndPostion();
	}

	@Override
	public void drag(float moveSx) {

		//移动的距离，秒级
		float moveSX2S = moveSx / (getWidth() - 40) * MODEL / 24 * 86400;
		float lastStartSecond = mStartSecond - moveSX2S; 
		//如果逼近0点向后移动，大于0点的坐标不再发生改变
		if (lastStartSecond <= 0) {
			//开始时间之前的距离
			float timeDistance = mStartSecond * (getWidth() - 40) * 24 / (MODEL * 86400);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX() + timeDistance);
			mStartSecond = 0;
		} else {
			if ((lastStartSecond + 43200) >= 86400) {
				// The same conversion toward the 43200 limit, so the window's end lands exactly on
				// 86400.
				float timeDistance = ((86400 - (mStartSecond + 43200)) * (getWidth() - 40) * 24 / (MODEL * 86400));
				getmTimelineView().setmLastX(getmTimelineView().getmLastX() - timeDistance);
				mStartSecond = 43200;
			} else {
				mStartSecond = mStartSecond - moveSX2S;
				getmTimelineView().setmLastX(getmTimelineView().getmLastX() + moveSx);
			}
		}
		
		calcuStartHourAndPostion();
	
	}
	
	
	/**
	 * Finds the first whole hour at or after the start and its x offset. A start of 5400 with an
	 * hour space of 100 gives lastPosition 1800, hour 2 and position 50.
	 */
	public void calcuStartHourAndPostion() {
		if (mStartSecond == 3600) { 
			mCurrentHour = 1;
			mCurrentPosition = 0;
		} else if (mStartSecond < 3600) {
			//开始时间为0点时
			if (mStartSecond == 0) {
				mCurrentHour = 0;
				mCurrentPosition = 0;
			} else {
				mCurrentHour = 1;
				mCurrentPosition = (3600 - mStartSecond) * 1.0f * mHourSpace / 3600;
			}
		} else {
			if (mStartSecond % 3600 == 0) {
				mCurrentHour = (int) (mStartSecond / 3600);
				mCurrentPosition = 0;
			} else {
				float lastPosition = 3600 - mStartSecond % 3600;
				mCurrentHour = (int) ((mStartSecond + lastPosition) / 3600);
				mCurrentPosition = lastPosition * 1.0f * mHourSpace / 3600;
			}
		}
	}
	
	@Override
	public float getStartSecond() {
		return mStartSecond;
	}
	
	@Override
	public int getModel() {
		return MODEL;
	}

}
