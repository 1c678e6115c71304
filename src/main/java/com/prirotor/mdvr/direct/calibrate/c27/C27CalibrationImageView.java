/*
 * Draws a calibration image stretched to the view's bounds. On top of it go four draggable points,
 * labelled C, D, A and B and joined by two horizontal lines, plus two draggable crosses.
 * setImagePath decodes the bitmap and records its pixel size, and initData converts saved or
 * default image-pixel positions into view rectangles. Touch events then move those rectangles in
 * place, and the two result getters convert them back into image pixels, writing them into the
 * entities given to initData. Both conversions scale x and y alike by the width ratio, so they
 * assume the view keeps the image's aspect ratio.
 */
package com.prirotor.mdvr.direct.calibrate.c27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.calibrate.c34.HashRectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class C27CalibrationImageView extends AppCompatImageView {
    private static final int lineWidth = 6;
    /**
     * Stroke width of the dot paint; with a round cap each point is drawn as a 26-pixel round dot.
     */
    private static final int lineWidthSelect = 26;
    /**
     * Default points sit this many image pixels above and below the vertical centre, e.g. at 640
     * and 800 for a 1440-pixel-high image.
     */
    private static final int DEFAULT_VERTICAL_MARGIN_HALF = 80;
    //左右两个点有这么多像素的空间
    private static final int DEFAULT_HORIZONTAL_MARGIN = 200;
    private static final int DEFAULT_HORIZONTAL_MARGIN_OF_CROSS = 500;//十字左右要保留的空间
    private static final int HALF_RECT_SIZE = 60;//矩形点半个宽度
    private static final int text_above = 20;
    /**
     * Equal to half of CROSS_WIDTH, the distance by which initData places a cross's top above its
     * point, so the bar drawn at top + 50 passes through that point.
     */
    private static final int CROSS_TOP_HEIGHT = 50;
    private static final int CROSS_BOTTOM_HEIGHT = 150;//拐点往下的高度
    private static final int CROSS_WIDTH = 100;//十字的宽度
    /**
     * Total cross height while dragging, the same as the 50 + 150 used when initData builds a
     * cross.
     */
    private static final int CROSS_HEIGHT = 200;//十字的总高度

    private Paint mPaintRed, mPaintRedDot, mPaintText;
    /**
     * 图片真实宽度
     */
    private int imageWidth = 1280;

    /**
     * 图片真实高度
     */
    private int imageHeight = 720;

    private Bitmap drawBitmap;
    /**
     * 四个点
     */
    List<HashRectF> mRectFList = new ArrayList<>();

    /**
     * Two cross rectangles in view pixels, in initData's add order; onDraw and
     * getCrossDotEntityResult read them at indices 0 and 1.
     */
    List<HashRectF> mCrossList = new ArrayList<>();

    RectF rectImage;

    private Toast mToast;

    /**
     * View size handed to initData: the divisor in every conversion and the bound for dragging.
     */
    private int viewHeight, viewWidth;


    public C27CalibrationImageView(Context context) {
        this(context, null);
    }

    public C27CalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C27CalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaintRed = new Paint();
        mPaintRed.setColor(Color.RED);
        mPaintRed.setStyle(Paint.Style.STROKE);
        mPaintRed.setAntiAlias(true);
        mPaintRed.setStrokeWidth(lineWidth);

        // Copy of the red paint with a wide, round-capped stroke, so drawPoint renders a round dot
        // rather than a square.
        mPaintRedDot = new Paint(mPaintRed);
        mPaintRedDot.setStrokeWidth(lineWidthSelect);
        mPaintRedDot.setStyle(Paint.Style.FILL);
        mPaintRedDot.setStrokeCap(Paint.Cap.ROUND);

        // Centre alignment puts each label horizontally centred over its point.
        mPaintText = new TextPaint(mPaintRed);
        mPaintText.setStrokeWidth(3);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextSize(50);
        mPaintText.setStyle(Paint.Style.FILL);
        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
    }

    public void setImagePath(String bitmapPath) {
        // An empty path returns before decoding, and a failed decode leaves drawBitmap null;
        // either way the recorded size keeps its earlier values, 1280x720 unless set before.
        if (TextUtils.isEmpty(bitmapPath)) return;
        drawBitmap = BitmapFactory.decodeFile(bitmapPath);
        if (drawBitmap == null) return;
        imageWidth = drawBitmap.getWidth();
        imageHeight = drawBitmap.getHeight();
        KLog.e("ai", "BSDCalibrationImageView.initData()  width = " + imageWidth + " height = " + imageHeight);
        // An image narrower than 2500 pixels posts a C27message, which the activity answers with a
        // dialog. The bitmap stays assigned, so initData still places markers for it; wider images
        // just request a redraw.
        if (imageWidth < 2500) {
            MessageEvent.C27message message = new MessageEvent.C27message();
            EventBus.getDefault().post(message);
            return;
        } else {
            postInvalidate();
        }
    }

    /**
     * The entities handed to initData. The result getters write the converted positions into these
     * same objects and return them, and dragging is ignored while the point entity is null.
     */
    C27DotEntity mC27DotEntity = null;
    C27DotEntity mCrossDotEntity = null;


    // 根据图片真实尺寸计算四个点和两个十字
    public void initData(C27DotEntity c27DotEntity, C27DotEntity crossDotEntity, int width, int height) {
        // Without a bitmap nothing is set up, and both lists keep their previous contents.
        if (drawBitmap == null) return;
        this.viewWidth = width;
        this.viewHeight = height;
        this.mC27DotEntity = c27DotEntity;
        this.mCrossDotEntity = crossDotEntity;
        mRectFList.clear();
        HashRectF leftTop, rightTop, leftBottom, rightBottom;
        Point lt, rt, lb, rb;
        // Defaults in image pixels, e.g. for 2560x1440: C (200, 640), D (2360, 640), A (200, 800),
        // B (2360, 800).
        lt = new Point(DEFAULT_HORIZONTAL_MARGIN, imageHeight / 2 - DEFAULT_VERTICAL_MARGIN_HALF);//默认左上角点
        rt = new Point(imageWidth - DEFAULT_HORIZONTAL_MARGIN, imageHeight / 2 - DEFAULT_VERTICAL_MARGIN_HALF);//默认右上角点
        lb = new Point(DEFAULT_HORIZONTAL_MARGIN, imageHeight / 2 + DEFAULT_VERTICAL_MARGIN_HALF);//默认左下角点
        rb = new Point(imageWidth - DEFAULT_HORIZONTAL_MARGIN, imageHeight / 2 + DEFAULT_VERTICAL_MARGIN_HALF);//默认右下角点
        // Saved points replace the defaults unless all eight coordinates are zero; a single
        // nonzero value makes all four come from the entity.
        if (!(c27DotEntity.getLeftUpX() == 0 && c27DotEntity.getLeftUpY() == 0 && c27DotEntity.getRightUpX() == 0 && c27DotEntity.getRightUpY() == 0 && c27DotEntity.getLeftDownX() == 0 && c27DotEntity.getLeftDownY() == 0 && c27DotEntity.getRightDownX() == 0 && c27DotEntity.getRightDownY() == 0)) {
            lt = new Point(c27DotEntity.getLeftUpX(), c27DotEntity.getLeftUpY());
            rt = new Point(c27DotEntity.getRightUpX(), c27DotEntity.getRightUpY());
            lb = new Point(c27DotEntity.getLeftDownX(), c27DotEntity.getLeftDownY());
            rb = new Point(c27DotEntity.getRightDownX(), c27DotEntity.getRightDownY());
        }
        // Each point becomes a 120-pixel square centred on its view position, with both axes
        // scaled by the width ratio. For example, x 200 in a 2560-wide image shown 1280 wide
        // becomes 100, giving left 40 and right 160.
        leftTop = makeRectOfViewFromImagePoint(lt.x, lt.y);
        rightTop = makeRectOfViewFromImagePoint(rt.x, rt.y);
        leftBottom = makeRectOfViewFromImagePoint(lb.x, lb.y);
        rightBottom = makeRectOfViewFromImagePoint(rb.x, rb.y);
        // This add order fixes the indices 0 to 3 that onDraw and getC27EntityResult rely on.
        mRectFList.add(leftTop);//左上
        mRectFList.add(rightTop);//右上
        mRectFList.add(leftBottom);//左下
        mRectFList.add(rightBottom);//右下
        mCrossList.clear();
        HashRectF leftTopCross, leftBottomCross;
        Point ctl, cbl;//左上 //左下
        // Default crosses share one height, 320 image pixels above the centre, and sit 700 pixels
        // in from each side, e.g. (700, 400) and (1860, 400) for 2560x1440.
        ctl = new Point(DEFAULT_HORIZONTAL_MARGIN + DEFAULT_HORIZONTAL_MARGIN_OF_CROSS, imageHeight / 2 - DEFAULT_VERTICAL_MARGIN_HALF * 4);
        cbl = new Point(imageWidth - DEFAULT_HORIZONTAL_MARGIN - DEFAULT_HORIZONTAL_MARGIN_OF_CROSS, imageHeight / 2 - DEFAULT_VERTICAL_MARGIN_HALF * 4);
        // Unlike the points, saved crosses are used only when all four coordinates are nonzero;
        // any zero brings back both defaults.
        if (crossDotEntity.getLeftUpX() != 0 && crossDotEntity.getLeftUpY() != 0 && crossDotEntity.getLeftDownX() != 0 && crossDotEntity.getLeftDownY() != 0) {
            ctl = new Point(crossDotEntity.getLeftUpX(), crossDotEntity.getLeftUpY());
            cbl = new Point(crossDotEntity.getLeftDownX(), crossDotEntity.getLeftDownY());
        }
        // Each cross rectangle reaches 50 view pixels left, right and above its point and 150
        // below it, so the bar drawn at top + 50 passes through the point.
        leftTopCross = makeCrossRectOfViewFromImagePoint(ctl.x, ctl.y);
        leftBottomCross = makeCrossRectOfViewFromImagePoint(cbl.x, cbl.y);
        mCrossList.add(leftTopCross);//左上角十字
        mCrossList.add(leftBottomCross);//左下角十字
        postInvalidate();
    }

    /**
     * 需要保存的数据结果
     */
    public C27DotEntity getC27EntityResult() {
        // Needs initData to have run with a bitmap, since it reads four list entries and fills
        // mC27DotEntity. Each centre is scaled back with the width ratio for y as well, e.g. (100,
        // 320) in a 1280-wide view of a 2560-wide image becomes (200, 640).
        HashRectF leftTop, rightTop, leftBottom, rightBottom;
        leftTop = mRectFList.get(0);
        rightTop = mRectFList.get(1);
        leftBottom = mRectFList.get(2);
        rightBottom = mRectFList.get(3);
        int lt_x, lt_y, rt_x, rt_y, lb_x, lb_y, rb_x, rb_y;
        lt_x = getImageDimension(imageWidth, viewWidth, leftTop.centerX());
        lt_y = getImageDimension(imageWidth, viewWidth, leftTop.centerY());
        rt_x = getImageDimension(imageWidth, viewWidth, rightTop.centerX());
        rt_y = getImageDimension(imageWidth, viewWidth, rightTop.centerY());
        lb_x = getImageDimension(imageWidth, viewWidth, leftBottom.centerX());
        lb_y = getImageDimension(imageWidth, viewWidth, leftBottom.centerY());
        rb_x = getImageDimension(imageWidth, viewWidth, rightBottom.centerX());
        rb_y = getImageDimension(imageWidth, viewWidth, rightBottom.centerY());
        mC27DotEntity.setLeftUpX(lt_x);
        mC27DotEntity.setLeftUpY(lt_y);
        mC27DotEntity.setRightUpX(rt_x);
        mC27DotEntity.setRightUpY(rt_y);
        mC27DotEntity.setLeftDownX(lb_x);
        mC27DotEntity.setLeftDownY(lb_y);
        mC27DotEntity.setRightDownX(rb_x);
        mC27DotEntity.setRightDownY(rb_y);
        return mC27DotEntity;
    }

    /**
     * Saves each cross's bar point, its horizontal centre and top + 50, in image pixels. After a
     * drag the bar sits 150 view pixels above the touch point, so that height is what gets stored.
     */
    public C27DotEntity getCrossDotEntityResult() {
        HashRectF leftCrossTopRect, leftCrossBottomRect;
        leftCrossTopRect = mCrossList.get(0);
        leftCrossBottomRect = mCrossList.get(1);
        int ctl_x, ctl_y, cbl_x, cbl_y;
        ctl_x = getImageDimension(imageWidth, viewWidth, leftCrossTopRect.centerX());
        ctl_y = getImageDimension(imageWidth, viewWidth, leftCrossTopRect.top + CROSS_TOP_HEIGHT);
        cbl_x = getImageDimension(imageWidth, viewWidth, leftCrossBottomRect.centerX());
        cbl_y = getImageDimension(imageWidth, viewWidth, leftCrossBottomRect.top + CROSS_TOP_HEIGHT);
        mCrossDotEntity.setLeftUpX(ctl_x);
        mCrossDotEntity.setLeftUpY(ctl_y);
        mCrossDotEntity.setLeftDownX(cbl_x);
        mCrossDotEntity.setLeftDownY(cbl_y);
        return mCrossDotEntity;
    }


    private HashRectF makeRectOfViewFromImagePoint(int imageX, int imageY) {
        HashRectF tem = new HashRectF();
        tem.left = getDrawDimension(imageWidth, viewWidth, imageX) - HALF_RECT_SIZE;
        tem.right = getDrawDimension(imageWidth, viewWidth, imageX) + HALF_RECT_SIZE;
        tem.top = getDrawDimension(imageWidth, viewWidth, imageY) - HALF_RECT_SIZE;
        tem.bottom = getDrawDimension(imageWidth, viewWidth, imageY) + HALF_RECT_SIZE;
        return tem;
    }

    private HashRectF makeCrossRectOfViewFromImagePoint(int imageX, int imageY) {
        HashRectF tem = new HashRectF();
        tem.left = getDrawDimension(imageWidth, viewWidth, imageX) - (CROSS_WIDTH / 2);
        tem.right = getDrawDimension(imageWidth, viewWidth, imageX) + (CROSS_WIDTH / 2);
        tem.top = getDrawDimension(imageWidth, viewWidth, imageY) - (CROSS_WIDTH / 2);
        tem.bottom = getDrawDimension(imageWidth, viewWidth, imageY) + CROSS_BOTTOM_HEIGHT;
        return tem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The measured size at the first draw becomes the bitmap's destination for every later
        // draw.
        if (rectImage == null)
            rectImage = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (drawBitmap != null)
            canvas.drawBitmap(drawBitmap, null, rectImage, mPaintRed);
        // Dots are drawn for whatever centres exist, before the size check below.
        for (HashRectF rect : mRectFList) {
            canvas.drawPoint(rect.centerX(), rect.centerY(), mPaintRedDot);
        }
        // Until initData has filled four points, only the bitmap and any dots appear; lines,
        // labels and crosses are drawn only past this check.
        if (mRectFList.size() != 4)//除了得到图片后初始化没进来以外
            return;
        HashRectF leftTop, rightTop, leftBottom, rightBottom;
        leftTop = mRectFList.get(0);
        rightTop = mRectFList.get(1);
        leftBottom = mRectFList.get(2);
        rightBottom = mRectFList.get(3);
        // The upper line joins C and D and the lower line joins A and B; each label sits 20 pixels
        // above its dot.
        canvas.drawLine(leftTop.centerX(), leftTop.centerY(), rightTop.centerX(), rightTop.centerY(), mPaintRed);
        canvas.drawLine(leftBottom.centerX(), leftBottom.centerY(), rightBottom.centerX(), rightBottom.centerY(), mPaintRed);

        canvas.drawText("C", leftTop.centerX(), leftTop.centerY() - text_above, mPaintText);
        canvas.drawText("D", rightTop.centerX(), rightTop.centerY() - text_above, mPaintText);
        canvas.drawText("A", leftBottom.centerX(), leftBottom.centerY() - text_above, mPaintText);
        canvas.drawText("B", rightBottom.centerX(), rightBottom.centerY() - text_above, mPaintText);

        HashRectF leftTopCross, leftBottomCross;//画十字
        leftTopCross = mCrossList.get(0);
        leftBottomCross = mCrossList.get(1);
        // The bar sits at top + 50 and the vertical stroke at the horizontal centre from top to
        // bottom. A freshly built cross therefore meets at its point, and a dragged one meets 150
        // pixels above the touch point.
        canvas.drawLine(leftTopCross.left, leftTopCross.top + CROSS_TOP_HEIGHT, leftTopCross.right, leftTopCross.top + CROSS_TOP_HEIGHT, mPaintRed);//画横线
        canvas.drawLine(leftTopCross.left + (CROSS_WIDTH / 2), leftTopCross.top, leftTopCross.left + (CROSS_WIDTH / 2), leftTopCross.bottom, mPaintRed);//画竖线

        canvas.drawLine(leftBottomCross.left, leftBottomCross.top + CROSS_TOP_HEIGHT, leftBottomCross.right, leftBottomCross.top + CROSS_TOP_HEIGHT, mPaintRed);//画横线
        canvas.drawLine(leftBottomCross.left + (CROSS_WIDTH / 2), leftBottomCross.top, leftBottomCross.left + (CROSS_WIDTH / 2), leftBottomCross.bottom, mPaintRed);//画竖线


    }

    /**
     * Image to view: viewLength * length / imageLength, e.g. 2360 in a 2560-wide image shown at
     * 1280 gives 1180.0; multiplying by 1.0f first keeps the division in float.
     */
    private float getDrawDimension(int imageLength, int viewLength, int length) {
        return 1.0f * viewLength * length / imageLength;
    }

    /**
     * View to image, truncated by the int cast: 1180.6 at 1280 of 2560 gives 2361.2, stored as
     * 2361.
     */
    private int getImageDimension(int imageLength, int viewLength, float length) {
        return (int) (imageLength * length * 1.0f / viewLength);
    }

    private int moveEdge;
    /**
     * Refers to the list element being dragged, not a copy, so changing its edges moves the marker
     * that onDraw and the result getters read.
     */
    HashRectF mTouchedRectF = new HashRectF();
    /**
     * Both flags are reset on each ACTION_DOWN and decide whether ACTION_MOVE moves a point, a
     * cross or nothing.
     */
    boolean touchInRects = false;
    boolean touchInCross = false;
    Iterator<HashRectF> iterator;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x, y;
                x = event.getX();
                y = event.getY();
                touchInRects = false;
                touchInCross = false;
                // The first point in list order whose square contains the touch is taken.
                iterator = mRectFList.iterator();
                while (iterator.hasNext()) {
                    HashRectF mRectF = iterator.next();
                    if (mRectF.contains(x, y)) {
                        mTouchedRectF = mRectF;
                        postInvalidate();
                        touchInRects = true;
                        break;
                    }
                }
                // Crosses are checked even after a point matched. When both hit, mTouchedRectF
                // ends on the cross and both flags are set, and the cross block in ACTION_MOVE
                // runs last, so the rectangle takes cross geometry.
                Iterator<HashRectF> crossIterator = mCrossList.iterator();
                while (crossIterator.hasNext()) {
                    HashRectF mRectF = crossIterator.next();
                    if (mRectF.contains(x, y)) {
                        mTouchedRectF = mRectF;
                        postInvalidate();
                        touchInCross = true;
                        break;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                {
                    // The touch is clamped to the view and the square is rebuilt around it, so the
                    // point jumps under the finger rather than moving by the drag distance.
                    if (touchInRects) {
                        // Drags are ignored until initData has supplied the point entity.
                        if (mC27DotEntity == null) return true;
                        float x, y;
                        x = event.getX();
                        y = event.getY();
                        if (x < 0) x = 0;
                        if (x > viewWidth) x = viewWidth;
                        if (y < 0) y = 0;
                        if (y > viewHeight) y = viewHeight;
                        mTouchedRectF.top = y - HALF_RECT_SIZE;
                        mTouchedRectF.bottom = y + HALF_RECT_SIZE;
                        mTouchedRectF.left = x - HALF_RECT_SIZE;
                        mTouchedRectF.right = x + HALF_RECT_SIZE;
                    }
                    if (touchInCross) {
                        if (mC27DotEntity == null) return true;
                        float x, y;
                        x = event.getX();
                        y = event.getY();
                        if (x < 0) x = 0;
                        if (x > viewWidth) x = viewWidth;
                        if (y < 0) y = 0;
                        if (y > viewHeight) y = viewHeight;
                        // A dragged cross hangs above the touch: its vertical stroke runs 200
                        // pixels up from the touch and its bar sits 150 above it.
                        mTouchedRectF.top = y - CROSS_HEIGHT;
                        mTouchedRectF.bottom = y;
                        mTouchedRectF.left = x - (CROSS_WIDTH / 2);
                        mTouchedRectF.right = x + (CROSS_WIDTH / 2);
                    }
                    postInvalidate();
                }
            }
            break;
        }
        // Returning true for every event, including an ACTION_DOWN that hits nothing, keeps the
        // rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * Both getters return the decoded bitmap's size, or 1280 and 720 if none was decoded; the
     * activity uses them to set the view's aspect ratio.
     */
    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
