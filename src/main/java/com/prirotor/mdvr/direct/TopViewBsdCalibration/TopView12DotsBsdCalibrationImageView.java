/*
 * Draws a camera still scaled to the view and overlays twelve draggable calibration dots in three
 * lists of four, joined into a grid. setImagePath decodes the bitmap and checks its width.
 * initData converts each point of a dot entity from image to view coordinates and wraps it in a
 * square hit box, touch events move those boxes, and getEntityResult converts their centres back
 * into the same entity. The A, B and C lists and the combined list share the same box objects, so
 * a drag changes both what is drawn and what is saved. Both conversions scale x and y by the width
 * ratio alone.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.c34Calibration.HashRectF;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TopView12DotsBsdCalibrationImageView extends AppCompatImageView {

    /**
     * Stroke width of the grid lines; the dots use lineWidthSelect with a round cap, so each dot
     * renders as a 26-pixel disc.
     */
    private static final int lineWidth = 6;
    private static final int lineWidthSelect = 26;
    /**
     * Half the side of each dot's square hit box: a touch within 55 view pixels of the centre on
     * both axes picks that dot.
     */
    private static final int HALF_RECT_SIZE = 55;
    private static final int DEFAULT_VERTICAL_MARGIN_HALF = 80;
    private static final int DEFAULT_HORIZONTAL_MARGIN = 200;
    private static final int text_above = 20;

    /**
     * These stay at 1280x720 when no bitmap could be decoded, so the activity still gets a usable
     * aspect ratio from the getters.
     */
    private int imageWidth = 1280;
    private int imageHeight = 720;
    private Paint mPaintRed, mPaintRedDot, mPaintText;
    private Paint mPaintGreen, mPaintGreenDot;
    private Paint mPaintYellow, mPaintYellowDot;
    private Toast mToast;
    RectF rectImage;
    private Bitmap drawBitmap;
    private int viewWidth;
    private int viewHeight;

    /**
     * Each list holds four boxes ordered by index 0 to 3; mAllDotsList repeats the same twelve
     * objects for hit testing.
     */
    private ArrayList<HashRectF> mADotsList = new ArrayList<>();
    private ArrayList<HashRectF> mBDotsList = new ArrayList<>();
    private ArrayList<HashRectF> mCDotsList = new ArrayList<>();
    private ArrayList<HashRectF> mAllDotsList = new ArrayList<>();

    /**
     * Both lists are indexed by a dot's position 0 to 3 within its list: green, yellow, then red
     * for both 2 and 3. Lines take the colour of the index they start from.
     */
    private ArrayList<Paint> mDotsPaintList = new ArrayList<>();
    private ArrayList<Paint> mLinesPaintList = new ArrayList<>();

    public TopView12DotsBsdCalibrationImageView(Context context) {
        this(context, null);
    }

    public TopView12DotsBsdCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopView12DotsBsdCalibrationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.STROKE);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);

        mPaintGreen = new Paint(mPaintRed);
        mPaintGreen.setColor(Color.GREEN);
        mPaintYellow = new Paint(mPaintRed);
        mPaintYellow.setColor(Color.YELLOW);

        mPaintRedDot = new Paint(mPaintRed);
        mPaintRedDot.setStrokeWidth(lineWidthSelect);
        mPaintRedDot.setStyle(Paint.Style.FILL);
        mPaintRedDot.setStrokeCap(Paint.Cap.ROUND);

        mPaintGreenDot = new Paint(mPaintGreen);
        mPaintGreenDot.setStrokeWidth(lineWidthSelect);
        mPaintGreenDot.setStyle(Paint.Style.FILL);
        mPaintGreenDot.setStrokeCap(Paint.Cap.ROUND);

        mPaintYellowDot = new Paint(mPaintYellow);
        mPaintYellowDot.setStrokeWidth(lineWidthSelect);
        mPaintYellowDot.setStyle(Paint.Style.FILL);
        mPaintYellowDot.setStrokeCap(Paint.Cap.ROUND);

        mPaintText = new TextPaint(mPaintRed);
        mPaintText.setStrokeWidth(3);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextSize(50);
        mPaintText.setStyle(Paint.Style.FILL);
        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);

        mDotsPaintList.add(mPaintGreenDot);
        mDotsPaintList.add(mPaintYellowDot);

        mDotsPaintList.add(mPaintRedDot);
        mDotsPaintList.add(mPaintRedDot);

        mLinesPaintList.add(mPaintGreen);
        mLinesPaintList.add(mPaintYellow);
        mLinesPaintList.add(mPaintRed);
        mLinesPaintList.add(mPaintRed);
    }

    public void setImagePath(String path) {
        // An empty path or an undecodable file returns early and leaves drawBitmap and the default
        // size untouched; while drawBitmap is null, initData ignores every call.
        if(TextUtils.isEmpty(path)){
            return;
        }
        drawBitmap = BitmapFactory.decodeFile(path);
        if (drawBitmap == null) {
            return;
        }
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
        KLog.e("ai", "TopView12DotsBsdCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
        // Only 1280- or 1920-pixel-wide images are accepted. Any other width posts a
        // ResolutionErrorMessage and skips the redraw, though the decoded bitmap and its size stay
        // assigned.
        if(imageWidth!=1280&&imageWidth!=1920){
            MessageEvent.ResolutionErrorMessage message=new MessageEvent.ResolutionErrorMessage();
            message.setMessage(String.format(getContext().getString(R.string.bsd_resolution_tip),"720p/1080p"));
            EventBus.getDefault().post(message);
            return;
        }

        postInvalidate();
    }

    TopViewBsdDotEntity mDotEntity = null;

    /**
     * Rebuilds all twelve boxes from scratch, so repeated loads of stored or default parameters
     * never accumulate. Example with a 1920-wide image in a 960-wide view: point (800, 400) maps
     * to centre (400, 200), with a box from 345 to 455 horizontally.
     */
    public void initData(TopViewBsdDotEntity data, int viewWidth, int viewHeight) {
        if (drawBitmap == null) {
            return;
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Kept so that getEntityResult can write the dragged positions back into this same object.
        this.mDotEntity = data;

        this.mADotsList.clear();
        this.mBDotsList.clear();
        this.mCDotsList.clear();
        this.mAllDotsList.clear();

        this.mADotsList.add(makeRectOfViewFromImagePoint(data.getA1x(), data.getA1y()));
        this.mADotsList.add(makeRectOfViewFromImagePoint(data.getA2x(), data.getA2y()));
        this.mADotsList.add(makeRectOfViewFromImagePoint(data.getA3x(), data.getA3y()));
        this.mADotsList.add(makeRectOfViewFromImagePoint(data.getA4x(), data.getA4y()));
        this.mBDotsList.add(makeRectOfViewFromImagePoint(data.getB1x(), data.getB1y()));
        this.mBDotsList.add(makeRectOfViewFromImagePoint(data.getB2x(), data.getB2y()));
        this.mBDotsList.add(makeRectOfViewFromImagePoint(data.getB3x(), data.getB3y()));
        this.mBDotsList.add(makeRectOfViewFromImagePoint(data.getB4x(), data.getB4y()));
        this.mCDotsList.add(makeRectOfViewFromImagePoint(data.getC1x(), data.getC1y()));
        this.mCDotsList.add(makeRectOfViewFromImagePoint(data.getC2x(), data.getC2y()));
        this.mCDotsList.add(makeRectOfViewFromImagePoint(data.getC3x(), data.getC3y()));
        this.mCDotsList.add(makeRectOfViewFromImagePoint(data.getC4x(), data.getC4y()));
        // The order A, then B, then C decides which dot wins a touch when boxes overlap.
        this.mAllDotsList.addAll(mADotsList);
        this.mAllDotsList.addAll(mBDotsList);
        this.mAllDotsList.addAll(mCDotsList);
        postInvalidate();
    }

    /**
     * Returns null before initData has succeeded. Otherwise it overwrites all 24 coordinates of
     * the entity passed to initData and returns that same object. Conversion truncates, e.g.
     * centre 400.7 in a 960-wide view of a 1920 image gives 801.
     */
    public TopViewBsdDotEntity getEntityResult() {
        if (this.mDotEntity == null) {
            return null;
        }
        this.mDotEntity.setA1x(getImageDimension(imageWidth, viewWidth, mADotsList.get(0).centerX()));
        this.mDotEntity.setA1y(getImageDimension(imageWidth, viewWidth, mADotsList.get(0).centerY()));
        this.mDotEntity.setA2x(getImageDimension(imageWidth, viewWidth, mADotsList.get(1).centerX()));
        this.mDotEntity.setA2y(getImageDimension(imageWidth, viewWidth, mADotsList.get(1).centerY()));
        this.mDotEntity.setA3x(getImageDimension(imageWidth, viewWidth, mADotsList.get(2).centerX()));
        this.mDotEntity.setA3y(getImageDimension(imageWidth, viewWidth, mADotsList.get(2).centerY()));
        this.mDotEntity.setA4x(getImageDimension(imageWidth, viewWidth, mADotsList.get(3).centerX()));
        this.mDotEntity.setA4y(getImageDimension(imageWidth, viewWidth, mADotsList.get(3).centerY()));

        this.mDotEntity.setB1x(getImageDimension(imageWidth, viewWidth, mBDotsList.get(0).centerX()));
        this.mDotEntity.setB1y(getImageDimension(imageWidth, viewWidth, mBDotsList.get(0).centerY()));
        this.mDotEntity.setB2x(getImageDimension(imageWidth, viewWidth, mBDotsList.get(1).centerX()));
        this.mDotEntity.setB2y(getImageDimension(imageWidth, viewWidth, mBDotsList.get(1).centerY()));
        this.mDotEntity.setB3x(getImageDimension(imageWidth, viewWidth, mBDotsList.get(2).centerX()));
        this.mDotEntity.setB3y(getImageDimension(imageWidth, viewWidth, mBDotsList.get(2).centerY()));
        this.mDotEntity.setB4x(getImageDimension(imageWidth, viewWidth, mBDotsList.get(3).centerX()));
        this.mDotEntity.setB4y(getImageDimension(imageWidth, viewWidth, mBDotsList.get(3).centerY()));

        this.mDotEntity.setC1x(getImageDimension(imageWidth, viewWidth, mCDotsList.get(0).centerX()));
        this.mDotEntity.setC1y(getImageDimension(imageWidth, viewWidth, mCDotsList.get(0).centerY()));
        this.mDotEntity.setC2x(getImageDimension(imageWidth, viewWidth, mCDotsList.get(1).centerX()));
        this.mDotEntity.setC2y(getImageDimension(imageWidth, viewWidth, mCDotsList.get(1).centerY()));
        this.mDotEntity.setC3x(getImageDimension(imageWidth, viewWidth, mCDotsList.get(2).centerX()));
        this.mDotEntity.setC3y(getImageDimension(imageWidth, viewWidth, mCDotsList.get(2).centerY()));
        this.mDotEntity.setC4x(getImageDimension(imageWidth, viewWidth, mCDotsList.get(3).centerX()));
        this.mDotEntity.setC4y(getImageDimension(imageWidth, viewWidth, mCDotsList.get(3).centerY()));
        return this.mDotEntity;
    }

    /**
     * Centres the square on the scaled point; for points near the border, the box corners can
     * extend past the view edges.
     */
    private HashRectF makeRectOfViewFromImagePoint(int x, int y) {
        HashRectF rect = new HashRectF();

        rect.left = getDrawDimension(imageWidth, viewWidth, x) - HALF_RECT_SIZE;
        rect.right = getDrawDimension(imageWidth, viewWidth, x) + HALF_RECT_SIZE;
        rect.top = getDrawDimension(imageWidth, viewWidth, y) - HALF_RECT_SIZE;
        rect.bottom = getDrawDimension(imageWidth, viewWidth, y) + HALF_RECT_SIZE;
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built once from the measured size on the first draw and then reused; the bitmap is
        // stretched into it, so its aspect is kept only when the layout ratio matches.
        if (rectImage == null) {
            rectImage = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        }
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, rectImage, mPaintRed);
        }
        // Nothing is overlaid until initData has filled every list.
        if (mADotsList.size() < 4 || mBDotsList.size() < 4 || mCDotsList.size() < 4) {
            return;
        }
        // For index i this draws the three dots, the lines A to B to C, and, for i below 3, the
        // lines from each list's dot i to dot i+1, so the twelve dots form a 3x4 grid.
        for (int i = 0; i < 4; i++) {
            HashRectF aRect = mADotsList.get(i);
            canvas.drawPoint(aRect.centerX(), aRect.centerY(), mDotsPaintList.get(i));
            HashRectF bRect = mBDotsList.get(i);
            canvas.drawPoint(bRect.centerX(), bRect.centerY(), mDotsPaintList.get(i));
            HashRectF cRect = mCDotsList.get(i);
            canvas.drawPoint(cRect.centerX(), cRect.centerY(), mDotsPaintList.get(i));

            canvas.drawLine(aRect.centerX(), aRect.centerY(), bRect.centerX(), bRect.centerY(), mLinesPaintList.get(i));
            canvas.drawLine(bRect.centerX(), bRect.centerY(), cRect.centerX(), cRect.centerY(), mLinesPaintList.get(i));
            if (i != 3) {
                HashRectF aRectNext = mADotsList.get(i + 1);
                HashRectF bRectNext = mBDotsList.get(i + 1);
                HashRectF cRectNext = mCDotsList.get(i + 1);
                canvas.drawLine(aRect.centerX(), aRect.centerY(), aRectNext.centerX(), aRectNext.centerY(), mLinesPaintList.get(i));
                canvas.drawLine(bRect.centerX(), bRect.centerY(), bRectNext.centerX(), bRectNext.centerY(), mLinesPaintList.get(i));
                canvas.drawLine(cRect.centerX(), cRect.centerY(), cRectNext.centerX(), cRectNext.centerY(), mLinesPaintList.get(i));
            }
        }

    }

    HashRectF mSelectedRectF = new HashRectF();
    boolean touchInRects = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                // Reset on every press, so a press outside all boxes cannot move the dot picked in
                // an earlier gesture.
                touchInRects = false;
                for (HashRectF rf : mAllDotsList) {
                    if (rf.contains(x, y)) {
                        // Holds a reference to the shared box, not a copy, so later moves change
                        // the dot that is drawn and saved.
                        mSelectedRectF = rf;
                        postInvalidate();
                        touchInRects = true;
                        break;
                    }
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchInRects) {
                    if (mDotEntity == null) {
                        return true;
                    }
                    float x = event.getX();
                    float y = event.getY();
                    // Clamping keeps the centre inside the view, e.g. x = -15 becomes 0 and the
                    // box spans -55 to 55; the box itself can still stick out.
                    x = x < 0 ? 0 : x;
                    x = x > viewWidth ? viewWidth : x;
                    y = y < 0 ? 0 : y;
                    y = y > viewHeight ? viewHeight : y;
                    mSelectedRectF.top = (y - HALF_RECT_SIZE);
                    mSelectedRectF.bottom = (y + HALF_RECT_SIZE);
                    mSelectedRectF.left = (x - HALF_RECT_SIZE);
                    mSelectedRectF.right = (x + HALF_RECT_SIZE);
                }
                postInvalidate();
                break;
            }
            default:
                break;
        }

        // The event is always consumed because a view that declines ACTION_DOWN receives none of
        // the following MOVE events.
        return true;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * 根据图片中的点计算屏幕上对应的点
     */
    private float getDrawDimension(int imageDimension, int drawDimension, int point) {
        // Example: point 640 of a 1280-wide image in a 640-wide view gives 320.0.
        return drawDimension * 1.0F * point / imageDimension;
    }

    /**
     * 根据屏幕上对应的点计算图片中的点
     */
    private int getImageDimension(int imageDimension, int drawDimension, float getDrawDimension) {
        // Inverse of getDrawDimension with truncation toward zero, e.g. 320.9 in a 640-wide view
        // of a 1280 image gives 641.
        return (int) (getDrawDimension * imageDimension * 1.0F / drawDimension);
    }
}
