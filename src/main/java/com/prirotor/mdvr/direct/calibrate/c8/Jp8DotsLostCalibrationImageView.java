/*
 * Shows eight calibration points over an optional bitmap and lets the user move them by dragging
 * or by fixed steps. initData turns each point of a C8DotEntity from image pixels into a 110-pixel
 * square in view pixels and stores the squares in a fixed clockwise order. onDraw joins
 * consecutive centres into a closed red outline, marks each centre with a red dot and redraws the
 * selected one in yellow. A press inside a square selects it, and later move events re-centre that
 * square on the finger. move(MoveDirection) nudges the selected square by 2 or 15 pixels, with the
 * centre kept within viewWidth by viewHeight either way.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.prirotor.mdvr.direct.calibrate.c34.HashRectF;

import java.util.ArrayList;

public class Jp8DotsLostCalibrationImageView extends AppCompatImageView {

    /**
     * Each dot is held as a square of 2 * 55 = 110 view pixels centred on the point. The same
     * square is the touch target on ACTION_DOWN and sets the snapping limits in move().
     */
    private static final int HALF_RECT_SIZE = 55;          /* 小矩形框的一半宽度*/
    /**
     * Per-call shift of move(): the plain directions step 2 view pixels, the _FAST ones 15.
     */
    private static final int MOVE_STEP_PIXEL = 2;          /* 移动位置单步移动步长*/
    private static final int MOVE_STEP_PIXEL_FAST = 15;    /* 移动位置快速移动步长*/
    /**
     * lineWidth is the stroke of the outline and lineWidthSelect the stroke of the dot paints;
     * with a round cap, drawPoint renders the latter as a filled circle 26 pixels across.
     */
    private static final int lineWidth = 6;
    private static final int lineWidthSelect = 26;
    private static final int text_above = 20;

    private static final int DEFAULT_HORIZONTAL_MARGIN = 200;/* 画面默认的左右间距*/
    private static final int DEFAULT_VERTICAL_MARGIN_HALF = (480 - 320) / 2;/*画面上下各空出的高度*/

    /* 图片真实的尺寸*/
    private int imageWidth = 1280;
    /**
     * Resolution that the entity's coordinates are expressed in; 1280x720 unless setImagePath ran
     * before initData.
     */
    private int imageHeight = 720;

    /* view 的实际宽高*/
    private int viewWidth;
    /**
     * Set only by initData. It is the view-space size for the scale factor and the clamp bound for
     * dragging and move(), separate from the measured size used by onDraw.
     */
    private int viewHeight;

    RectF rectImage;

    private Paint mPaintRed;
    private Paint mPaintGreen;
    private Paint mPaintYellow;
    private Paint mPaintRedDot;
    private Paint mPaintText;
    private Paint mPaintYellowDot;

    private Bitmap drawBitmap;                          /* 底层画布*/

    /* 所有的8个点的数据*/
    private ArrayList<HashRectF> mAllDotsList = new ArrayList<>();
    /* 选中的某个点的数据*/
    HashRectF mSelectedRectF = new HashRectF();
    /* 点位实体 */
    C8DotEntity mDotEntity = null;

    /**
     * Index into mAllDotsList of the dot that onDraw highlights and move() shifts; it starts at 0,
     * so the first dot is highlighted before any touch.
     */
    private int currentSelIndex = 0; /* 当前选中的点的索引*/

    private Toast mToast;

    /**
     * Set on every ACTION_DOWN to whether the press hit a dot; ACTION_MOVE drags only while it is
     * true, and it keeps its value until the next press.
     */
    boolean touchInRects = false;


    // 内部枚举类型
    public enum MoveDirection {
        /**
         * The _FAST values use MOVE_STEP_PIXEL_FAST in place of MOVE_STEP_PIXEL.
         */
        LEFT, RIGHT, UP, DOWN,
        LEFT_FAST, RIGHT_FAST, UP_FAST, DOWN_FAST
    }


    @SuppressWarnings("unused")
    public Jp8DotsLostCalibrationImageView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public Jp8DotsLostCalibrationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public Jp8DotsLostCalibrationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }




    /**
     * Every other paint is copied from mPaintRed, so each inherits the red colour, anti-aliasing
     * and 6-pixel stroke before applying its own overrides.
     */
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
        /* 线头圆圈*/
        mPaintRedDot.setStrokeCap(Paint.Cap.ROUND);

        mPaintYellowDot = new Paint(mPaintYellow);
        mPaintYellowDot.setStrokeWidth(lineWidthSelect);
        mPaintYellowDot.setStyle(Paint.Style.FILL);
        /* 线头圆圈*/
        mPaintYellowDot.setStrokeCap(Paint.Cap.ROUND);


        mPaintText = new TextPaint(mPaintRed);
        mPaintText.setStrokeWidth(3);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextSize(50);
        mPaintText.setStyle(Paint.Style.FILL);

        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
    }

    /**
     * 设置校准画面，画面尺寸固定为1920x1080
     */
    @SuppressWarnings("unused")
    public void setImagePath(String imagePath) {
        // Only the source resolution changes. initData reads imageWidth when it maps points, so
        // this must run before initData to take effect.
        imageWidth = 1920;
        imageHeight = 1080;
    }


    /**
     * dotEntity must be non-null. The list is cleared and rebuilt in the order left-up,
     * top-middle, right-up, right-middle, right-down, bottom-middle, left-down, left-middle, which
     * walks clockwise, so joining neighbours in onDraw traces the frame. currentSelIndex is not
     * reset here.
     */
    public void initData(C8DotEntity dotEntity, int viewWidth, int viewHeight) {

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        Log.d("长宽", "viewWidth=" + viewWidth + " viewHeight=" + viewHeight);
        Log.d("长宽", "imageWidth=" + imageWidth + " imageHeight=" + imageHeight);

        mDotEntity = dotEntity;
        mAllDotsList.clear();
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getLeftUpX(),     dotEntity.getLeftUpY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getTopMiddleX(),  dotEntity.getTopMiddleY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getRightUpX(),    dotEntity.getRightUpY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getRightMiddleX(),dotEntity.getRightMiddleY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getRightDownX(),  dotEntity.getRightDownY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getBottomMiddleX(),dotEntity.getBottomMiddleY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getLeftDownX(),   dotEntity.getLeftDownY()));
        mAllDotsList.add(makeRectOfViewFromImagePoint(dotEntity.getLeftMiddleX(), dotEntity.getLeftMiddleY()));

        for (int i = 0; i < mAllDotsList.size(); i++) {
            Log.d("测试", "initData i=" + i + " left=" + mAllDotsList.get(i).left);
            Log.d("测试", "initData i=" + i + " right=" + mAllDotsList.get(i).right);
            Log.d("测试", "initData i=" + i + " top=" + mAllDotsList.get(i).top);
            Log.d("测试", "initData i=" + i + " bottom=" + mAllDotsList.get(i).bottom);
            Log.d("测试", "initData i=" + i + " centerX=" + mAllDotsList.get(i).centerX());
            Log.d("测试", "initData i=" + i + " centerY=" + mAllDotsList.get(i).centerY());
        }

        // postInvalidate queues the redraw on the UI thread, so initData does not itself draw.
        postInvalidate();

    }



    /**
     * Returns the same entity reference that was given to initData.
     */
    public C8DotEntity getEntityResult() {
        return mDotEntity;
    }

    /**
     * Both axes are scaled by viewWidth / imageWidth. Example: imageWidth 1280, viewWidth 640,
     * point (640, 360) maps to centre (320, 180), giving left 265, right 375, top 125, bottom 235.
     */
    private HashRectF makeRectOfViewFromImagePoint(int px, int py) {

        HashRectF rect = new HashRectF();
        rect.left = getDrawDimension(imageWidth, viewWidth, px) - HALF_RECT_SIZE;
        rect.right = getDrawDimension(imageWidth, viewWidth, px) + HALF_RECT_SIZE;

        /* 纵向同样按宽度比例换算*/
        rect.top = getDrawDimension(imageWidth, viewWidth, py) - HALF_RECT_SIZE;
        rect.bottom = getDrawDimension(imageWidth, viewWidth, py) + HALF_RECT_SIZE;


        return rect;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /* 画面区域铺满整个view*/
        if (rectImage == null) {
            // Built once from the measured size on the first draw and reused afterwards.
            rectImage = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        // The bitmap is stretched into rectImage and drawn before the outline, so the dots appear
        // on top of it.
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, rectImage, mPaintRed);
        }

        /* 画出已有的点和连线*/
        for (int i = 0; i < mAllDotsList.size(); i++) {
            HashRectF mDotRect = mAllDotsList.get(i);

            // The last dot links back to index 0, so eight dots give eight segments and a closed
            // polygon.
            if (i == mAllDotsList.size() - 1) {
                /* 画两点间的连线*/
                canvas.drawLine(mDotRect.centerX(), mDotRect.centerY(), mAllDotsList.get(0).centerX(), mAllDotsList.get(0).centerY(), mPaintRed);
            } else {
                /* 画两点间的连线*/
                canvas.drawLine(mDotRect.centerX(), mDotRect.centerY(), mAllDotsList.get(i + 1).centerX(), mAllDotsList.get(i + 1).centerY(), mPaintRed);
            }

            /* 手动画点，代替画矩形*/
            canvas.drawPoint(mDotRect.centerX(), mDotRect.centerY(), mPaintRedDot);
        }


        /* 如果有被选中的，则画选中的那个点*/
        if (mAllDotsList.size() > 0) {
            /* 手动画点，代替画矩形*/
            canvas.drawPoint(mAllDotsList.get(currentSelIndex).centerX(),
                    mAllDotsList.get(currentSelIndex).centerY(), mPaintYellowDot);
        }
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture. ACTION_DOWN picks a
     * dot, ACTION_MOVE drags it, and other actions go straight to the return.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                touchInRects = false;
                /* 判断当前位置是在哪个点的范围内*/
                for (int i = 0; i < mAllDotsList.size(); i++) {
                    // The scan runs in list order and stops at the first hit, so where squares
                    // overlap the lower index wins.
                    HashRectF hashRectF = mAllDotsList.get(i);
                    /* 如果点击在某个点的矩形范围内*/
                    if (hashRectF.contains(downX, downY)) {
                        /* 找到了，给点位数据加锁，防止因为不在点内部而变化*/
                        mSelectedRectF = hashRectF;
                        // mSelectedRectF now refers to the list element itself, so ACTION_MOVE
                        // edits the stored dot directly.
                        currentSelIndex = i;
                        postInvalidate();
                        touchInRects = true;
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                /* 判断按压在点中才响应，否则动不动的容易判定失误 */
                if (touchInRects) {

                    // A null entity means initData has not run; the event is consumed with no
                    // change.
                    if (mDotEntity == null) {
                        return true;
                    }

                    float newX = event.getX();
                    float newY = event.getY();

                    // The finger is clamped before the square is re-centred, so the centre stays
                    // within 0..viewWidth and 0..viewHeight. For example, x = -10 becomes 0,
                    // giving left -55 and right 55.
                    if (newX < 0) newX = 0;
                    if (newX > viewWidth) newX = viewWidth;
                    if (newY < 0) newY = 0;
                    if (newY > viewHeight) newY = viewHeight;

                    int half_size = HALF_RECT_SIZE;
                    mSelectedRectF.top = newY - half_size;
                    mSelectedRectF.bottom = newY + half_size;
                    mSelectedRectF.left = newX - half_size;
                    mSelectedRectF.right = newX + half_size;
                }
                // A redraw is requested on every move event, even when no dot is held.
                postInvalidate();
                break;
        }

        return true;
    }


    /**
     * initData must have filled the list, or get(currentSelIndex) throws. The method edits local
     * copies and writes all four edges back at the end; a null direction matches no branch and the
     * dot stays where it is.
     */
    public void move(MoveDirection direction) {

        float mLeft = mAllDotsList.get(currentSelIndex).left;
        float mRight = mAllDotsList.get(currentSelIndex).right;
        float mTop = mAllDotsList.get(currentSelIndex).top;
        float mBottom = mAllDotsList.get(currentSelIndex).bottom;

        int half_size = HALF_RECT_SIZE;

        /* 越界时贴到边界上 */
        if (direction == MoveDirection.LEFT) {
            // The left edge stops at -55, which puts the centre at 0. Example: mLeft -54 minus 2
            // is -56, below -55, so both edges shift by -(55 + -54) = -1, ending at left -55 and
            // right 55. With mLeft -50, the normal 2-pixel step is taken.
            if ((mLeft - MOVE_STEP_PIXEL) < -half_size) {
                mRight -= (half_size + mLeft);
                mLeft -= (half_size + mLeft);
            } else {
                mLeft -= MOVE_STEP_PIXEL;
                mRight -= MOVE_STEP_PIXEL;
            }
        }
        else if (direction == MoveDirection.RIGHT) {
            // The right edge stops at viewWidth + 55, which puts the centre at viewWidth. With
            // viewWidth 640 and mRight 694, 696 exceeds 695, so both edges shift by 695 - 694 = 1.
            if (mRight + MOVE_STEP_PIXEL > viewWidth + half_size) {
                mLeft += (viewWidth + half_size - mRight);
                mRight += (viewWidth + half_size - mRight);
            } else {
                mLeft += MOVE_STEP_PIXEL;
                mRight += MOVE_STEP_PIXEL;
            }
        } else if (direction == MoveDirection.UP) {
            // Same snapping as LEFT on the vertical axis: top stops at -55, with the centre at 0.
            if (mTop - MOVE_STEP_PIXEL < -half_size) {
                mBottom -= (half_size + mTop);
                mTop -= (half_size + mTop);
            } else {
                mTop -= MOVE_STEP_PIXEL;
                mBottom -= MOVE_STEP_PIXEL;
            }
        }
        else if (direction == MoveDirection.DOWN) {
            // Bottom stops at viewHeight + 55, with the centre at viewHeight.
            if (mBottom + MOVE_STEP_PIXEL > viewHeight + half_size) {
                mTop += (viewHeight + half_size - mBottom);
                mBottom += (viewHeight + half_size - mBottom);
            } else {
                mTop += MOVE_STEP_PIXEL;
                mBottom += MOVE_STEP_PIXEL;
            }
        }
        else if (direction == MoveDirection.LEFT_FAST) {
            // The fast branches repeat the checks above with the 15-pixel step, so a dot within 15
            // pixels of an edge lands exactly on it.
            if ((mLeft - MOVE_STEP_PIXEL_FAST) < -half_size) {
                mRight -= (half_size + mLeft);
                mLeft -= (half_size + mLeft);
            } else {
                mLeft -= MOVE_STEP_PIXEL_FAST;
                mRight -= MOVE_STEP_PIXEL_FAST;
            }
        }
        else if (direction == MoveDirection.RIGHT_FAST) {
            if (mRight + MOVE_STEP_PIXEL_FAST > viewWidth + half_size) {
                mLeft += (viewWidth + half_size - mRight);
                mRight += (viewWidth + half_size - mRight);
            } else {
                mLeft += MOVE_STEP_PIXEL_FAST;
                mRight += MOVE_STEP_PIXEL_FAST;
            }
        }
        else if (direction == MoveDirection.UP_FAST) {
            if (mTop - MOVE_STEP_PIXEL_FAST < -half_size) {
                mBottom -= (half_size + mTop);
                mTop -= (half_size + mTop);
            } else {
                mTop -= MOVE_STEP_PIXEL_FAST;
                mBottom -= MOVE_STEP_PIXEL_FAST;
            }
        }
        else if (direction == MoveDirection.DOWN_FAST) {
            if (mBottom + MOVE_STEP_PIXEL_FAST > viewHeight + half_size) {
                mTop += (viewHeight + half_size - mBottom);
                mBottom += (viewHeight + half_size - mBottom);
            } else {
                mTop += MOVE_STEP_PIXEL_FAST;
                mBottom += MOVE_STEP_PIXEL_FAST;
            }
        }

        // The edges are written back into the list element, which is the object onDraw and touch
        // hit-testing read.
        mAllDotsList.get(currentSelIndex).left = mLeft;
        mAllDotsList.get(currentSelIndex).right = mRight;
        mAllDotsList.get(currentSelIndex).top = mTop;
        mAllDotsList.get(currentSelIndex).bottom = mBottom;
        postInvalidate();
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }


    /**
     * 根据图片某个点的坐标，获取该点照片尺寸在视图上的位置
     *
     * @param imagePix      图片的尺寸w或h方向
     * @param currentPix    图片在当前view中显示大小
     * @param imagePosition 图片中有意义的点在w/h方向的坐标
     * @return 图片上的点在view上的坐标
     */
    private float getDrawDimension(int imagePix, int currentPix, int imagePosition) {
        // Linear scaling by currentPix / imagePix in float. Example: imagePix 1280, currentPix
        // 640, imagePosition 640 gives 320.0.
        return 1.0f * currentPix * imagePosition / imagePix;
    }

    /**
     * 根据视图某个位置的坐标，映射回画面尺寸对应的坐标
     *
     * @param imagePix      图片的尺寸w或h方向
     * @param currentPix    图片在当前view中显示大小
     * @param viewPosition 视图中某个位置在w/h方向的坐标
     * @return 图片上的点在画面中对应的坐标
     */
    private int getImageDimension(int imagePix, int currentPix, float viewPosition) {
        // Inverse of getDrawDimension, truncated toward zero by the int cast. Example: 1280 *
        // 100.3 / 640 = 200.6, which becomes 200.
        return (int) (1.0f * imagePix * viewPosition / currentPix);
    }
}
