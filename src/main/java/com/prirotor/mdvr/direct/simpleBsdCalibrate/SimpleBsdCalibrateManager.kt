/*
 * Draws a full-height red vertical line at the view's horizontal center and a short yellow
 * horizontal tick at each point in uiPointList, and lets the user drag one tick up or down. A
 * touch-down within MIN_DISTANCE_AS_SELECT of a point selects it, moves change only that point's
 * y, and lifting the finger clears the selection. Each change requests a redraw through imageview,
 * but only once it is initialized.
 */
package com.prirotor.mdvr.direct.simpleBsdCalibrate

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent

import com.prirotor.mdvr.direct.BaseCalibrationManager

class SimpleBsdCalibrateManager: BaseCalibrationManager() {

    var redPaint: Paint = Paint()
    var yellowPaint: Paint = Paint()

    /**
     * Both paints use double LINE_WIDTH strokes and differ only in color.
     */
    override fun initPaint() {
        redPaint.apply {
            strokeWidth = LINE_WIDTH * 2
            color = Color.RED
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        yellowPaint.apply {
            strokeWidth = LINE_WIDTH * 2
            color = Color.YELLOW
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawLine(viewWidth / 2f, 0f, viewWidth / 2f, viewHeight * 1f, redPaint)


        for (point: Point in uiPointList) {
            // Each tick spans LINE_WIDTH * 6 on either side of the point, so it is 12 * LINE_WIDTH
            // long and centered on it.
            canvas?.drawLine(
                (point.x - LINE_WIDTH * 6).toFloat(),
                point.y.toFloat(),
                (point.x + LINE_WIDTH * 6).toFloat(),
                point.y.toFloat(),
                yellowPaint
            )

        }
    }

    override fun onTouch(event: MotionEvent?) {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            for (point: Point in uiPointList) {
                // The loop does not stop at a match, so when several points are in range the last
                // one in list order is selected.
                if (getDistanceBetween(point, Point(event.x.toInt(), event.y.toInt())) <= MIN_DISTANCE_AS_SELECT) {
                    pointSelected = point
                }
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Moves that touch or pass any view edge are dropped, which keeps the dragged point
            // strictly inside the view.
            if (event.x <= 0f || event.x >= viewWidth || event.y <= 0f || event.y >= viewHeight) {
                return
            } else {
                // Selected points only move vertically
                pointSelected?.y = event.y.toInt()
                if (isImageViewInitialized()) {
                    imageview.postInvalidate()
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Clearing the selection stops later moves from dragging a point until a new
            // touch-down selects one.
            pointSelected = null
            if (isImageViewInitialized()) {
                imageview.postInvalidate()
            }
        }
    }
}
