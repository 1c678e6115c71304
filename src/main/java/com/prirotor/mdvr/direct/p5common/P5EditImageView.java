/*
 * Lets the user draw two rectangles over an image, in view pixels: first a blue count rectangle,
 * then a detect rectangle that must enclose it. onTouchEvent tracks the working corners x1, y1,
 * x2, y2 and clamps them with judgeRange. On release it checks minimum sizes in image pixels,
 * through widthScan and heightScan, and checks containment, then sets a prompt.
 * setCountPaintMapStatus(true) stores the working rectangle in mCountPaintMap as COUNT if none is
 * stored, otherwise as DETECT, and setCountPaintMapStatus(false) clears both. setDrawData loads
 * saved image-pixel rectangles scaled to the view; once both stored rectangles exist and are not
 * all zero, onDraw shows only them and touches are ignored.
 */
package com.prirotor.mdvr.direct.p5common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetia.ibase.LogManager;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.util.ToastUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The measured size is forced to 4:3 in onMeasure, and every stored coordinate is a view pixel of
 * that size.
 */
public class P5EditImageView extends AppCompatImageView {

    private final static String TAG = P5EditImageView.class.getSimpleName();

    /**
     * Set by setCenter and cleared by every touch event; it is only read back through isCenter().
     */
    private boolean isCenter;

    private Paint mDetectSqurePaint;

    private Paint mCountSqurePaint;

    /**
     * Holds the stored rectangles under COUNT and DETECT; a ConcurrentHashMap rejects null keys
     * and values, so absence is tested with get() == null or containsKey.
     */
    private final Map<EditRectang,P5RectangleEntity> mCountPaintMap = new ConcurrentHashMap<>();

    private TextPaint mLinePaint;

    /**
     * Measured size after the 4:3 adjustment; it stays 0 until measured, and setDrawData returns
     * early while it is 0.
     */
    private int width,height;

    //sdk支持的打点数量的最小区域：宽200，高度100
    private final static int COUNT_MIN_WIDTH = 200;
    /**
     * These minimums are in image pixels; view distances are divided by widthScan or heightScan
     * before being compared with them.
     */
    private final static int COUNT_MIN_HEIGHT = 100;

    //sdk支持的检测区域的最小宽度
    private final static int DETECT_MIN_WIDTH = 600;
    private final static int DETECT_MIN_HEIGHT = 400;

    /**
     * Y of a draggable line: a down event within 30 px of it enters MOVELINE. Starting at -1, the
     * band is -31..29, so touches near the top already drag the line.
     */
    private float lineY = -1;

    /**
     * Set by any draw move; cleared when a release is too small or outside the count rectangle, on
     * a short tap outside draw mode, and by setCenter.
     */
    private boolean isHasSqure = false;

    private final static int MOVELINE = 0;

    private final static int DRAWSQURE = 1;

    private final static int MOVESQURE = 2;

    /**
     * Stays -1 until the first ACTION_DOWN, which sets it to MOVELINE or DRAWSQURE.
     */
    private int mDrawMode = -1;

    /**
     * Working rectangle corners in view pixels; x1, y1 is where the finger went down, so either
     * corner may be the smaller one and every reader orders them with min and max.
     */
    private int x1,x2,y1,y2;

    /**
     * Set when a press is released within 300 ms of going down.
     */
    private boolean isDeleteSqure = false;

    private Context mContext;

    private OnEditListener onEditListener;

    private boolean isSave = false ;

    private volatile int mDetectSqureColorId = Color.RED;

    private volatile int lineColorId = Color.RED;

    private boolean isShowText = false ;

    private String drawText = "";

    /**
     * Set on release when the working rectangle fails its size check; only a draw-mode move clears
     * it, and while it is set onDraw hides the working rectangle.
     */
    private boolean tooSmall = false;

    private boolean isContainCount = true;//是否绘制在打点区域中

    private boolean reDraw = false;//需要重绘检测区域的标记

    //当前绘制的逻辑关系：打点区域和检测区域完成保存后，才能去绘制下一个打点区域


    //手指焦点的X坐标
    private float foucsX;
    private float foucsY;
    private float widthScan;
    /**
     * View pixels per image pixel, set by setDrawData; an 800 px wide view over a 1920 px wide
     * image gives 800 / 1920 ≈ 0.4167.
     */
    private float heightScan;


    /**
     * Stored rectangles in view pixels; each is assigned before its map entry is put, and
     * setDrawData can leave them set after it clears the map.
     */
    private P5RectangleEntity mCountRectangle;
    private P5RectangleEntity mDetectRectangle;

    /**
     * Reused on every draw; mReDrawRectf holds the stored count rectangle.
     */
    private final RectF mCountSqureRectf = new RectF();
    private final RectF mDetectSqureRectf = new RectF();
    private final RectF mReDrawRectf = new RectF();

    private long fingerDownTime = 0;


    public P5EditImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public P5EditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Shrinks the longer side to keep 4:3. A 1000x600 spec gives width 600 / 3 * 4 = 800; the
        // integer division floors first, so a height of 601 also gives 800.
        if (width / (float)height != 1.3333334f ){
            if (width / (float) height > 1.3333334f){
                width = height / 3 * 4;
            }else {
                height = width / 4 * 3;
            }
            setMeasuredDimension(width,height);
        }
    }

    private void initPaint(Context context) {
        this.mContext = context;
        mDetectSqurePaint = new Paint();
        mDetectSqurePaint.setColor(mDetectSqureColorId);
        mDetectSqurePaint.setAntiAlias(true);
        mDetectSqurePaint.setStyle(Paint.Style.STROKE);
        mDetectSqurePaint.setStrokeWidth(3.0f);

        mCountSqurePaint = new Paint();
        mCountSqurePaint.setColor(Color.BLUE);
        mCountSqurePaint.setAntiAlias(true);
        mCountSqurePaint.setStyle(Paint.Style.STROKE);
        mCountSqurePaint.setStrokeWidth(3.0f);

        mLinePaint = new TextPaint();
        mLinePaint.setColor(lineColorId);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.0f);
        mLinePaint.setTextSize(36f);
    }



    /**
     * Clamps the working corners in place to 1..width-1 and 1..height-1. In MOVESQURE mode the
     * opposite corner moves by the captured span, so the size is kept: with width 800, x1 = 750
     * and x2 = 850, disX is 100, x2 becomes 799 and x1 becomes 699. In draw mode only the
     * coordinate that crossed the edge changes.
     */
    private void judgeRange(){
        // The spans are taken before any clamping so that move mode can restore them afterwards.
        int disX = x2 - x1;
        int disY = y2 - y1;
        LogManager.e("x1="+x1+" x2="+x2+" y1="+y1+" y2="+y2);
        LogManager.e("disX="+disX+" disY="+disY);
        if (x1 <= 0) {
            x1 = 1;
            if (mDrawMode == MOVESQURE){
                x2 = 1+disX;
            }
        }
        if (x2 >= width){
            x2 =width -1;
            if (mDrawMode == MOVESQURE){
                x1 = x2 - disX;
            }
        }

        if (x2 <= 0){
            x2 = 1;
            if (mDrawMode == MOVESQURE){
                x1 = 1+ disX;
            }
        }


        if (y1 <= 0){
            y1 = 1;
            if (mDrawMode == MOVESQURE){
                y2 = 1+ disY;
            }
        }

        // The bottom edge is checked against the measured height, as x is against the width.
        if (y2 >= height ){
            y2 = height - 1;
            if (mDrawMode == MOVESQURE){
                y1 = y2 -disY;
            }
        }

        if (y2 <= 0){
            y2 = 1;
            if (mDrawMode == MOVESQURE){
                y1 = 1+ disY;
            }
        }
        LogManager.e("fx1="+x1+" fx2="+x2+" fy1="+y1+" fy2="+y2);
    }

    //需要行使删除检测区域的权利
    public void setCountPaintMapStatus(boolean isDeleteDetectRect) {

        // With true, stores the working rectangle, ordered by min and max, under COUNT if none is
        // stored, otherwise under DETECT, but only if it passes the matching size check. With
        // false, it discards both stored rectangles and returns to the count stage.
        EditRectang key;

        if (mCountPaintMap.get(EditRectang.COUNT) == null){
            key = EditRectang.COUNT;
        }else {
            key = EditRectang.DETECT;
            if (isDeleteDetectRect) {
                setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
                postInvalidate();
            }
        }

        if (key == EditRectang.COUNT){
            if (isDeleteDetectRect) {
                if (!isCountSmall()) {
                    mCountRectangle = new P5RectangleEntity(
                            new P5RectangleEntity.Point(Math.min(x1, x2), Math.min(y1, y2)),
                            new P5RectangleEntity.Point(Math.max(x1, x2), Math.max(y1, y2)));
                    mCountPaintMap.put(key, mCountRectangle);
                    setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
                    postInvalidate();
                    // Zeroing the corners means the count rectangle just stored is not drawn again
                    // as a working detect candidate.
                    initCoordinate();
                }
            }
        }

        // Storing DETECT shows no new prompt and keeps the working corners.
        if (key == EditRectang.DETECT){
            if (isDeleteDetectRect){
                if (!isDetectSmall()){
                    mDetectRectangle = new P5RectangleEntity(
                            new P5RectangleEntity.Point(Math.min(x1, x2), Math.min(y1, y2)),
                            new P5RectangleEntity.Point(Math.max(x1, x2), Math.max(y1, y2)));
                    mCountPaintMap.put(key,mDetectRectangle);
                }
            }
        }

        // The clear also resets the containment flag and the field references, so
        // getCountRectangle and getDetectRectangle return empty entities afterwards.
        if (!isDeleteDetectRect){
            //清空并重新记录
            initCoordinate();
            mCountPaintMap.clear();
            isContainCount = true;
            mCountRectangle = null;
            mDetectRectangle = null;
            setShowText(true,getResources().getString(R.string.p3_draw_count_area));
            postInvalidate();
        }
        // reDraw is true only after a clear; it makes the next onDraw take the detect-candidate
        // path once.
        this.reDraw = !isDeleteDetectRect;
    }

    private void initCoordinate(){
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2= 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        LogManager.e(TAG,"ondraw");
        super.onDraw(canvas);

        // After both rectangles are stored, only they are drawn, and no prompt text is drawn.
        if (isSaveCompleted()) {
            reDrawCount(canvas);
            reDrawDetect(canvas);
            return;
        }

        // After a release that was too small or outside the count rectangle, the working rectangle
        // is not drawn.
        if (tooSmall || !isContainCount){

        }else {

            // Before a count rectangle is stored, the working rectangle is the count candidate and
            // is drawn blue.
            if (mCountPaintMap.get(EditRectang.COUNT) == null) {
                mCountSqureRectf.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
                canvas.drawRect(mCountSqureRectf, mCountSqurePaint);
            } else {
                reDrawCount(canvas);
            }

            // Once a count rectangle exists, the working rectangle is the detect candidate; right
            // after a clear, reDraw forces one pass with every corner at 0.
            if (mCountPaintMap.get(EditRectang.COUNT) != null||reDraw) {
                mDetectSqureRectf.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
                canvas.drawRect(mDetectSqureRectf, mDetectSqurePaint);
                reDraw = false;
            }
        }
        // Draws the stored count rectangle again so it still shows when the branch above skipped
        // the working rectangle.
        if (mCountPaintMap.get(EditRectang.COUNT) != null){
                reDrawCount(canvas);
        }
        drawText(canvas);
    }

    /**
     * True only when both entries exist and at least one of their eight coordinates is nonzero; an
     * entry whose corners are all 0,0 counts as not saved.
     */
    private boolean isSaveCompleted(){

        P5RectangleEntity count =  mCountPaintMap.get(EditRectang.COUNT);
        P5RectangleEntity detect = mCountPaintMap.get(EditRectang.DETECT);


        if (count == null || detect == null){
            return false;
        }

        return count.getStartPoint().getX() != 0 || count.getStartPoint().getY() != 0
                || count.getEndPoint().getX() != 0 || count.getEndPoint().getY() != 0
                || detect.getStartPoint().getX() != 0 || detect.getStartPoint().getY() != 0
                || detect.getEndPoint().getX() != 0 || detect.getEndPoint().getY() != 0 ;
    }

    /**
     * Depends on mDetectRectangle being non-null; it is called only after isSaveCompleted found
     * DETECT in the map, and every put of DETECT follows assignment of this field.
     */
    private void reDrawDetect( Canvas canvas){
        RectF detectRectF = new RectF();
        float x1 = mDetectRectangle.getStartPoint().getX();
        float y1 = mDetectRectangle.getStartPoint().getY();
        float x2 = mDetectRectangle.getEndPoint().getX();
        float y2 = mDetectRectangle.getEndPoint().getY();
        detectRectF.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
        canvas.drawRect(detectRectF,mDetectSqurePaint);
    }

    /**
     * Depends on mCountRectangle being non-null; callers first check that COUNT is in the map, and
     * every put of COUNT follows assignment of this field.
     */
    private void reDrawCount(Canvas canvas){
        float x1 = mCountRectangle.getStartPoint().getX();
        float y1 = mCountRectangle.getStartPoint().getY();
        float x2 = mCountRectangle.getEndPoint().getX();
        float y2 = mCountRectangle.getEndPoint().getY();
        mReDrawRectf.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
        canvas.drawRect(mReDrawRectf, mCountSqurePaint);
    }

    private void drawText(Canvas canvas){
            // reset() runs before the visibility check and clears the stroke settings from
            // initPaint, so only the size and colour set below apply.
            mLinePaint.reset();
            if (!isShowText) {
                return;
            }
            mLinePaint.setTextSize(36f);
            mLinePaint.setColor(Color.RED);
            // Moves the origin to the view centre, then shifts back by half the layout size. An
            // 800 px wide view gives a 780 px layout shifted left by 390. This first translate
            // happens before save(), so restore() does not undo it.
            canvas.translate(getWidth() / 2.0f, getHeight() / 2.0f);
            int textWidth = getWidth() - 20;
            StaticLayout staticLayout = new StaticLayout(drawText, mLinePaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            canvas.save();
            float translateY = (staticLayout.getHeight() / 2.0f);
            float translateX =  (staticLayout.getWidth() / 2.0f);
            canvas.translate(-translateX, -translateY);
            staticLayout.draw(canvas);
            canvas.restore();
    }

    public void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
        isHasSqure = false;
        // getHeight() is 0 before layout, which would put the line at y = 0.
        lineY = getHeight() / 2.0f;
        postInvalidate();
    }

    public void setSave(boolean save) {
        isSave = save;
        // Green marks a saved state and red an unsaved one; the paint is updated at once, so the
        // next draw uses the new colour.
        mDetectSqureColorId = save ? Color.GREEN : Color.RED;
        lineColorId = save ? Color.YELLOW:Color.RED;
        mDetectSqurePaint.setColor(mDetectSqureColorId);
        postInvalidate();
    }

    public void setShowText(boolean isShowText, String drawText) {
        this.isShowText = isShowText;
        this.drawText = drawText;
    }

    public boolean isSave() {
        return isSave;
    }

    public boolean isCenter() {
        return isCenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogManager.e(TAG,"onTouchEvent");

        // Returning false here, once both rectangles are saved, makes the view ignore the touch,
        // so the stored rectangles cannot change until setCountPaintMapStatus(false) clears them.
        if (isSaveCompleted()){
            return false;
        }else {
            super.onTouchEvent(event);
        }

        // Every event resets the colours to red and marks isSave true, whatever setSave chose
        // before.
        lineColorId = Color.RED;
        mDetectSqureColorId = Color.RED;
        mDetectSqurePaint.setColor(mDetectSqureColorId);
        isContainCount = true;
        isSave = true;
        isCenter = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Time of the press, used on release to detect a tap under 300 ms.
                fingerDownTime = System.currentTimeMillis();
                isShowText = false;
                foucsX = event.getX();
                foucsY = event.getY();
                // A press within 30 px above or below lineY drags the line; any other press starts
                // a new rectangle.
                if (foucsY >= lineY - 30 && foucsY <= lineY + 30) {
                    mDrawMode = MOVELINE;
                } else {
                    // Both branches start the new rectangle with all four corners at the touch
                    // point.
                    if (isHasSqure) {
                        switchXY();
                        mDrawMode = DRAWSQURE;
                        x1 = (int) event.getX();
                        y1 = (int) event.getY();
                        x2 = (int) event.getX();
                        y2 =(int) event.getY();
                    } else {
                        mDrawMode = DRAWSQURE;
                        x1 = (int) event.getX();
                        y1 =(int) event.getY();
                        x2 = (int) event.getX();
                        y2 =(int) event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the last focus point, and only the line and move modes
                // update that point, so each step adds only the new motion.
                int disX = (int) (event.getX() - foucsX);
                int disY = (int) (event.getY() - foucsY);

                if (mDrawMode == MOVELINE) {
                    lineY = event.getY();
                    foucsX = event.getX();
                    foucsY = event.getY();
                } else if (mDrawMode == DRAWSQURE) {
                    // In draw mode only the second corner follows the finger; the first stays
                    // where the press began.
                    x2 = (int) event.getX();
                    y2 = (int)event.getY();
                    isDeleteSqure = false;
                    isHasSqure = true;
                    tooSmall = false;
                } else if (mDrawMode == MOVESQURE) {
                    x1 = x1 + disX;
                    x2 = x2 + disX;
                    y1 = y1 + disY;
                    y2 = y2 + disY;
                    foucsX = event.getX();
                    foucsY = event.getY();
                }
                // Clamping runs after every mode, including line drags, which leave the corners
                // unchanged unless they are already out of range.
                judgeRange();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                long u = System.currentTimeMillis() - fingerDownTime;
                if (u < 300){
                    isDeleteSqure = true;
                }
                //绘制结束
                if (mDrawMode == DRAWSQURE){
                    LogManager.d(TAG,"ACTION_UP 绘制过小");//画的很小这里就不再处理
                    // While no count rectangle is stored, only the count minimum applies; tooSmall
                    // is not cleared here, so a tap with no move keeps its earlier value.
                    if (mCountPaintMap.get(EditRectang.COUNT) == null && isCountSmall()){

                        tooSmall = true;
                    } else if (mCountPaintMap.get(EditRectang.COUNT) != null) {
                        if (isDetectSmall()){
                                tooSmall = true;
                        }else {
                                // isContainCount() may copy a stored detect rectangle into the
                                // working corners before it compares them.
                                if (!isContainCount()) {
                                    ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.p3_preview_detection_rectangle_beyond));
                                    isHasSqure = false;
                                    isContainCount = false;
                                }else {
                                    isContainCount = true;
                                }
                                postInvalidate();
                        }
                    }
                    // A failed size check asks the user to draw again; otherwise the prompt asks
                    // them to save the current stage.
                    if (tooSmall){
                        ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.p2_preview_detection_rectangle_too_small));
                        isHasSqure = false;
                        drawRectangTips();
                    }else {
                        saveRectangTips();
                    }
                    postInvalidate();
                }else {
                    if (isDeleteSqure){
                        isHasSqure = false;
                        postInvalidate();
                    }
                }
                // The listener hears about every release, with true only when both rectangles are
                // saved and the count rectangle lies inside the detect rectangle.
                if (onEditListener != null) {
                    onEditListener.onEditComplete(isDrawCompleted());
                }
                break;
        }
        return true;
    }

    /**
     * Chooses the save-count prompt before a count is stored; after that it chooses save-detect if
     * the last check passed containment, and draw-detect if it did not.
     */
    private void saveRectangTips(){
        if (mCountPaintMap.get(EditRectang.COUNT) == null){
            setShowText(true,getResources().getString(R.string.p3_save_count_area));
        }else {
            if (isContainCount) {
                setShowText(true, getResources().getString(R.string.p3_save_detect_area));
            }else {
                setShowText(true,getResources().getString(R.string.p3_draw_detect_area));
            }
        }
    }

    private void drawRectangTips(){
        if (mCountPaintMap.get(EditRectang.COUNT) == null){
            setShowText(true,getResources().getString(R.string.p3_draw_count_area));
        }else {
            setShowText(true,getResources().getString(R.string.p3_draw_detect_area));
        }
    }



    /**
     * Both conditions read the stored map, so a drawn but unsaved detect rectangle never completes
     * the task.
     */
    public boolean isDrawCompleted(){
            return isSaveCompleted() && isContainCount();
    }

    private boolean isDetectSmall(){
        LogManager.d("isDetectSmall","DETECT_MIN_WIDTH = 600, DETECT_MIN_HEIGHT = 400, Math.abs(x1 - x2) = " +
                Math.abs(x1 - x2)/widthScan + ",Math.abs(y1 - y2) = " + Math.abs(y1 - y2)/heightScan);
        // The minimum sizes are compared after dividing by widthScan and heightScan, which turns
        // view pixels into image pixels. Until setDrawData has run, both scales are 0 and no
        // rectangle counts as too small.
        return Math.abs(x1 - x2)/widthScan < DETECT_MIN_WIDTH || Math.abs(y1 - y2)/heightScan < DETECT_MIN_HEIGHT;
    }

    /**
     * With widthScan 0.4167, a 90 px wide drag is 216 image pixels and passes the 200 minimum; an
     * 80 px drag is 192 and fails.
     */
    private boolean isCountSmall(){
        LogManager.d("isCountSmall","COUNT_MIN_WIDTH = 200, COUNT_MIN_HEIGHT = 100, Math.abs(x1 - x2) = " +
                Math.abs(x1 - x2)/widthScan + ",Math.abs(y1 - y2) = " + Math.abs(y1 - y2)/heightScan);
        return Math.abs(x1 - x2)/widthScan < COUNT_MIN_WIDTH || Math.abs(y1 - y2)/heightScan < COUNT_MIN_HEIGHT;
    }

    /**
     * Tests whether the stored count rectangle lies within the detect rectangle; it returns false
     * when no count rectangle is stored.
     */
    private boolean isContainCount (){
        if (mCountPaintMap.size() == 0){
            return false;
        }
        P5RectangleEntity countEntity =  mCountPaintMap.get(EditRectang.COUNT);

        if (countEntity == null){
            return false;
        }

        float maxCountX = Math.max(countEntity.getStartPoint().getX(), countEntity.getEndPoint().getX());
        float minCountX = Math.min(countEntity.getStartPoint().getX(), countEntity.getEndPoint().getX());
        float maxCountY = Math.max(countEntity.getStartPoint().getY(), countEntity.getEndPoint().getY());
        float minCountY = Math.min(countEntity.getStartPoint().getY(), countEntity.getEndPoint().getY());

        float maxDetectX ;
        float minDetectX ;
        float maxDetectY ;
        float minDetectY ;

        // Without a stored DETECT, the working rectangle is used as the detect bounds.
        if (!mCountPaintMap.containsKey(EditRectang.DETECT)){
            maxDetectX = Math.max(x1,x2);
            minDetectX = Math.min(x1,x2);
            maxDetectY = Math.max(y1,y2);
            minDetectY = Math.min(y1,y2);
        }else {
            P5RectangleEntity detectEntity =  mCountPaintMap.get(EditRectang.DETECT);

            if (detectEntity != null){
                // Copies the stored detect rectangle over the working corners; later draws and
                // size checks see these values.
                x1 = detectEntity.getStartPoint().getX();
                y1 = detectEntity.getStartPoint().getY();
                x2 = detectEntity.getEndPoint().getX();
                y2 = detectEntity.getEndPoint().getY();
            }
            maxDetectX = Math.max(x1,x2);
            minDetectX = Math.min(x1,x2);
            maxDetectY = Math.max(y1,y2);
            minDetectY = Math.min(y1,y2);
        }

            // The bounds are inclusive: a count rectangle spanning x 100..200 inside detect bounds
            // 50..250 passes, and equal edges also pass.
            return minCountX >= minDetectX && maxCountX <= maxDetectX &&
                    minCountY >= minDetectY && maxCountY <= maxDetectY;
    }


    /**
     * Orders the working corners so x1 <= x2 and y1 <= y2.
     */
    private void switchXY(){
        int tempX ;
        int tempY;

        if (x1 > x2){
            tempX = x1;
            x1 = x2;
            x2 = tempX;
        }
        if (y1 > y2){
            tempY = y1;
            y1 = y2;
            y2 = tempY;
        }
    }

    public void setDrawData(P5RectangleEntity countRect, P5RectangleEntity detectRectangle
            , boolean isHasSqure,int imageWidth, int imageHeight) {
        // Runs only after measuring, because the scales divide the view size by the image size.
        if (countRect == null || detectRectangle == null
                || width == 0 || height == 0 ) {
            return;
        }

        // For an 800x600 view over a 1920x1440 image, both scales are about 0.4167, and image x
        // 960 maps to view x 400.
        widthScan =(float)width / imageWidth;
        heightScan =(float)height / imageHeight;

        float countX = countRect.getStartPoint().getX();
        float countY = countRect.getStartPoint().getY();
        float countEndX = countRect.getEndPoint().getX();
        float countEndY = countRect.getEndPoint().getY();

         // Casting to int truncates, so mapped corners can sit up to one view pixel inside the
         // true position.
         P5RectangleEntity.Point countPoint = new P5RectangleEntity.Point((int) (countX * widthScan),
                                                        (int) (countY * heightScan)) ;

        P5RectangleEntity.Point countEndPoint = new P5RectangleEntity.Point((int) (countEndX * widthScan),
                                                        (int) (countEndY * heightScan)) ;

         mCountRectangle = new P5RectangleEntity(countPoint, countEndPoint);



        float detectX = detectRectangle.getStartPoint().getX();
        float detectY = detectRectangle.getStartPoint().getY();
        float detectEndX = detectRectangle.getEndPoint().getX();
        float detectEndY = detectRectangle.getEndPoint().getY();

         P5RectangleEntity.Point detectPoint = new P5RectangleEntity.Point((int) (detectX * widthScan),
                                                        (int) (detectY * heightScan)) ;

        P5RectangleEntity.Point detectEndPoint = new P5RectangleEntity.Point((int) (detectEndX * widthScan),
                                                        (int) (detectEndY * heightScan)) ;

         mDetectRectangle = new P5RectangleEntity(detectPoint, detectEndPoint);
         this.isHasSqure = isHasSqure;
         mCountPaintMap.put(EditRectang.COUNT,mCountRectangle);
         mCountPaintMap.put(EditRectang.DETECT,mDetectRectangle);

         // Rectangles that are all zero are treated as no saved data: the map is cleared so
         // drawing starts fresh, but the two fields keep the zero rectangles.
         if (!isSaveCompleted()){
             mCountPaintMap.clear();
         }

         // invalidate() must run on the UI thread, unlike the postInvalidate() calls used
         // elsewhere.
         invalidate();

    }

    /**
     * Never returns null; before anything is stored it returns a new empty entity, and otherwise
     * view-pixel coordinates.
     */
    public P5RectangleEntity getCountRectangle(){
        return mCountRectangle == null ? new P5RectangleEntity() : mCountRectangle;
    }

    public P5RectangleEntity getDetectRectangle(){
        return mDetectRectangle == null ? new P5RectangleEntity() : mDetectRectangle;
    }

    public boolean isHasSqure() {
        return isHasSqure;
    }

    public void setIsShowSqureStatus(){
        invalidate();
    }

    /**
     * This is the size after the 4:3 adjustment, which can differ from getWidth() until layout
     * catches up.
     */
    public int getViewWidth(){
        return width;
    }

    public int getViewHeight(){
        return height;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    /**
     * Keys for the two stored rectangles: COUNT is stored first, and DETECT only after COUNT.
     */
    private enum EditRectang{
        COUNT,
        DETECT
    }

}
