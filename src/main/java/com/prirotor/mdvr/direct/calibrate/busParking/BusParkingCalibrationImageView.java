/*
 * Draws a still camera image scaled to the view, with a movable red horizontal line and a fixed
 * yellow reference line. The red line's height is kept in image pixels in redCenterY and is
 * clamped to 5%–60% of the image height. It is converted to view pixels on every draw, so move
 * only needs to change redCenterY and request a redraw. setImagePath must run before initData,
 * because initData derives its limits from imageHeight. initData must run before
 * getBusParkingEntity, which writes into the entity it stored.
 */
package com.prirotor.mdvr.direct.calibrate.busParking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;

import org.greenrobot.eventbus.EventBus;

/**
 * This class is used to draw ui
 * <br/> 1. Draw yellow and red horizontal lines
 * <br/> 2. Transform ui point to image point, and get the images's safe boundary
 **/
public class BusParkingCalibrationImageView extends android.support.v7.widget.AppCompatImageView {


    /**
     * The red line moves this many image pixels per UP or DOWN step.
     */
    private static final int MOVE_STEP_PIXEL = 2;
    /**
     * 按住 向上、向下 按钮时移动的步长
     */
    private static final int MOVE_STEP_PIXEL_FAST = 15;
    /**
     * Stays null when no path is given or the file can't be decoded; onDraw then draws only the
     * lines.
     */
    private Bitmap drawBitmap;
    private Paint mPaintRed, mPaintYellow;
    private Toast mToast;
    private PointF redPoint1UI, redPoint2UI, yellowPoint1UI, yellowPoint2UI;

    /**
     * Raw imge's width and height
     */
    private int imageWidth = 1920, imageHeight = 1080;
    private int viewWidth, viewHeight;
    /**
     * Boundaries of the red line's y on the image, as fractions of [imageHeight].
     * <br/>  max_y : max distance from top
     * <br/>  min_y : min distance from top
     * <br/>  default_y : default point if the entity holds no y
     */
    private int max_y = 0;
    private int min_y = 0;
    private int default_y = 0;

    /**
     * Save the initial data
     */
    BusParkingEntity busParkingEntity;
    /**
     * Red Line's point on image(not ui point)
     * <br/> redcenterY : distance from top,must can not bigger than [max_y] and smaller than [min_y]
     * <br/> redcenterX : distance from left,stay in the center
     */
    private int redCenterY = 0, redCenterX = 0;

    /**
     * Fractions of the height: the red line is kept between 5% and 60%, and 40% is its default.
     */
    private static final float MIN_YELLOW_LINE_Y_PERCTEN = 0.05f, MAX_YELLOW_LINE_Y_PERCTEN = 0.6f;
    private static final float DEFAULT_YELLOW_LINE_Y_PERCTEN = 0.4f;
    /**
     * Both lines span one third of the view width, centred horizontally.
     */
    private static final float LINE_LENGTH_PERCENT = 0.33333334f;
    private static final int lineWidth = 6;
    private static final int lineEndDotWidth = 10;

    enum MoveDirection {
        UP, DOWN, UP_FAST, DOWN_FAST
    }

    public BusParkingCalibrationImageView(Context context) {
        this(context, null);
    }

    public BusParkingCalibrationImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusParkingCalibrationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        //设置颜色
        mPaintRed.setColor(Color.RED);
        //设置填充
        mPaintRed.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);
        mPaintYellow = new Paint(mPaintRed);
        mPaintYellow.setColor(Color.YELLOW);
        redPoint1UI = new PointF();
        redPoint2UI = new PointF();
        yellowPoint1UI = new PointF();
        yellowPoint2UI = new PointF();
        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Maps image pixels to view pixels; for example, a 1920-pixel-wide image in a 1280-pixel view
     * turns point 432 into 288.0.
     */
    private float getViewDimension(int imageDimension, int imageViewDimension, int point) {
        return imageViewDimension * 1.f * point / imageDimension;
    }

    private int getImageDimension(int imageDimension, int imageViewDimension,
                                  float point) {
        return (int) (point * imageDimension * 1.0f / imageViewDimension);
    }

    public void setImagePath(String imagePath) {
        // A null or empty path leaves the bitmap null and keeps the 1920x1080 default size.
        if (!TextUtils.isEmpty(imagePath)) {
            drawBitmap = BitmapFactory.decodeFile(imagePath);
            // decodeFile returns null for an unreadable file; the default size is then kept.
            if (drawBitmap != null) {
                imageWidth = drawBitmap.getWidth();
                imageHeight = drawBitmap.getHeight();
            }

            KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
            // A width other than 1920 posts a BusParkingmessage instead of redrawing; an
            // unreadable file keeps the default width, so it posts nothing.
            if (imageWidth != 1920) {
                MessageEvent.BusParkingmessage message = new MessageEvent.BusParkingmessage();
                message.setMessage(String.format(getContext().getString(R.string.bsd_resolution_tip), "1080p"));
                EventBus.getDefault().post(message);
            } else
                postInvalidate();

        }
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void initData(BusParkingEntity busParkingEntity, int viewWidth, int viewHeight) {
        this.busParkingEntity = busParkingEntity;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // For a 1080-pixel-high image, max_y is 648, min_y is 54 and default_y is 432.
        max_y = (int) (imageHeight * (MAX_YELLOW_LINE_Y_PERCTEN));
        min_y = (int) (imageHeight * MIN_YELLOW_LINE_Y_PERCTEN);
        default_y = (int) (imageHeight * DEFAULT_YELLOW_LINE_Y_PERCTEN);

        redCenterY = busParkingEntity.getY();
        redCenterX = imageWidth / 2;
        // A stored y of 0 is treated as unset and replaced by the default; other values are
        // clamped, so 700 becomes 648 and 20 becomes 54.
        if (redCenterY == 0) {
            redCenterY = default_y;
        }
        if (redCenterY < min_y) {
            redCenterY = min_y;
        }
        if (redCenterY > max_y) {
            redCenterY = max_y;
        }

        initYellowPoint();

        // With a 1280-pixel view, the half-length is (int)426.67/2 = 213, so the line runs from x
        // 427 to x 853.
        redPoint1UI.x = viewWidth / 2 - (int) (viewWidth * LINE_LENGTH_PERCENT) / 2;
        redPoint2UI.x = viewWidth / 2 + (int) (viewWidth * LINE_LENGTH_PERCENT) / 2;
        redPoint1UI.y = getViewDimension(imageWidth, viewWidth, redCenterY);
        redPoint2UI.y = redPoint1UI.y;
        postInvalidate();
    }

    private void initYellowPoint() {
        yellowPoint1UI.x = viewWidth / 2 - (int) (viewWidth * LINE_LENGTH_PERCENT) / 2;
        // The yellow line sits at 60% of the view height, the same fraction as the red line's
        // lower limit, so it marks how far down the red line can go.
        yellowPoint1UI.y = viewHeight * MAX_YELLOW_LINE_Y_PERCTEN;
        yellowPoint2UI.x = viewWidth / 2 + (int) (viewWidth * LINE_LENGTH_PERCENT) / 2;
        yellowPoint2UI.y = viewHeight * MAX_YELLOW_LINE_Y_PERCTEN;
    }


    public void move(MoveDirection direction) {
        int y = redCenterY;

        if (direction == MoveDirection.UP) {
            y -= MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.DOWN) {
            y += MOVE_STEP_PIXEL;
        } else if (direction == MoveDirection.UP_FAST) {
            y -= MOVE_STEP_PIXEL_FAST;
        } else if (direction == MoveDirection.DOWN_FAST) {
            y += MOVE_STEP_PIXEL_FAST;
        }

        // These are the same limits as in initData; for example, 647 moved DOWN_FAST gives 662,
        // which is clamped to 648.
        if (y > (int) (imageHeight * MAX_YELLOW_LINE_Y_PERCTEN)) {
            y = (int) (imageHeight * MAX_YELLOW_LINE_Y_PERCTEN);
        }
        if (y < (int) (imageHeight * MIN_YELLOW_LINE_Y_PERCTEN)) {
            y = (int) (imageHeight * MIN_YELLOW_LINE_Y_PERCTEN);
        }
        redCenterY = y;
        postInvalidate();

    }


    public BusParkingEntity getBusParkingEntity() {
        // This writes the clamped y and the centre x into the object passed to initData, so the
        // caller's entity is changed in place.
        busParkingEntity.setY(redCenterY);
        busParkingEntity.setX(redCenterX);
        return busParkingEntity;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The bitmap is stretched to the view's measured size, so it is not cropped.
        if(drawBitmap != null)
            canvas.drawBitmap(drawBitmap, null,  new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()), mPaintRed);
        // The red line's y is recalculated on each draw from redCenterY.
        redPoint1UI.y = getViewDimension(imageWidth, viewWidth, redCenterY);
        redPoint2UI.y = redPoint1UI.y;
        canvas.drawLine(redPoint1UI.x, redPoint1UI.y, redPoint2UI.x, redPoint2UI.y, mPaintRed);
        canvas.drawLine(yellowPoint1UI.x, yellowPoint1UI.y, yellowPoint2UI.x, yellowPoint2UI.y, mPaintYellow);
        // The end dots have a radius of 5 pixels, which is 10/2 in integer division.
        canvas.drawCircle(redPoint1UI.x, redPoint1UI.y, lineEndDotWidth / 2, mPaintRed);
        canvas.drawCircle(redPoint2UI.x, redPoint2UI.y, lineEndDotWidth / 2, mPaintRed);
        canvas.drawCircle(yellowPoint1UI.x, yellowPoint1UI.y, lineEndDotWidth / 2, mPaintYellow);
        canvas.drawCircle(yellowPoint2UI.x, yellowPoint2UI.y, lineEndDotWidth / 2, mPaintYellow);
    }
}
