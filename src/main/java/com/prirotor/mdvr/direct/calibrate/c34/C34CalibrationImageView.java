/*
 * Draws the C34 snapshot with editable seat rectangles and turns touch drags back into seat
 * positions. setImagePath loads and checks the bitmap. initData converts each seat's image-pixel
 * position into a view-pixel HashRectF keyed in mSeatRects. onTouchEvent selects a rectangle on
 * press and, on move, asks checkMoveEdge which edge may follow the finger; updateSeat then writes
 * the rectangle into the same C34Seat object. Because of this, getSeats and getSelectedSeat return
 * the edited seats. initData has to run after layout so that its width argument is the final view
 * width.
 */
package com.prirotor.mdvr.direct.calibrate.c34;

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

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Shows the C34 snapshot (1280 wide) stretched over the view with one rectangle per seat of the
 * current channel: enabled seats red, disabled grey, the selected one thicker. A touch inside a
 * rectangle selects it; dragging near one of its edges moves that edge, and the seat's X/Y/W/H (image
 * pixels) follow. Both axes use the view-width to image-width ratio, so the view must keep the image
 * aspect ratio.
 */
public class C34CalibrationImageView extends AppCompatImageView {
    /**
     * Edge codes returned by checkMoveEdge; NONE means the move is ignored.
     */
    private static final int MOVE_EDGE_NONE = -1;
    private static final int MOVE_EDGE_LEFT = 1;
    private static final int MOVE_EDGE_RIGHT = 2;
    private static final int MOVE_EDGE_TOP = 3;
    private static final int MOVE_EDGE_BOTTOM = 4;

    /**
     * Smallest side in view pixels: an edge that is moved must stay at least 40 from the opposite
     * edge.
     */
    private static final int MIN_DISTANCE_BETWEEN_EDGE = 40;
    /**
     * With 0, an edge can reach the view border but cannot cross it.
     */
    private static final int MIN_DISTANCE_TO_IMAGE_EDGE = 0;
    private static final int lineWidth = 4;
    private static final int lineWidthSelect = 12;

    private Paint mPaintRed, mPaintRedSelect, mPaintGrey, mPaintGreySelect;

    private Bitmap drawBitmap;
    /**
     * View width passed to initData; both pixel conversions scale by it.
     */
    private int viewWidth;
    /**
     * These defaults stay until a snapshot is decoded.
     */
    private int imageWidth = 1280;
    private int imageHeight = 720;
    /**
     * Point the next move is measured from. It is set on press and after each accepted edge move.
     */
    private float startX, startY;

    /**
     * Seat rectangles in view pixels, in the order of the seat list.
     */
    private final Map<HashRectF, C34Seat> mSeatRects = new LinkedHashMap<>();
    /**
     * Selected key of mSeatRects. HashRectF compares by hash, so it still equals its map key while
     * its coordinates change during a drag.
     */
    private HashRectF mSelectedRectF;

    public C34CalibrationImageView(Context context) {
        this(context, null);
    }

    public C34CalibrationImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C34CalibrationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.STROKE);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);
        // The copies share colour, style and anti-aliasing; they differ only in stroke width or
        // colour.
        mPaintRedSelect = new Paint(mPaintRed);
        mPaintRedSelect.setStrokeWidth(lineWidthSelect);
        mPaintGrey = new Paint(mPaintRed);
        mPaintGrey.setColor(Color.GRAY);
        mPaintGreySelect = new Paint(mPaintGrey);
        mPaintGreySelect.setStrokeWidth(lineWidthSelect);
    }

    /**
     * Loads the snapshot; a width other than 1280 posts the C34 resolution tip instead of drawing.
     */
    public void setImagePath(String imagePath) {
        // An empty path or an undecodable file leaves the defaults and draws no image.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        drawBitmap = BitmapFactory.decodeFile(imagePath);
        if (drawBitmap == null) {
            return;
        }
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
        // Any other width posts the tip, whose handler closes the screen, and no redraw is
        // requested here.
        if (imageWidth != 1280) {
            MessageEvent.BSDmessage event = new MessageEvent.BSDmessage();
            event.setMessageNullable(getContext().getString(R.string.c34_resolution_tip));
            EventBus.getDefault().post(event);
        } else {
            postInvalidate();
        }
    }

    /**
     * Shows the seats (positions in image pixels) for a view of the given width; the first seat is
     * selected.
     */
    public void initData(List<C34Seat> seats, int width) {
        viewWidth = width;
        // Earlier rectangles and any selection are dropped, so only the new list is shown.
        mSeatRects.clear();
        mSelectedRectF = null;
        Random random = new Random();
        for (C34Seat seat : seats) {
            C34Seat.SeatPosition position = seat.getSeatPosition();
            HashRectF rectF = new HashRectF();
            rectF.left = getDrawDimension(position.getLeftTopX());
            rectF.top = getDrawDimension(position.getLeftTopY());
            // Right and bottom come from the corner plus the size. For example, with a view 960
            // wide and an image 1280 wide, X 400 and W 200 give left 300 and right 450.
            rectF.right = getDrawDimension(position.getLeftTopX() + position.getWidth());
            rectF.bottom = getDrawDimension(position.getLeftTopY() + position.getHeight());
            // hash is still 0 at this point, so hashCode() returns 0 and the key's identity is the
            // random number alone.
            rectF.hash = rectF.hashCode() + random.nextInt();
            mSeatRects.put(rectF, seat);
            // The first seat in list order becomes the selected one.
            if (mSelectedRectF == null) {
                mSelectedRectF = rectF;
            }
        }
        postInvalidate();
    }

    /**
     * The seat whose rectangle is selected, or null before initData.
     */
    public C34Seat getSelectedSeat() {
        return mSelectedRectF == null ? null : mSeatRects.get(mSelectedRectF);
    }

    /**
     * All seats in the order given to initData, with the positions as edited.
     */
    public List<C34Seat> getSeats() {
        // This is a new list in initData order, since LinkedHashMap keeps insertion order. The
        // seats in it are the same objects that the drags edit.
        return new ArrayList<>(mSeatRects.values());
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBitmap != null) {
            // The bitmap is stretched over the whole measured view; it keeps its proportions only
            // because the activity gives the view the image's aspect ratio.
            canvas.drawBitmap(drawBitmap, null, new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), mPaintRed);
        }
        for (Map.Entry<HashRectF, C34Seat> entry : mSeatRects.entrySet()) {
            // Matched by hash, so the selected rectangle is still found after it has been dragged.
            boolean selected = entry.getKey().equals(mSelectedRectF);
            Paint paint = entry.getValue().getEnable()
                    ? (selected ? mPaintRedSelect : mPaintRed)
                    : (selected ? mPaintGreySelect : mPaintGrey);
            canvas.drawRect(entry.getKey(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A press selects the first rectangle in list order that contains the point. A press
            // outside every rectangle keeps the current selection.
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                for (HashRectF rectF : mSeatRects.keySet()) {
                    if (rectF.contains(startX, startY)) {
                        mSelectedRectF = rectF;
                        postInvalidate();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelectedRectF == null) {
                    break;
                }
                float currentX = event.getX();
                float currentY = event.getY();
                // checkMoveEdge compares against startX/startY, which follow the finger only after
                // an accepted move. A rejected move is therefore measured again from the last
                // accepted point.
                int moveEdge = checkMoveEdge(currentX, currentY);
                switch (moveEdge) {
                    case MOVE_EDGE_LEFT:
                        mSelectedRectF.left = currentX;
                        break;
                    case MOVE_EDGE_RIGHT:
                        mSelectedRectF.right = currentX;
                        break;
                    case MOVE_EDGE_TOP:
                        mSelectedRectF.top = currentY;
                        break;
                    case MOVE_EDGE_BOTTOM:
                        mSelectedRectF.bottom = currentY;
                        break;
                }
                if (moveEdge != MOVE_EDGE_NONE) {
                    updateSeat(mSelectedRectF);
                    startX = currentX;
                    startY = currentY;
                    postInvalidate();
                }
                break;
        }
        // Always true so that the view keeps receiving the move events of the gesture.
        return true;
    }

    /**
     * The seat is the map value and is changed in place. getImageDimension truncates, so a round
     * trip from image to view and back can lose up to one image pixel.
     */
    private void updateSeat(HashRectF rectF) {
        C34Seat.SeatPosition position = mSeatRects.get(rectF).getSeatPosition();
        position.setLeftTopX(getImageDimension(rectF.left));
        position.setLeftTopY(getImageDimension(rectF.top));
        position.setWidth(getImageDimension(rectF.width()));
        position.setHeight(getImageDimension(rectF.height()));
    }

    /**
     * Picks the edge of the selected rectangle to drag from the main direction of movement; the
     * touch must lie within a sixth of the shorter side from that edge.
     */
    private int checkMoveEdge(float currentX, float currentY) {
        // Example: a rectangle with left 100, right 400, top 100 and bottom 250 gives minPiece
        // 150/6 = 25. Pressing at x 110 and moving sideways to 120 gives distanceLeft 10, which is
        // within 25 and nearer than the right edge (290). Since 120 ≥ 0 and 400 − 120 = 280 ≥ 40,
        // the result is LEFT and left becomes 120.
        RectF rectF = mSelectedRectF;
        float minPiece = Math.min(rectF.width(), rectF.height()) / 6;
        // A mostly horizontal move can only shift the left or right edge, and any other move the
        // top or bottom edge. Equal horizontal and vertical distances count as vertical.
        if (Math.abs(currentX - startX) > Math.abs(currentY - startY)) {
            float distanceLeft = Math.abs(startX - rectF.left);
            float distanceRight = Math.abs(startX - rectF.right);
            // A press farther than minPiece from both edges, such as one in the middle, moves
            // nothing.
            if (distanceLeft > minPiece && distanceRight > minPiece) {
                return MOVE_EDGE_NONE;
            }
            if (distanceLeft < distanceRight) {
                if (currentX < MIN_DISTANCE_TO_IMAGE_EDGE || rectF.right - currentX < MIN_DISTANCE_BETWEEN_EDGE) {
                    return MOVE_EDGE_NONE;
                }
                return MOVE_EDGE_LEFT;
            }
            // The right edge must stay inside the view width and at least 40 right of the left
            // edge.
            if (getWidth() - currentX < MIN_DISTANCE_TO_IMAGE_EDGE || currentX - rectF.left < MIN_DISTANCE_BETWEEN_EDGE) {
                return MOVE_EDGE_NONE;
            }
            return MOVE_EDGE_RIGHT;
        }
        float distanceTop = Math.abs(startY - rectF.top);
        float distanceBottom = Math.abs(startY - rectF.bottom);
        if (distanceTop > minPiece && distanceBottom > minPiece) {
            return MOVE_EDGE_NONE;
        }
        if (distanceTop < distanceBottom) {
            if (currentY < MIN_DISTANCE_TO_IMAGE_EDGE || rectF.bottom - currentY < MIN_DISTANCE_BETWEEN_EDGE) {
                return MOVE_EDGE_NONE;
            }
            return MOVE_EDGE_TOP;
        }
        // The bottom edge must stay inside the view height and at least 40 below the top edge.
        if (getHeight() - currentY < MIN_DISTANCE_TO_IMAGE_EDGE || currentY - rectF.top < MIN_DISTANCE_BETWEEN_EDGE) {
            return MOVE_EDGE_NONE;
        }
        return MOVE_EDGE_BOTTOM;
    }

    /**
     * Image to view pixels.
     */
    private float getDrawDimension(int src) {
        // For example, with a view 960 wide and an image 1280 wide, 400 becomes 960 × 400 / 1280 =
        // 300.
        return viewWidth * 1.0F * src / imageWidth;
    }

    /**
     * View to image pixels, truncated toward zero.
     */
    private int getImageDimension(float src) {
        // For example, with a view 960 wide and an image 1280 wide, 300.7 becomes 300.7 × 1280 /
        // 960 ≈ 400.93, truncated to 400.
        return (int) (src * imageWidth * 1.0F / viewWidth);
    }
}
