/*
 * Keeps calibration points, drawn over a background image, in view coordinates while the user
 * drags them, and converts them back to image pixels. setImagePath must run first: it decodes the
 * bitmap, records its size and links the image view to this manager. initData throws until an
 * image width is known; otherwise it scales the given image points into uiPointList and requests a
 * redraw. onTouch selects, moves and releases those same Point objects, and getResultPointList
 * maps them back to image coordinates. Subclasses supply the drawing and paint setup.
 */
package com.prirotor.mdvr.direct

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.MotionEvent
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

abstract class BaseCalibrationManager {

    protected var isDragByLine: Boolean = false
    protected lateinit var imageview: AppCompatImageView
    open var imageWidth: Int = 0 //原始图像的长
    open var imageHeight: Int = 0 //原始图像的高
    open var drawBitmap: Bitmap? = null
    /**
     * Refers to an element of uiPointList itself, so changing its x and y edits the list in place.
     */
    protected var pointSelected: Point? = null

    /**
     * Set by initData; used as the divisor when converting back to the image and as the drag
     * bounds.
     */
    protected var viewWidth: Int = 0//绘制时view的尺寸
    protected var viewHeight: Int = 0

    protected val LINE_WIDTH: Int = 6
    protected val LINE_WIDTH_SELECT: Int = 26

    /**
     * A press within 55 view pixels of a point selects it.
     */
    protected val MIN_DISTANCE_AS_SELECT = 55

    protected var uiPointList: ArrayList<Point> = ArrayList()

    open fun isImageViewInitialized() = ::imageview.isInitialized

    /**
     * 加载底图；尺寸与要求的分辨率不符时发送分辨率错误消息
     */
    fun setImagePath(imageView: CommonCalibrateImageView,
                     imagePath: String,
                     demondPixelWidth: Int,
                     demondPixelHeight: Int) {

        imageview = imageView
        (this.imageview as CommonCalibrateImageView).setManager(this)
        imageView.setManager(this)
        // An empty path leaves any earlier bitmap and sizes unchanged.
        if (!TextUtils.isEmpty(imagePath)) {
            this.drawBitmap = BitmapFactory.decodeFile(imagePath)
            this.imageWidth = drawBitmap!!.width
            this.imageHeight = drawBitmap!!.height
            KLog.e("ai", "${this.javaClass.canonicalName}.setImagePath()  width = " + imageWidth + " height = " + imageHeight)
            // A demanded size of zero skips the check. Example: demanded 1920x1080 with a 1280x720
            // image posts an error message built with "1080P" instead of redrawing.
            if (demondPixelWidth != 0
                    && demondPixelHeight != 0
                    && imageWidth != demondPixelWidth
                    && imageHeight != demondPixelHeight) {
                val t = MessageEvent.ResolutionErrorMessage()
                t.message = String.format(imageView.context.getString(R.string.bsd_resolution_tip), demondPixelHeight.toString() + "P")
                EventBus.getDefault().post(t)
            } else {
                this.imageview.postInvalidate()
            }
        }
    }


    fun initData(originPoints: List<Point>, viewWidth: Int, viewHeight: Int, isDragByLine: Boolean = false) {
        // A zero width means no image has been loaded, and getSizeInUI would divide by it.
        if (imageWidth == 0) {
            throw IllegalArgumentException("image must be setted first")
        }
        this.isDragByLine = isDragByLine
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
        this.uiPointList.clear()
        for (originPointInImage in originPoints) {
            val pointInUI = Point()
            pointInUI.x = getSizeInUI(imageWidth, viewWidth, originPointInImage.x)
            // The y coordinate is scaled with the height pair, so each axis uses its own factor;
            // e.g. image 1280x720 shown in 640x360 maps (400, 300) to (200, 150).
            pointInUI.y = getSizeInUI(imageHeight, viewHeight, originPointInImage.y)
            this.uiPointList.add(pointInUI)
        }
        this.imageview.postInvalidate()
    }


    abstract fun onDraw(canvas: Canvas)
    abstract fun initPaint()


    open fun onTouch(event: MotionEvent?) {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            // Every point is checked, so when several lie within the radius the last one in the
            // list is selected; if none is in range, the selection is left unchanged.
            for (pEach in uiPointList) {
                val distance = getDistanceBetween(pEach, Point(event.x.toInt(), event.y.toInt()))
                if (distance <= MIN_DISTANCE_AS_SELECT) {
                    this.pointSelected = pEach
                }
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // The bounds are strict, so a drag that leaves the view is ignored and the point stays
            // at its last position inside it.
            if (event.x > 0 && event.x < viewWidth && event.y > 0 && event.y < viewHeight) {
                pointSelected?.x = event.x.toInt()
                pointSelected?.y = event.y.toInt()
                if (::imageview.isInitialized) {
                    imageview.postInvalidate()
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Clearing here means a later drag moves nothing until a new press selects a point.
            pointSelected = null
            if (::imageview.isInitialized) {
                imageview.postInvalidate()
            }
        }
    }

    /**
     * Euclidean distance; for example, (0,0) to (30,40) gives 50, which is within the select
     * radius.
     */
    protected fun getDistanceBetween(point1: Point, point2: Point): Double {
        return Math.sqrt(Math.pow((point2.x.toDouble() - point1.x.toDouble()), 2.0) + Math.pow((point2.y.toDouble() - point1.y.toDouble()), 2.0))
    }


    open fun getResultPointList(): ArrayList<Point> {
        if (uiPointList == null) {
            return ArrayList()
        }
        // Builds new Point objects, so uiPointList is left unchanged.
        return uiPointList.map { pointInUI ->
            val pointInImage = Point()
            pointInImage.x = getSizeInImage(imageWidth, viewWidth, pointInUI.x.toFloat())
            // Uses the same ratios as initData, so a point that is not dragged comes back to
            // its input value apart from truncation by toInt().
            pointInImage.y = getSizeInImage(imageHeight, viewHeight, pointInUI.y.toFloat())
            pointInImage
        }.toCollection(ArrayList())
    }

    //换算


    /**
     * view 中的尺寸换算为原图中的尺寸
     */
    protected fun getSizeInImage(imageWidthorImageHeight: Int, viewWidthorHeight: Int, dimensionInView: Float): Int {
        // Example: 200 in a 640-wide view of a 1280-wide image gives 200*1280/640 = 400; toInt()
        // truncates toward zero.
        return (dimensionInView * imageWidthorImageHeight * 1f / viewWidthorHeight).toInt()
    }

    protected fun getSizeInUI(imageWidthorImageHeight: Int, viewWidthorHeight: Int, dimensionInImage: Int): Int {
        // Multiplies before dividing in float so small values are not lost; for example,
        // 640*400/1280 = 200.
        return (viewWidthorHeight * 1f * dimensionInImage / imageWidthorImageHeight).toInt()
    }

}
