/*
 * Draws a snapshot stretched over the view, with a vertical red line and a slanted yellow line
 * that meet at a cross point held in image pixels. initData loads the bitmap, requires it to be
 * 1920 pixels wide, picks the side's default point, replaces a start point too far from it and
 * lays out the lines. move shifts the point by a slow or fast step and lays them out again.
 * calculateUiPoints alone checks ranges, updates the current point and scales pixels to screen,
 * and it reports problems by posting BSDmessage events on EventBus.
 */
package com.prirotor.mdvr.direct.BSDCalibration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;

import org.greenrobot.eventbus.EventBus;

public class BSDCalibrationImageView extends AppCompatImageView {

    //Bitmap
    private Bitmap drawBitmap;
    //Paint
    private Paint mPaintRed;
    private Paint mPaintYellow;
    //pixel
    private PointF defaultCrossPointPixel; //图片上默认黄线顶点的坐标 注意！！不是@line的坐标
    private PointF currentCrossPointPixel; //图片上移动黄线顶点后当前顶点的坐标 注意！！不是@line的坐标
    //UI

    private PointF redPoint1UI;
    private PointF redPoint2UI;
    /**
     * End points of the lines in view coordinates, written by calculateUiPoints and read by
     * onDraw; they start at (0,0).
     */
    private PointF yellowPoint1UI;
    private PointF yellowPoint2UI;
    /**
     * Sets which way the yellow line runs from the cross point: LEFT subtracts
     * YELLOW_POINT_DIFF_X_PIXEL from x and RIGHT adds it.
     */
    private Direction mDirection = Direction.LEFT;

    private static final int lineWidth = 6;
    private static final int lineEndDotWidth = 10;
    /**
     * Step sizes in image pixels: a tap moves 2 and each hold-repeat tick moves 15.
     */
    private static final int MOVE_STEP_PIXEL = 2;
    private static final int MOVE_STEP_PIXEL_FAST = 15;
    private static final int YELLOW_POINT_DIFF_X_PIXEL = 572;    //两条黄线像素间的距离
    private static final int YELLOW_POINT_DIFF_Y_PIXEL = 40;     //两条黄线像素间的距离
    private static final int RED_POINT_1_Y = 138;                //显示红线位置话的点
    private static final int RED_point_2_Y = 1080;               //显示红线位置话的点
    private static final int MAX_RANGE_PIXEL = 300;              //距离默认黄线顶点的最大像素距离
    private static final PointF defaultLeftCrossPoint = new PointF(1730f, 550f);   //图片上默认黄线顶点的坐标 注意！！不是@line的坐标
    private static final PointF defaultRightCrossPoint = new PointF(190f, 550f);   //图片上默认黄线顶点的坐标 注意！！不是@line的坐标

    /**
     * View width in screen pixels, used as the scale; set by initData and 0 before it.
     */
    private int viewWidth;
    /**
     * 1920x1080 stays in place when no path is given or the file cannot be decoded.
     */
    private int imageWidth = 1920;
    private int imageHeight = 1080;

    private Toast mToast;

    public BSDCalibrationImageView(Context context) {
        this(context, null);
    }

    public BSDCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BSDCalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.FILL);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);
        // The yellow paint copies the red paint's width, fill style and antialiasing, and only its
        // color differs.
        mPaintYellow = new Paint(mPaintRed);
        mPaintYellow.setColor(Color.YELLOW);
        //Pixel
        defaultCrossPointPixel = new PointF();
        currentCrossPointPixel = new PointF();
        //UI
        redPoint1UI = new PointF();
        redPoint2UI = new PointF();
        yellowPoint1UI = new PointF();
        yellowPoint2UI = new PointF();

        mToast = Toast.makeText(getContext(),"",Toast.LENGTH_SHORT);
    }

    private int getImageDimension(int imageDimen, int showDimen, float uiPX) {
        return (int) (uiPX * imageDimen * 1.0f / showDimen);
    }

    /**
     * Maps an image coordinate to view coordinates by showDimen/imageDimen; for example, 1730 px
     * in a 1920-wide image shown 960 wide gives 865.
     */
    private float getDrawDimension(int imageDimen, int showDimen, int imagePx) {
        float uiPX = (showDimen * 1.0f * imagePx) / imageDimen;
        return uiPX;
    }

    public enum Direction {
        LEFT, RIGHT
    }

    public enum MoveDirection {
        LEFT, RIGHT, UP, DOWN, LEFT_FAST, RIGHT_FAST, UP_FAST, DOWN_FAST
    }

    /**
     * Needs a laid-out viewWidth; a snapshot of the wrong width posts the resolution tip and
     * returns before any point is set.
     */
    public void initData(String strPath, Direction direction, int x, int y, int viewWidth) {

        // With an empty path no bitmap loads, the 1920x1080 defaults stand and the width check is
        // skipped.
        if (!TextUtils.isEmpty(strPath)) {
            drawBitmap = BitmapFactory.decodeFile(strPath);
            if (drawBitmap != null) {
                imageWidth = drawBitmap.getWidth();
                imageHeight = drawBitmap.getHeight();
            }
            KLog.e("ai","BSDCalibrationImageView.initData() path " + strPath +" width = " +imageWidth + " height = " +imageHeight);
            if(imageWidth != 1920){
                MessageEvent.BSDmessage message = new MessageEvent.BSDmessage();
                String msg = getContext().getString(R.string.bsd_resolution_tip);
                msg = String.format(msg,"1080p");
                message.setMessage(msg);
                EventBus.getDefault().post(message);
                return;
            }

        }

        mDirection = direction;
        PointF pointF = new PointF(x, y);
        // The default must be set before modifyInvialiablePoint, which compares the point against
        // it.
        setOriginPointEdge();
        // Example: a stored (0, 0) on LEFT is 1730 px from (1730, 550), so it is replaced by that
        // default and the first layout avoids the 300-pixel rejection.
        modifyInvialiablePoint(pointF);
        this.viewWidth = viewWidth;
        calculateUiPoints(pointF);
    }

    private void calculateUiPoints(PointF point) {
        // A point more than 300 px from the default on either axis is rejected with a tip and
        // nothing changes; for example, on LEFT moving y from 845 to 860 gives 310 from 550, so
        // the current point keeps 845.
        if (Math.abs(point.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL || Math.abs(point.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL) {
            MessageEvent.BSDmessage message = new MessageEvent.BSDmessage();
            message.setMessage(getContext().getString(R.string.bsd_300_range_tip));
            EventBus.getDefault().post(message);
            return;
        }

        // out of the image: warn, clamp into range and recalculate
        if (point.x < 0 || point.x > imageWidth || point.y < RED_POINT_1_Y || point.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y
                || (mDirection == Direction.LEFT ? point.x - YELLOW_POINT_DIFF_X_PIXEL < 0 : point.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth)) {
            MessageEvent.BSDmessage message = new MessageEvent.BSDmessage();
            message.setMessage(getContext().getString(R.string.bsd_range_tip));
            EventBus.getDefault().post(message);
            // Example: on LEFT, x 1930 exceeds 1920 and is clamped to 1920, which is 190 from
            // 1730, so the recursive call lays the lines out.
            if (point.x < 0) point.x = 0;
            if (point.x > imageWidth) point.x = imageWidth;
            if (point.y < RED_POINT_1_Y) point.y = RED_POINT_1_Y;
            if (point.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y)
                point.y = RED_point_2_Y - YELLOW_POINT_DIFF_Y_PIXEL;
            if (mDirection == Direction.LEFT) {
                if (point.x - YELLOW_POINT_DIFF_X_PIXEL < 0) {
                    point.x = YELLOW_POINT_DIFF_X_PIXEL;
                }
            } else if (mDirection == Direction.RIGHT) {
                if (point.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth)
                    point.x = imageWidth - YELLOW_POINT_DIFF_X_PIXEL;
            }
            calculateUiPoints(point);
            return;
        }

        PointF redPoint1Pixel = new PointF();
        PointF redPoint2Pixel = new PointF();
        PointF yellowPoint1Pixel = new PointF();
        PointF yellowPoint2Pixel = new PointF();

        yellowPoint1Pixel.x = point.x;
        yellowPoint1Pixel.y = point.y;
        // The yellow line runs from the cross point 40 px down and 572 px sideways; for example,
        // on LEFT it goes from (1730, 550) to (1158, 590).
        yellowPoint2Pixel.y = point.y + YELLOW_POINT_DIFF_Y_PIXEL;
        if (mDirection == Direction.LEFT) {
            yellowPoint2Pixel.x = point.x - YELLOW_POINT_DIFF_X_PIXEL;
        } else if (mDirection == Direction.RIGHT) {
            yellowPoint2Pixel.x = point.x + YELLOW_POINT_DIFF_X_PIXEL;
        }
        // The red line is vertical through the cross point's x, from y 138 to 1080.
        redPoint1Pixel.x = point.x;
        redPoint1Pixel.y = RED_POINT_1_Y;
        redPoint2Pixel.x = point.x;
        redPoint2Pixel.y = RED_point_2_Y;
        // The current point changes only after every check passes, so getCrossPointPixel and move
        // always start from an accepted point.
        currentCrossPointPixel.x = yellowPoint1Pixel.x;
        currentCrossPointPixel.y = yellowPoint1Pixel.y;

        //Pixel to UI
        redPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.x);
        // y also uses the width ratio, so the lines match the bitmap only when the view keeps the
        // image's aspect ratio; with a 960 px width, y 550 maps to 275.
        redPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.y);
        redPoint2UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.x);
        redPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.y);
        yellowPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.x);
        yellowPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.y);
        yellowPoint2UI.x = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.x);
        yellowPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.y);
        postInvalidate();
    }

    private void setOriginPointEdge() {
        if (mDirection == Direction.LEFT) {
            defaultCrossPointPixel.x = defaultLeftCrossPoint.x;
            defaultCrossPointPixel.y = defaultLeftCrossPoint.y;
        } else if (mDirection == Direction.RIGHT) {
            defaultCrossPointPixel.x = defaultRightCrossPoint.x;
            defaultCrossPointPixel.y = defaultRightCrossPoint.y;
        }
    }

    /**
     * Resets a start point that is more than 300 px off on either axis to the side's default,
     * changing the caller's PointF in place.
     */
    private void modifyInvialiablePoint(PointF point) {
        if (Math.abs(point.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL
                || Math.abs(point.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL) {
            if (mDirection == Direction.LEFT) {
                point.x = defaultLeftCrossPoint.x;
                point.y = defaultLeftCrossPoint.y;
            } else if (mDirection == Direction.RIGHT) {
                point.x = defaultRightCrossPoint.x;
                point.y = defaultRightCrossPoint.y;
            }
        }
    }

    /**
     * Works on a copy so a rejected move leaves currentCrossPointPixel unchanged; UP lowers y
     * because image y grows downward.
     */
    public void move(MoveDirection moveDirection) {
        PointF point = new PointF();
        point.x = currentCrossPointPixel.x;
        point.y = currentCrossPointPixel.y;
        if (moveDirection == MoveDirection.LEFT) {
            point.x -= MOVE_STEP_PIXEL;
        } else if (moveDirection == MoveDirection.RIGHT) {
            point.x += MOVE_STEP_PIXEL;
        } else if (moveDirection == MoveDirection.UP) {
            point.y -= MOVE_STEP_PIXEL;
        } else if (moveDirection == MoveDirection.DOWN) {
            point.y += MOVE_STEP_PIXEL;
        } else if (moveDirection == MoveDirection.LEFT_FAST) {
            point.x -= MOVE_STEP_PIXEL_FAST;
        } else if (moveDirection == MoveDirection.RIGHT_FAST) {
            point.x += MOVE_STEP_PIXEL_FAST;
        } else if (moveDirection == MoveDirection.UP_FAST) {
            point.y -= MOVE_STEP_PIXEL_FAST;
        } else if (moveDirection == MoveDirection.DOWN_FAST) {
            point.y += MOVE_STEP_PIXEL_FAST;
        }
        calculateUiPoints(point);
    }

    /**
     * Coordinates are truncated to ints; for example, 1730.0 becomes 1730.
     */
    public Point getCrossPointPixel() {
        Point point = new Point();
        point.x = (int) currentCrossPointPixel.x;
        point.y = (int) currentCrossPointPixel.y;
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is stretched over the full measured bounds without keeping its aspect ratio.
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (null != drawBitmap) {
            canvas.drawBitmap(drawBitmap, null, rect, mPaintRed);
        }
        canvas.drawLine(redPoint1UI.x, redPoint1UI.y, redPoint2UI.x, redPoint2UI.y, mPaintRed);
        canvas.drawLine(yellowPoint1UI.x, yellowPoint1UI.y, yellowPoint2UI.x, yellowPoint2UI.y, mPaintYellow);
        // Red end dots are shifted 5 px (10/2 in integer math) toward the line's middle.
        canvas.drawCircle(redPoint1UI.x, redPoint1UI.y + lineEndDotWidth / 2, lineEndDotWidth / 2, mPaintRed);
        canvas.drawCircle(redPoint2UI.x, redPoint2UI.y - lineEndDotWidth / 2, lineEndDotWidth / 2, mPaintRed);
        canvas.drawCircle(yellowPoint1UI.x, yellowPoint1UI.y, lineEndDotWidth / 2, mPaintYellow);
        // The far yellow dot moves 5 px toward the cross point: to the right for LEFT, whose far
        // end lies to the left, and to the left for RIGHT.
        int diff = mDirection == Direction.LEFT ? lineEndDotWidth / 2 : -lineEndDotWidth / 2;
        canvas.drawCircle(yellowPoint2UI.x + diff, yellowPoint2UI.y, lineEndDotWidth / 2, mPaintYellow);
    }
}
