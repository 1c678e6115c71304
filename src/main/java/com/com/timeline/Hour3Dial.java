/*
 * Draws and scrolls a three-hour window of the day, with four hour ticks and 19 minute ticks in
 * each hour. init derives the start from Hour6Dial's or Hour1Dial's static start, so mLastSecond
 * keeps its fraction of the window, and clamps it to the day. drag shifts the start with the same
 * clamps. Both end in calcuStartHourAndPostion, which sets the first whole hour and its offset for
 * draw.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Hour3Dial extends HourXDial {

    public Hour3Dial(TimelineView mine, Paint dialPaint, Paint textPaint, int dialWidth, float startX, float startY, float endX, float endY) {
        super(mine, dialPaint, textPaint, dialWidth, startX, startY, endX, endY);
    }

    private final int MODEL = 3;
    private final float mMinuteDialNums = 20;//每小时，新增的分钟刻度数
    /**
     * Static so Hour1Dial.init and Hour6Dial.init can derive their windows from it.
     */
    public static float mStartSecond;   //左起点时间,默认时间是 0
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
        for (int i = 0; i < MODEL + 1; i++) {
            //每条线的起始位置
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
            //绘制分钟刻度
            for (int j = 0; j < mMinuteDialNums - 1; j++) {
                // Minute ticks fall every three minutes (mHourSpace / 20) in the hour before hour
                // tick i. j + 1 stops short of both hour ticks.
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
        // With the zoom-change flag set, the window comes from the 6-hour dial; otherwise it comes
        // from the 1-hour dial. Unclamped, either path keeps mLastSecond at the same fraction of
        // the width, so lastX is left unchanged.
        if(getmTimelineView().isZoomChange()){
            //获取中心点时间
            mMiddleTimestamp = Hour6Dial.mStartSecond + (mLastSecond - Hour6Dial.mStartSecond) / 2 ;
            mStartSecond = mMiddleTimestamp;
        }else {
            //获取中心点时间
            mMiddleTimestamp = (Hour1Dial.mStartSecond - (mLastSecond - Hour1Dial.mStartSecond) * 2);
            mStartSecond = mMiddleTimestamp;
            // Clamping moves the start, so lastX is recomputed as mLastSecond's fraction of this
            // window times the drawn width. 8 is 24 / MODEL.
            if (mStartSecond <= 0) {
                mStartSecond = 0;
                getmTimelineView().setmLastX((mLastSecond) * 8 * (getWidth() - 40) / 86400f + getmStartX());
            }else if(mMiddleTimestamp >= (86400f-3600f*MODEL)){
                mStartSecond = (86400f-3600f*MODEL);
                getmTimelineView().setmLastX((mLastSecond - mStartSecond) * 24 / MODEL * (getWidth() - 40) / 86400f + getmStartX());
            }
        }



        //获取n小时，时间戳
        getmTimelineView().getSecond2Timestamp(mStartSecond);
        getmTimelineView().getSecond2Timestamp(mLastSecond);
        // Runs last because the offset it computes is scaled by mHourSpace and read from
        // mStartSecond, both set above.
        calcuStartHourAndPostion();
    }

    @Override
    public void drag(float dx) {
        // A drag of dx pixels equals dx/(width - 40) of a 3-hour window. For example, with a width
        // of 1080 and dx of 104, the shift is 1080 s.
        float secondRange = dx / (getWidth() - 40) * MODEL / 24 * 86400f;
        if (mStartSecond - secondRange <= 0) {
            // cx is the start in pixels at this zoom, so lastX moves only as far as the window can
            // still go before reaching 0.
            float cx = mStartSecond * (getWidth() - 40) * 24 / (86400f * MODEL);
            getmTimelineView().setmLastX(getmTimelineView().getmLastX() + cx);
            mStartSecond = 0;
        } else if (mStartSecond - secondRange + 3600 * MODEL >= (24 * 3600)) {
            // cx is the pixel gap between the window end and 86400; the start stops at 75600.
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
        // For example, 5400 gives fProMinutes 1800, hour 2 and an offset of half mHourSpace.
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
