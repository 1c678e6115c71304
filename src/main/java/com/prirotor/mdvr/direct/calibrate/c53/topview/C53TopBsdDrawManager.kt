/*
 * Draws a ten-point calibration overlay on a canvas from the inherited uiPointList. onDraw relies
 * on initPaint having set the paints, and the yellow, green and dot paints copy redPaint, so they
 * share its width and anti-aliasing. Green, red and yellow polylines are stroked in that order
 * through fixed indices, with isLeftTopView picking the green and red orders. Every point then
 * gets a filled dot on top.
 */
package com.prirotor.mdvr.direct.calibrate.c53.topview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.Log

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

/**
 * @desc bsd顶部绘制工具
 */
class C53TopBsdDrawManager : BaseCalibrationManager() {

    var redDotPaint = Paint()
    var redPaint = Paint()
    var yellowPaint = Paint()
    var greenPaint = Paint()
    var isLeftTopView = true

    override fun initPaint() {
        redPaint.color = Color.RED
        redPaint.style = Paint.Style.STROKE
        redPaint.isAntiAlias = true
        redPaint.strokeWidth = LINE_WIDTH.toFloat()

        redDotPaint = Paint(redPaint)
        redDotPaint.style = Paint.Style.FILL

        yellowPaint = Paint(redPaint)
        yellowPaint.color = Color.YELLOW

        greenPaint = Paint(redPaint)
        greenPaint.color = Color.GREEN
    }


    override fun onDraw(canvas: Canvas?) {
        // Indices up to 9 are read below, so any other size logs a stack trace and draws nothing.
        if (uiPointList.size != 10) {
            Log.e("error", Log.getStackTraceString(Throwable()))
            return
        }
        //先画绿色
        drawColorLine(
            if (isLeftTopView) arrayOf(1, 2, 5, 8, 7) else arrayOf(1, 0, 3, 6, 7)
        , canvas, greenPaint
        )
        //再画红色
        drawColorLine( if (isLeftTopView) arrayOf(1, 4, 7, 9, 6, 3, 0, 1) else arrayOf(1, 2, 5, 8, 9, 7, 4, 1)
        , canvas, redPaint
        )
        //再画黄色
        drawColorLine( arrayOf(3, 4, 5)
        , canvas, yellowPaint
        )
        uiPointList.forEach { point ->
            canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), (LINE_WIDTH * 2).toFloat(), redDotPaint)
        }
    }

    /**
     * @param yellowPointIndex 绘制线路的点索引
     */
    private fun drawColorLine(yellowPointIndex: Array<Int>, canvas: Canvas?, paint: Paint) {
        val path = Path()
        path.moveTo(
            uiPointList[yellowPointIndex[0]].x.toFloat(),
            uiPointList[yellowPointIndex[0]].y.toFloat()
        )
        // The loop revisits the first point, and both red arrays start and end at index 1, so the
        // red path closes.
        yellowPointIndex.forEach { pointIndex ->
            path.lineTo(
                uiPointList[pointIndex].x.toFloat(),
                uiPointList[pointIndex].y.toFloat()
            )
        }
        canvas?.drawPath(path, paint)
    }
}
