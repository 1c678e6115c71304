/*
 * An image view that draws a bitmap stretched to its measured size and lets the user tap up to a
 * set number of points on it, joined into closed four-sided shapes. Taps append to a shared point
 * list in onTouchEvent, onDraw draws dots and edges from it, and previousStep and clearAll remove
 * points again. Callers read and replace the list through getPoints and setPoints. In two-point
 * mode, onDraw turns two opposite corners into four rectangle corners in the same list, so
 * previousStep removes those corners as a group.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DotsCalibrationImageView extends android.support.v7.widget.AppCompatImageView {
    Paint mPaint;
    Bitmap drawBitmap;

    List<PointF> mPoints;

    int imageWidth = 0;
    int imageHeight = 0;

    /**
     * Caps how many taps are accepted; a value of 2 also switches onDraw and previousStep into
     * rectangle mode.
     */
    private int MAX_POINTS = 4;
    private final int DOT_RADIUS = 6;
    private final int LINE_STROKE_WIDTH = 5;

    private boolean enable = true;
    /**
     * Set by every touch below the cap and by every undo, and never reset in this class; callers
     * read it through isChanged.
     */
    private boolean changed = false;
    float touchX = 0;
    float touchY = 0;


    public DotsCalibrationImageView(Context context) {
        this(context, null);
    }

    public DotsCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsCalibrationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorEdit);
        mPaint.setStyle(Paint.Style.FILL);
        mPoints = new ArrayList<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the list reaches the cap, every touch is ignored. In two-point mode the list grows
        // to four after the next draw, so taps stay blocked until an undo or clear.
        if (mPoints.size() >= MAX_POINTS) {
            return false;
        }
        changed = true;
        mPaint.setColor(ColorEdit);
        touchX = event.getX();
        touchY = event.getY();
        // Only ACTION_DOWN adds a point, so a drag yields a single point where the finger first
        // touched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPoints.add(new PointF(touchX, touchY));
                invalidate();
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBitmap == null) {
            return;
        }
        if (mPoints == null) {
            return;
        }
        // The bitmap fills the whole measured area regardless of aspect ratio, so stored points
        // are in view pixels, not bitmap pixels.
        RectF rf = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawBitmap(drawBitmap, null, rf, mPaint);
        // With drawing disabled the image still shows, but the dots and lines are hidden.
        if (!enable) {
            return;
        }

        // With two points (opposite corners), fill in the remaining two corners of the rectangle
        if (MAX_POINTS == 2) {
            // Example: taps (10,20) and (110,80) become (10,20), (110,20), (110,80), (10,80),
            // which runs around the rectangle in order. This changes mPoints itself, so getPoints
            // then returns four entries.
            if (mPoints.size() == 2) {
                PointF pf = mPoints.get(0);
                PointF sf = mPoints.get(1);
                PointF p2 = new PointF(sf.x, pf.y);
                PointF p3 = new PointF(pf.x, sf.y);
                mPoints.add(1, p2);
                mPoints.add(3, p3);
            }
        }
        for (int i = 0; i < mPoints.size(); i++) {

            PointF p = mPoints.get(i);
            // The paint uses FILL style, so the dot is a filled disc and the stroke width here
            // only matters for the lines drawn below.
            mPaint.setStrokeWidth(1);
            canvas.drawCircle(p.x, p.y, DOT_RADIUS, mPaint);

            // Points form groups of four. Each point after a group's first joins the one before
            // it, and the fourth also closes back to the group's first. A group with only two or
            // three points is drawn as an open line.
            int temp = i % 4;

            if (temp != 0) {
                PointF p2 = mPoints.get(i - 1);
                mPaint.setStrokeWidth(LINE_STROKE_WIDTH);
                canvas.drawLine(p2.x, p2.y, p.x, p.y, mPaint);
            }

            if (temp == 3) {
                canvas.drawLine(mPoints.get(i - 3).x, mPoints.get(i - 3).y, p.x, p.y, mPaint);
            }
        }
    }


    public void clearAll() {
        if (mPoints != null) {
            mPoints.clear();
        }
        postInvalidate();
    }

    public void previousStep() {
        if (MAX_POINTS == 2) {
            // After expansion the list is tap1, corner, tap2, corner, so removing index 1 three
            // times leaves only the first tap. With one point, or two not yet expanded, the list
            // is cleared.
            if (mPoints.size() == 4) {
                mPoints.remove(1);
                mPoints.remove(1);
                mPoints.remove(1);
            } else {
                mPoints.clear();
            }
            postInvalidate();
        } else {
            // Removes the last point, if any, and requests a redraw.
            if (mPoints.size() >= 1) {
                mPoints.remove(mPoints.size() - 1);
                postInvalidate();
            }
        }
        changed = true;
    }

    /**
     * If decoding fails, drawBitmap becomes null so onDraw shows nothing, and the old width and
     * height are kept.
     */
    public void setImageResource(String path) {
        drawBitmap = BitmapFactory.decodeFile(path);
        if (drawBitmap == null) return;
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
    }

    /**
     * Stores the caller's width and height instead of the bitmap's own size; getImageWidth and
     * getImageHeight report these values.
     */
    public void setImageResource(String path, int width, int height) {
        drawBitmap = BitmapFactory.decodeFile(path);
        if (drawBitmap != null) {
            imageWidth = width;
            imageHeight = height;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap held before is recycled, so a caller must not keep using a bitmap it passed
        // in earlier.
        if (drawBitmap != null) {
            drawBitmap.recycle();
        }
        drawBitmap = bitmap;
        if (drawBitmap == null) {
            return;
        }
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
    }

    /**
     * The color lasts only until the next accepted touch, which sets it back to ColorEdit.
     */
    public void setPaintColor(int color) {
        mPaint.setColor(color);
        postInvalidate();
    }

    public static final int ColorEdit = Color.RED;
    public static final int ColorSaved = Color.GREEN;


    /**
     * Returns the live list, so a caller's changes to it show up on the next draw.
     */
    public List<PointF> getPoints() {
        return mPoints;
    }

    /**
     * The list is kept by reference and is changed later by taps and by onDraw's corner expansion.
     * A null list makes onDraw stop before drawing the image.
     */
    public void setPoints(List<PointF> points) {
        mPoints = points;
        postInvalidate();
    }


    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Does not trim points already placed.
     */
    public void setMaxPoints(int maxPoints) {
        MAX_POINTS = maxPoints;
    }

    public void setDrawEnable(boolean isable) {
        enable = isable;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getMaxPoints() {
        return MAX_POINTS;
    }
}
