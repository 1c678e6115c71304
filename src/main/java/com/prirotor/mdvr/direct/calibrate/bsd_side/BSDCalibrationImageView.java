/*
 * Draws a calibration overlay on a still image: a vertical red line and a yellow line meeting at a
 * movable cross point. All points are kept in image pixel coordinates and scaled to the view only
 * for drawing. initData must run first: it loads the image, checks its width, picks a default
 * cross point for the chosen side and computes the overlay. move then shifts the cross point by
 * small or large steps, and calculateUiPoints validates, clamps and rescales it before requesting
 * a redraw. getCrossPointPixel returns the result, scaled back to 1080p when the 720p switch in
 * VersionManager is on, and problems are posted as BSDmessage events on the default EventBus.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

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
import com.prirotor.mdvr.direct.versions.VersionManager;

import org.greenrobot.eventbus.EventBus;

public class BSDCalibrationImageView extends AppCompatImageView {

    /**
     * Stroke width for both lines; lineEndDotWidth is the diameter of the dots drawn at the line
     * ends.
     */
    private static final int lineWidth = 6;
    private static final int lineEndDotWidth = 10;
    /**
     * Largest allowed distance, on each axis, between the cross point and the default for its
     * side; a farther point is reset in initData and refused in move.
     */
    private static final int MAX_RANGE_PIXEL = 300;
    /**
     * Step sizes used by move, in image pixels.
     */
    private static final int MOVE_STEP_PIXEL = 2;
    private static final int MOVE_STEP_PIXEL_FAST = 15;
    /**
     * These values are static and start at 1080p scale; initData overwrites them with 720p values
     * when the VersionManager switch is set, and because they are shared, every instance used
     * afterwards sees the 720p values.
     */
    private static     int     RED_POINT_1_Y = 138; // 上红色点距离图片(公共画布)上边缘的距离 (1080p图片)
    private static     int     RED_point_2_Y = 1080; // 下红色点距离图片(公共画布)上边缘的距离 (1080p图片)
    private static     int     YELLOW_POINT_DIFF_X_PIXEL = 572;//黄点与原点的X差值(远的点)(1080p图片)
    private static     int     YELLOW_POINT_DIFF_Y_PIXEL = 40; //黄点X轴平行的辅助线垂直位置(1080p图片)
    private static     PointF  defaultLeftCrossPoint   = new PointF(1730 , 550);//左原点初始化位置(1080p图片)
    private static     PointF  defaultRightCrossPoint =  new PointF(190, 550); //右原点初始化位置(1080p图片)
    /**
     * Width the decoded image must have; any other width makes initData post a force-quit message.
     */
    private static     int imageWidthNeeded = 1920;
    private static     String imageResolutionNeeded = "1080p";
    private Paint mPaintRed;
    private PointF redPoint1UI;
    private PointF redPoint2UI;
    private PointF yellowPoint1UI;
    private PointF yellowPoint2UI;
    /**
     * Default cross point for the current side, copied from defaultLeftCrossPoint or
     * defaultRightCrossPoint by setOriginPointEdge.
     */
    private PointF defaultCrossPointPixel;
    /**
     * Last accepted cross point in image pixels; move starts from it and getCrossPointPixel
     * reports it. It stays at (0, 0) until calculateUiPoints accepts a point.
     */
    private PointF currentCrossPointPixel;
    private Paint mPaintYellow;
    //左右
    private Direction mDirection = Direction.LEFT;
    private Bitmap drawBitmap;
    /**
     * Used as the image size for bounds and scaling; it keeps its previous value when no path is
     * given or the file does not decode.
     */
    private int imageWidth = 1920;  //1080P
    private int imageHeight = 1080; //1080P
    /**
     * Width of the view, used to scale both the x and the y of every drawn point.
     */
    private int viewWidth;
    private Toast mToast;

    public enum Direction {
        LEFT,
        RIGHT,
    }

    public enum MoveDirection {
        LEFT,
        RIGHT,
        UP,
        DOWN,
        LEFT_FAST,
        RIGHT_FAST,
        UP_FAST,
        DOWN_FAST
    }

    public BSDCalibrationImageView(Context context) {
        this(context, null);
    }

    public BSDCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BSDCalibrationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.FILL);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);

        mPaintYellow = new Paint(mPaintRed);
        mPaintYellow.setColor(Color.YELLOW);
        defaultCrossPointPixel = new PointF();
        currentCrossPointPixel = new PointF();
        redPoint1UI = new PointF();
        redPoint2UI = new PointF();
        yellowPoint1UI = new PointF();
        yellowPoint2UI = new PointF();

        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Must run before move and getCrossPointPixel. crossPointX and crossPointY arrive at 1080p
     * scale and are scaled down to 720p when the switch is on.
     */
    public void initData(String imgPath, Direction direction, int crossPointX, int crossPointY, int ImageViewWidth) {
        if (VersionManager.preview_transformBSDParamTo720p) {//如果是720图片传送1080的值 要转一下
            RED_POINT_1_Y             =    92;
            RED_point_2_Y             =    720;
            YELLOW_POINT_DIFF_X_PIXEL  =   381; //(0.666*572 = 381  )
            YELLOW_POINT_DIFF_Y_PIXEL  =   27;  //(40 * 0.666 + 0.5)
            defaultLeftCrossPoint      =   new PointF(1153.3f , 366.6f); //(1730 * 2 / 3 = 1153.3, 550 * 2 / 3 = 366.6)
            defaultRightCrossPoint     =   new PointF(126.6f , 366.6f);
            imageWidthNeeded = 1280;
            imageResolutionNeeded = "720p";
        }
        if (!TextUtils.isEmpty(imgPath)) {
            drawBitmap = BitmapFactory.decodeFile(imgPath);
            if (drawBitmap != null) {
                imageWidth = drawBitmap.getWidth();
                imageHeight = drawBitmap.getHeight();
            }
            KLog.e("ai", "BSDCalibrationImageView.initData()" + " path " + imgPath + " width = " + imageWidth + " height = " + imageHeight);
            // A mismatch ends here, before the direction and points are set, so the overlay stays
            // as it was. A failed decode keeps the previous imageWidth, which with the 720p switch
            // on (default 1920 against 1280 needed) also ends here.
            if (imageWidth != imageWidthNeeded) {
                MessageEvent.BSDmessage m = new MessageEvent.BSDmessage();
                m.setForceQuit(true);
                m.setMessageNullable(String.format(getContext().getString(R.string.bsd_resolution_tip), imageResolutionNeeded));
                EventBus.getDefault().post(m);
                return;
            }
        }
        //初始化值
        mDirection = direction;
        PointF currentCrossPoint2 = new PointF(crossPointX, crossPointY);
        if (VersionManager.preview_transformBSDParamTo720p) {//如果是720图片传送1080的值 要转一下
            // Truncates: 1730 becomes (int)(1730 * 1280 / 1920) = 1153.
            currentCrossPoint2 = new PointF (convert1080to720(crossPointX),convert1080to720(crossPointY));
        }
        // Must follow the direction assignment, because the default depends on it, and precede
        // modifyInvialiablePoint, which measures against that default.
        setOriginPointEdge();
        modifyInvialiablePoint(currentCrossPoint2);
        // Set before calculateUiPoints, which scales by viewWidth; a width of 0 would put every
        // drawn point at the origin.
        this.viewWidth = ImageViewWidth;
        calculateUiPoints(currentCrossPoint2);
    }

    /**
     * Validates a cross point in image pixels, clamps it to the image where needed, then derives
     * the four line ends and their view positions. The point object passed in may be modified.
     */
    private void calculateUiPoints(PointF currentCrossPoint) {

        // Points far from the default are refused outright: a message is posted and
        // currentCrossPointPixel and the overlay stay as they were, so a move past the limit does
        // nothing.
        if (Math.abs(currentCrossPoint.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL
                || Math.abs(currentCrossPoint.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL) {
            MessageEvent.BSDmessage m = new MessageEvent.BSDmessage();
            m.setMessageNullable(getContext().getString(R.string.bsd_300_range_tip));
            EventBus.getDefault().post(m);
            return;
        }

        // Bounds: x inside the image width, y not above the top red end, the yellow far end (40 px
        // lower at 1080p) not below the bottom red end, and that far end (572 px left for LEFT,
        // right for RIGHT) inside the image.
        if (currentCrossPoint.x < 0
                || currentCrossPoint.x > imageWidth
                || currentCrossPoint.y < RED_POINT_1_Y
                || currentCrossPoint.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y
                || (mDirection == Direction.LEFT
                        ? currentCrossPoint.x - YELLOW_POINT_DIFF_X_PIXEL < 0
                        : currentCrossPoint.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth)) {

            MessageEvent.BSDmessage m = new MessageEvent.BSDmessage();
            m.setMessageNullable(getContext().getString(R.string.bsd_range_tip));
            EventBus.getDefault().post(m);
            // Example (RIGHT, 1080p): a cross point at x = 5 moved LEFT_FAST gives x = -10. That
            // is within 300 of the default 190, so it reaches here: the tip is posted, x is
            // clamped to 0 and the recursive call draws at 0.
            if (currentCrossPoint.x < 0) {
                currentCrossPoint.x = 0;
            }
            if (currentCrossPoint.x > imageWidth) {
                currentCrossPoint.x = imageWidth;
            }
            if (currentCrossPoint.y < RED_POINT_1_Y) {
                currentCrossPoint.y = RED_POINT_1_Y;
            }
            if (currentCrossPoint.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y) {
                currentCrossPoint.y = RED_point_2_Y - YELLOW_POINT_DIFF_Y_PIXEL;
            }
            if (mDirection == Direction.LEFT && currentCrossPoint.x - YELLOW_POINT_DIFF_X_PIXEL < 0) {
                currentCrossPoint.x = YELLOW_POINT_DIFF_X_PIXEL;
            } else if (mDirection == Direction.RIGHT && currentCrossPoint.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth) {
                currentCrossPoint.x = imageWidth - YELLOW_POINT_DIFF_X_PIXEL;
            }
            // With the shown constants the clamped point meets every bound, so the recursion goes
            // one level deeper; if the clamp moved it beyond MAX_RANGE_PIXEL, the first check
            // returns instead.
            calculateUiPoints(currentCrossPoint);
            return;
        }

        PointF redPoint1Pixel = new PointF();
        PointF redPoint2Pixel = new PointF();
        PointF yellowPoint1Pixel = new PointF();
        PointF yellowPoint2Pixel = new PointF();
        // The yellow line runs from the cross point to a far end that lies
        // YELLOW_POINT_DIFF_X_PIXEL to the side and YELLOW_POINT_DIFF_Y_PIXEL lower.
        yellowPoint1Pixel.x = currentCrossPoint.x;
        yellowPoint1Pixel.y = currentCrossPoint.y;
        yellowPoint2Pixel.y = currentCrossPoint.y + YELLOW_POINT_DIFF_Y_PIXEL;

        if (mDirection == Direction.LEFT) {
            yellowPoint2Pixel.x = currentCrossPoint.x - YELLOW_POINT_DIFF_X_PIXEL;
        } else if (mDirection == Direction.RIGHT) {
            yellowPoint2Pixel.x = currentCrossPoint.x + YELLOW_POINT_DIFF_X_PIXEL;
        }
        // The red line is vertical through the cross point and always spans from RED_POINT_1_Y to
        // RED_point_2_Y, whatever the cross point's y.
        redPoint1Pixel.x = currentCrossPoint.x;
        redPoint1Pixel.y = RED_POINT_1_Y;
        redPoint2Pixel.x = currentCrossPoint.x;
        redPoint2Pixel.y = RED_point_2_Y;
        currentCrossPointPixel.x = yellowPoint1Pixel.x;
        currentCrossPointPixel.y = yellowPoint1Pixel.y;

        // Every coordinate, y included, is scaled by viewWidth / imageWidth. Example at 1080p with
        // viewWidth 960 and LEFT cross point (1730, 550): yellow runs (865, 275) to (579, 295),
        // red runs (865, 69) to (865, 540).
        redPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.x);
        redPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.y);
        redPoint2UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.x);
        redPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.y);
        yellowPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.x);
        yellowPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.y);
        yellowPoint2UI.x = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.x);
        yellowPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.y);
        // postInvalidate allows this to run off the UI thread; onDraw then reads the new UI
        // points.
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
     * Resets an out-of-range starting point to the side's default instead of refusing it, so
     * initData does not start from a point that calculateUiPoints would reject.
     */
    private void modifyInvialiablePoint(PointF currentCrossPoint){
        if (Math.abs(currentCrossPoint.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL
                || Math.abs(currentCrossPoint.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL) {
            //恢复默认值
            if (mDirection == Direction.LEFT) {
                currentCrossPoint.x = defaultLeftCrossPoint.x;
                currentCrossPoint.y = defaultLeftCrossPoint.y;
            } else if (mDirection == Direction.RIGHT) {
                currentCrossPoint.x = defaultRightCrossPoint.x;
                currentCrossPoint.y = defaultRightCrossPoint.y;
            }
        }
    }

    /**
     * The copy is in image pixels, taken from currentCrossPointPixel, so a refused move leaves
     * that field untouched.
     */
    public void move(MoveDirection direction) {
        PointF currentCrossPointUI = new PointF();
        currentCrossPointUI.x = currentCrossPointPixel.x;
        currentCrossPointUI.y = currentCrossPointPixel.y;
        if (direction == MoveDirection.LEFT) {
            currentCrossPointUI.x -= MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.RIGHT) {
            currentCrossPointUI.x += MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.UP) {
            currentCrossPointUI.y -= MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.DOWN) {
            currentCrossPointUI.y += MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.LEFT_FAST) {
            currentCrossPointUI.x -= MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.RIGHT_FAST) {
            currentCrossPointUI.x += MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.UP_FAST) {
            currentCrossPointUI.y -= MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.DOWN_FAST) {
            currentCrossPointUI.y += MOVE_STEP_PIXEL_FAST;
        }

        calculateUiPoints(currentCrossPointUI);
    }

    /**
     * At 720p the stored point is scaled back up with truncation, so a round trip can lose a
     * pixel: 1730 passed in becomes 1153, which comes back as (int)(1153 * 1920 / 1280) = 1729.
     */
    public Point getCrossPointPixel() {
        Point pixelPoint = new Point();
        if (VersionManager.preview_transformBSDParamTo720p) {//如果是720图片传送1080的值 要转一下
            pixelPoint.x = convert720to1080((int) currentCrossPointPixel.x);
            pixelPoint.y = convert720to1080((int) currentCrossPointPixel.y);
        } else {
            pixelPoint.x = (int) currentCrossPointPixel.x;
            pixelPoint.y = (int) currentCrossPointPixel.y;
        }
        return pixelPoint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The image is stretched to the measured view size while the overlay uses only the width
        // ratio, so the two line up when the view height follows the image's aspect ratio.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, rectF, mPaintRed);
        }
        canvas.drawLine(redPoint1UI.x, redPoint1UI.y, redPoint2UI.x, redPoint2UI.y, mPaintRed);
        canvas.drawLine(yellowPoint1UI.x, yellowPoint1UI.y, yellowPoint2UI.x, yellowPoint2UI.y, mPaintYellow);
        // The red end dots are shifted half a dot inward along the line: the top dot sits below
        // its end and the bottom dot above its end.
        canvas.drawCircle(redPoint1UI.x, redPoint1UI.y+lineEndDotWidth/2, lineEndDotWidth/2, mPaintRed);
        canvas.drawCircle(redPoint2UI.x, redPoint2UI.y-lineEndDotWidth/2, lineEndDotWidth/2, mPaintRed);
        canvas.drawCircle(yellowPoint1UI.x, yellowPoint1UI.y, lineEndDotWidth/2, mPaintYellow);
        // The far yellow dot is likewise pulled half a dot toward the cross point: rightward for
        // LEFT, where the far end lies to the left, and leftward for RIGHT.
        int width = mDirection == Direction.LEFT ? lineEndDotWidth/2 : -(lineEndDotWidth/2);
        canvas.drawCircle(yellowPoint2UI.x+width, yellowPoint2UI.y, lineEndDotWidth/2, mPaintYellow);
    }

    private int convert1080to720(int value) {
        return (int) (value * 1280f / 1920);
    }

    private int convert720to1080(int value) {
        return (int) (value * 1920f / 1280);
    }

    /**
     * Maps an image coordinate to view space: with viewDimension 960 and imageDimension 1920,
     * pixel 550 becomes 275. Callers cast to int first, which drops any fraction.
     */
    private float getDrawDimension(int imageDimension, int viewDimension, int pixelDimension) {
        return viewDimension * 1.f * pixelDimension / imageDimension;
    }

    private int getImageDimension(int imageDimension, int viewDimension, float uiDimension) {
        return (int) (uiDimension * imageDimension * 1.f / viewDimension);
    }
}
