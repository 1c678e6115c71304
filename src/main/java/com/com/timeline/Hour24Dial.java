/*
 * Draws the whole day as a fixed 24-hour dial with labelled hour ticks and no minute ticks. init
 * fixes the start at 0, finds the first whole hour and its offset, and places the view's last-x
 * marker for mLastSecond on the full-day scale. drag does nothing, so this dial does not scroll.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Hour24Dial extends HourXDial{
    private final int MODEL = 24; //m默认是24小时的刻度
    private static String TAG = Hour24Dial.class.getSimpleName();
    private int mCurrentHour;
    public static float mStartSecond;   //左起点时间,默认时间是 0
    private float mHourSpace;   //默认1小时的空间
    private float mCurrentPosition; //当前的时间所在绘制位置

    public Hour24Dial(TimelineView mine, Paint dialPaint, Paint textPaint, int dialWidth, float startX, float startY, float endX, float endY) {
        super(mine, dialPaint, textPaint, dialWidth, startX, startY, endX, endY);
    }

    @Override
    public void draw(Canvas canvas) {
        printTimestamp(canvas, getWidth() - 40, MODEL, mStartSecond);
        canvas.drawLine(getmStartX(), getmStartY(), getmEndX(), getmEndY(), getmDialPaint());
        // MODEL + 1 ticks cover both ends of the day, labelled 0 through 24. The first label
        // starts at its tick, the last ends at it, and the rest are centred.
        for (int i = 0; i < MODEL + 1; i++) {
            canvas.drawLine(mCurrentPosition + mHourSpace * i, getmStartY(), mCurrentPosition + mHourSpace * i, (getmEndY() - getmTimelineView().getmHourDialHeight()), getmDialPaint());
            String timestamp = String.valueOf((mCurrentHour + i));
            setmTextWidth(getmTextPaint().measureText(timestamp));
            if (i == 0){
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else if (i == MODEL) {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth(), getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }else {
                canvas.drawText(timestamp, mCurrentPosition + mHourSpace * i - getmTextWidth() / 2, getmStartY() - getmTimelineView().getmHourDialHeight() - mSpaceOfAboveDial, getmTextPaint());
            }
        }
    }

    @Override
    public void init() {
        float length = getWidth() - 40;
        mHourSpace = 1f * length / MODEL;   //刻度之间的间隔
        //开始时间为0 根据起始时间定位显示刻度,比如我这里固定是0点，整数
        mStartSecond = 0;
        int ss= Math.round(mStartSecond);
        boolean bool = Math.round(mStartSecond) > 3600;
        int addSec = 0;
        if(bool){
            // Rounds up to the next whole hour; a start of 5400 would give 1800, hour 2 and an
            // offset of half mHourSpace. With the start fixed at 0, addSec stays 0.
            addSec = 3600-ss%3600;
        }else{
            if(mStartSecond == 3600){
                addSec = 3600;
            }
        }
        //获取XX小时，时间戳
        getmTimelineView().getSecond2Timestamp(mStartSecond);
        getmTimelineView().getSecond2Timestamp(mLastSecond);

        mCurrentHour = (ss+addSec)/3600;
        mCurrentPosition = (addSec*1f/3600)*mHourSpace;
        // Maps mLastSecond onto the full day: with a width of 1120 and mLastSecond 43200, lastX is
        // 540 past getmStartX().
        getmTimelineView().setmLastX((mLastSecond) * (getWidth() - 40) / 86400f + getmStartX());
    }

    @Override
    public float getStartSecond() {
        return mStartSecond;
    }

    @Override
    public void drag(float dx) {

    }

    @Override
    public int getModel() {
        return MODEL;
    }
}
