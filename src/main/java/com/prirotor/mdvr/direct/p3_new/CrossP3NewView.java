/*
 * Draws an overlay with two parts: a red line between two points, with two crossing lines around
 * it, and an outlined band the full width of the view. drawPointsByP3 takes points in source
 * coordinates, and initZiJian takes a band. Each converts its input to view pixels with
 * getSizeInUI, stores the result in fields and calls invalidate, so onDraw repaints from that
 * state. clear removes both the line and the band, while clearZiJian removes only the band.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

public class CrossP3NewView extends View {
    /**
     * These are the line endpoints in view pixels. When either is null, onDraw skips all three red
     * lines.
     */
    private Point start = null;
    private Point end = null;

    /**
     * When false the band is not drawn, though ziJianY_1 and ziJianY_2 keep their last values.
     */
    private boolean needZiJian = false;

    private Paint redPaint = new Paint();
    private Paint ziJianPaint = new Paint();


    /**
     * Sets how far the two crossing lines spread, in view pixels. Each ends half of it (30) above
     * or below an endpoint, and it is not scaled with the view.
     */
    private int heightRound = 60;

    private int ziJianY_1 = 0;
    private int ziJianY_2 = 0;

    public CrossP3NewView(Context context) {
        super(context);
        initPain();
    }

    public CrossP3NewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPain();
    }

    public CrossP3NewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPain();
    }

    private void initPain(){
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setAntiAlias(true);
        // FILL style has no effect on drawLine; the stroke width of 6 sets the line thickness.
        redPaint.setStrokeWidth(6);

        ziJianPaint.setColor(Color.parseColor("#97DAD7"));
        ziJianPaint.setStyle(Paint.Style.STROKE);
        ziJianPaint.setAntiAlias(true);
        ziJianPaint.setStrokeWidth(3);
    }

    public void clearZiJian(){
        needZiJian = false;
        invalidate();
    }

    public void clear(){
        needZiJian = false;
        start = null;
        end = null;
        invalidate();
    }


    public void initZiJian(P3NewCBAEntity cba) {
        needZiJian = false;
        if(cba!=null){
            needZiJian = true;
            // Maps the band's top and bottom from a 1080-high source to the current view height,
            // so a view height of 540 and a y of 200 give 100. Before layout getHeight() is 0, so
            // both edges become 0.
            ziJianY_1 = getSizeInUI(1080, getHeight(), cba.getY());
            ziJianY_2 = getSizeInUI(1080, getHeight(), cba.getY()+cba.getHeight());
        }
        Log.d("新P3逻辑","initZiJian getHeight() = "+getHeight());
        Log.d("新P3逻辑","initZiJian ziJianY_1 = "+ziJianY_1);
        Log.d("新P3逻辑","initZiJian ziJianY_2 = "+ziJianY_2);
        invalidate();
    }

    public void drawPointsByP3(Point start,Point end,int width, int height){
        if(start !=null && end!=null){
            // Both x and y are scaled by height/width: with width 1920, height 1080 and x 960, the
            // stored x is 540.
            this.start = new Point(getSizeInUI(width,height, start.x), getSizeInUI(width,height, start.y));
            this.end = new Point(getSizeInUI(width,height, end.x), getSizeInUI(width,height, end.y));
        }else{
            this.start = null;
            this.end = null;
        }
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!(start==null || end==null)){
            // draw 三条线
            canvas.drawLine(start.x, start.y, end.x, end.y, redPaint);
            // The two crossing lines swap which endpoint is raised by heightRound/2 and which is
            // lowered. With start (100,500) and end (900,500) they run (100,470)-(900,530) and
            // (900,470)-(100,530), forming an X over the main line.
            canvas.drawLine(start.x, start.y - heightRound/2, end.x, end.y + heightRound/2, redPaint);
            canvas.drawLine(end.x, end.y - heightRound/2, start.x, start.y + heightRound/2, redPaint);
        }
        Log.d("新P3逻辑","needZiJian "+needZiJian);
        if(needZiJian) {
            //draw 自检框
            Rect rect = new Rect(0, ziJianY_1, getWidth(), ziJianY_2);
            Log.d("新P3逻辑", "rect =  " + new Gson().toJson(rect));
            canvas.drawRect(rect, ziJianPaint);
        }
    }

    /**
     * 将源坐标按比例换算为界面中的坐标
     */
    protected int getSizeInUI(int width, int mImageHeight, int sSize) {
        // Multiplying by 1f makes the division floating point and the cast truncates, so
        // 1080*100/1920 = 56.25 becomes 56.
        return (int) (mImageHeight * 1f * sSize / width);
    }
}
