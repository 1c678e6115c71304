/*
 * Draws a calibration overlay and lets the user drag its markers up and down. onDraw paints a
 * full-height red line at the horizontal centre of the view. For each entry in uiPointList it adds
 * a small yellow cross on that line at the point's y, and point.x plays no part in drawing.
 * onTouch keeps pointSelected across calls: ACTION_DOWN picks a point near the finger, ACTION_MOVE
 * rewrites that point's y and asks for a redraw, and ACTION_UP clears the selection.
 */
package com.prirotor.mdvr.direct.c28_1062

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent

import com.prirotor.mdvr.direct.BaseCalibrationManager

class C28_1062CalibrateManager : BaseCalibrationManager() {

    var redPaint: Paint = Paint()
    var yellowPaint: Paint = Paint()

    /**
     * Both paints get the same stroke width, stroke style and anti-aliasing, and differ only in
     * colour; until this runs they keep Paint defaults.
     */
    override fun initPaint() {
        redPaint.strokeWidth = LINE_WIDTH
        redPaint.color = Color.RED
        redPaint.style = Paint.Style.STROKE
        redPaint.isAntiAlias = true

        yellowPaint.strokeWidth = LINE_WIDTH
        yellowPaint.color = Color.YELLOW
        yellowPaint.style = Paint.Style.STROKE
        yellowPaint.isAntiAlias = true
    }

    /**
     * With a null canvas nothing is drawn. Each cross arm reaches LINE_WIDTH * 6 from the centre,
     * so LINE_WIDTH 4 would give a 48 px cross.
     */
    override fun onDraw(canvas: Canvas?) {
        //画竖线
        canvas?.drawLine(
            viewWidth / 2f,
            0f,
            viewWidth / 2f,
            1f * viewHeight,
            redPaint
        )

        //画横线
        for (point in uiPointList) {

            //画横线
            canvas?.drawLine(
                viewWidth / 2f - LINE_WIDTH * 6,
                point.y.toFloat(),
                viewWidth / 2f + LINE_WIDTH * 6,
                point.y.toFloat(),
                yellowPaint
            )

            //画竖线
            canvas?.drawLine(
                viewWidth / 2f,
                point.y - LINE_WIDTH * 6,
                viewWidth / 2f,
                point.y + LINE_WIDTH * 6,
                yellowPaint
            )

        }
    }

    override fun onTouch(event: MotionEvent?) {

        // A null event throws here.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            // The loop does not stop at the first hit, so when several points lie within
            // MIN_DISTANCE_AS_SELECT the last one in the list wins. With no hit, pointSelected
            // keeps its previous value.
            for (point in uiPointList) {
                if (getDistanceBetween(
                        point,
                        Point(event.x.toInt(), event.y.toInt())
                    ) <= MIN_DISTANCE_AS_SELECT
                ) {
                    pointSelected = point
                }
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {

            // A move ignores any event at or beyond an edge of the view, so the point stays where
            // the last in-bounds move left it.
            when {
                event.x <= 0 -> {
                    //点越界,不处理
                }
                event.x >= viewWidth -> {
                    //点越界,不处理
                }
                else -> when {
                    event.y <= 0 -> {
                        //点越界,不处理
                    }
                    event.y >= viewHeight -> {
                        //点越界,不处理
                    }
                    else -> {
                        // Only y changes, matching the overlay, which draws every point on the
                        // centre line. With nothing selected the safe call does nothing, but a
                        // redraw is still requested.
                        pointSelected?.y = event.y.toInt()
                        if (isImageViewInitialized()) imageview.postInvalidate()
                    }
                }

            }

        } else if (event.action == MotionEvent.ACTION_UP) {
            // Clearing the selection ends the drag, so later moves change nothing until another
            // ACTION_DOWN hits a point.
            pointSelected = null
            if (isImageViewInitialized()) imageview.postInvalidate()
        }
    }

}
