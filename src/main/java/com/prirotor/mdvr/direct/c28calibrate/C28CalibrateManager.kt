/*
 * Draws the inherited uiPointList onto a canvas as a closed outline. Each point is a thick dot,
 * each point is joined to the one before it, and the last point is joined back to the first.
 * initPaint must run before onDraw, or nothing is drawn.
 */
package com.prirotor.mdvr.direct.c28calibrate

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.prirotor.mdvr.direct.BaseCalibrationManager

class C28CalibrateManager : BaseCalibrationManager(){
    lateinit var paint: Paint

    override fun initPaint() {
        paint = Paint().apply {
            color = Color.RED
            isAntiAlias = true
            strokeWidth = LINE_WIDTH
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Returns without drawing until initPaint has created the paint.
        if (!::paint.isInitialized) {
            return
        }

        if (uiPointList.isEmpty()){
            return
        }

        for ((index, selectOne) in uiPointList.withIndex()) {
            // The one paint is reused, so its width is switched for each point: the dot uses the
            // select width, and the connecting line uses the normal width.
            paint.strokeWidth = LINE_WIDTH_SELECT
            canvas?.drawPoint(selectOne.x.toFloat(), selectOne.y.toFloat(), paint)

            if (index > 0) {
                paint.strokeWidth = LINE_WIDTH
                canvas?.drawLine(
                        selectOne.x.toFloat(),
                        selectOne.y.toFloat(),
                        uiPointList[index - 1].x.toFloat(),
                        uiPointList[index - 1].y.toFloat(),
                        paint
                )
            }
        }

        // The closing edge uses whatever width was set last. With one point, that is the select
        // width, and the line has zero length, from the point to itself.
        canvas?.drawLine(uiPointList[0].x.toFloat(),
                uiPointList[0].y.toFloat(),
                uiPointList[uiPointList.size - 1].x.toFloat(),
                uiPointList[uiPointList.size - 1].y.toFloat(),
                paint
        )
    }
}
