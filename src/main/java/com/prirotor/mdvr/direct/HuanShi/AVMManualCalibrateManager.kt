/*
 * Lets the user tap up to eight points on an image, which are drawn as up to two four-point
 * outlines for manual calibration. onTouch appends one point per ACTION_DOWN and marks it as
 * selected. previousStep and clearAll remove points. Every change asks imageview to redraw. onDraw
 * then walks uiPointList in order, joins the points inside each group of four, and draws every
 * point as a dot, using the highlight paint for the selected one.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.Log
import android.view.MotionEvent
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

class AVMManualCalibrateManager : BaseCalibrationManager() {
    val TAG = AVMManualCalibrateManager::class.java.simpleName
    var touchX = 0f
    var touchY = 0f
    var paint = Paint()
    /**
     * Highlight paint for the selected point. initPaint replaces it with a yellow copy of paint,
     * so later color changes to paint do not reach it.
     */
    var paintSelect = Paint()

    private var DOT_RADIUS: Float = 6f
    private val LINE_STROKE_WIDTH = 5

    /**
     * Two groups of four points. onTouch ignores all touches once this many points are stored.
     */
    val MAX_POINTS = 8
    val ColorSaved = Color.GREEN
    val ColorEdit = Color.RED


    override fun initPaint() {
        // 初始化笔
        paint.color = Color.RED
        paint.strokeWidth = LINE_WIDTH.toFloat()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true //去除锯齿

        paintSelect = Paint(paint)
        paintSelect.color = Color.YELLOW

    }

    /**
     * 绘画操作
     */
    override fun onDraw(canvas: Canvas?) {
        Log.i(TAG, "onDraw: ${uiPointList.size}")

        // Points are grouped by index in fours, and index % 4 decides how a point joins its group.
        // For example, with eight points, index 7 links to 6 and back to 4, which closes the
        // second outline.
        for ((number, point) in uiPointList.withIndex()) {
            paint.strokeWidth = 1.0f
            var paintUsed = paint
            if (point == pointSelected) {
                paintUsed = paintSelect
            }
            var beginPointCurrentGroup: Point?
            when (number % 4) {
                0 -> //每组的第1个点，因为组与组之间不连线
                {
                }
                3 -> {
                    //每组的第4个点：和前一个点连线，并和组内第1个点连线
                    beginPointCurrentGroup = uiPointList.get(number - 1)
                    paint.strokeWidth = LINE_STROKE_WIDTH.toFloat()
                    canvas!!.drawLine(
                        beginPointCurrentGroup.x.toFloat(),
                        beginPointCurrentGroup.y.toFloat(),
                        point.x.toFloat(),
                        point.y.toFloat(),
                        paint
                    )
                    canvas.drawLine(
                        uiPointList.get(number - 3).x.toFloat(),
                        uiPointList.get(number - 3).y.toFloat(),
                        point.x.toFloat(),
                        point.y.toFloat(),
                        paint
                    )


                }
                else -> {
                    //当前一组的第2,3个点（number%4的值为1,2）都要和前一个点连线
                    beginPointCurrentGroup = uiPointList.get(number - 1)
                    paint.strokeWidth = LINE_STROKE_WIDTH.toFloat()
                    canvas!!.drawLine(
                        beginPointCurrentGroup.x.toFloat(),
                        beginPointCurrentGroup.y.toFloat(),
                        point.x.toFloat(),
                        point.y.toFloat(),
                        paint
                    )

                }
            }
            // The dot is drawn after its lines so it sits on top of them. A group with fewer than
            // four points stays an open chain of lines with no closing edge.
            canvas!!.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                DOT_RADIUS,
                paintUsed
            )

        }


    }

    /**
     * 响应点击事件
     */

    override fun onTouch(touchEvent: MotionEvent?) {
        if (uiPointList.size >= MAX_POINTS) {
            return
        }

        // Resets the line color to red on every touch, which undoes any color set through
        // setPaintColor.
        paint.color = Color.RED
        touchX = touchEvent!!.x
        touchY = touchEvent.y

        // Only ACTION_DOWN adds a point. Each tap therefore adds exactly one point, and moves or
        // lifts add nothing.
        when (touchEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(TAG, "onTouch: down  beforeSize" + uiPointList.size)
                val point = Point(touchX.toInt(), touchY.toInt())
                uiPointList.add(point)
                pointSelected = point
                Log.i(TAG, "onTouch: down  afterSize" + uiPointList.size)
                imageview.postInvalidate()
            }
        }

    }


    fun clearAll() {
        Log.i(TAG, "clearAll: ")
        uiPointList?.let {
            uiPointList.clear()
        }
        imageview.postInvalidate()
    }


    /**
     * Undoes the last tap and selects the new last point. When the list becomes empty,
     * pointSelected is left unchanged.
     */
    fun previousStep() {
        if (uiPointList == null || uiPointList.isEmpty()) {
            return
        }
        uiPointList.removeAt(uiPointList.size - 1)
        if (uiPointList != null && uiPointList.isNotEmpty()) {
            pointSelected = uiPointList.last()
        }
        imageview.postInvalidate()
    }


    /**
     * 设置画笔颜色
     *
     */
    fun setPaintColor(colorValue: Int) {
        // Changes the color of lines and unselected dots only, because paintSelect keeps its own
        // color.
        paint.color = colorValue
        imageview.postInvalidate()
    }


}
