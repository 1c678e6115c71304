/*
 * Shows a snapshot image stretched over the whole view, with a red rectangle on top that the user
 * resizes by dragging one edge at a time. setImagePath must run first to load the bitmap and its
 * size. initData then takes a HuanweiFunctionArea in image pixels, scales it to view pixels for
 * drawing, and keeps a reference to it. Each drag step in onTouchEvent asks checkMoveEdge which
 * edge, if any, to move. It moves that side of the drawn rectangle and writes the two matching
 * corner coordinates back into the same area object, scaled back to image pixels.
 */
package com.prirotor.mdvr.direct.calibrate.trash.faceCapture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.c34.HashRectF;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;

import org.greenrobot.eventbus.EventBus;

public class TrashFaceCaptureCalibrationImageView extends AppCompatImageView {
    /**
     * Edge codes returned by checkMoveEdge; MOVE_EDGE_NONE means the drag step changes nothing.
     */
    private static final int MOVE_EDGE_NONE = -1;
    private static final int MOVE_EDGE_LEFT = 1;
    private static final int MOVE_EDGE_RIGHT = 2;
    private static final int MOVE_EDGE_TOP = 3;
    private static final int MOVE_EDGE_BOTTOM = 4;

    /**
     * Both limits are in view pixels: a dragged edge must stay at least this far from the opposite
     * edge and from the view border.
     */
    private static final int MIN_DISTANCE_BETWEEN_EDGE = 80;
    private static final int MIN_DISTANCE_TO_IMAGE_EDGE = 80;
    private static final int lineWidth = 6;
    private static final int lineWidthSelect = 16;

    private Paint mPaintRed;
    private Paint mPaintGrey;
    private Paint mPaintGreySelect;
    private Paint mPaintRedSelect;


    /**
     * Snapshot decoded by setImagePath; it stays null when no usable path was given, which makes
     * initData return without doing anything.
     */
    private Bitmap drawBitmap;
    private int viewWidth;
    /**
     * Pixel size of the decoded bitmap, holding 1280x720 until one is decoded.
     */
    private int imageWidth = 1280;
    private int imageHeight = 720;
    private int moveEdge = -1;
    /**
     * startX/startY hold the reference touch point, set on ACTION_DOWN and moved along with each
     * edge step; currentX/currentY hold the latest move position.
     */
    float startX;
    float startY;
    float currentX;
    float currentY;
    /**
     * Area rectangle in view pixels, null until initData runs; onTouchEvent ignores moves while it
     * is null.
     */
    HashRectF mRectF;


    @SuppressLint("ShowToast")
    private Toast mToast;

    /**
     * Area in image pixels, shared with the caller of initData and edited in place by every edge
     * move.
     */
    HuanweiFunctionArea mHuanweiFunctionArea;


    public TrashFaceCaptureCalibrationImageView(Context context) {
        this(context, null);
    }

    public TrashFaceCaptureCalibrationImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrashFaceCaptureCalibrationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.STROKE);//空心矩形
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);

        mPaintGrey = new Paint(mPaintRed);
        mPaintGrey.setColor(Color.GRAY);
        mPaintGrey.setStyle(Paint.Style.STROKE);//空心矩形
        mPaintGrey.setStrokeWidth(lineWidth);

        mPaintGreySelect = new Paint(mPaintGrey);
        mPaintGreySelect.setStrokeWidth(lineWidthSelect);

        mPaintRedSelect = new Paint(mPaintRed);
        mPaintRedSelect.setStrokeWidth(lineWidthSelect);

        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
    }


    /**
     * An empty path, or a file BitmapFactory cannot decode, returns early and leaves the previous
     * bitmap and size untouched. A width other than 1280 posts the resolution tip on the default
     * EventBus instead of redrawing, although the bitmap stays loaded.
     */
    public void setImagePath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        drawBitmap = BitmapFactory.decodeFile(imagePath);
        if (drawBitmap == null) {
            return;
        }
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
        KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
        if (imageWidth != 1280) {
            MessageEvent.BSDmessage event = new MessageEvent.BSDmessage();
            event.setMessageNullable(getContext().getString(R.string.c34_resolution_tip));
            EventBus.getDefault().post(event);
        } else {
            this.postInvalidate();
        }
    }

    /**
     * width is the view width used as the scale between image and view pixels; the same ratio is
     * applied to both x and y values.
     */
    public void initData(HuanweiFunctionArea area, int width) {
        if (drawBitmap == null) {
            return;
        }
        // Any zero among these corner values counts as an unset area, and all eight corners are
        // replaced by a 400x400 square centred on the image; with 1280x720 that gives left-up
        // (440,160) and right-down (840,560).
        if (area.getRightDownX() == 0 || area.getRightUpX() == 0 || area.getLeftDownY() == 0 || area.getRightDownY() == 0) {
            int offset = 200;
            int imageWidth1 = getImageWidth() / 2;
            int imageHeight1 = getImageHeight() / 2;
            area.setLeftUpX(imageWidth1 - offset);
            area.setLeftUpY(imageHeight1 - offset);
            area.setRightUpX(imageWidth1 + offset);
            area.setRightUpY(imageHeight1 - offset);

            area.setLeftDownX(imageWidth1 - offset);
            area.setLeftDownY(imageHeight1 + offset);
            area.setRightDownX(imageWidth1 + offset);
            area.setRightDownY(imageHeight1 + offset);
        }

        viewWidth = width;
        mHuanweiFunctionArea = area;
        mRectF = new HashRectF();

        // Only the left-up and right-down corners feed the drawn rectangle; at viewWidth 640 and
        // imageWidth 1280 the square above becomes left 220, top 80, right 420, bottom 280.
        mRectF.left = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftUpX());
        mRectF.top = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftUpY());
        mRectF.right = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightDownX());
        mRectF.bottom = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightDownY());
        // hash gets the rectangle's hashCode plus a random amount below 10, truncated to int.
        mRectF.hash = (int) (mRectF.hashCode() + 10 * Math.random());
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is stretched to the full measured view size, so its aspect ratio is kept only
        // if the view matches it; the rectangle is drawn in the same view coordinates.
        RectF bitmapRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, bitmapRect, mPaintRed);
        }
        if (mRectF != null) {
            canvas.drawRect(mRectF, mPaintRed);
        }
    }

    boolean isSelected = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Returning true for every event keeps this view receiving the rest of each gesture.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                isSelected = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRectF == null) {
                    break;
                }
                currentX = event.getX();
                currentY = event.getY();
                // The edge is chosen afresh on each move step from the offset between the
                // reference point and the current point.
                int moveEdge = checkMoveEdge();
                switch (moveEdge) {
                    case MOVE_EDGE_LEFT:
                        mRectF.left = currentX;
                        // Each side changes two corners of the area so it stays an axis-aligned
                        // rectangle; view pixels are scaled back to image pixels, e.g. view x 220
                        // at viewWidth 640 and imageWidth 1280 gives 440.
                        int leftX = getImageDimension(imageWidth, viewWidth, mRectF.left);
                        int width = getImageDimension(imageWidth, viewWidth, mRectF.width());
                        mHuanweiFunctionArea.setLeftUpX(leftX);
                        mHuanweiFunctionArea.setLeftDownX(leftX);
                        break;
                    case MOVE_EDGE_RIGHT:
                        mRectF.right = currentX;
                        int rightX = getImageDimension(imageWidth, viewWidth, mRectF.right);
                        mHuanweiFunctionArea.setRightUpX(rightX);
                        mHuanweiFunctionArea.setRightDownX(rightX);
                        break;
                    case MOVE_EDGE_TOP:
                        mRectF.top = currentY;
                        int topY = getImageDimension(imageWidth, viewWidth, mRectF.top);
                        mHuanweiFunctionArea.setLeftUpY(topY);
                        mHuanweiFunctionArea.setRightUpY(topY);
                        break;
                    case MOVE_EDGE_BOTTOM:
                        mRectF.bottom = currentY;
                        int bottomY = getImageDimension(imageWidth, viewWidth, mRectF.bottom);
                        mHuanweiFunctionArea.setLeftDownY(bottomY);
                        mHuanweiFunctionArea.setRightDownY(bottomY);
                        break;
                }
                // After an edge moves, the reference point jumps to the current point, which now
                // lies on that edge, so the next step measures from the edge's new position; when
                // nothing moves, the reference stays at the down point and the offset keeps
                // growing.
                if (moveEdge != MOVE_EDGE_NONE) {
                    startX = currentX;
                    startY = currentY;
                }
                this.postInvalidate();
                break;
        }
        return true;
    }

    /**
     * Picks the edge to drag. The larger of the horizontal and vertical offsets sets the axis,
     * with ties counting as vertical. The reference point must lie within one sixth of the shorter
     * rectangle side from an edge on that axis; for a 200x200 rectangle that window is about 33
     * pixels.
     */
    private int checkMoveEdge() {
        int move = MOVE_EDGE_NONE;
        float offsetX = currentX - startX;
        float offsetY = currentY - startY;
        float min = Math.min(mRectF.width(), mRectF.height());
        float minPiece = min / 6;
        if (Math.abs(offsetX) - Math.abs(offsetY) > 0) {//按横向滑动判断
            float distanceLeft = Math.abs(startX - mRectF.left);//滑动点距离左边框
            float distanceRight = Math.abs(startX - mRectF.right);//滑动点距离右边框
            if (distanceLeft > minPiece && distanceRight > minPiece) {//距离都大于短边的六分之一
                return move;
            }

            // The nearer edge wins; the move is refused if the new left would come within 80
            // pixels of the view's left border or of the right edge.
            if (distanceLeft < distanceRight) {//距离左边比较近
                move = MOVE_EDGE_LEFT;
                if (currentX < MIN_DISTANCE_TO_IMAGE_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
                if (mRectF.right - currentX < MIN_DISTANCE_BETWEEN_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
            } else {
                // Right edge: refused within 80 pixels of the view's right border or of the left
                // edge.
                move = MOVE_EDGE_RIGHT;
                if (getWidth() - currentX < MIN_DISTANCE_TO_IMAGE_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
                if (currentX - mRectF.left < MIN_DISTANCE_BETWEEN_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
            }
        } else {//按竖向滑动判断
            float distanceTop = Math.abs(startY - mRectF.top);
            float distanceBottom = Math.abs(startY - mRectF.bottom);
            if (distanceTop > minPiece && distanceBottom > minPiece) {
                return move;
            }
            // Top and bottom follow the same rules, using y values and the view height.
            if (distanceTop < distanceBottom) {
                move = MOVE_EDGE_TOP;
                if (currentY < MIN_DISTANCE_TO_IMAGE_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
                if (mRectF.bottom - currentY < MIN_DISTANCE_BETWEEN_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
            } else {
                move = MOVE_EDGE_BOTTOM;
                if (getHeight() - currentY < MIN_DISTANCE_TO_IMAGE_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
                if (currentY - mRectF.top < MIN_DISTANCE_BETWEEN_EDGE) {
                    move = MOVE_EDGE_NONE;
                }
            }
        }
        return move;
    }

    /**
     * Returns the same area object initData received, with edits applied, or null before initData
     * has run.
     */
    public HuanweiFunctionArea getTrashRcsArea() {
        return mHuanweiFunctionArea;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Image pixels to view pixels: 440 at image 1280 and view 640 gives 220.0.
     */
    private float getDrawDimension(int image, int draw, int src) {
        return draw * 1.0F * src / image;
    }

    /**
     * View pixels back to image pixels, truncated toward zero.
     */
    private int getImageDimension(int image, int draw, float src) {
        return (int) (src * image * 1.0F / draw);
    }
}
