/*
 * Draws and scrolls a six-hour window of the day, with seven hour ticks and nine minute ticks in
 * each hour. init derives the start from Hour12Dial's or Hour3Dial's static start, so mLastSecond
 * keeps its fraction of the window, and clamps it to the day. drag shifts the start with the same
 * clamps. Both end in calcuStartHourAndPostion, whose hour and offset draw uses.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Hour6Dial extends HourXDial {

    public Hour6Dial(TimelineView mine, Paint dialPaint, Paint textPaint, int dialWidth, float startX, float startY, float endX, float endY) {
        super(mine, dialPaint, textPaint, dialWidth, startX, startY, endX, endY);
    }
    private final int MODEL = 6;
    private final float mMinuteDialNums = 10;//每小时，新增的分钟刻度数
    /**
     * Static so Hour3Dial.init can read it when the zoom-change flag is set.
     */
    public static float mStartSecond;   //当前界面左起点时间
    private float mHourSpace, mMinuteSpace; //默认的小时空间
    private int mCurrentHour;   //左边的时间
    private float mCurrentPosition; //当前的绘制位置


    @Override
    public void draw(Canvas canvas) {
        printTimestamp(canvas, getWidth() - 40, MODEL, mStartSecond);
        canvas.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(), getmDialPaint());
        String strStartTimestamp = getmTimelineView().getSecond2Timestamp(mStartSecond);
        setmTextWidth(getmTextPaint().measureText(strStartTimestamp));
        canvas.drawText(strStartTimestamp, 0, getmStartY() - getmTimelineView().getmLeftStartTimeHeight(), getmTextPaint());
        //绘制小时刻度
        for (int i = 0; i < MODEL + 1; i++) {
            // Hour ticks here start at getmEndY(), while the minute ticks below start at
            // getmStartY().
            canvas.drawLine(mCurrentPosition + mHourSpace * i, getmEndY(), mCurrentPosition + mHourSpace * i, (getmEndY() - getmTimelineView().getmHourDialHeight()), getmDialPaint());
            String timestamp = String.valueOf((mCurrentHour + i));
            setmTextWidth(getmTextPaint().measureText(timestamp));
            if (i == 0){
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else if (i == MODEL) {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth(), getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth() / 2, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }
            //绘制分钟刻度
            for (int j = 0; j < mMinuteDialNums - 1; j++) {
                // Minute ticks fall every six minutes (mHourSpace / 10) in the hour before hour
                // tick i, leaving out the hour ticks at both ends.
                float currentX = getmStartX() - (mHourSpace - mCurrentPosition) + mHourSpace * i + mMinuteSpace * (j + 1);
                canvas.drawLine(currentX, getmStartY(), currentX, getmStartY() - getmTimelineView().getmMinuteDialHeight(), getmDialPaint());
            }
        }
    }

   @Override
    public void init() {
       float length = getWidth() - 40;
       mHourSpace = 1f * length / MODEL;   //刻度之间的间隔
       mMinuteSpace = mHourSpace / mMinuteDialNums;
       float mMiddleTimestamp = 0;
       // With the zoom-change flag set, the window comes from Hour12Dial.mStartSecond; otherwise
       // it comes from the 3-hour dial. Either way, mLastSecond keeps its fraction of the width
       // unless clamped.
       if(getmTimelineView().isZoomChange()){
           //获取中心点时间
           mMiddleTimestamp = Hour12Dial.mStartSecond + (mLastSecond - Hour12Dial.mStartSecond) / 2 ;
           mStartSecond = mMiddleTimestamp;
       }else {
           //获取中心点时间
           mMiddleTimestamp = (Hour3Dial.mStartSecond -(mLastSecond - Hour3Dial.mStartSecond));
           mStartSecond = mMiddleTimestamp;
           if (mStartSecond <= 0) {
               mStartSecond = 0;
               // Clamped at 0, lastX becomes mLastSecond's fraction of the six-hour window times
               // the drawn width. 4 is 24 / MODEL.
               getmTimelineView().setmLastX((mLastSecond) * 4 * (getWidth() - 40) / 86400f + getmStartX());
           }else if(mMiddleTimestamp >= (86400f-3600f*MODEL)){
               mStartSecond = (86400f-3600f*MODEL);
               getmTimelineView().setmLastX((mLastSecond - mStartSecond) * 24 / MODEL * (getWidth() - 40) / 86400f + getmStartX());
           }
       }
        //获取n小时，时间戳
        getmTimelineView().getSecond2Timestamp(mStartSecond);
        getmTimelineView().getSecond2Timestamp(mLastSecond);

        // Needs mHourSpace and the final mStartSecond, so it runs after both are set.
        calcuStartHourAndPostion();
    }

    @Override
    public void drag(float dx) {
        // Converts pixels to seconds for a 6-hour span. For example, with a width of 1120 and dx
        // of 30, the shift is 600 s.
        float secondRange = dx / (getWidth() - 40) * MODEL / 24 * 86400f;
        if (mStartSecond - secondRange <= 0) {
            // cx is the start in pixels at this zoom, so lastX moves only as far as the window can
            // still go before reaching 0.
            float cx = mStartSecond * (getWidth() - 40) * 24 / (86400f * MODEL);
            getmTimelineView().setmLastX(getmTimelineView().getmLastX() + cx);
            mStartSecond = 0;
        } else if (mStartSecond - secondRange + 3600 * MODEL >= (24 * 3600)) {
            // cx is the pixel gap between the window end and 86400; the start stops at 64800.
            float cx = ((24 * 3600) - (mStartSecond + 3600 * MODEL)) * (getWidth() - 40) * 24 / (86400f * MODEL);
            getmTimelineView().setmLastX(getmTimelineView().getmLastX() - cx);
            mStartSecond = (24 * 3600 - 3600 * MODEL);
        } else {
            mStartSecond -= secondRange;
            getmTimelineView().setmLastX(getmTimelineView().getmLastX() + dx);
        }
        calcuStartHourAndPostion();
    }

    //当滑动之后，要进行计算本界面中的起始位置，以及起始时间。
    public void calcuStartHourAndPostion(){
        //取中心点的时间，
        float mMiddleTimestamp  = mStartSecond;
        // A six-hour start of 32400 falls on a whole hour and gives hour 9 at offset 0. A start of
        // 30600 gives fProMinutes 1800, hour 9 and an offset of half mHourSpace.
        if(mMiddleTimestamp == 3600){  //位于n时的整点
            mCurrentHour = 1;
            mCurrentPosition = 0;
        }else if(mMiddleTimestamp < 3600){
            //判断时间是不是零点
            if(mMiddleTimestamp == 0){
                mCurrentHour = 0;
                mCurrentPosition = 0;
            }else {
                //不是零点 位于整点之前
                mCurrentHour = 1;
                //计算位置
                mCurrentPosition = (3600.0f - mMiddleTimestamp) * 1 * mHourSpace / 3600f;
            }

        }else {
            //判断时间是不是整点,比如13:00
            if(mMiddleTimestamp % 3600 == 0){
                mCurrentHour = (int) (mMiddleTimestamp / 3600f);
                mCurrentPosition = 0;
            }else{
                //位于整点之前 比如10:30
                float fProMinutes = 3600 - (mMiddleTimestamp % 3600);
                mCurrentHour = (int) ((mMiddleTimestamp + fProMinutes) / 3600);
                //计算位置
                mCurrentPosition = (fProMinutes * 1 * mHourSpace) / 3600f;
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
