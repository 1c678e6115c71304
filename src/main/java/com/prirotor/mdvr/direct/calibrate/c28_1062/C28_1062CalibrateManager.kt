/*
 * Draws calibration markers and lets the user drag them vertically. A red line splits the view in
 * half, and each point in uiPointList is drawn as a yellow cross on that line. A touch picks a
 * nearby point, moves it only up or down, and releases it when the finger lifts. initPaint sets
 * the width, color and stroke style of both paints, so drawing before it uses default Paint
 * settings.
 */
package com.prirotor.mdvr.direct.calibrate.c28_1062

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

class C28_1062CalibrateManager : BaseCalibrationManager() {
    var redPaint: Paint = Paint()
    var yellowPaint: Paint = Paint()

    override fun initPaint() {
        redPaint.strokeWidth = LINE_WIDTH.toFloat()
        redPaint.color = Color.RED
        redPaint.style = Paint.Style.STROKE
        redPaint.isAntiAlias = true

        yellowPaint.strokeWidth = LINE_WIDTH.toFloat()
        yellowPaint.color = Color.YELLOW
        yellowPaint.style = Paint.Style.STROKE
        yellowPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawLine(viewWidth / 2f, 0f, viewWidth / 2f, viewHeight * 1.0f, redPaint)
        for (point in uiPointList){
            // Only point.y is used, so every cross sits on the red line. Each arm is LINE_WIDTH*6
            // long, for example 12 px each side when LINE_WIDTH is 2.
            canvas?.drawLine(viewWidth / 2f - LINE_WIDTH*6, point.y.toFloat(),
                viewWidth / 2f + LINE_WIDTH*6, point.y.toFloat(), yellowPaint)
            canvas?.drawLine(viewWidth / 2f, (point.y - LINE_WIDTH*6).toFloat(),
                viewWidth / 2f, (point.y + LINE_WIDTH*6).toFloat(), yellowPaint)
        }
    }

    override fun onTouch(event: MotionEvent?) {
        when(event!!.action){
            MotionEvent.ACTION_DOWN ->{
                // Later matches overwrite earlier ones, so the last point in range wins. With no
                // match the selection stays as it was.
                for (point in uiPointList){
                    if (getDistanceBetween(point, Point(event.x.toInt(), event.y.toInt())) <= MIN_DISTANCE_AS_SELECT){
                        pointSelected = point
                    }
                }
            }
            MotionEvent.ACTION_MOVE ->{
                // A move on or past a view edge is dropped, which keeps the point inside the view.
                if (event.x <= 0 || event.x >= viewWidth || event.y <= 0 || event.y >= viewHeight){
                    return
                }
                // Only y changes, so the point stays on the vertical line. With nothing selected
                // this does nothing.
                pointSelected?.y = event.y.toInt()
                if (isImageViewInitialized()){
                    imageview.postInvalidate()
                }
            }
            MotionEvent.ACTION_UP ->{
                pointSelected = null
                if (isImageViewInitialized()){
                    imageview.postInvalidate()
                }
            }
            else -> return
        }
    }
}
