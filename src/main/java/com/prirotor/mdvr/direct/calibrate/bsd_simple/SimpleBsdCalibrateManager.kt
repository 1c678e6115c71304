/*
 * Lets the user adjust calibration marks on a view: a red vertical line marks the horizontal
 * centre, and each point in uiPointList is pinned to that centre and drawn as a short yellow tick.
 * A touch picks a nearby point on down, drags it vertically on move and releases it on up.
 * minPercent of the view height is the smallest y a point may take, and each change requests a
 * redraw of imageview once it is initialized.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager
import com.prirotor.mdvr.direct.versions.VersionManager

class SimpleBsdCalibrateManager : BaseCalibrationManager() {
    override fun initPaint() {
        redPaint.apply {
            this.strokeWidth= LINE_WIDTH*2
            this.color=Color.RED
            this.style= Paint.Style.STROKE
            this.isAntiAlias=true
        }
        yellowPaint.apply {
            this.strokeWidth= LINE_WIDTH*2
            this.color=Color.YELLOW
            this.style= Paint.Style.STROKE
            this.isAntiAlias=true
        }

        // A version flag picks the limit: 0.7 keeps points in the bottom 30% of the view, while
        // 0.0 allows the full height.
        minPercent = if(VersionManager.calibrate_simpleBsd_limitRange){
            0.7
        }else {
            0.0
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawLine(viewWidth/2f,0f, viewWidth/2f,1f*viewHeight, redPaint)
        uiPointList.forEach {
            // x is overwritten on every draw, so only y differs between points.
            it.x = viewWidth/2
            canvas?.drawLine(it.x.toFloat()-LINE_WIDTH*6,it.y.toFloat(), it.x.toFloat()+LINE_WIDTH*6,it.y.toFloat(), yellowPaint)
        }
    }

    var redPaint = Paint()
    var yellowPaint = Paint()
    var isOverRange=false
    var minPercent=0.7
    var maxPercent=1.0

    override fun onTouch(event: MotionEvent?) {
        event!!
        if (event.action==MotionEvent.ACTION_DOWN){
            isOverRange=false
            uiPointList.forEach {
                // Every point within MIN_DISTANCE_AS_SELECT is checked, so when several are close
                // the last one in the list stays selected.
                if (getDistanceBetween(it, Point(event.x.toInt(),event.y.toInt()))<= MIN_DISTANCE_AS_SELECT){
                    pointSelected=it
                    // A selected point above the allowed range is moved back to 7/8 of the view height
                    if (pointSelected!!.y<(1f*viewHeight* minPercent).toInt()){
                        isOverRange=true
                        pointSelected?.y=(1f*viewHeight*7/8).toInt()
                        if(isImageViewInitialized()) imageview.postInvalidate()
                    }
                }
            }
        }else if (event.action==MotionEvent.ACTION_MOVE){
            // A point snapped back on down stays put until the finger lifts, because only
            // ACTION_UP or a new ACTION_DOWN clears isOverRange.
            if (isOverRange) return
            if (event.x<=0f||event.x>=viewWidth) return
            if (event.y<=0f||event.y>=viewHeight) return
            if (event.y<(1f*viewHeight* minPercent).toInt()) return
            pointSelected?.y=(event.y.toInt())
            if(isImageViewInitialized()) imageview.postInvalidate()
        }else if (event.action==MotionEvent.ACTION_UP){
            isOverRange=false
            pointSelected=null
            if(isImageViewInitialized()) imageview.postInvalidate()
        }
    }
}
