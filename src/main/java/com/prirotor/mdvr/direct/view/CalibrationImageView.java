/*
 * Shows a bitmap decoded from a file, stretched to fill the view, and lets the user tap points on
 * it. Each touch-down adds a point until a limit is reached, and every draw joins the points with
 * lines, closing the shape at the fourth point. With a limit of 2, the first draw after two taps
 * inserts the other two corners of an axis-aligned rectangle. Callers read or replace the point
 * list and use the changed flag to tell whether the user edited it.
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

/**
 * Description:绘制地平线与安装线的图片载体
 */

public class CalibrationImageView extends AppCompatImageView{
    public static final int ColorEdit= Color.RED;
    public static final int ColorSaved= Color.GREEN;

    int imageWidth=0,imageHeight=0;//这两个是相对于bitmap的
    Paint mPaint;
    List<PointF> mPoints;
    // 触摸坐标
    float touchX = 0.0f;
    float touchY = 0.0f;
    /**
     * With 2, two taps become four rectangle corners on the next draw; with any other value, up to
     * that many tapped points are kept as they are.
     */
    private int MAX_POINTS=4;//如果将MAX_POINTS设置成2，可以得到四个端点，然后进行矩形校准，否则为四边形校准 for rect calibration
    private final int DOT_RADIUS = 6;
    private final int LINE_STROKE_WIDTH = 5;
    Bitmap drawBitmap;
    private boolean enable;//是否允许继续绘制

    private boolean changed =false;

    public CalibrationImageView(Context context) {
        this(context, null);
    }
    public CalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CalibrationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        enable=true;
        init();
    }
    void init(){
        mPaint =new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorEdit);
        mPaint.setStyle(Paint.Style.FILL);
        mPoints=new ArrayList<>();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once the limit is reached stops further events of that gesture. In
        // rectangle mode the expanded list stays at or above 2, so taps remain blocked.
        if (mPoints.size()>=MAX_POINTS)
            return false;
        changed = true;

        mPaint.setColor(ColorEdit);
        touchX = event.getX();
        touchY = event.getY();
        // Only touch-down adds a point, so a drag adds just one, at its starting position.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            mPoints.add(new PointF(touchX,touchY));
            invalidate();
        }

        return super.onTouchEvent(event);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(drawBitmap == null || mPoints == null){
            return;
        }
        // The bitmap is scaled to the view, so the points are in view pixels, while imageWidth and
        // imageHeight are in bitmap pixels.
        RectF rectF = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
        canvas.drawBitmap(drawBitmap,null,rectF,mPaint);
        //playing with points
        if (enable==false){
            return ;
        }

        // Taps (10,20) and (110,80) gain (110,20) at index 1 and (10,80) at index 3, ordering the
        // corners around the rectangle. The list then holds four points, so this runs once.
        if (MAX_POINTS==2 && mPoints.size()==2){//for calibration
            PointF point0=mPoints.get(0),point1=mPoints.get(1);
            PointF point2=new PointF(point1.x,point0.y);
            PointF point3=new PointF(point0.x,point1.y);

            mPoints.add(1,point2);
            mPoints.add(3,point3);

        }
        for (int i = 0; i < mPoints.size(); i++) {
            PointF point= mPoints.get(i);
            mPaint.setStrokeWidth(1);
            canvas.drawCircle(point.x, point.y, DOT_RADIUS, mPaint);
            if(i != 0) {
                PointF lastPoint = mPoints.get(i - 1);
                mPaint.setStrokeWidth(LINE_STROKE_WIDTH);
                canvas.drawLine(lastPoint.x,lastPoint.y,point.x,point.y,mPaint);
            }
            // Joins point 3 back to point 0 to close the quadrilateral; any later points are only
            // chained in order.
            if(i == 3) {
                canvas.drawLine(mPoints.get(0).x,mPoints.get(0).y,point.x,point.y,mPaint);
            }
        }
    }

    /**
     * 清除所有已在屏幕画的点
     */
    public void clearAll() {
        if(mPoints != null) {
            mPoints.clear();
        }
        postInvalidate();
    }

    /**
     * 将已在屏幕绘制的点，回退至上一步
     */
    public void previousStep() {

        // With four corners, removing index 1 three times leaves only the first tap. With one or
        // two points, the list is cleared.
        if (MAX_POINTS==2){//for calibration
            if(mPoints.size() ==4) {
                mPoints.remove(1);
                mPoints.remove(1);
                mPoints.remove(1);
            } else {
                mPoints.clear();
            }
            postInvalidate();
        }else {
            if (mPoints.size() >= 1) {
                mPoints.remove(mPoints.size() - 1);
                postInvalidate();
            }
        }
        // Set even when nothing was removed.
        changed = true;
    }

    public void setImageResource(String resPath){
        drawBitmap = BitmapFactory.decodeFile(resPath);
        // On a failed decode, the old image sizes are kept, and onDraw draws no bitmap or points.
        if(drawBitmap == null){
            return;
        }
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
        postInvalidate();
    }
    public List<PointF> getPoints(){
        // Returns the live list, so a caller's edits change what is drawn.
        return mPoints;
    }
    public void setPoints( List<PointF> points){
        mPoints =points;
        postInvalidate();
    }

    //这两个是相对于bitmap的
    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * for quadrangle or rectangle,do calibrate,i mean,horizontal line and installing line
     * @param maxPoints 2 for rectangle calibration, otherwise quadrangle
     */
    public void setMaxPoints(int maxPoints) {
        // Points already recorded are not trimmed to the new limit.
        this.MAX_POINTS = maxPoints;
    }
    public void setDrawEnable(boolean enable) {
        // When false, onDraw still draws the image but hides the points; taps are still recorded.
        this.enable = enable;
    }
    public boolean isChanged(){
        return changed;
    }
}
