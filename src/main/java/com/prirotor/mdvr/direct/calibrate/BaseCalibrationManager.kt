/*
 * Keeps a set of calibration points over a bitmap and converts them between image coordinates (or
 * a separately set original resolution) and the pixel coordinates of the bound
 * CommonCalibrateImageView. An init overload or setImagePath binds the view, stores the bitmap and
 * its size, and may post a ResolutionErrorMessage on the EventBus when that size differs from the
 * demanded one. drawPoints then scales caller points into uiPointList. onTouch and move edit those
 * view-space points in place, and resultPointList scales them back. Subclasses supply the painting
 * through initPaint and onDraw.
 */
package com.prirotor.mdvr.direct.calibrate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.prirotor.mdvr.direct.CommonCalibrateImageView
import com.prirotor.mdvr.direct.R
import org.greenrobot.eventbus.EventBus

abstract class BaseCalibrationManager {

    protected val LINE_WIDTH = 6f //line width

    protected val LINE_WIDTH_SELECT = 26f

    lateinit var imageview: AppCompatImageView
        protected set

    /**
     * 标定时选择点的最小距离
     */
    protected val MIN_DISTANCE_AS_SELECT = 55

    /**
     * Set by both init overloads; setImagePath leaves it unchanged.
     */
    protected var isDragByLine = false

    /**
     * Guards the redraws in methods that may run before any init has bound the view, such as
     * setOriginalResolution.
     */
    fun isImageViewInitialized() = this::imageview.isInitialized

    /**
     * 用于标定的图片
     */
    open var drawBitmap: Bitmap? = null
    /**
     * 选中的点
     */
    protected var pointSelected: Point? = null
    /**
     * 点的列表，界面显示用
     */

    protected var uiPointList = ArrayList<Point>()
    /**
     * Step in view pixels for each call to move.
     */
    private val MOVE_STEP_PIXEL = 5 //移动一次的像素个数

    /**
     * Zero in either field means points are scaled against the bitmap size instead.
     */
    protected var originalResolutionWidth = 0
    protected var originalResolutionHeight = 0

    open var imageWidth: Int = 0
    open var imageHeight: Int = 0
    /**
     * Measured view size: filled after layout by init, refreshed by drawPoints, used as bounds by
     * onTouch and move and as the divisor in resultPointList.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    /**
     * 绑定显示控件并从文件加载图片，图片分辨率与要求不符时发送ResolutionErrorMessage
     */
    fun init(imageView: CommonCalibrateImageView,
             imagePath: String,
             demondPixelWidth: Int,
             demondPixelHeight: Int,
             isDragByLine: Boolean = false) {
        imageview = imageView
        this.isDragByLine = isDragByLine
        (imageview as CommonCalibrateImageView).manager = this
        imageView.manager = this
        // With an empty path nothing is loaded or redrawn, and any earlier bitmap and sizes stay
        // as they were.
        if (!TextUtils.isEmpty(imagePath)) {
            drawBitmap = BitmapFactory.decodeFile(imagePath)
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and init
            // then stops here.
            if (drawBitmap == null) {
                return
            }
            imageWidth = drawBitmap!!.width
            imageHeight = drawBitmap!!.height
            // The size is read from a runnable queued after the view's own pending work, so it
            // reflects layout. Until then viewWidth and viewHeight keep their earlier values,
            // which are 0 on a first init.
            imageView.post {
                Handler().post {
                    viewWidth = imageview.measuredWidth
                    viewHeight = imageview.measuredHeight
                }
            }

            KLog.e("ai", "${javaClass.canonicalName}.setImagePath()  width = " + imageWidth + " height = " + imageHeight)
            // A zero in either demanded dimension turns the check off. Example: demanded 1280x720
            // with a 1920x1080 file posts a message formatted with "720P". Here a mismatch in
            // either dimension is enough.
            if (demondPixelWidth != 0 && demondPixelHeight != 0) {
                if (imageWidth != demondPixelWidth || imageHeight != demondPixelHeight) {
                    val errorMessage = MessageEvent.ResolutionErrorMessage()
                    val message = imageView.context.getString(R.string.bsd_resolution_tip)

                    errorMessage.message = String.format(message, "${demondPixelHeight}P")
                    EventBus.getDefault().post(errorMessage)
                    // The bitmap and imageWidth are already stored, so drawPoints still works
                    // after this early return; only the redraw is skipped.
                    return
                }
            }

            imageview.postInvalidate()
        }
    }

    /**
     * 绑定显示控件并使用给定图片，图片分辨率与要求不符时发送ResolutionErrorMessage
     */
    fun init(imageView: CommonCalibrateImageView,
             bitmap: Bitmap,
             demondPixelWidth: Int,
             demondPixelHeight: Int,
             isDragByLine: Boolean = false) {
        imageview = imageView
        this.isDragByLine = isDragByLine
        (imageview as CommonCalibrateImageView).manager = this
        imageView.manager = this

        drawBitmap = bitmap
        imageWidth = drawBitmap!!.width
        imageHeight = drawBitmap!!.height
        imageView.post {
            Handler().post {
                viewWidth = imageview.measuredWidth
                viewHeight = imageview.measuredHeight
            }
        }

        KLog.e("ai", "${javaClass.canonicalName}.setImagePath()  width = " + imageWidth + " height = " + imageHeight)

        if (demondPixelWidth != 0 && demondPixelHeight != 0) {
            // In this overload the message is posted only when both dimensions differ; a 1280x1080
            // bitmap against 1280x720 passes.
            if (imageWidth != demondPixelWidth && imageHeight != demondPixelHeight) {
                val errorMessage = MessageEvent.ResolutionErrorMessage()
                val message = imageView.context.getString(R.string.bsd_resolution_tip)

                errorMessage.message = String.format(message, "${demondPixelHeight}P")
                EventBus.getDefault().post(errorMessage)
                return
            }
        }

        imageview.postInvalidate()
    }


    /**
     * 初始化Paint
     */
    abstract fun initPaint()

    /**
     * 绑定显示控件并替换图片，不改变拖动方式，也不重新测量控件大小
     */
    fun setImagePath(imageView: CommonCalibrateImageView, bitmap: Bitmap, demondPixelWidth: Int, demondPixelHeight: Int) {
        // Unlike init, the view size is not measured again, so viewWidth and viewHeight keep their
        // previous values.
        imageview = imageView
        (imageview as CommonCalibrateImageView).manager = this
        imageView.manager = this


        drawBitmap = bitmap


        imageWidth = drawBitmap!!.width
        imageHeight = drawBitmap!!.height

        KLog.e("ai", "${javaClass.canonicalName}.setImagePath()  width = " + imageWidth + " height = " + imageHeight)
        if (demondPixelWidth != 0 && demondPixelHeight != 0) {
            if (imageWidth != demondPixelWidth && imageHeight != demondPixelHeight) {
                val errorMessage = MessageEvent.ResolutionErrorMessage()
                val message = imageView.context.getString(R.string.bsd_resolution_tip)

                errorMessage.message = String.format(message, "${demondPixelHeight}P")
                EventBus.getDefault().post(errorMessage)
                return
            }
        }


        imageview.postInvalidate()
    }

    abstract fun onDraw(canvas: Canvas?)

    /**
     * 设置原始分辨率，非0时点坐标按此分辨率换算，而不是按图片大小
     */
    open fun setOriginalResolution(originalResolutionWidth: Int, originalResolutionHeight: Int) {
        this.originalResolutionWidth = originalResolutionWidth
        this.originalResolutionHeight = originalResolutionHeight
        if (isImageViewInitialized())
            imageview.postInvalidate()
    }


    /**
     * 在设置了图片后，调用这个方法，在图片上画出指定的点
     */
    @Throws(IllegalArgumentException::class)
    open fun drawPoints(originPoints: List<Point>) {
        // A zero imageWidth means no bitmap has been stored yet.
        if (imageWidth == 0) {
            throw IllegalArgumentException("image must be setted first")
        }
        // Read synchronously, so this should run after layout; a measured width of 0 maps every
        // point to 0.
        viewWidth = imageview.measuredWidth
        viewHeight = imageview.measuredHeight
        //设置了原始分辨率时按原始分辨率换算
        var originWidth = imageWidth
        var originHeught = imageHeight
        if (originalResolutionWidth != 0 && originalResolutionHeight != 0) {
            originWidth = originalResolutionWidth
            originHeught = originalResolutionHeight
        }
        uiPointList.clear()
        // Example: image 1920x1080, view 960x540, point (400,300) becomes (960*400/1920,
        // 540*300/1080) = (200,150).
        for (i in originPoints.indices) {
            val point = originPoints[i]
            uiPointList.add(Point(getSizeInUI(originWidth, imageview.measuredWidth, point.x),
                    getSizeInUI(originHeught, imageview.measuredHeight, point.y)))
        }
        imageview.postInvalidate()
    }


    /**
     * 选点封装方法
     */
    open fun onTouch(event: MotionEvent?) {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            pointSelected = null
            // The loop does not stop at a match, so when several points lie within 55 px of the
            // touch, the last one in the list is selected.
            for (point in uiPointList) {
                if (getDistanceBetween(point, Point(event.x.toInt(), event.y.toInt())) <= MIN_DISTANCE_AS_SELECT) {
                    pointSelected = point
                }
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            //超出控件范围不响应
            if (event.x <= 0 || event.x >= viewWidth || event.y <= 0 || event.y >= viewHeight) {
                return
            }
            // pointSelected is the same object held in uiPointList, so changing it moves the
            // listed point. With no selection these calls do nothing, but the view is still
            // redrawn.
            pointSelected?.x = event.x.toInt()
            pointSelected?.y = event.y.toInt()
            if (isImageViewInitialized()) {
                imageview.postInvalidate()
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (isImageViewInitialized()) {
                imageview.postInvalidate()
            }
        }
    }

    /**
     * 计算点和点之间的距离
     */
    protected fun getDistanceBetween(point1: Point, point2: Point): Double {
        // Euclidean distance in view pixels.
        return Math.sqrt(Math.pow((point2.x - point1.x).toDouble(), 2.0) + Math.pow((point2.y - point1.y).toDouble(), 2.0))
    }

    /**
     * Builds a new list on each read, using the last stored view size. Example: (200,150) in a
     * 960x540 view with a 1920x1080 image gives (400,300). Truncation can lose a pixel on the
     * round trip: with image 1000 and view 333, 7 maps to 2 and back to 6.
     */
    open val resultPointList: ArrayList<Point> get() {
        if (uiPointList == null) {
            return ArrayList()
        }
        var originWidth = imageWidth
        var originHeught = imageHeight
        if (originalResolutionWidth != 0 && originalResolutionHeight != 0) {
            originWidth = originalResolutionWidth
            originHeught = originalResolutionHeight
        }
        val resultPoints = ArrayList<Point>()
        for (point in uiPointList) {
            resultPoints.add(Point(getSizeInImage(originWidth, viewWidth, point.x.toFloat()),
                    getSizeInImage(originHeught, viewHeight, point.y.toFloat())))
        }
        return resultPoints
    }


    enum class MoveDirection {
        LEFT, RIGHT, UP, DOWN
    }

    /**
     * 按方向移动选中的点，移动后超出控件范围则不移动
     */
    open fun move(moveDirection: MoveDirection) {
        // Bounds are strict: with x = 5 and a step of 5, LEFT would reach 0, so the point stays
        // where it is and no redraw is posted.
        Log.i("TAG", "ontouch move: " + moveDirection.name)
        if (pointSelected == null) {
            return
        }
        if (moveDirection == MoveDirection.LEFT) {
            if (pointSelected!!.x - MOVE_STEP_PIXEL > 0) {
                pointSelected!!.x -= MOVE_STEP_PIXEL
            } else {
                return
            }
        } else if (moveDirection == MoveDirection.RIGHT) {
            if (pointSelected!!.x + MOVE_STEP_PIXEL < viewWidth) {
                pointSelected!!.x += MOVE_STEP_PIXEL
            } else {
                return
            }
        } else if (moveDirection == MoveDirection.UP) {
            if (pointSelected!!.y - MOVE_STEP_PIXEL > 0) {
                pointSelected!!.y -= MOVE_STEP_PIXEL
            } else {
                return
            }
        } else if (moveDirection == MoveDirection.DOWN) {
            if (pointSelected!!.y + MOVE_STEP_PIXEL < viewHeight) {
                pointSelected!!.y += MOVE_STEP_PIXEL
            } else {
                return
            }
        }
        if (isImageViewInitialized()) {
            imageview.postInvalidate()
        }
    }

    /**
     * 界面坐标换算为图片坐标
     */
    protected fun getSizeInImage(imageWidth: Int, viewWidth: Int, dimensionInView: Float): Int {
        // Truncates toward zero. A viewWidth of 0 makes this a float division by zero, which toInt
        // turns into Int.MAX_VALUE for a positive coordinate and 0 for coordinate 0.
        return (dimensionInView * imageWidth * 1.0f / viewWidth).toInt()
    }

    /**
     * 图片坐标换算为界面坐标
     */
    protected fun getSizeInUI(imageWidth: Int, viewWidth: Int, dimensionInImage: Int): Int {
        // Truncates toward zero; the imageWidth passed in is either the bitmap width or a non-zero
        // original resolution.
        return (viewWidth * 1.0f * dimensionInImage / imageWidth).toInt()
    }

}
