/*
 * Draws and scrolls a one-hour window of the day, with a tick on each whole hour and 29 minute
 * ticks in between. init sets the spacing from the width minus 40 and takes its start from
 * Hour3Dial's static start. drag turns finger movement into seconds and clamps the window to the
 * day. Both then call calcuStartHourAndPostion, whose hour and offset draw reads.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Hour1Dial extends HourXDial {

    public Hour1Dial(TimelineView mine, Paint dialPaint, Paint textPaint, int dialWidth, float startX, float startY, float endX, float endY) {
        super(mine, dialPaint, textPaint, dialWidth, startX, startY, endX, endY);
    }

    private final int MODEL = 1;
    private final float mMinuteDialNums = 30;//每小时，新增的分钟刻度数
    /**
     * Static so Hour3Dial.init can read it when it derives its own window.
     */
    public static float mStartSecond;   //左起点时间 ,默认个方位是 0
    private float mHourSpace, mMinuteSpace; //默认1小时的空间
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
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(), mCurrentPosition + mHourSpace * i, (getmEndY() - getmTimelineView().getmHourDialHeight()), getmDialPaint());
            String timestamp = String.valueOf((mCurrentHour + i));
            setmTextWidth(getmTextPaint().measureText(timestamp));
            if (i == 0){
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else if (i == 1) {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth(), getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth() / 2, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }
            //绘制分钟刻度
            for (int j = 0; j < mMinuteDialNums - 1; j++) {
                // Each minute tick lies in the hour before hour tick i, stepped by mMinuteSpace
                // from the previous hour tick and shifted by getmStartX(). j + 1 runs 1..29, so
                // the ends where hour ticks sit are left out.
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
        //获取中心点时间
        float mMiddleTimestamp = Hour3Dial.mStartSecond + (mLastSecond - Hour3Dial.mStartSecond) * 2 / 3;
        mStartSecond = mMiddleTimestamp;
        calcuStartHourAndPostion();
    }

    @Override
    public void drag(float dx) {
        // Converts a pixel drag into seconds at this zoom, over the drawn width (width - 40). For
        // example, with a width of 1120 and dx of 45, the result is 45/1080*1/24*86400 = 150 s. A
        // positive dx moves the window earlier.
        float secondRange = dx / (getWidth() - 40) * MODEL / 24 * 86400f;
        // cx is the start converted to pixels, so lastX moves only as far as the window can still
        // go before reaching 0.
        if (mStartSecond - secondRange <= 0) {
            float cx = mStartSecond * (getWidth() - 40) * 24 / 86400f;
            getmTimelineView().setmLastX(getmTimelineView().getmLastX() + cx);
            mStartSecond = 0;
        } else if (mStartSecond - secondRange + 3600 * MODEL >= (24 * 3600)) {
            float cx = ((24 * 3600) - (mStartSecond + 3600 * MODEL)) * (getWidth() - 40) * 24 / 86400f;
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
        // Finds the first whole hour at or after the start and its pixel offset. For example, 900
        // gives hour 1 at three quarters of mHourSpace.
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
        return mStartSecond;    //本界面起始的时间
    }

    @Override
    public int getModel() {
        return MODEL;
    }
}
