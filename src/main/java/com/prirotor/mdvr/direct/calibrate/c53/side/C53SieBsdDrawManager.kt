/*
 * Draws the nine calibration points for the side BSD view and joins them with four colored
 * polylines on the given canvas. initPaint builds the red stroke paint and copies it into the
 * filled dot paint and the yellow, green and black paints, so all of them share its stroke width
 * and antialiasing. onDraw draws nothing unless uiPointList holds exactly nine points. It then
 * traces each color through a fixed list of point indexes before drawing a dot on every point.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.Log

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

class C53SieBsdDrawManager : BaseCalibrationManager() {
    var redDotPaint = Paint()
    /**
     * 红线
     */
    var redPaint = Paint()
    /**
     * 黄线
     */
    var yellowPaint = Paint()
    /**
     * 绿线
     */
    var greenPaint = Paint()
    /**
     * 黑线
     */
    var blackPaint = Paint()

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

        blackPaint = Paint(redPaint)
        blackPaint.color = Color.BLACK
    }

    override fun onDraw(canvas: Canvas?) {
        // Any other count only logs the current stack trace, since the fixed indexes below reach
        // up to 8.
        if (uiPointList.size != 9) {
            Log.e("error",  Log.getStackTraceString(Throwable()))
            return
        }
        // 绿线
        drawColorLine(arrayOf(1, 2, 5, 8), canvas, greenPaint)

        // 红线
        drawColorLine(arrayOf(0, 1, 4, 7), canvas, redPaint)
        // 黄线
        drawColorLine(arrayOf(3, 4, 5), canvas, yellowPaint)
        // 黑线
        drawColorLine(arrayOf(0, 3, 6, 7, 8), canvas, blackPaint)

        // 画一下点
        for (point in uiPointList) {
            // Dots are filled circles with a radius of twice the line width.
            canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), LINE_WIDTH.toFloat() * 2, redDotPaint)
        }
    }

    private fun drawColorLine(yellowPointIndex: Array<Int>, canvas: Canvas?, paint: Paint) {
        var yellowPath = Path()
        // The path starts at the first listed point, and the loop then visits that point again
        // with lineTo. A list such as 3, 4, 5 therefore draws the segments 3 to 4 and 4 to 5.
        yellowPath.moveTo(uiPointList[yellowPointIndex[0]].x.toFloat(), uiPointList[yellowPointIndex[0]].y.toFloat())
        yellowPointIndex.forEach {
            yellowPath.lineTo(uiPointList[it].x.toFloat(), uiPointList[it].y.toFloat())
        }
        canvas?.drawPath(yellowPath, paint)
    }

}
