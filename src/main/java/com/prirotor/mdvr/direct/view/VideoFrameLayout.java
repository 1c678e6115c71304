/*
 * Passes each touch to a gesture detector and turns a long enough horizontal fling into a left or
 * right slide callback, while children still receive the same touches as usual. Only the fling
 * callback does any work; the other gesture callbacks do nothing and return false.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.listener.OnSlideListener;

public class VideoFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener {
    //滑动事件监听器
    private OnSlideListener onSlideListener;
    //手势识别
    private GestureDetector mGestureDetector;
    public VideoFrameLayout(Context context) {
        super(context);
        init();
    }

    public VideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        //初始化手势
        mGestureDetector = new GestureDetector(this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (onSlideListener == null){
            return false;
        }
        // Positive when the finger ended left of where it started; for example, a start at 300 and
        // an end at 150 gives 150, which is above 120 and reports a left slide.
        float x = e1.getX()-e2.getX();
        if (x > 120){
            //向左滑动
            onSlideListener.onSlideListener(true);
            return true;
        }else if (x < -120){
            //向右滑动
            onSlideListener.onSlideListener(false);
            return true;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector gets every event before normal dispatch, and its result is ignored, so a
        // fling is detected even while a child consumes the touches.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }
}
