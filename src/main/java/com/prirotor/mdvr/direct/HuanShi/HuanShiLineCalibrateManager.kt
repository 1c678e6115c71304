/*
 * Draws and edits a calibration overlay of three segments on an image view. drawPoints turns four
 * image points into six screen endpoints, and onDraw keeps each dragged endpoint's partner aligned
 * before painting the segments. resultPointList maps the six endpoints back to four image points.
 * The endpoints live in the shared uiPointList, and the highlighted one is found by comparing
 * against pointSelected. drawPoints must run first, since onDraw and resultPointList both need
 * exactly six points.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager
import kotlin.math.sqrt

class HuanShiLineCalibrateManager : BaseCalibrationManager() {
    /**
     * paint draws lines, labels and unselected dots, while paintSelect is a yellow copy made in
     * initPaint, so later stroke width changes to paint do not reach it.
     */
    var paint: Paint = Paint()
    var paintSelect: Paint = Paint()
    private val DOT_RADIUS = 10.0f
    private val LINE_STROKE_WIDTH = 5

    /**
     * 由4个原始点生成三条线段（0-1, 2-3, 4-5）的6个端点
     */
    override fun drawPoints(originPoints: List<Point>) {
        //判断是否有4个点
        if (originPoints.size != 4) throw IllegalArgumentException("origin points size must be 4")
        uiPointList.clear()
        //将图片坐标变换为 屏幕坐标
        val xMinLeft = getSizeInUI(imageWidth, viewWidth, originPoints[0].x)
        // Both x and y are converted with imageWidth and viewWidth, so both axes share one scale.
        val yTopLeft = getSizeInUI(imageWidth, viewWidth, originPoints[0].y)
        val xMinRight = getSizeInUI(imageWidth, viewWidth, originPoints[1].x)
        val yTopRight = getSizeInUI(imageWidth, viewWidth, originPoints[1].y)

        val xMaxLeft = getSizeInUI(imageWidth, viewWidth, originPoints[2].x)
        val yBottomLeft = getSizeInUI(imageWidth, viewWidth, originPoints[2].y)
        val xMaxRight = getSizeInUI(imageWidth, viewWidth, originPoints[3].x)
        val yBottomRight = getSizeInUI(imageWidth, viewWidth, originPoints[3].y)

        val middlePointY = (yTopLeft + yTopRight) / 2
        uiPointList.add(Point(xMaxLeft, middlePointY))
        // Segment 0-1 is horizontal at the mean top y. It starts at point 2's x and ends half the
        // gap past point 0's x, e.g. xMinLeft 100 and xMaxLeft 40 give 130.
        uiPointList.add(Point((xMinLeft - xMaxLeft) / 2 + xMinLeft, middlePointY))

        val middlePointX = (xMinLeft + xMinRight) / 2
        // Segment 2-3 is vertical at the mean top x and runs from half the height above yTopLeft
        // down to yBottomLeft, e.g. top 100 and bottom 160 give 70 to 160.
        uiPointList.add(Point(middlePointX, yTopLeft - (yBottomLeft - yTopLeft) / 2))
        uiPointList.add(Point(middlePointX, yBottomLeft))

        // Segment 4-5 mirrors 0-1: it starts half the gap before point 1's x and ends at point 3's
        // x.
        uiPointList.add(Point(xMinRight - (xMaxRight - xMinRight) / 2, middlePointY))
        uiPointList.add(Point(xMaxRight, middlePointY))
        imageview?.postInvalidate()
    }

    override fun initPaint() {
        paint.color = Color.RED
        paint.strokeWidth = LINE_WIDTH
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        val dashPathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        paint.pathEffect = dashPathEffect
        paint.textSize = 30F
        paintSelect = Paint(paint)
        paintSelect.color = Color.YELLOW
    }

    override fun onDraw(canvas: Canvas?) {
        // Any count other than six means drawPoints has not run, and the indexing below needs all
        // six points.
        if (uiPointList.isEmpty() || uiPointList.size != 6) return
        // Syncing before drawing lets the partner of a dragged endpoint move in the same frame.
        syncPairedPointsPosition()
        drawLine(canvas, uiPointList[0], uiPointList[1])
        drawLine(canvas, uiPointList[2], uiPointList[3])
        drawLine(canvas, uiPointList[4], uiPointList[5])
        for (index in 0 until uiPointList.size) {
            val point = uiPointList[index]
            // drawLine leaves the stroke at LINE_STROKE_WIDTH, so it is reset to 1 before each
            // dot.
            paint.strokeWidth = 1f
            drawPoint(canvas, point)
        }
    }

    fun drawPoint(canvas: Canvas?, point: Point) {
        // Point equality compares coordinates, so any endpoint at the selected position is painted
        // yellow.
        val localPaint = if (point == pointSelected) paintSelect else paint
        canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), DOT_RADIUS, localPaint)
    }

    fun drawLine(canvas: Canvas?, pointStart: Point, pointEnd: Point) {
        paint.strokeWidth = LINE_STROKE_WIDTH.toFloat()
        val p = Path()
        p.moveTo(pointStart.x.toFloat(), pointStart.y.toFloat())
        p.lineTo(pointEnd.x.toFloat(), pointEnd.y.toFloat())
        val thirdWidth = paint.measureText("4.5")
        val distance = sqrt(
            ((pointEnd.x - pointStart.x) * (pointEnd.x - pointStart.x) +
                    (pointEnd.y - pointStart.y) * (pointEnd.y - pointStart.y))
                .toDouble()
        ).toFloat()
        // Centres the label along the segment, e.g. a 200 px line with 40 px of text starts it at
        // 80, and the -5 offset lifts it above the line.
        canvas?.drawTextOnPath("4.5", p, (distance - thirdWidth) / 2, -5f, paint)

        canvas?.drawLine(
            pointStart.x.toFloat(), pointStart.y.toFloat(),
            pointEnd.x.toFloat(), pointEnd.y.toFloat(), paint
        )
    }

    /**
     * 同步另一个有关联的点到被移动位置
     */
    fun syncPairedPointsPosition() {
        for (i in 0 until uiPointList.size) {
            val item = uiPointList[i]
            if (item == pointSelected) {
                val pairedItem: Point
                // Even indices pair with the next point and odd ones with the previous, giving the
                // pairs 0-1, 2-3 and 4-5.
                if (i % 2 == 0 && i < uiPointList.size - 1) {
                    pairedItem = uiPointList[i + 1]
                } else {
                    pairedItem = uiPointList[i - 1]
                }
                // The vertical segment copies x and the horizontal ones copy y, so each segment
                // keeps its direction while an endpoint is dragged.
                if (i == 2 || i == 3) {
                    pairedItem.x = pointSelected?.x ?: 0
                } else {
                    pairedItem.y = pointSelected?.y ?: 0
                }
            }
        }

    }

    /**
     * 将界面上的6个点换算为图片坐标下的4个结果点
     */
    override val resultPointList: ArrayList<Point> get() {
        val points = ArrayList<Point>()
        val aPoint = Point()
        // Undoes drawPoints: stepping one third from point 1 back toward point 0 recovers
        // xMinLeft, e.g. 130-(130-40)/3 = 100, and 70+(160-70)/3 = 100 recovers yTopLeft.
        val distanceDeviationAB = uiPointList[1].x.toFloat() - (uiPointList[1].x.toFloat() - uiPointList[0].x.toFloat()) / 3f
        val distanceDeviationAC = uiPointList[2].y.toFloat() + (uiPointList[3].y.toFloat() - uiPointList[2].y.toFloat()) / 3f
        aPoint.x = getSizeInImage(imageWidth, viewWidth, distanceDeviationAB)
        aPoint.y = getSizeInImage(imageWidth, viewWidth, distanceDeviationAC)
        points.add(aPoint)

        val distanceDeviationBD = uiPointList[4].x.toFloat() + (uiPointList[5].x.toFloat() - uiPointList[4].x.toFloat()) / 3f
        // This equals 2*p4.y - p2.y - (p3.y-p2.y)/3, which gives back yTopRight when no point has
        // been moved.
        val distanceDeviationHE = uiPointList[4].y.toFloat() - (uiPointList[2].y.toFloat() - uiPointList[4].y.toFloat()) - (uiPointList[3].y.toFloat() - uiPointList[2].y.toFloat()) / 3f
        val bPoint = Point()
        bPoint.x = getSizeInImage(imageWidth, viewWidth, distanceDeviationBD)
        bPoint.y = getSizeInImage(imageWidth, viewWidth, distanceDeviationHE)
        points.add(bPoint)

        val cPoint = Point()
        // The third result is the bottom of segment 2-3 combined with the start of segment 0-1.
        cPoint.x = getSizeInImage(imageWidth, viewWidth, uiPointList[0].x.toFloat())
        cPoint.y = getSizeInImage(imageWidth, viewWidth, uiPointList[3].y.toFloat())
        points.add(cPoint)

        val dPoint = Point()
        dPoint.x = getSizeInImage(imageWidth, viewWidth, uiPointList[5].x.toFloat())
        // The y reflects the bottom of segment 2-3 across segment 4-5's y.
        dPoint.y = getSizeInImage(imageWidth, viewWidth, (uiPointList[4].y * 2 - uiPointList[3].y).toFloat())
        points.add(dPoint)


        return points
    }


}
