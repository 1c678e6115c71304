/*
 * Draws a rounded box whose lower part is filled in proportion to an integer value, and turns
 * vertical touches into that value. onDraw fills from the bottom up. onTouchEvent feeds each down
 * and move position into updateFromTouch, which clamps the value, then redraws and notifies the
 * listener only when the value changes. The listener also gets start and stop calls around each
 * touch.
 */
package com.prirotor.mdvr.direct.calibrate.yuntai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical box slider the PTZ preview uses to pick the move speed: a rounded box filled from the
 * bottom up to the current value (1 to 10, starting at 3, the view model's default speed base).
 * Dragging or tapping sets the value and reports it to the listener.
 */
public class BoxedVertical extends View {

    private static final int MIN = 1;
    private static final int MAX = 10;

    /**
     * Callbacks for value changes and for the start and end of a touch.
     */
    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedVertical, int points);

        void onStartTrackingTouch(BoxedVertical boxedVertical);

        void onStopTrackingTouch(BoxedVertical boxedVertical);
    }

    /**
     * Current value, kept between MIN and MAX by updateFromTouch. There is no setter, so it starts
     * at 3 until the first touch.
     */
    private int mPoints = 3;
    private OnValuesChangeListener mOnValuesChangeListener;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mCornerRadius;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxedVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(Color.parseColor("#66000000"));
        mProgressPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mCornerRadius = dp(8);
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        mOnValuesChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 48 by 180 dp; resolveSize lets an exact or smaller size from the parent
        // win.
        setMeasuredDimension(resolveSize((int) dp(48), widthMeasureSpec), resolveSize((int) dp(180), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBackgroundPaint);
        // Top of the fill. With height 180 and value 3, top = 180 - 180 * 3 / 10 = 126, so the
        // lowest 54 px (three tenths) are filled; value 10 fills the whole box and value 1 one
        // tenth.
        float top = getHeight() - getHeight() * (mPoints - MIN + 1f) / (MAX - MIN + 1f);
        canvas.save();
        // The fill is the same rounded rect clipped at that top, so its bottom corners match the
        // box's.
        canvas.clipRect(0, top, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mProgressPaint);
        canvas.restore();
        // The value is printed centred, 10 dp above the bottom edge.
        canvas.drawText(String.valueOf(mPoints), getWidth() / 2f, getHeight() - dp(10), mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag once it starts; released again on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnValuesChangeListener != null) {
                    mOnValuesChangeListener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getY());
                // Returning true claims the gesture, so the following move and up events come
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mOnValuesChangeListener != null) {
                    mOnValuesChangeListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The box is split into MAX - MIN + 1 equal steps; the step under the finger becomes the value.
     */
    private void updateFromTouch(float y) {
        int steps = MAX - MIN + 1;
        // For height 180 and a touch at y 100: (180 - 100) * 10 / 180 = 4.4, cast to 4, giving
        // value 5. A touch at the very top gives 11, which the clamp below brings to 10.
        int points = MIN + (int) ((getHeight() - y) * steps / getHeight());
        points = Math.max(MIN, Math.min(MAX, points));
        // Moves within the same step cause no redraw and no callback.
        if (points == mPoints) {
            return;
        }
        mPoints = points;
        invalidate();
        if (mOnValuesChangeListener != null) {
            mOnValuesChangeListener.onPointsChanged(this, mPoints);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
