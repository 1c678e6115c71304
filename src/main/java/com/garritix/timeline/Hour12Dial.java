/*
 * Draws a timeline scale spanning 12 hours: a baseline, 13 labelled hour ticks and smaller ticks
 * between them, all placed from the static mStartSecond. init derives mStartSecond from
 * Hour24Dial's or Hour6Dial's start when this zoom is entered. drag shifts it by a pixel distance,
 * keeps the 12-hour window inside one day and moves the TimelineView's last X to match. Both end
 * with calcuStartHourAndPostion, whose results draw uses, so init or drag must run before draw.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 12小时时刻度表盘
 * 
 */
public class Hour12Dial extends HourXDial{
	
	private final int MODEL = 12;
	
	/**
	 * Being static, its value is shared by every instance and readable from other classes.
	 */
	public static float mStartSecond;//表盘起始时间点的秒用于计算时间戳
	
	/**
	 * Pixels per hour, (width - 40) / 12; a width of 1240 gives 100.
	 */
	private float mHourSpace;//每xxx像素一个小时
	
	private int mCurrentHour;//必须保证一定是整点才去画刻度
	
	/**
	 * Pixel offset of the first whole-hour tick from the left; it is 0 when mStartSecond falls on
	 * an exact hour.
	 */
	private float mCurrentPosition=0;
	
	private float mMinuteSpace;
	
	/**
	 * The hour is split into 5 equal parts, so 4 inner ticks are drawn, 12 minutes apart.
	 */
	private final float mMinuteDialNums = 5;//5分钟标记

	public Hour12Dial(TimelineView timelineView, Paint textPaint,
			Paint dialPaint, int width, float startX, float startY, float endX,
			float endY) {
		super(timelineView, textPaint, dialPaint, width, startX, startY, endX, endY);
	}

	@Override
	public void draw(Canvas c) {
		printTimestamp(c, getWidth() - 40, 12,mStartSecond);
		
		c.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(),
				getmDialPaint());// 表盘底部长直线

		String mDialValue = getmTimelineView().getSecond2Timestamp(mStartSecond);//起始时间画在表盘左边
		setmTextWidth(getmTextPaint().measureText(mDialValue));
		c.drawText(mDialValue, 0,
				getmStartY() - getmTimelineView().getmLeftStartTimeHeight(), getmTextPaint());
		
		// Tick i sits at mCurrentPosition + i * mHourSpace and is labelled mCurrentHour + i. For
		// example, mStartSecond 9000 puts hour 3 first, half an hour's width in.
		for (int i = 0; i < 13; i++) {
			c.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(),
					mCurrentPosition + mHourSpace * i, getmEndY()
							- getmTimelineView().getmHourDialHeight(), getmDialPaint());
			
			// 画时的数值
			mDialValue = String.valueOf(mCurrentHour + i);
			setmTextWidth(getmTextPaint().measureText(mDialValue));
			// The first label starts at its tick, the last ends at its tick and the rest are
			// centred, keeping the end labels over the dial.
			if (i == 0) {
				c.drawText(mDialValue, mCurrentPosition + mHourSpace * i, 
						getmStartY() - getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			} else if (i == MODEL) {
				c.drawText(mDialValue, mCurrentPosition + mHourSpace * i - getmTextWidth(),
						getmStartY() - getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			} else {
				c.drawText(mDialValue, mCurrentPosition + mHourSpace * i - getmTextWidth() / 2,
						getmStartY() - getmTimelineView().getmHourDialHeight()
								- mSpaceOfAboveDial, getmTextPaint());
			}
			
			// 再画每小时内的4个分钟小刻度
			for (int j = 0; j < mMinuteDialNums - 1; j++) {
				// Minute ticks are measured from the whole-hour position one hour before each
				// tick, so the partial hour before the first tick also gets them. With mStartX 0,
				// mHourSpace 100 and mCurrentPosition 50, i = 0 draws at -30, -10, 10 and 30.
				c.drawLine((getmStartX() - (mHourSpace - mCurrentPosition))
						+ mHourSpace * i + mMinuteSpace * (j + 1), getmStartY(),
						(getmStartX() - (mHourSpace - mCurrentPosition))
								+ mHourSpace * i + mMinuteSpace * (j + 1),
								getmStartY()- getmTimelineView().getmMinuteDialHeight()
						, getmDialPaint());
			}
		}
		
	}
	
	@Override
	public void init() {
		mHourSpace = (getWidth() - 40) * 1f / MODEL;
		mMinuteSpace = mHourSpace / mMinuteDialNums;
		// In the zoom case the start moves halfway from Hour24Dial's start toward mLastSecond,
		// e.g. 0 and 36000 give 18000; this branch is not clamped.
		if (getmTimelineView().isZoomChange()) {// 如果当前是需要变焦的
			//变焦公式：选中位置越靠近其两遍时间表盘，其也会偏移向靠近的那一边时间表盘的中间，example:A24 A24<-B12->C6 C6
			mStartSecond = Hour24Dial.mStartSecond + (mLastSecond-Hour24Dial.mStartSecond)/2;
		} else {
			// Otherwise the start is mirrored about mLastSecond from Hour6Dial's start, e.g. 30000
			// and 36000 give 24000. It is then clamped to 0..43200.
			mStartSecond = Hour6Dial.mStartSecond - (mLastSecond-Hour6Dial.mStartSecond);
			if (mStartSecond<=0) {
				mStartSecond = 0;
				// With the start clamped, last X is recomputed as (mLastSecond - mStartSecond) *
				// width / 43200 + mStartX, e.g. 1800 on a width of 1200 gives 50.
				getmTimelineView().setmLastX((mLastSecond * 2 * getWidth() / 86400f)
						+ getmStartX());
			} else	if (mStartSecond>=43200) {
				mStartSecond = 43200;
				getmTimelineView().setmLastX(((mLastSecond-mStartSecond) * 24 / 12 * getWidth() / 86400f)
						+ getmStartX());
			}
		}
		
		calcuStartHourAndPostion();
	}

	@Override
	public void drag(float movePosition) {//12小时表盘拖动时限制在0~43200秒之间
		// Pixels become seconds as movePosition * 43200 / width, e.g. 100 pixels on a width of
		// 1200 is 3600 seconds; a positive move makes the start earlier.
		float secondMivePosition = movePosition / getWidth() * MODEL / 24 * 86400;
		// Past 0, last X moves only by the pixels the start still had, e.g. start 1800 on a width
		// of 1200 gives 50.
		if (mStartSecond - secondMivePosition <= 0  ) {//左边超出，只移动到起点
			float temp = (mStartSecond) * getWidth() * 24 / (86400f * MODEL);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX() + temp);
			mStartSecond = 0;
		} else if (mStartSecond - secondMivePosition + 43200 >= 86400){
			float temp = (86400-(mStartSecond + 43200)) * getWidth() * 24 / (86400f * MODEL);
			getmTimelineView().setmLastX(getmTimelineView().getmLastX() - temp);
            mStartSecond = 86400 - 43200;
		} else {
			mStartSecond= mStartSecond - secondMivePosition;
			getmTimelineView().setmLastX(getmTimelineView().getmLastX()
					+ movePosition);
		}
		calcuStartHourAndPostion();
	}
	
	/**
	 *根据表盘起始时间戳计算第一个时刻度值和表盘像素位置 
	 */
	public void calcuStartHourAndPostion() {
		// Finds the first whole hour at or after mStartSecond and its pixel distance. For 900 that
		// is hour 1 at 2700 / 3600 * mHourSpace; for 9000 it is hour 3 at half of mHourSpace.
		if (mStartSecond == 3600f) {
			mCurrentHour = 1;
			mCurrentPosition = 0;
		} else if (mStartSecond < 3600f) {
			if (mStartSecond == 0) {
				mCurrentHour = 0;
				mCurrentPosition = 0;
			} else {
				float secondTemp = 3600 - mStartSecond;
				mCurrentHour = 1;
				mCurrentPosition = secondTemp * 1f * mHourSpace / 3600f;
			}
		} else {
			if (mStartSecond % 3600 == 0) {
				mCurrentHour = (int) (mStartSecond / 3600);
				mCurrentPosition = 0;
			} else {
				float secondTemp = 3600 - mStartSecond % 3600;
				mCurrentHour = (int) ((mStartSecond + secondTemp) / 3600);
				mCurrentPosition = secondTemp * 1f * mHourSpace / 3600f;
			}
		}
	}
	
	@Override
	public int getModel() {
		return MODEL;
	}

	@Override
	public float getStartSecond() {
		return mStartSecond;
	}
}
