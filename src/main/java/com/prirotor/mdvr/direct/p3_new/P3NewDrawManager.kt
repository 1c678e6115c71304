/*
 * Lets the user mark a horizontal segment over a calibration bitmap and reports its ends in
 * image-resolution coordinates. init binds the view and bitmap, and reads the view size after two
 * posted callbacks. The segment can come from image coordinates through drawPointsByP3. It can
 * also come from touch: ACTION_DOWN sets the start, ACTION_MOVE sets the end on the start's y, and
 * ACTION_UP freezes it through hasDraw. step shifts the segment vertically, and onDraw renders it
 * with end ticks and a tip text. Init mode, the default, ignores touch until switchModeEdit clears
 * the segment.
 */
package com.prirotor.mdvr.direct.p3_new

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.Point
import android.os.Handler
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent

import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.MyApp
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

/**
 * P3新机组版本画点功能
 */
class P3NewDrawManager : BaseCalibrationManager() {
    /**
     * Segment end in view pixels; only its x is used when drawing, because the line is always
     * drawn at the start's y.
     */
    var pointMove: Point? = null
    var paintText = TextPaint()
    var redPaint = Paint()
    /**
     * Red paint draws the segment and ticks at the base class's LINE_WIDTH, and white 43-pixel
     * text draws the tips.
     */
    override fun initPaint() {
        redPaint.let {
            it.color = Color.RED
            it.style = Style.FILL
            it.isAntiAlias = true
            it.strokeWidth = LINE_WIDTH.toFloat()
        }
        paintText.let {
            it.color = Color.parseColor("#FFFFFF")
            it.style = Style.FILL
            it.isAntiAlias = true
            it.textSize = 43f
        }
    }

    /**
     * Full length in view pixels of the vertical tick at each end; onDraw draws 30 pixels above
     * and 30 below the segment.
     */
    private var heightRound: Int = 60

    /**
     * forceW and forceH are the image resolution that the conversions between view pixels and
     * image pixels scale against.
     */
    fun init(imageView: CommonCalibrateImageView, bitmap: Bitmap, forceW: Int, forceH: Int) {
        this.imageview = imageView
        this.isDragByLine = false
        (this.imageview as CommonCalibrateImageView).manager = this
        imageView.manager = this
        this.drawBitmap = bitmap
        this.imageWidth = forceW //图像实际宽度--分辨率宽度
        this.imageHeight = forceH //图像实际高度--分辨率高度

        // The view has no measured size until after layout, so the size is read in a Handler post
        // nested inside the view's post; before that, onDraw's viewWidth check suppresses the
        // tips.
        imageView.post {

            //延迟post后执行才能imageview有宽高
            Handler().post {
                //imageview宽高
                viewWidth = this.imageview.measuredWidth
                viewHeight = this.imageview.measuredHeight
            }
        }

        this.imageview!!.postInvalidate()
    }


    private var pointStart: Point? = null
    var hasDraw = false

    /**
     * The start's view y and image y as loaded by drawPointsByP3; getStartY and getEndY use them
     * to return the image y unchanged when the segment has not moved.
     */
    var originalValueY = 0//保存下原始y
    var originalValueYReal = 0//保存下原始y 实时

    /**
     * Converts both image points to view pixels with getSizeInUI and marks the segment drawn, so
     * touch cannot overwrite it; call it after the view size is known.
     */
    fun drawPointsByP3(originPointStart: Point, originPointEnd: Point) {
        hasDraw = true
        this.pointStart = Point(
            getSizeInUI(imageWidth, viewWidth, originPointStart.x),
            getSizeInUI(imageHeight, viewHeight, originPointStart.y)
        )
        pointMove = Point(
            getSizeInUI(imageWidth, viewWidth, originPointEnd.x),
            getSizeInUI(imageHeight, viewHeight, originPointEnd.y)
        )
        // Saved after conversion so that a later equality check can tell whether step has moved
        // the start.
        originalValueY = pointStart!!.y
        originalValueYReal = originPointStart.y

        if (isImageViewInitialized()) {
            imageview!!.postInvalidate()
        }

    }


    /**
     * Draws nothing but tips when either point is missing.
     */
    override fun onDraw(canvas: Canvas?) {
        Log.d("新P3逻辑", "onDraw viewWidth=$viewWidth")
        Log.d("新P3逻辑", "onDraw viewHeight=$viewHeight")
        this.pointStart?.let {
            this.pointMove?.let {
                Log.d("新P3逻辑", "drawPointsByP3 onDraw pointStartx=" + pointStart!!.x)
                Log.d("新P3逻辑", "drawPointsByP3 onDraw pointStarty=" + pointStart!!.y)
                Log.d("新P3逻辑", "drawPointsByP3 onDraw pointMovex=" + pointMove!!.x)
                Log.d("新P3逻辑", "drawPointsByP3 onDraw pointMovey=" + pointMove!!.y)
            }
        }
        if (this.pointStart != null && this.pointMove != null) {
            // The horizontal segment uses pointStart.y at both ends, so it stays level even if
            // pointMove.y differs.
            canvas?.drawLine(
                pointStart!!.x.toFloat(),
                pointStart!!.y.toFloat(),
                pointMove!!.x.toFloat(),
                pointStart!!.y.toFloat(),
                redPaint
            )
            // Tick at the start x; for example, a start y of 200 gives a tick from 170 to 230.
            canvas?.drawLine(
                pointStart!!.x.toFloat(),
                pointStart!!.y.toFloat() - heightRound / 2,
                pointStart!!.x.toFloat(),
                pointStart!!.y.toFloat() + heightRound / 2,
                redPaint
            )
            canvas?.drawLine(
                pointMove!!.x.toFloat(),
                pointStart!!.y.toFloat() - heightRound / 2,
                pointMove!!.x.toFloat(),
                pointStart!!.y.toFloat() + heightRound / 2,
                redPaint
            )
            // In edit mode the same tip appears with or without a segment; this branch and the
            // else branch draw identical text.
            if (!isInitMode && needTips && viewWidth != 0) {//viewWidth==0 DrawMan还没初始化
                val string = MyApp.newInstance().getString(R.string.p3_calibrate_tip)
                drawCenterText(canvas!!, string)
            }
        } else {
            if (!isInitMode && needTips && viewWidth != 0) {//viewWidth==0 DrawMan还没初始化
                val string = MyApp.newInstance().getString(R.string.p3_calibrate_tip)
                drawCenterText(canvas!!, string)
            }
        }
        //初始化模式
        if (isInitMode && needTips && viewWidth != 0) {//viewWidth==0 DrawMan还没初始化
            // Init mode shows its own tip instead, on top of any loaded segment.
            val string = MyApp.newInstance().getString(R.string.P3_calibrate_edit_init_mode_tips)
            drawCenterText(canvas!!, string)
        }
    }

    /**
     * Wraps the text centred in a box 60 pixels narrower than the view.
     */
    private fun drawCenterText(canvas: Canvas, centerText: String) {
        if (TextUtils.isEmpty(centerText)) {
            return
        }
        val staticLayout =
            StaticLayout(centerText, paintText, viewWidth - 60, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
        canvas.save()
        // Offsets by 30 pixels to centre that box and places the text one tenth down the view, for
        // example 108 pixels when viewHeight is 1080.
        canvas.translate(30f, (viewHeight * 1.0 / 10.0).toFloat())
        staticLayout.draw(canvas)
        canvas.restore()


    }

    /**
     * Touch is ignored in init mode, and once a segment is frozen until reset is called.
     */
    override fun onTouch(event: MotionEvent?) {

        if (isInitMode) {
            return
        }
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            if (hasDraw) {
                return
            }
            //按下重置pointMove,
            this.pointMove = null

            pointStart = Point(event.x.toInt(), event.y.toInt())
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Drags outside the view bounds are dropped, so the end keeps its last in-view
            // position.
            if (event.x < 0 || event.x > viewWidth || event.y < 0 || event.y > viewHeight) {
                return
            }
            if (hasDraw) {
                return
            }
            // The end takes the start's y, which keeps the segment horizontal; this needs a prior
            // ACTION_DOWN to have set pointStart.
            pointMove = Point(event.x.toInt(), pointStart!!.y)
            if (isImageViewInitialized()) {
                imageview!!.postInvalidate()
            }

        } else if (event.action == MotionEvent.ACTION_UP) {
            // A tap without any drag leaves hasDraw false, so the next ACTION_DOWN can start
            // again.
            if (pointMove != null) {
                hasDraw = true
            }

            if (isImageViewInitialized()) {
                imageview!!.postInvalidate()
            }
        }
    }

    /**
     * Returns the start x in image pixels, or 0 when nothing is drawn.
     */
    fun getStartX(): Int {

        if (hasDraw && pointStart != null) {
            return getSizeInImage(imageWidth, viewWidth, pointStart!!.x.toFloat())
        }
        return 0

    }

    fun getStartY(): Int {
        if (hasDraw && pointStart != null) {
            var yReal: Int
            if (isInitMode) {
                // When the y is unchanged since drawPointsByP3, the stored image y is returned,
                // which avoids the round trip back through getSizeInImage.
                if (originalValueY == pointStart!!.y) {
                    yReal = originalValueYReal
                } else {
                    yReal = (getSizeInImage(imageHeight, viewHeight, pointStart!!.y.toFloat()))
                }
            } else {
                yReal = (getSizeInImage(imageHeight, viewHeight, pointStart!!.y.toFloat()))
            }
            return yReal
        }
        return 0

    }

    fun getEndX(): Int {
        if (hasDraw && pointMove != null) {
            return getSizeInImage(imageWidth, viewWidth, pointMove!!.x.toFloat())
        }
        return 0

    }

    fun getEndY(): Int {
        if (hasDraw && pointMove != null) {
            var yReal: Int
            if (isInitMode) {
                // Compares the end's y against the start's saved view y and returns the start's
                // original image y.
                if (originalValueY == pointMove!!.y) {
                    yReal = originalValueYReal
                } else {
                    yReal = (getSizeInImage(imageHeight, viewHeight, pointMove!!.y.toFloat()))
                }
            } else {
                yReal = (getSizeInImage(imageHeight, viewHeight, pointMove!!.y.toFloat()))
            }
            return yReal
        }
        return 0

    }

    /**
     * Clears the segment so that touch can draw a new one.
     */
    fun reset() {
        this.hasDraw = false
        pointStart = null
        pointMove = null
        if (isImageViewInitialized()) imageview?.postInvalidate()
    }

    /**
     * Vertical step sizes in view pixels for step, normal and fast.
     */
    var MOVE_STEP_PIXEL = 2
    var MOVE_STEP_PIXEL_FAST = 15

    /**
     * Moves both points by the same amount and then clamps each to 0..viewHeight; for example, y 5
     * moved up fast gives -10, clamped to 0. Clamping can break the equality that getStartY uses
     * to return the original y.
     */
    fun step(isUp: Boolean, isFast: Boolean) {
        if (pointStart == null || pointMove == null)
            return
        val step = if (isFast) MOVE_STEP_PIXEL_FAST else MOVE_STEP_PIXEL


        if (isUp) {
            pointStart!!.y = pointStart!!.y - step

            pointMove!!.y = pointMove!!.y - step

        } else {
            pointStart!!.y = pointStart!!.y + step

            pointMove!!.y =pointMove!!.y + step

        }

        if (pointStart!!.y > viewHeight) {
            pointStart!!.y = viewHeight

        }
        if (pointMove!!.y > viewHeight) {
            pointMove!!.y = viewHeight

        }


        if (pointStart!!.y < 0) {
            pointStart!!.y = 0

        }
        if (pointMove!!.y < 0) {
            pointMove!!.y = 0

        }
        if (isImageViewInitialized()) {
            imageview!!.postInvalidate()
        }


    }

    /**
     * Both flags start true, so a new manager is in init mode and shows tips.
     */
    var isInitMode = true
    var needTips = true
    /**
     * Leaves init mode and drops the loaded segment so that the user can draw by touch.
     */
    public fun switchModeEdit() {
        isInitMode = false
        reset()
    }

    /**
     * Redraws so that the tip text appears or disappears at once.
     */
    public fun needTips(tips: Boolean) {
        needTips = tips
        if (isImageViewInitialized()) {
            imageview!!.postInvalidate()
        }
    }
}
