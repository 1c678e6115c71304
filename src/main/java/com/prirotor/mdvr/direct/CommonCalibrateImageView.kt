/*
 * An image view that hands its drawing and touch input to a calibration manager. Assigning manager
 * calls its initPaint. Each onDraw paints the manager's drawBitmap, if there is one, stretched
 * over the whole view, and then lets the manager draw on top.
 */
package com.prirotor.mdvr.direct

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

class CommonCalibrateImageView : AppCompatImageView {
    var manager:BaseCalibrationManager? = null
        set(value) {
            field = value
            field?.initPaint()
        }
    private var rectF:RectF? = null

    private var bitmapPaint = Paint()

    constructor(context: Context):this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?):this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defstyleAttr: Int) : super(context, attributeSet, defstyleAttr)


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        manager?.drawBitmap?.let {
            // The target rectangle is sized only once, on the first draw with a bitmap, so later
            // size changes don't resize it.
            if(rectF == null)
                rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            canvas!!.drawBitmap(manager?.drawBitmap!!, null, rectF!!, bitmapPaint)
        }
        manager?.onDraw(canvas)
    }

    //touch事件交给manager处理
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        manager?.onTouch(event)
        // Returning true keeps the rest of the gesture coming, even with no manager set.
        return true
    }

}
