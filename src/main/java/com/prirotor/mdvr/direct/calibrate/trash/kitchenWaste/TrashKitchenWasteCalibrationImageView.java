/*
 * Draws a decoded image stretched over the view and overlays up to two red rectangles, numbered
 * areas whose corners are kept in a shared CalibrationArea in image pixels. setImagePath must run
 * first, since initData returns early without a bitmap; initData then converts the stored image
 * coordinates into view coordinates and schedules a redraw. A touch-down selects the rectangle
 * under the finger, and each later move asks checkMoveEdge which edge the drag is near, moves that
 * edge to the finger, and writes it back into the CalibrationArea in image pixels.
 * getCalibrationArea returns that same, edited object.
 */
package com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.c34.HashRectF;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationArea;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class TrashKitchenWasteCalibrationImageView  extends AppCompatImageView {
    private Paint mPaintRed;
    private Paint mPaintRedText;
    private Paint mPaintGrey;
    private Paint mPaintGreySelect;
    private Paint mPaintRedSelect;
    private Toast mToast;
    private static final int lineWidth = 6;
    /**
     * Stroke for the selected rectangle: 6*2+4 = 16 pixels, against the 6-pixel stroke of an
     * unselected one.
     */
    private static final int lineWidthSelect = lineWidth*2+4;

    /**
     * Defaults until setImagePath decodes a bitmap and replaces them with its real size; they
     * scale every coordinate conversion and place the default areas in initData.
     */
    private int imageWidth = 1280;
    private int imageHeight = 720;


    /**
     * Null until a file decodes; initData does nothing while it is null, and onDraw then draws
     * only the rectangles.
     */
    private Bitmap drawBitmap;

    /**
     * 控件宽度
     */
    private int viewWidth;


    /**
     * A value of 0 lets an edge reach the view border but not pass it; MIN_DISTANCE_BETWEEN_EDGE
     * keeps opposite edges at least 80 view pixels apart, so dragging cannot make a rectangle
     * narrower or shorter than 80.
     */
    private static final int MIN_DISTANCE_TO_IMAGE_EDGE = 0; // 关注区域离图片边缘的距离
    private static final int MIN_DISTANCE_BETWEEN_EDGE = 80; // 关注区域之间边缘的距离

    private static final int MOVE_EDGE_NONE = -1; // 关注区域边缘,无
    private static final int MOVE_EDGE_LEFT = 1; // 关注区域边缘,左
    private static final int MOVE_EDGE_RIGHT = 2; // 关注区域边缘,右
    private static final int MOVE_EDGE_TOP = 3; // 关注区域边缘,上
    private static final int MOVE_EDGE_BOTTOM = 4; // 关注区域边缘,下

    /**
     * Anchor of the current drag and the latest finger position, in view pixels; the anchor is
     * reset on touch-down and follows the finger only while an edge is actually being dragged.
     */
    float startX;
    float startY;
    float currentX;
    float currentY;
    /**
     * Edge chosen for the latest move event, one of the MOVE_EDGE_ constants; it is recomputed on
     * every move.
     */
    private int moveEdge = MOVE_EDGE_NONE;

    public TrashKitchenWasteCalibrationImageView(Context context) {
        this(context, null);
    }

    public TrashKitchenWasteCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the paints exist before the first onDraw.
     */
    public TrashKitchenWasteCalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Builds the paints once: red outlines for areas, a filled red paint at text size 46 for the
     * area numbers, and grey and thicker selection variants copied from the base paints so they
     * keep anti-aliasing.
     */
    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.STROKE);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);

        mPaintRedText = new Paint();
        mPaintRedText.setColor(Color.RED);
        mPaintRedText.setStyle(Paint.Style.FILL);
        mPaintRedText.setAntiAlias(true);
        mPaintRedText.setStrokeWidth(lineWidth);
        mPaintRedText.setTextSize(46);

        mPaintGrey = new Paint(mPaintRed);
        mPaintGrey.setColor(Color.GRAY);
        mPaintGrey.setStyle(Paint.Style.STROKE);
        mPaintGrey.setStrokeWidth(lineWidth);

        mPaintGreySelect = new Paint(mPaintGrey);
        mPaintGreySelect.setStrokeWidth(lineWidthSelect);

        mPaintRedSelect = new Paint(mPaintRed);
        mPaintRedSelect.setStrokeWidth(lineWidthSelect);

        mToast = Toast.makeText(getContext().getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public void setImagePath(String path) {
        if(!TextUtils.isEmpty(path)){
            // decodeFile returns null for a missing or unreadable file, and then nothing more is
            // done.
            drawBitmap = BitmapFactory.decodeFile(path);
            if (drawBitmap == null) {
                return;
            }
            imageWidth = drawBitmap.getWidth();
            imageHeight = drawBitmap.getHeight();
            KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
            // Only a bitmap 1920 or 1080 pixels wide is redrawn right away; any other width posts
            // a resolution tip, formatted with "1080p", on the EventBus, yet the bitmap and its
            // size are still kept, so initData and onDraw use it anyway.
            if (imageWidth == 1920 || imageWidth == 1080) {
                postInvalidate();
            } else {
                MessageEvent.BSDmessage message = new MessageEvent.BSDmessage();
                message.setMessageNullable(String.format(getContext().getString(R.string.bsd_resolution_tip), "1080p"));
                EventBus.getDefault().post(message);
            }
        }
    }

    // #region 左上角坐标右下角坐标
    boolean isDrawArea1 = false;
    boolean isDrawArea2 = false;
    /**
     * Loads the areas to show: the flags choose which rectangles exist, and maxX is the width the
     * image is drawn at, used as the view side of every conversion. Area 1 keeps its top-left
     * corner in the LeftUp pair and its bottom-right in the RightUp pair; area 2 uses the LeftDown
     * and RightDown pairs. The area is kept by reference, and later drags write into it.
     */
    public void initData(CalibrationArea area, int maxX, boolean isDrawArea1, boolean isDrawArea2) {
        if (drawBitmap == null) {
            return;
        }
        this.isDrawArea1 = isDrawArea1;
        this.isDrawArea2 = isDrawArea2;
        // viewWidth is read here for the drag conversions, so initData has to be called after the
        // view is laid out; before that getWidth returns 0.
        viewWidth = getWidth();
        // Fresh rectangles mean an area turned off by its flag keeps an empty rectangle, which
        // RectF.contains never reports as hit.
        mRectF1 = new HashRectF();
        mRectF2 = new HashRectF();
        mCalibrationArea = area;
        if (isDrawArea1) {
            // All four area-1 values at zero count as unset and become a 400 by 400 square 50
            // pixels in from the left and bottom of the image; for a 1080-high image that is (50,
            // 630) to (450, 1030).
            if (area.getLeftUpX() == 0 && area.getLeftUpY() == 0 && area.getRightUpX() == 0 && area.getRightUpY() == 0) {
                area.setLeftUpX(50);
                area.setLeftUpY(imageHeight - 450);
                area.setRightUpX(450);
                area.setRightUpY(imageHeight - 50);
            }
            AreaPoints point1 = new AreaPoints();
            point1.mPointLeftTop = new Point(area.getLeftUpX(), area.getLeftUpY());
            point1.mPointRightDown = new Point(area.getRightUpX(), area.getRightUpY());

            mRectF1 = getHashRectF(maxX, point1.mPointLeftTop.x, point1.mPointLeftTop.y, point1.mPointRightDown.x, point1.mPointRightDown.y);
        }
        if (isDrawArea2) {
            // Same default for area 2, placed in the bottom-right corner: for a 1920 by 1080 image
            // it spans (1470, 630) to (1870, 1030).
            if (area.getLeftDownX() == 0 && area.getLeftDownY() == 0 && area.getRightDownX() == 0 && area.getRightDownY() == 0) {
                area.setLeftDownX(imageWidth - 450);
                area.setLeftDownY(imageHeight - 450);
                area.setRightDownX(imageWidth - 50);
                area.setRightDownY(imageHeight - 50);
            }
            AreaPoints point2 = new AreaPoints();
            point2.mPointLeftTop = new Point(area.getLeftDownX(), area.getLeftDownY());
            point2.mPointRightDown = new Point(area.getRightDownX(), area.getRightDownY());

            mRectF2 = getHashRectF(maxX, point2.mPointLeftTop.x, point2.mPointLeftTop.y, point2.mPointRightDown.x, point2.mPointRightDown.y);
        }

        postInvalidate();
    }

    /**
     * Maps two image-pixel corners to view pixels, using the ratio maxX / imageWidth on both axes;
     * a 1920-wide image drawn 960 wide turns (50, 630) into (25, 315). The hash field is the
     * object's hashCode plus a random int.
     */
    private HashRectF getHashRectF(int maxX, int leftTopX, int leftTopY, int rightBottomX, int rightBottomY) {
        HashRectF rectF = new HashRectF();
        rectF.left = getDrawDimension(imageWidth, maxX, leftTopX);
        rectF.top = getDrawDimension(imageWidth, maxX, leftTopY);
        rectF.right = getDrawDimension(imageWidth, maxX, rightBottomX);
        rectF.bottom = getDrawDimension(imageWidth, maxX, rightBottomY);

        rectF.hash = rectF.hashCode() + new Random().nextInt();
        return rectF;
    }

    int trashCancount = 0;
    HashRectF mRectF1 = new HashRectF();
    HashRectF mRectF2 = new HashRectF();
    /**
     * Starts as an empty rectangle; after a touch-down inside an area it is mRectF1 or mRectF2
     * itself, so changing its edges moves the drawn rectangle.
     */
    HashRectF mSelectedRectF = new HashRectF();
    int mSelectedRectFIndex = 0;
    /**
     * The area passed to initData; drags write edges into it and getCalibrationArea returns it.
     */
    CalibrationArea mCalibrationArea = null;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap fills the whole measured view, which is why coordinates scale by view size
        // over image size; each enabled area is outlined in the thicker red when it equals the
        // selected rectangle.
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, rect, mPaintRed);
        }

        if (isDrawArea1) { // 区域1
            if (mRectF1.equals(mSelectedRectF)) {
                canvas.drawRect(mRectF1, mPaintRedSelect);
            } else {
                canvas.drawRect(mRectF1, mPaintRed);
            }

            Rect bounds = new Rect();
            String number = String.valueOf(1);
            mPaintRedText.getTextBounds(number, 0, number.length(), bounds);
            int w = bounds.width();
            int h = bounds.height();
        }
        if (isDrawArea2) {  // 区域2
            if (mRectF2.equals(mSelectedRectF)) {
                canvas.drawRect(mRectF2, mPaintRedSelect);
            } else {
                canvas.drawRect(mRectF2, mPaintRed);
            }

            Rect bounds = new Rect();
            mPaintRedText.getTextBounds(String.valueOf(2), 0, String.valueOf(2).length(), bounds);
            int w = bounds.width();
            int h = bounds.height();

            // The text origin is the baseline, so shifting x left by half the text width and y
            // down by half its height centres the number in the rectangle.
            canvas.drawText(String.valueOf(2), mRectF2.centerX() - w / 2, mRectF2.centerY() + h / 2, mPaintRedText);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();

                // Area 2 is tested after area 1, so where they overlap a touch selects area 2; a
                // touch outside both keeps the earlier selection. Returning true keeps the move
                // events of the gesture coming.
                if (mRectF1.contains(startX, startY)) {
                    mSelectedRectF = mRectF1;
                    postInvalidate();
                }
                if (mRectF2.contains(startX, startY)) { // 区域2
                    mSelectedRectF = mRectF2;
                    postInvalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();

                moveEdge = checkMoveEdge();

                int xValue;
                int yValue;

                switch (moveEdge) {
                    case MOVE_EDGE_LEFT:
                        // The edge follows the finger in view pixels and is stored back through
                        // viewWidth; with a 960-wide view of a 1920-wide image, x = 250 is stored
                        // as 500. Identity with mRectF1 decides whether the LeftUp/RightUp or
                        // LeftDown/RightDown values change.
                        mSelectedRectF.left = currentX;
                        xValue = getImageDimension(imageWidth, viewWidth, mSelectedRectF.left);
                        int widthValue = getImageDimension(imageWidth, viewWidth, mSelectedRectF.width());
                        if(mSelectedRectF==mRectF1){
                            mCalibrationArea.setLeftUpX(xValue);

                        }
                        else{
                            mCalibrationArea.setLeftDownX(xValue);
                        }
                        break;
                    case MOVE_EDGE_RIGHT:
                        mSelectedRectF.right = currentX;
                        xValue = getImageDimension(imageWidth, viewWidth, mSelectedRectF.right);
                        if(mSelectedRectF==mRectF1){
                            mCalibrationArea.setRightUpX(xValue);

                        }
                        else{
                            mCalibrationArea.setRightDownX(xValue);
                        }
                        break;
                    case MOVE_EDGE_TOP:
                        mSelectedRectF.top = currentY;
                        // Y is converted with the same width ratio that getHashRectF used, so
                        // stored values map back to the drawn ones.
                        yValue = getImageDimension(imageWidth, viewWidth, mSelectedRectF.top);
                        if(mSelectedRectF==mRectF1){
                            mCalibrationArea.setLeftUpY(yValue);

                        }
                        else{
                            mCalibrationArea.setLeftDownY(yValue);
                        }
                        break;
                    case MOVE_EDGE_BOTTOM:
                        mSelectedRectF.bottom = currentY;
                        yValue = getImageDimension(imageWidth, viewWidth, mSelectedRectF.bottom);
                        if(mSelectedRectF==mRectF1){
                            mCalibrationArea.setRightUpY(yValue);

                        }
                        else{
                            mCalibrationArea.setRightDownY(yValue);
                        }
                        break;
                    default:
                        break;
                }
                // After a real edge move the anchor jumps to the finger, so the next move measures
                // from the new edge and the drag continues; when no edge qualifies the anchor
                // stays put and movement keeps adding up from it.
                if (moveEdge != -1) {
                    startX = currentX;
                    startY = currentY;
                }
                postInvalidate(); // 重绘
                break;
        }

        return true;
    }


    /**
     * 检测是否拖动边框
     *
     * @return
     */
    private int checkMoveEdge() {
        // Picks an edge from the drag direction and the anchor's distance to the selected
        // rectangle, within a band of one sixth of the shorter side. Example: a rectangle 100..400
        // by 200..380 gives a band of 180/6 = 30; anchor x 110 dragged to 130 is mostly
        // horizontal, 10 from the left edge and 290 from the right, so LEFT is chosen and kept,
        // since 130 stays in the view and 400 - 130 = 270 is at least 80.
        float moveX = currentX - startX;  // moveX>0,代表向右
        float moveY = currentY - startY;  // moveY>0,代表向下
        float moveDelta = (mSelectedRectF.width() < mSelectedRectF.height()) ? mSelectedRectF.width() / 6 : mSelectedRectF.height() / 6;
        int resultEdge = MOVE_EDGE_NONE;

        // Equal movement on both axes, including none, falls to the vertical branch.
        if ((Math.abs(moveX) - Math.abs(moveY)) > 0) { // 横向移动较大.
            float leftDelta = Math.abs(startX - mSelectedRectF.left);  // 点位距离左边距离
            float rightDelta = Math.abs(startX - mSelectedRectF.right); // 点位距离右边距离

            if ((leftDelta > moveDelta) && (rightDelta > moveDelta)) {
                resultEdge = MOVE_EDGE_NONE; // 如果左右都远离边框,则返回为空
            } else if (leftDelta < rightDelta) {
                resultEdge = MOVE_EDGE_LEFT;
                if ((currentX - MIN_DISTANCE_TO_IMAGE_EDGE) < 0) {
                    resultEdge = MOVE_EDGE_NONE; // 超出左边缘
                }
                if ((mSelectedRectF.right - currentX) < MIN_DISTANCE_BETWEEN_EDGE) {
                    resultEdge = MOVE_EDGE_NONE; // 离右边太近
                }
            } else {
                resultEdge = MOVE_EDGE_RIGHT;
                // The far bounds come from getWidth and getHeight, the view size, not the image
                // size.
                if ((getWidth() - currentX - MIN_DISTANCE_TO_IMAGE_EDGE) < 0) {
                    resultEdge = MOVE_EDGE_NONE; // 超出右边缘
                }
                if ((currentX - mSelectedRectF.left) < MIN_DISTANCE_BETWEEN_EDGE) {
                    resultEdge = MOVE_EDGE_NONE; // 离左边太近
                }
            }
        } else {
            float topDelta = Math.abs(startY - mSelectedRectF.top);
            float bottomDelta = Math.abs(startY - mSelectedRectF.bottom);
            if ((topDelta > moveDelta) && (bottomDelta > moveDelta)) {
                resultEdge = MOVE_EDGE_NONE; // 如果上下都远离边框,则返回为空
            } else if (topDelta < bottomDelta) {
                resultEdge = MOVE_EDGE_TOP;
                if ((currentY - MIN_DISTANCE_TO_IMAGE_EDGE) < 0) {
                    resultEdge = MOVE_EDGE_NONE; // 超出顶端
                }
                if ((mSelectedRectF.bottom - currentY) < MIN_DISTANCE_BETWEEN_EDGE) {
                    resultEdge = MOVE_EDGE_NONE; // 离底边太近
                }
            } else {
                resultEdge = MOVE_EDGE_BOTTOM;
                if ((getHeight() - currentY - MIN_DISTANCE_TO_IMAGE_EDGE) < 0) {
                    resultEdge = MOVE_EDGE_NONE; // 超出底边
                }
                if ((currentY - mSelectedRectF.top) < MIN_DISTANCE_BETWEEN_EDGE) {
                    resultEdge = MOVE_EDGE_NONE; // 离顶端太近
                }
            } // end else
        }
        return resultEdge;
    }


    /**
     * Holds one area's two corners in image pixels while initData builds its rectangle.
     */
    private class AreaPoints {

        public Point mPointLeftTop = new Point();
        public Point mPointRightDown = new Point();
    }

    /**
     * Returns the object given to initData with every drag applied, or null before initData has
     * run.
     */
    public CalibrationArea getCalibrationArea() {
        if (mCalibrationArea == null) {
            return null;
        }
        return mCalibrationArea;
    }


    /**
     * 获取图形尺寸
     */
    public int getImageWidth() {
        // Size of the decoded bitmap, or 1280 by 720 while none has been decoded.
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }



    /**
     * 实际坐标(1280*720或1920*1080)与绘制坐标(整个view的宽高)之间的转换
     */
    private float getDrawDimension(int imageDimension, int viewDimension, int point) {
        // Image to view in float: 450 in a 1920-wide image drawn 960 wide gives 450 * 960 / 1920 =
        // 225.
        return viewDimension * 1.0f * point / imageDimension;
    }

    private int getImageDimension(int imageDimension, int viewDimension, float point) {
        // View to image, truncated toward zero by the int cast: 225.7 on a 960-wide view of a
        // 1920-wide image gives 451.4, stored as 451.
        return (int) (point * imageDimension * 1.0f / viewDimension);
    }

}
