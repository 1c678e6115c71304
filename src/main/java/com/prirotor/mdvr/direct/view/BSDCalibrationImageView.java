/*
 * Draws a captured image stretched over the view with two marker lines, a vertical red line and a
 * short yellow line, that meet at one cross point. The cross point lives in image-pixel
 * coordinates; initData seeds it and move shifts a copy of it. calculateUiPoints checks each
 * candidate against a 300-pixel window around the per-direction default and the image edges,
 * clamps it if needed, stores it and converts the line ends to view coordinates for onDraw.
 * Problems are reported by posting BSDmessage events on the default EventBus, and
 * getCrossPointPixel reads back the accepted point.
 */
package com.prirotor.mdvr.direct.view;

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


    /**
     * Fallback image size used when no image is decoded; replaced by the bitmap's size in
     * initData.
     */
    private int imageWidth = 1920;
    private int imageHeight = 1080;

    // 标尺上横线的pixel
    private static final int RED_POINT_1_Y = 138;

    /**
     * Picks the default cross point and the side the yellow line runs to: LEFT ends at smaller x,
     * RIGHT at larger x.
     */
    public enum Direction {LEFT, RIGHT}

    public enum MoveDirection {LEFT, RIGHT, UP, DOWN, LEFT_FAST, RIGHT_FAST, UP_FAST, DOWN_FAST}

    private Direction mDirection = Direction.LEFT;

    /*
     * 以下坐标均为pixel坐标。
     * 在view里面画的时候要统一映射到pixel坐标系，因为每次缩放后标线也要画在正确的位置
     */

    // 左侧默认的线头的坐标
    private static final PointF defaultLeftCrossPoint = new PointF(1730, 550);

    // 右侧默认的线头坐标
    private static final PointF defaultRightCrossPoint = new PointF(190, 550);


    // 唯一鼠标代表的点（黄点），此值在move的时候修改，并基于此值计算所有的点
    private PointF currentCrossPointPixel;


    /**
     * Allowed deviation per axis from defaultCrossPointPixel; a candidate beyond it is rejected by
     * calculateUiPoints and reset by modifyInvialiablePoint.
     */
    private static final int MAX_RANGE_PIXEL = 300;
    private PointF defaultCrossPointPixel;


    /*
     * 以下坐标均为UI坐标。
     */
    private PointF redPoint1UI;
    private PointF redPoint2UI;
    private PointF yellowPoint1UI;
    private PointF yellowPoint2UI;

    // 标线端点圆的直径
    private static final int lineEndDotWidth = 10;

    /**
     * Stroke width for both paints, since the yellow paint is copied from the red one.
     */
    private static final int lineWidth = 6;

    /**
     * Fixed bottom of the red line in image pixels; it does not follow imageHeight.
     */
    private static final int RED_point_2_Y = 1080;

    // 黄线终点相对交点的x偏移
    private static final int YELLOW_POINT_DIFF_X_PIXEL = 572;

    // 黄线终点相对交点的y偏移
    private static final int YELLOW_POINT_DIFF_Y_PIXEL = 40;

    // 移动标线的步长（pixel）,相对于1920的宽
    private static final int MOVE_STEP_PIXEL = 2;

    // 快速移动标线的步长（pixel）,相对于1920的宽
    private static final int MOVE_STEP_PIXEL_FAST = 15;


    private Paint mPaintRed;
    private Paint mPaintYellow;

    private Bitmap drawBitmap;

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
     * Width the view is drawn at; calculateUiPoints scales both x and y by viewWidth / imageWidth.
     */
    private int viewWidth;

    /**
     * 设置四个点的正确初始位置
     *
     * @param viewWidth 相对于view的宽度
     */
    public void initData(String imagePath, Direction direction, int crossPointX, int crossPointY, int viewWidth) {
        // With an empty path nothing is decoded, the previous image size stays and only the lines
        // are drawn.
        if (!TextUtils.isEmpty(imagePath)) {
            drawBitmap = BitmapFactory.decodeFile(imagePath);
            // A file that fails to decode leaves drawBitmap null and keeps the previous size.
            if (drawBitmap != null) {
                imageWidth = drawBitmap.getWidth();
                imageHeight = drawBitmap.getHeight();
            }
            KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);

            // The pixel constants assume a 1920-wide image, so any other width stops here after
            // posting the resolution tip, leaving direction and points unchanged.
            if (imageWidth != 1920) {
                MessageEvent.BSDmessage bsDmessage = new MessageEvent.BSDmessage();
                bsDmessage.setMessage(getContext().getString(R.string.bsd_resolution_tip));
                EventBus.getDefault().post(bsDmessage);
                return;
            }

        }

        this.mDirection = direction;
        PointF originCrossPoitF = new PointF(crossPointX, crossPointY);


        // Must precede modifyInvialiablePoint, which measures against the default set here.
        setOriginPointEdge();

        // 先检查是否在可用范围点之内，如果不在，重置默认位置
        modifyInvialiablePoint(originCrossPoitF);
        // Set before calculateUiPoints, which needs it for the pixel-to-view scaling.
        this.viewWidth = viewWidth;

        calculateUiPoints(originCrossPoitF);

    }

    /**
     * 基于currentCrossPointPixel计算所有的UI点
     */
    private void calculateUiPoints(PointF currentCrossPointPixel) {

        // 范围越界，给出错误提示
        // 300 以外
        if (Math.abs(currentCrossPointPixel.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL
                || Math.abs(currentCrossPointPixel.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL) {
            // Rejected outright: nothing is stored or redrawn, so the current point stays where it
            // was. Example: default y 550, current y 850, a DOWN step gives 852, which is 302
            // pixels off, so the move is refused.
            MessageEvent.BSDmessage bsDmessage = new MessageEvent.BSDmessage();
            bsDmessage.setMessage(getContext().getString(R.string.bsd_300_range_tip));
            EventBus.getDefault().post(bsDmessage);
        }

        // 图片以外
        else if (currentCrossPointPixel.x < 0
                || currentCrossPointPixel.x > imageWidth
                || currentCrossPointPixel.y < RED_POINT_1_Y
                || currentCrossPointPixel.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y
                || ((mDirection == Direction.LEFT) ? currentCrossPointPixel.x - YELLOW_POINT_DIFF_X_PIXEL < 0 : currentCrossPointPixel.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth)) {

            // Inside the 300 window but past an edge, the point is clamped. Example with LEFT: x
            // 1925 is 195 from 1730 yet beyond 1920, so it is set to 1920.
            MessageEvent.BSDmessage bsDmessage = new MessageEvent.BSDmessage();
            bsDmessage.setMessage(getContext().getString(R.string.bsd_range_tip));
            EventBus.getDefault().post(bsDmessage);

            if (currentCrossPointPixel.x < 0) {
                currentCrossPointPixel.x = 0;
            }

            if (currentCrossPointPixel.x > imageWidth) {
                currentCrossPointPixel.x = imageWidth;
            }

            if (currentCrossPointPixel.y < RED_POINT_1_Y) {
                currentCrossPointPixel.y = RED_POINT_1_Y;
            }
            if (currentCrossPointPixel.y + YELLOW_POINT_DIFF_Y_PIXEL > RED_point_2_Y) {
                currentCrossPointPixel.y = RED_point_2_Y - YELLOW_POINT_DIFF_Y_PIXEL;
            }

            if (mDirection == Direction.LEFT) {
                if (currentCrossPointPixel.x - YELLOW_POINT_DIFF_X_PIXEL < 0) {
                    currentCrossPointPixel.x = YELLOW_POINT_DIFF_X_PIXEL;
                }
            } else if (mDirection == Direction.RIGHT) {
                if (currentCrossPointPixel.x + YELLOW_POINT_DIFF_X_PIXEL > imageWidth) {
                    currentCrossPointPixel.x = imageWidth - YELLOW_POINT_DIFF_X_PIXEL;
                }
            }
            // The clamped values run through all checks again before anything is stored.
            calculateUiPoints(currentCrossPointPixel);
        }

        // 范围内
        else {
            PointF redPoint1Pixel = new PointF();
            PointF redPoint2Pixel = new PointF();
            PointF yellowPoint1Pixel = new PointF();
            PointF yellowPoint2Pixel = new PointF();

            // The yellow line starts at the cross point and ends 572 pixels sideways and 40 lower.
            // Example with the RIGHT default (190, 550): the yellow end is (762, 590) and the red
            // line runs from (190, 138) to (190, 1080).
            yellowPoint1Pixel.x = currentCrossPointPixel.x;
            yellowPoint1Pixel.y = currentCrossPointPixel.y;

            yellowPoint2Pixel.y = currentCrossPointPixel.y + YELLOW_POINT_DIFF_Y_PIXEL;
            if (mDirection == Direction.LEFT) {
                yellowPoint2Pixel.x = currentCrossPointPixel.x - YELLOW_POINT_DIFF_X_PIXEL;
            } else if (mDirection == Direction.RIGHT) {
                yellowPoint2Pixel.x = currentCrossPointPixel.x + YELLOW_POINT_DIFF_X_PIXEL;
            }

            redPoint1Pixel.x = currentCrossPointPixel.x;
            redPoint1Pixel.y = RED_POINT_1_Y;
            redPoint2Pixel.x = currentCrossPointPixel.x;
            redPoint2Pixel.y = RED_point_2_Y;

            // Only this branch stores the cross point, so getCrossPointPixel sees accepted values
            // only.
            this.currentCrossPointPixel.x = yellowPoint1Pixel.x;
            this.currentCrossPointPixel.y = yellowPoint1Pixel.y;



            // y is scaled by the width ratio too, so the lines match the stretched bitmap only
            // when the view keeps the image's aspect ratio. The casts drop any fraction of each
            // pixel value first.
            redPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.x);
            redPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint1Pixel.y);
            redPoint2UI.x = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.x);
            redPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) redPoint2Pixel.y);

            yellowPoint1UI.x = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.x);
            yellowPoint1UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint1Pixel.y);
            yellowPoint2UI.x =getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.x);
            yellowPoint2UI.y = getDrawDimension(imageWidth, viewWidth, (int) yellowPoint2Pixel.y);

            // Schedules onDraw; it can be called off the UI thread.
            postInvalidate();
        }
    }

    /**
     * 设置四个点的原始参考值
     */
    private void setOriginPointEdge() {
        // 原始坐标


        if (mDirection == Direction.LEFT) {
            // Any other direction, including null, leaves the previous default in place.
            defaultCrossPointPixel.x = defaultLeftCrossPoint.x;
            defaultCrossPointPixel.y = defaultLeftCrossPoint.y;
        } else if (mDirection == Direction.RIGHT) {
            defaultCrossPointPixel.x = defaultRightCrossPoint.x;
            defaultCrossPointPixel.y = defaultRightCrossPoint.y;
        }


    }

    /**
     * 检查交点是否超出默认点300像素的范围，如果超出，恢复默认位置
     */
    private void modifyInvialiablePoint(PointF crossPoint) {
        // Unlike calculateUiPoints, this replaces an out-of-window start point with the default.
        // Example with LEFT: a stored (0, 0) is 1730 off in x, so it becomes (1730, 550).
        if (Math.abs(crossPoint.x - defaultCrossPointPixel.x) > MAX_RANGE_PIXEL
                || Math.abs(crossPoint.y - defaultCrossPointPixel.y) > MAX_RANGE_PIXEL){
            if (mDirection == Direction.LEFT) {
                crossPoint.x = defaultLeftCrossPoint.x;
                crossPoint.y = defaultLeftCrossPoint.y;
            } else if (mDirection == Direction.RIGHT) {
                crossPoint.x = defaultRightCrossPoint.x;
                crossPoint.y = defaultRightCrossPoint.y;
            }
        }
    }

    /**
     * 移动所有的标线
     *
     * @param direction 方向
     */
    public void move(MoveDirection direction) {
        // Works on a copy, so a refused move leaves currentCrossPointPixel untouched; an unmatched
        // direction recalculates the same point.
        PointF originCrossPoitF = new PointF();
        originCrossPoitF.x = currentCrossPointPixel.x;
        originCrossPoitF.y = currentCrossPointPixel.y;
        if (direction == MoveDirection.LEFT) {
            originCrossPoitF.x -= MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.RIGHT) {
            originCrossPoitF.x += MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.UP) {
            originCrossPoitF.y -=  MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.DOWN) {
            originCrossPoitF.y += MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.LEFT_FAST) {
            originCrossPoitF.x -= MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.RIGHT_FAST) {
            originCrossPoitF.x += MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.UP_FAST) {
            originCrossPoitF.y -= MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.DOWN_FAST) {
            originCrossPoitF.y += MOVE_STEP_PIXEL_FAST;
        }

        calculateUiPoints(originCrossPoitF);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap is stretched to fill the measured size, ignoring its aspect ratio.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, rectF, mPaintRed);
        }

        // 画红色和黄色标线,用UI坐标
        canvas.drawLine(redPoint1UI.x, redPoint1UI.y, redPoint2UI.x, redPoint2UI.y, mPaintRed);
        canvas.drawLine(yellowPoint1UI.x, yellowPoint1UI.y, yellowPoint2UI.x, yellowPoint2UI.y, mPaintYellow);

        // 画标线两端的点
        canvas.drawCircle(redPoint1UI.x, redPoint1UI.y + lineEndDotWidth / 2, lineEndDotWidth / 2, mPaintRed);
        // Both red end dots sit 5 pixels, the radius from integer division, inside their line
        // ends: the top one is moved down and this one is moved up.
        canvas.drawCircle(redPoint2UI.x, redPoint2UI.y - lineEndDotWidth / 2, lineEndDotWidth / 2, mPaintRed);
        canvas.drawCircle(yellowPoint1UI.x, yellowPoint1UI.y, lineEndDotWidth / 2, mPaintYellow);
        // The far yellow dot shifts 5 toward the cross point on either side, while the dot at the
        // cross point stays centred.
        canvas.drawCircle(yellowPoint2UI.x + ((mDirection == Direction.LEFT) ? lineEndDotWidth / 2 : -lineEndDotWidth / 2), yellowPoint2UI.y, lineEndDotWidth / 2, mPaintYellow);

    }


    private Toast mToast;

    public Point getCrossPointPixel() {
        Point point = new Point();
        // Truncates the stored floats toward zero.
        point.x = (int) currentCrossPointPixel.x;
        point.y = (int) currentCrossPointPixel.y;
        return point;
    }

    /**
     * ui  - > pixel
     *
     * @param imageDimension 图片宽或者高
     * @param viewDimension  view的宽或者高
     * @param uiPiex         UI坐标
     */
    private int getImageDimension(int imageDimension, int viewDimension, float uiPiex) {
        return (int) ((uiPiex * imageDimension * 1f / (viewDimension)));
    }

    /**
     * pixel -> UI
     */
    private float getDrawDimension(int imageDimension, int viewDimension, int pixelDimension) {
        // Example: viewWidth 960, imageWidth 1920 and pixel 550 give 960 * 550 / 1920 = 275.
        return (( (viewDimension * (1f) * pixelDimension) / (imageDimension)));
    }



}
