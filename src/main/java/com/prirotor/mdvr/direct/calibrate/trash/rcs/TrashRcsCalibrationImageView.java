/*
 * Shows a decoded image stretched over the view and lets the user reshape one or two rectangles by
 * dragging their edges. setImagePath must load a bitmap before initData, which returns early
 * without one; initData converts the area's image-pixel coordinates to view pixels and stores each
 * rectangle in mHashMap with index 0 (the "Up" coordinates) or 1 (the "Down" coordinates). A touch
 * selects a rectangle in mRectF, each accepted drag step moves one edge and writes the converted
 * image coordinate back into the shared area object, and getTrashRcsArea returns that same object.
 */
package com.prirotor.mdvr.direct.calibrate.trash.rcs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class TrashRcsCalibrationImageView extends AppCompatImageView {

  private Bitmap drawBitmap;
  /**
   * Default size used until a bitmap is decoded; scaling divides by imageWidth, so it must stay
   * non-zero.
   */
  private int imageWidth = 1280;
  private int imageHeight = 720;

  /**
   * The scale for both axes comes from this width alone, so vertical values line up only when the
   * view keeps the image's aspect ratio.
   */
  private int viewWidth;

  private Paint mPaintRed;
  private Paint mPaintGrey;
  private Paint mPaintRedSelect;
  private Paint mPaintGreySelect;

  private static final int lineWidth = 6;
  private static final int lineWidthSelect = 16;

  /**
   * Reference point for drag deltas; it moves to the current point after every accepted edge move,
   * so each check sees only the latest step.
   */
  float startX, startY;

  float currentX, currentY;


  /**
   * Rectangle under the finger between down and up, or null; onDraw gives it the thick stroke.
   */
  HashRectF mRectF;
  HuanweiFunctionArea mHuanweiFunctionArea;
  private Toast mToast;

  private static final int MIN_DISTANCE_TO_IMAGE_EDGE = 0;

  private static final int MOVE_EDGE_NONE = -1;
  private static final int MOVE_EDGE_LEFT = 1;
  private static final int MOVE_EDGE_RIGHT = 2;
  private static final int MOVE_EDGE_TOP = 3;
  private static final int MOVE_EDGE_BOTTOM = 4;

  private int moveEdge = MOVE_EDGE_NONE;
  private static final int MIN_DISTANCE_BETWEEN_EDGE = 80;

  /**
   * 1 means only the first rectangle is built and the Down coordinates are zeroed on read.
   */
  int trashCancount = 0;
  /**
   * Values are the index that picks which pair of area setters a drag updates.
   */
  HashMap<HashRectF, Integer> mHashMap = new HashMap<>();


  public TrashRcsCalibrationImageView(Context context) {
    this(context, null);
  }

  public TrashRcsCalibrationImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TrashRcsCalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    mPaintRed = new Paint();
    mPaintRed.setColor(Color.RED);
    mPaintRed.setStyle(Paint.Style.STROKE);
    mPaintRed.setAntiAlias(true);
    mPaintRed.setStrokeWidth(lineWidth);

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


  /**
   * An empty path or an undecodable file keeps the previous bitmap. For any width other than 1280
   * the bitmap and size are still replaced, but a tip message is posted on the EventBus and no
   * redraw is requested.
   */
  public void setImagePath(String imagePath) {
    if (!TextUtils.isEmpty(imagePath)) {
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
      if (bitmap == null) {
        return;
      }
      drawBitmap = bitmap;
      imageWidth = drawBitmap.getWidth();
      imageHeight = drawBitmap.getHeight();
      KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
      if (imageWidth != 1280) {
        MessageEvent.BSDmessage bsdmessage = new MessageEvent.BSDmessage();
        bsdmessage.setMessageNullable(getContext().getString(R.string.c34_resolution_tip));
        EventBus.getDefault().post(bsdmessage);
        return;
      }
      postInvalidate();
    }
  }

  /**
   * Clears earlier rectangles first, so repeated calls rebuild rather than add. Example with a
   * 1280-wide image in a 640-wide view: leftUpX 400 becomes left 200.
   */
  public void initData(HuanweiFunctionArea mHuanweiFunctionArea, int viewWidth, int viewHeight, int trashCancount) {
    if (drawBitmap == null) {
      return;
    }
    this.viewWidth = viewWidth;

    mHashMap.clear();

    this.mHuanweiFunctionArea = mHuanweiFunctionArea;

    this.trashCancount = trashCancount;

    HashRectF hashRectF = new HashRectF();
    // The first rectangle takes left and top from the LeftUp point and right and bottom from the
    // RightUp point.
    hashRectF.left = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftUpX());
    hashRectF.top = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftUpY());
    hashRectF.right = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightUpX());
    hashRectF.bottom = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightUpY());
    hashRectF.hash = (int) (hashRectF.hashCode() + Math.random() * 10);
    mHashMap.put(hashRectF, 0);

    // With one can the second rectangle is never added.
    if (trashCancount == 1) {
      postInvalidate();
      return;
    }

    hashRectF = new HashRectF();
    hashRectF.left = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftDownX());
    hashRectF.top = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getLeftDownY());
    hashRectF.right = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightDownX());
    hashRectF.bottom = getDrawDimension(imageWidth, viewWidth, mHuanweiFunctionArea.getRightDownY());
    hashRectF.hash = (int) (hashRectF.hashCode() + Math.random() * 10);
    mHashMap.put(hashRectF, 1);

    postInvalidate();
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bitmap is stretched to the measured view size, which must match the viewWidth given to
    // initData for edges to line up with the picture.
    RectF mRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    if (null != drawBitmap) {
      canvas.drawBitmap(drawBitmap, null, mRect, mPaintRed);
    }

    // Only the selected rectangle gets the 16-pixel stroke; the others get the 6-pixel stroke.
    for (RectF rectF : mHashMap.keySet()) {

      if (mHashMap.get(rectF) == null) {
        continue;
      }

      if (rectF.equals(mRectF)) {
        canvas.drawRect(rectF, mPaintRedSelect);
      } else {
        canvas.drawRect(rectF, mPaintRed);
      }
    }


  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // Selects the first rectangle containing the touch point in HashMap iteration order; a touch
      // outside every rectangle selects nothing but still returns true.
      case MotionEvent.ACTION_DOWN:
        startX = event.getX();
        startY = event.getY();
        for (HashRectF rectF : mHashMap.keySet()) {
          if (rectF.contains(startX, startY)) {
            mRectF = rectF;
            postInvalidate();
            return true;
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Moves without a selected rectangle are consumed and ignored.
        if (mRectF == null) {
          return true;
        }

        // The index decides whether the Up or Down setters on the area receive the new value.
        int index = mHashMap.get(mRectF);
        currentX = event.getX();
        currentY = event.getY();

        int moveEdge = checkMoveEdge();
        switch (moveEdge) {
          case MOVE_EDGE_BOTTOM:
            mRectF.bottom = currentY;
            // Example: bottom at view y 300 with image width 1280 and view width 640 stores 600.
            int rightY = getImageDimension(imageWidth, viewWidth, mRectF.bottom);
            if (index == 0) {
              mHuanweiFunctionArea.setRightUpY(rightY);
            } else if (index == 1) {
              mHuanweiFunctionArea.setRightDownY(rightY);
            }
            break;
          case MOVE_EDGE_TOP:
            mRectF.top = currentY;
            int leftUpY = getImageDimension(imageWidth, viewWidth, mRectF.top);
            if (index == 0) {
              mHuanweiFunctionArea.setLeftUpY(leftUpY);
            } else if (index == 1) {
              mHuanweiFunctionArea.setLeftDownY(leftUpY);
            }
            break;
          case MOVE_EDGE_RIGHT:
            mRectF.right = currentX;
            int rightX = getImageDimension(imageWidth, viewWidth, mRectF.right);
            if (index == 0) {
              mHuanweiFunctionArea.setRightUpX(rightX);
            } else if (index == 1) {
              mHuanweiFunctionArea.setRightDownX(rightX);
            }
            break;
          case MOVE_EDGE_LEFT:
            mRectF.left = currentX;
            int leftUpX = getImageDimension(imageWidth, viewWidth, mRectF.left);
            int width = getImageDimension(imageWidth, viewWidth, mRectF.width());
            if (index == 0) {
              mHuanweiFunctionArea.setLeftUpX(leftUpX);
            } else if (index == 1) {
              mHuanweiFunctionArea.setLeftDownX(leftUpX);
            }
            break;
          default:
            break;
        }

        // On a rejected step startX and startY stay put, so the delta keeps growing from the last
        // accepted point.
        if (moveEdge != MOVE_EDGE_NONE) {
          startX = currentX;
          startY = currentY;
        }
        postInvalidate();
        break;
      case MotionEvent.ACTION_UP:
        // Clearing the selection does not redraw, so the thick stroke stays until the next
        // invalidate.
        mRectF = null;
        break;
    }

    return true;
  }

  // Picks the edge of the selected rectangle to drag, or MOVE_EDGE_NONE if the drag
  // starts too far from an edge or would leave the view or shrink the rectangle too much.
  private int checkMoveEdge() {
    // The axis with the larger movement decides horizontal or vertical. minDistance is a sixth of
    // the shorter side: for a 300 by 120 rectangle it is 20, so a horizontal drag starting 15
    // pixels from the left edge picks LEFT, unless the new left would come within 80 pixels of the
    // right edge or go below 0.
    float xDiff = currentX - startX;
    float yDiff = currentY - startY;
    int moveEdge = MOVE_EDGE_NONE;

    float minDistance = Math.min(mRectF.width(), mRectF.height()) / 6;
    if (Math.abs(xDiff) - Math.abs(yDiff) > 0) {
      float distanceToLeft = Math.abs(startX - mRectF.left);
      float distanceToRight = Math.abs(startX - mRectF.right);
      if (distanceToLeft > minDistance && distanceToRight > minDistance) {
        return MOVE_EDGE_NONE;
      }

      if (distanceToLeft < distanceToRight) {
        moveEdge = MOVE_EDGE_LEFT;

        if (currentX < 0) {
          moveEdge = MOVE_EDGE_NONE;
        }
        if (mRectF.right - currentX < MIN_DISTANCE_BETWEEN_EDGE) {
          moveEdge = MOVE_EDGE_NONE;
        }

      } else {
        moveEdge = MOVE_EDGE_RIGHT;

        if (getWidth() - currentX < 0) {
          moveEdge = MOVE_EDGE_NONE;
        }
        if (currentX - mRectF.left < MIN_DISTANCE_BETWEEN_EDGE) {
          moveEdge = MOVE_EDGE_NONE;
        }
      }
    } else {
      float distanceToTop = Math.abs(startY - mRectF.top);
      float distanceToBottom = Math.abs(startY - mRectF.bottom);
      if (distanceToTop > minDistance && distanceToBottom > minDistance) {
        return MOVE_EDGE_NONE;
      }

      if (distanceToTop < distanceToBottom) {
        moveEdge = MOVE_EDGE_TOP;

        if (currentY < 0) {
          moveEdge = MOVE_EDGE_NONE;
        }
        if (mRectF.bottom - currentY < MIN_DISTANCE_BETWEEN_EDGE) {
          moveEdge = MOVE_EDGE_NONE;
        }

      } else {
        moveEdge = MOVE_EDGE_BOTTOM;

        if (getHeight() - currentY < 0) {
          moveEdge = MOVE_EDGE_NONE;
        }
        if (currentY - mRectF.top < MIN_DISTANCE_BETWEEN_EDGE) {
          moveEdge = MOVE_EDGE_NONE;
        }
      }
    }

    return moveEdge;
  }

  /**
   * Returns the same object passed to initData, after zeroing its Down coordinates when only one
   * can is configured; it is null if initData never got past its bitmap check.
   */
  public HuanweiFunctionArea getTrashRcsArea() {

    if (trashCancount == 1) {
      mHuanweiFunctionArea.setLeftDownX(0);
      mHuanweiFunctionArea.setLeftDownY(0);

      mHuanweiFunctionArea.setRightDownX(0);
      mHuanweiFunctionArea.setRightDownY(0);

    }
    return mHuanweiFunctionArea;
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  /**
   * Image pixels to view pixels: viewDimension times areaDimension, divided by imageDimension.
   */
  private float getDrawDimension(int imageDimension, int viewDimension, int areaDimension) {
    return (1.0f * viewDimension * areaDimension / imageDimension);
  }

  /**
   * Inverse of getDrawDimension, truncated toward zero: 201.7 with image 1280 and view 640 gives
   * 403.
   */
  private int getImageDimension(int imageDimension, int viewDimension, float areaDimension) {
    return (int) (areaDimension * imageDimension * 1.0f / viewDimension);
  }


}
