/*
 * Lets the user edit a closed polygon of points held in uiPointList by dragging them or nudging
 * the selected one with arrow-style steps, and draws it. Selection state is currentSelIndex,
 * touchInRects and pointSelected. An ACTION_DOWN inside a point's square sets them. Later
 * ACTION_MOVE events and move() change that point in place. Every edit clamps the point to
 * 0..viewWidth and 0..viewHeight, then asks the image view to redraw if it is initialized.
 */
package com.prirotor.mdvr.direct.calibrate.c8

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager
import com.prirotor.mdvr.direct.calibrate.c34.HashRectF

class C8CalibrateManager : BaseCalibrationManager() {
    /**
     * Index into uiPointList of the point that move() changes and onDraw highlights. It stays 0
     * until a touch picks another point.
     */
    var currentSelIndex = 0
    /**
     * Reset on every ACTION_DOWN, so a drag that starts outside all points' squares moves nothing.
     */
    var touchInRects = false
    var redPaint: Paint = Paint()
    var yellowPaint: Paint = Paint()
    var linePaint: Paint = Paint()
    /*每个点周围触摸方框的半边长*/
    private var HALF_RECT_SIZE = 55

    /**
     * drawPoint uses the stroke width and cap, so the two point paints draw round dots five
     * line-widths across, while linePaint draws the thin outline.
     */
    override fun initPaint() {
        redPaint.strokeWidth = LINE_WIDTH * 5
        redPaint.color = Color.RED
        redPaint.style = Paint.Style.STROKE
        redPaint.strokeCap = Paint.Cap.ROUND
        redPaint.isAntiAlias = true
        yellowPaint.strokeWidth = LINE_WIDTH * 5
        yellowPaint.color = Color.YELLOW
        yellowPaint.style = Paint.Style.STROKE
        yellowPaint.isAntiAlias = true
        yellowPaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = LINE_WIDTH
        linePaint.color = Color.RED
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas?) {
        uiPointList.forEachIndexed { index, it ->

            /*直接绘制点，不绘制红色方框*/canvas?.drawPoint(it.x.toFloat(), it.y.toFloat(), redPaint)
            // The else branch joins the last point back to the first, closing the shape. With four
            // points the segments are 0-1, 1-2, 2-3 and 3-0.
            if (index < uiPointList.size - 1) {
                canvas?.drawLine(it.x.toFloat(), it.y.toFloat(),
                        uiPointList[index + 1].x.toFloat(), uiPointList[index + 1].y.toFloat(), linePaint)
            } else {
                canvas?.drawLine(it.x.toFloat(), it.y.toFloat(),
                        uiPointList[0].x.toFloat(), uiPointList[0].y.toFloat(), linePaint)
            }
        }
        // Drawn after the loop so the yellow dot covers the red dot of the selected point.
        if (uiPointList.size > 0) canvas?.drawPoint(uiPointList[currentSelIndex].x.toFloat(), uiPointList[currentSelIndex].y.toFloat(), yellowPaint)
    }


    private val MOVE_STEP_PIXEL = 2       //调整的渐变率：2像素
    private val MOVE_STEP_PIXEL_FAST = 15       

    fun move(moveDirection: Direction) {
        // Steps are 2 pixels for the plain directions and 15 for the FAST ones.
        when (moveDirection.name) {
            Direction.LEFT.name -> {
                uiPointList[currentSelIndex].x -= MOVE_STEP_PIXEL
            }
            Direction.RIGHT.name -> {
                uiPointList[currentSelIndex].x += MOVE_STEP_PIXEL
            }
            Direction.UP.name -> {
                uiPointList[currentSelIndex].y -= MOVE_STEP_PIXEL;
            }
            Direction.DOWN.name -> {
                uiPointList[currentSelIndex].y += MOVE_STEP_PIXEL;
            }
            Direction.LEFT_FAST.name -> {
                uiPointList[currentSelIndex].x -= MOVE_STEP_PIXEL_FAST
            }
            Direction.RIGHT_FAST.name -> {
                uiPointList[currentSelIndex].x += MOVE_STEP_PIXEL_FAST
            }
            Direction.UP_FAST.name -> {
                uiPointList[currentSelIndex].y -= MOVE_STEP_PIXEL_FAST;
            }
            Direction.DOWN_FAST.name -> {
                uiPointList[currentSelIndex].y += MOVE_STEP_PIXEL_FAST;
            }
        }
        // Clamping happens after the step. For example x=1 moved LEFT becomes -1, then 0;
        // x=viewWidth-5 moved RIGHT_FAST is capped at viewWidth.
        if (uiPointList[currentSelIndex].x < 0) uiPointList[currentSelIndex].x = 0
        if (uiPointList[currentSelIndex].x > viewWidth) uiPointList[currentSelIndex].x = viewWidth
        if (uiPointList[currentSelIndex].y < 0) uiPointList[currentSelIndex].y = 0
        if (uiPointList[currentSelIndex].y > viewHeight) uiPointList[currentSelIndex].y = viewHeight
        if (isImageViewInitialized())
            imageview.postInvalidate()
    }

    override fun onTouch(event: MotionEvent?) {
        // The event is force-unwrapped, so a null event throws here.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                touchInRects = false
                // The loop does not stop at the first hit, so where squares overlap, the highest
                // matching index becomes selected.
                uiPointList.forEachIndexed { index, it ->
                    val rect = HashRectF()
                    // A point at (100,100) gets the square 45..155 on both axes, since
                    // HALF_RECT_SIZE is 55.
                    rect.left = (it.x - HALF_RECT_SIZE).toFloat()
                    rect.right = (it.x + HALF_RECT_SIZE).toFloat()
                    rect.top = (it.y - HALF_RECT_SIZE).toFloat()
                    rect.bottom = (it.y + HALF_RECT_SIZE).toFloat()
                    if (rect.contains(event.x, event.y)) {
                        touchInRects = true
                        currentSelIndex = index
                        // pointSelected is the list element itself, so setting its x and y on
                        // ACTION_MOVE changes the point that onDraw reads.
                        pointSelected = it
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchInRects) {
                    var eventX = event.getX()
                    var eventY = event.getY()
                    if (eventX < 0) eventX = 0f
                    if (eventX > viewWidth) eventX = viewWidth.toFloat()
                    if (eventY < 0) eventY = 0f
                    if (eventY > viewHeight) eventY = viewHeight.toFloat()
                    // The point jumps to the finger position rather than moving by an offset.
                    pointSelected?.apply {
                        x = eventX.toInt()
                    }
                    pointSelected?.apply {
                        y = eventY.toInt()
                    }
                    if (isImageViewInitialized())
                        imageview.postInvalidate()
                }
            }
        }
    }

    enum class Direction {
        LEFT, RIGHT, UP, DOWN, LEFT_FAST, RIGHT_FAST, UP_FAST, DOWN_FAST
    }
}
