/*
 * Draws a fixed centre image with a second image that moves around it in 30-degree steps, making a
 * search spinner. A Timer started by startAnimation posts a redraw every 200 ms, and each onDraw
 * places the moving image at the current angle and then advances that angle. The timer thread and
 * the UI thread share the isRepaint flag, and no redraw is posted until the first onDraw has set
 * it; stopAnimation cancels the timer.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prirotor.mdvr.direct.R;

import java.util.Timer;
import java.util.TimerTask;

public class WifiSearchView extends View {
    private static final boolean DEBUG = true;
    private static final String TAG = "WifiSearchView";
    // 当前绘制角度
    private int degress;

    private boolean isRepaint;

    private Timer mTimer;       // 用于搜寻转圈的时间器
    private float mSearchDrawableWidth = 32;
    private float mSearchDrawableHeight = 32;
    private Rect mSearchDefaultRect = new Rect();
    private Rect mSearchSelectedRet = new Rect();
    private Drawable mSearchDefaultDrawable;
    private Drawable mSearchSelectedDrawable;
    /**
     * Scratch bounds that onSizeChanged uses for the centre image and onDraw then reuses for the
     * moving one.
     */
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public WifiSearchView(Context context) {
        super(context);
        init(null, 0);
    }

    public WifiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WifiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by raw index in the order given below, not through named styleable
        // constants.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WifiSearchView, defStyleAttr, 0);
        // 索引: 0 默认图片, 1 图片高度, 2 图片宽度, 3 选中图片
        mSearchDrawableWidth = a.getDimension(2, mSearchDrawableWidth);
        mSearchDrawableHeight = a.getDimension(1, mSearchDrawableHeight);

        if (a.hasValue(0)) {
            mSearchDefaultDrawable = a.getDrawable(0);
            // Setting the callback lets either drawable ask this view to redraw when it changes.
            mSearchDefaultDrawable.setCallback(this);
        }

        if (a.hasValue(3)) {
            mSearchSelectedDrawable = a.getDrawable(3);
            mSearchSelectedDrawable.setCallback(this);
        }
        a.recycle();
    }

    public void startAnimation() {
        if (DEBUG) {
            Log.d(TAG, "startAnimation()");
        }
        // 【关键】 通过定时器设置绘图线程
        mTimer = new Timer();
        // First tick after 100 ms, then every 200 ms, off the UI thread, which is why
        // postInvalidate is used.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (DEBUG) {
                    Log.d(TAG, "startAnimation() isRepaint=" + isRepaint);
                }
                if (isRepaint) {
                    postInvalidate();
                }
            }
        }, 100L, 200L);
    }

    public void stopAnimation() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the default image in the view; for example, a 100 px view with a 32 px image
        // gives left and top of 34.
        mLeft = (int) ((getWidth() - mSearchDrawableWidth) / 2);
        mTop = (int) ((getHeight() - mSearchDrawableHeight) / 2);
        mRight = (int) (mLeft + mSearchDrawableWidth);
        mBottom = (int) (mTop + mSearchDrawableHeight);

        mSearchDefaultRect.set(mLeft, mTop, mRight, mBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (DEBUG) {
            Log.d(TAG, "onDraw()");
        }
        super.onDraw(canvas);
        if (mSearchDefaultDrawable != null) {
            mSearchDefaultDrawable.setBounds(mSearchDefaultRect);
            mSearchDefaultDrawable.draw(canvas);
        }
        // 计算当前角度点点的坐标 + 绘制
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The moving image's centre runs on a circle whose radius equals the image width.
        float radius = mSearchDrawableWidth;
        // At 0 degrees the image is left of centre, and at 90 degrees it is above centre, since
        // both cos and sin are subtracted.
        mLeft = (int) (centerX - (radius * Math.cos((degress * 2 * Math.PI) / 360)) - mSearchDrawableWidth /2);
        mTop = (int) (centerY - (radius * Math.sin((degress * 2 * Math.PI) / 360)) - mSearchDrawableHeight /2);
        mRight = (int) (mLeft + mSearchDrawableWidth);
        mBottom = (int) (mTop  + mSearchDrawableHeight);
        mSearchSelectedRet.set(mLeft, mTop, mRight, mBottom);
        if (mSearchSelectedDrawable != null) {
            mSearchSelectedDrawable.setBounds(mSearchSelectedRet);
            mSearchSelectedDrawable.draw(canvas);
        }
        degress += 30;
        degress = degress >= 360 ? 0 : degress;
        // Enables the timer's redraws only once a first draw has happened.
        isRepaint = true;
        if (DEBUG) {
            Log.d(TAG, "onDraw(void)");
        }
    }
}
