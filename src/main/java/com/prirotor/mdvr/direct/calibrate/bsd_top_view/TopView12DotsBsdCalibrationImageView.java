/*
 * An Android image view that shows a calibration picture stretched over the whole view and lets
 * the user drag twelve markers, held as three rows (A, B, C) of four. setImagePath decodes the
 * bitmap and takes its size, and initData must come after it: it converts the entity's image
 * coordinates into 110-pixel square hit areas in view coordinates. onDraw paints the dots and the
 * lines between them, and onTouchEvent picks one square and re-centers it under the finger.
 * getEntityResult scales the square centers back to image coordinates and writes them into the
 * entity given to initData.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_top_view;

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

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.calibrate.c34.HashRectF;

import java.util.ArrayList;

public class TopView12DotsBsdCalibrationImageView extends AppCompatImageView {

  /**
   * Half the side of each square hit area, in view pixels, so a touch within 55 px of a dot's
   * center on both axes selects that dot.
   */
  private static final int HALF_RECT_SIZE = 55;
  private static final int text_above = 20;
  private static final int lineWidth = 6;
  /**
   * With a FILL style and a ROUND cap, drawPoint with this width paints a filled disc of this
   * diameter.
   */
  private static final int lineWidthSelect = 26;
  private static final int DEFAULT_HORIZONTAL_MARGIN = 200;
  private static final int DEFAULT_VERTICAL_MARGIN_HALF = 80;

  /**
   * Set only by initData and used as the view-side scale in both conversion methods, so they
   * should match the size the bitmap is drawn at.
   */
  private int viewWidth, viewHeight; // real screen width height
  /**
   * These defaults are replaced by the decoded bitmap's size in setImagePath.
   */
  private int imageWidth = 1280, imageHeight = 720; // image origin resolution
  private Bitmap drawBitmap;
  private Paint mPaintRed, mPaintText, mPaintGreen, mPaintYellow;
  private Paint mPaintRedDot, mPaintGreenDot, mPaintYellowDot;
  private Toast mToast;
  private ArrayList<HashRectF> mADotsList = new ArrayList<>();
  private ArrayList<HashRectF> mBDotsList = new ArrayList<>();
  private ArrayList<HashRectF> mCDotsList = new ArrayList<>();
  /**
   * Holds the same rect objects as the three row lists, in A, B, C order, so a rect found here on
   * touch and then moved also changes its row list.
   */
  private ArrayList<HashRectF> mAllDotsList = new ArrayList<>();

  /**
   * Index i picks the color of column i (green, yellow, red, red), and both lists need four
   * entries because onDraw reads indexes 0 to 3.
   */
  private ArrayList<Paint> mDotsPaintList = new ArrayList<>();
  private ArrayList<Paint> mLinesPaintList = new ArrayList<>();

  /**
   * After a touch-down hit this points at an entry of the dot lists, and ACTION_MOVE changes that
   * entry in place.
   */
  HashRectF mSelectedRectF = new HashRectF();

  ///// final result
  TopViewBsdDotEntity mDotEntity = null;

  /**
   * Records whether the last ACTION_DOWN landed on a dot; ACTION_MOVE moves nothing while it is
   * false.
   */
  boolean touchInRects = false;

  public TopView12DotsBsdCalibrationImageView(Context context) {
    this(context, null);
  }

  public TopView12DotsBsdCalibrationImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopView12DotsBsdCalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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

    // Copies the red stroke settings, then switches to filled, centered text of size 50.
    mPaintText = new TextPaint(mPaintRed);
    mPaintText.setStrokeWidth(3);
    mPaintText.setTextAlign(Paint.Align.CENTER);
    mPaintText.setTextSize(50);
    mPaintText.setStyle(Paint.Style.FILL);

    mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);


    // The order of these adds fixes which column gets which color, so it must match
    // mLinesPaintList.
    mDotsPaintList.add(mPaintGreenDot);
    mDotsPaintList.add(mPaintYellowDot);
    mDotsPaintList.add(mPaintRedDot);
    mDotsPaintList.add(mPaintRedDot);

    mLinesPaintList.add(mPaintGreen);
    mLinesPaintList.add(mPaintYellow);
    mLinesPaintList.add(mPaintRed);
    mLinesPaintList.add(mPaintRed);

  }

  /**
   * A null or empty path leaves the bitmap and the image size unchanged.
   */
  public void setImagePath(String imagePath) {
    if (!TextUtils.isEmpty(imagePath)) {
      // A file that cannot be decoded makes decodeFile return null, and nothing more is done.
      drawBitmap = BitmapFactory.decodeFile(imagePath);
      if (drawBitmap == null) {
        return;
      }
      imageWidth = drawBitmap.getWidth();
      imageHeight = drawBitmap.getHeight();
      KLog.e("ai", "TopView12DotsBsdCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
      postInvalidate();
    }
  }


  /**
   * If no bitmap has been decoded, the call is ignored entirely: the view size is not stored and
   * the dot lists stay empty, so onDraw draws no dots and getEntityResult returns null.
   */
  public void initData(TopViewBsdDotEntity dotEntity, int width, int height) {
    if (null == drawBitmap) return;
    this.viewWidth = width;
    this.viewHeight = height;
    mDotEntity = dotEntity;

    // Clearing first keeps each row at exactly four entries when initData is called again.
    mADotsList.clear();
    mBDotsList.clear();
    mCDotsList.clear();
    mAllDotsList.clear();

    // Example: with a 1280x720 image drawn into a 1920x1080 view, image point (640, 360) maps to
    // view center (960, 540), giving a rect from 905 to 1015 horizontally and 485 to 595
    // vertically.
    mADotsList.add(makeRectOfViewFromImagePoint(dotEntity.getA1x(), dotEntity.getA1y()));
    mADotsList.add(makeRectOfViewFromImagePoint(dotEntity.getA2x(), dotEntity.getA2y()));
    mADotsList.add(makeRectOfViewFromImagePoint(dotEntity.getA3x(), dotEntity.getA3y()));
    mADotsList.add(makeRectOfViewFromImagePoint(dotEntity.getA4x(), dotEntity.getA4y()));

    mBDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getB1x(), dotEntity.getB1y()));
    mBDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getB2x(), dotEntity.getB2y()));
    mBDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getB3x(), dotEntity.getB3y()));
    mBDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getB4x(), dotEntity.getB4y()));

    mCDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getC1x(), dotEntity.getC1y()));
    mCDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getC2x(), dotEntity.getC2y()));
    mCDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getC3x(), dotEntity.getC3y()));
    mCDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getC4x(), dotEntity.getC4y()));

    // Because A comes first, a touch that falls inside overlapping squares selects the A dot
    // before the B or C dot.
    mAllDotsList.addAll(mADotsList);
    mAllDotsList.addAll(mBDotsList);
    mAllDotsList.addAll(mCDotsList);

    postInvalidate();
  }


  /**
   * Returns null until initData has filled the rows; otherwise it overwrites and returns the same
   * entity object passed to initData. The int cast truncates, so a round trip can come back one
   * pixel lower, for example a view center of 959.9 maps to 639 rather than 640.
   */
  public TopViewBsdDotEntity getEntityResult() {

    if (mADotsList == null || mADotsList.isEmpty()) {
      return null;
    }

    int width = imageWidth;
    int height = imageHeight;
    // Both values must be nonzero to override the bitmap size, the same rule
    // makeRectOfViewFromImagePoint uses, so the forward and reverse mappings agree.
    if (originalResolutionWidth != 0 && originalResolutionHeight != 0) {
      width = originalResolutionWidth;
      height = originalResolutionHeight;
    }

    mDotEntity.setA1x(getImageDimension(width, viewWidth, mADotsList.get(0).centerX()));
    mDotEntity.setA1y(getImageDimension(height, viewHeight, mADotsList.get(0).centerY()));
    mDotEntity.setA2x(getImageDimension(width, viewWidth, mADotsList.get(1).centerX()));
    mDotEntity.setA2y(getImageDimension(height, viewHeight, mADotsList.get(1).centerY()));
    mDotEntity.setA3x(getImageDimension(width, viewWidth, mADotsList.get(2).centerX()));
    mDotEntity.setA3y(getImageDimension(height, viewHeight, mADotsList.get(2).centerY()));
    mDotEntity.setA4x(getImageDimension(width, viewWidth, mADotsList.get(3).centerX()));
    mDotEntity.setA4y(getImageDimension(height, viewHeight, mADotsList.get(3).centerY()));

    mDotEntity.setB1x(getImageDimension(width, viewWidth, mBDotsList.get(0).centerX()));
    mDotEntity.setB1y(getImageDimension(height, viewHeight, mBDotsList.get(0).centerY()));
    mDotEntity.setB2x(getImageDimension(width, viewWidth, mBDotsList.get(1).centerX()));
    mDotEntity.setB2y(getImageDimension(height, viewHeight, mBDotsList.get(1).centerY()));
    mDotEntity.setB3x(getImageDimension(width, viewWidth, mBDotsList.get(2).centerX()));
    mDotEntity.setB3y(getImageDimension(height, viewHeight, mBDotsList.get(2).centerY()));
    mDotEntity.setB4x(getImageDimension(width, viewWidth, mBDotsList.get(3).centerX()));
    mDotEntity.setB4y(getImageDimension(height, viewHeight, mBDotsList.get(3).centerY()));

    mDotEntity.setC1x(getImageDimension(width, viewWidth, mCDotsList.get(0).centerX()));
    mDotEntity.setC1y(getImageDimension(height, viewHeight, mCDotsList.get(0).centerY()));
    mDotEntity.setC2x(getImageDimension(width, viewWidth, mCDotsList.get(1).centerX()));
    mDotEntity.setC2y(getImageDimension(height, viewHeight, mCDotsList.get(1).centerY()));
    mDotEntity.setC3x(getImageDimension(width, viewWidth, mCDotsList.get(2).centerX()));
    mDotEntity.setC3y(getImageDimension(height, viewHeight, mCDotsList.get(2).centerY()));
    mDotEntity.setC4x(getImageDimension(width, viewWidth, mCDotsList.get(3).centerX()));
    mDotEntity.setC4y(getImageDimension(height, viewHeight, mCDotsList.get(3).centerY()));

      return mDotEntity;
  }


  /**
   * Scales one image point into view space and surrounds it with a square of side 2 *
   * HALF_RECT_SIZE.
   */
  private HashRectF makeRectOfViewFromImagePoint(int imageX, int imageY) {
    HashRectF rect = new HashRectF();

    int width = imageWidth;
    int height = imageHeight;
    if (originalResolutionWidth != 0 && originalResolutionHeight != 0) {
      width = originalResolutionWidth;
      height = originalResolutionHeight;
    }

    rect.left = getDrawDimension(width, viewWidth,
        imageX) - HALF_RECT_SIZE;
    rect.right = getDrawDimension(width, viewWidth,
        imageX) + HALF_RECT_SIZE;
    rect.top = getDrawDimension(height, viewHeight,
        imageY) - HALF_RECT_SIZE;
    rect.bottom = getDrawDimension(height, viewHeight,
        imageY) + HALF_RECT_SIZE;
    return rect;
  }

  RectF rectImage;

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Built once from the measured size on the first draw and reused afterwards; the bitmap is
    // stretched to it without keeping its aspect ratio.
    if (rectImage == null) {
      rectImage = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    //画背景
    if (drawBitmap != null) {
      canvas.drawBitmap(drawBitmap, null, rectImage, mPaintRed);
    }

    // These checks skip the dots until initData has filled all three rows with four entries each.
    if (mADotsList.size() < 4) {
      return;
    }

    if (mBDotsList.size() < 4) {
      return;
    }

    if (mCDotsList.size() < 4) {
      return;
    }

    // For column i this draws the three dots and the A-B-C line. For columns 0 to 2 it also draws
    // lines to column i+1 in column i's color, giving green, yellow and red segments between the
    // columns.
    for (int i = 0; i < 4; i++) {
      HashRectF hashRectA = mADotsList.get(i);
      canvas.drawPoint(hashRectA.centerX(), hashRectA.centerY(), mDotsPaintList.get(i));
      HashRectF hashRectB = mBDotsList.get(i);
      canvas.drawPoint(hashRectB.centerX(), hashRectB.centerY(), mDotsPaintList.get(i));

      HashRectF hashRectC = mCDotsList.get(i);
      canvas.drawPoint(hashRectC.centerX(), hashRectC.centerY(), mDotsPaintList.get(i));

      //cA-cB-cC
      canvas.drawLine(hashRectA.centerX(), hashRectA.centerY(), hashRectB.centerX(), hashRectB.centerY(), mLinesPaintList.get(i));
      canvas.drawLine(hashRectB.centerX(), hashRectB.centerY(), hashRectC.centerX(), hashRectC.centerY(), mLinesPaintList.get(i));

      // The last column has no next column, so no lines are drawn to the right of it.
      if (i != 3) {
        HashRectF hashRectA_next = mADotsList.get(i + 1);
        HashRectF hashRectB_next = mBDotsList.get(i + 1);
        HashRectF hashRectC_next = mCDotsList.get(i + 1);

        //cA-cA_next, cB-cB_next, cC-cC_next
        canvas.drawLine(hashRectA.centerX(), hashRectA.centerY(), hashRectA_next.centerX(), hashRectA_next.centerY(), mLinesPaintList.get(i));
        canvas.drawLine(hashRectB.centerX(), hashRectB.centerY(), hashRectB_next.centerX(), hashRectB_next.centerY(), mLinesPaintList.get(i));
        canvas.drawLine(hashRectC.centerX(), hashRectC.centerY(), hashRectC_next.centerX(), hashRectC_next.centerY(), mLinesPaintList.get(i));

      }

    }
  }


  /**
   * ACTION_DOWN selects the first square containing the touch, and ACTION_MOVE moves the selected
   * square. Other actions are ignored, and returning true keeps the move events coming.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    switch (action) {

      case MotionEvent.ACTION_DOWN:
        float xDown = event.getX();
        float yDown = event.getY();

        touchInRects = false;
        for (HashRectF rect : mAllDotsList) {
          if (rect.contains(xDown, yDown)) {
            // found RectF
            mSelectedRectF = rect;
            postInvalidate();
            touchInRects = true;
            break;
          }
        }

        break;
      case MotionEvent.ACTION_MOVE:

        float xMove, yMove;
        if (touchInRects) {
          // Moves are ignored until initData has stored an entity.
          if (mDotEntity == null) {
            break;
          }
          xMove = event.getX();
          yMove = event.getY();
          // The center is clamped to the view area, for example a drag to x = -30 puts the center
          // at 0 and the rect at -55 to 55.
          if (xMove < 0) xMove = 0;
          if (xMove > viewWidth) xMove = viewWidth;
          if (yMove < 0) yMove = 0;
          if (yMove > viewHeight) yMove = viewHeight;
          mSelectedRectF.top = yMove - HALF_RECT_SIZE;
          mSelectedRectF.bottom = yMove + HALF_RECT_SIZE;
          mSelectedRectF.left = xMove - HALF_RECT_SIZE;
          mSelectedRectF.right = xMove + HALF_RECT_SIZE;
        }
        // The view is redrawn on every move, even when no dot is selected.
        postInvalidate();
        break;
    }
    return true;
  }


  public int getImageWidth() {
    return imageWidth;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  // calibration image 分辨率
  private int originalResolutionWidth;
  /**
   * Resolution the stored coordinates refer to; if either value is zero, the bitmap's own size is
   * used instead.
   */
  private int originalResolutionHeight;

  /**
   * This only redraws; rects already built are not rescaled, so it has to be called before
   * initData for the dot positions to use it.
   */
  public void setOriginalResolution(int width, int height) {
    this.originalResolutionWidth = width;
    this.originalResolutionHeight = height;
    postInvalidate();
  }


  // dimension to draw  to view
  private float getDrawDimension(int imageDimen, int viewDimen, int imagePoint) {
    // Example: 640 * 1920 / 1280 = 960.0; the 1.0f factor makes the arithmetic float and so avoids
    // integer division.
    return 1.0f * imagePoint * viewDimen / imageDimen;
  }

  // get dimension of image from draw dimension
  private int getImageDimension(int imageDimen, int viewDimen, float drawPoint) {
    // Inverse of getDrawDimension, truncated toward zero: 960.0 * 1280 / 1920 = 640.
    return (int) (1.0f * drawPoint * imageDimen / viewDimen);
  }
}
