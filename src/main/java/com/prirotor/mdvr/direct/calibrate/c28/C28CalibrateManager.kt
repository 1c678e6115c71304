/*
 * Draws the points in uiPointList onto a canvas as a closed red outline, marking each point with
 * the LINE_WIDTH_SELECT stroke and each edge with LINE_WIDTH; initPaint must run before onDraw, or
 * onDraw draws nothing.
 */
package com.prirotor.mdvr.direct.calibrate.c28

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

class C28CalibrateManager : BaseCalibrationManager() {
    /**
     * onDraw changes this one Paint's strokeWidth for each point and edge, so the width stays at
     * whatever value was set last.
     */
    lateinit var paint: Paint

    override fun initPaint() {
        paint = Paint()
        paint.apply {
            color = Color.RED
            isAntiAlias = true
            strokeWidth = LINE_WIDTH
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (!this::paint.isInitialized) return
        // Returning here keeps the closing line from reading uiPointList[0] on an empty list.
        if (uiPointList.size == 0) return
        uiPointList.forEachIndexed { index, point ->
            paint.strokeWidth = LINE_WIDTH_SELECT
            canvas?.drawPoint(point.x.toFloat(), point.y.toFloat(), paint)
            if (index > 0) {
                // This width also applies to the closing line; with only one point it stays
                // LINE_WIDTH_SELECT.
                paint.strokeWidth = LINE_WIDTH
                canvas?.drawLine(
                    point.x.toFloat(),
                    point.y.toFloat(),
                    uiPointList[index - 1].x.toFloat(),
                    uiPointList[index - 1].y.toFloat(),
                    paint
                )
            }
        }
        // Close the outline from the first point back to the last
        canvas?.drawLine(
            uiPointList[0].x.toFloat(),
            uiPointList[0].y.toFloat(),
            uiPointList[uiPointList.size - 1].x.toFloat(),
            uiPointList[uiPointList.size - 1].y.toFloat(),
            paint
        )
    }
}
