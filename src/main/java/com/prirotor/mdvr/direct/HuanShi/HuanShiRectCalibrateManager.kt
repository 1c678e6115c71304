/*
 * Lets the user adjust two nested rectangles, an inner one and an outer one, over a scaled image
 * by dragging their edges, and converts them back to image coordinates. drawPoints loads both
 * rectangles from four image points and redraws. onTouch records the press point; on each move,
 * checkMoveEdge uses checkClosestRect to choose a rectangle and then picks the edge to drag. Moves
 * near the view border, or too close to another edge, are rejected. rectChoosed keeps the chosen
 * rectangle for one gesture and is cleared on every ACTION_DOWN. resultPointList reads the points
 * back in the order drawPoints takes them.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

import kotlin.math.abs
import kotlin.math.min

class HuanShiRectCalibrateManager : BaseCalibrationManager() {

    var paint = Paint()


    /**
     * The rectangle being dragged in the current gesture, by reference either rectFInner or
     * rectFOut. It is null until checkClosestRect picks one, and is reset whenever a press starts
     * or a move is rejected.
     */
    var rectChoosed : RectF? = null

    /**
     * Both rectangles are held in view coordinates; onDraw paints them directly.
     */
    protected val rectFInner = RectF()
    protected val rectFOut = RectF()

    private var currentX : Float = 0f
    private var currentY : Float = 0f

    /**
     * Reference point of the gesture. After each accepted edge move it is advanced to the finger
     * position, so later displacements are measured from the last applied step.
     */
    private var startX : Float = 0f
    private var startY : Float = 0f


    private val MOVE_EDGE_NONE = -1
    private val MOVE_EDGE_LEFT = 1
    private val MOVE_EDGE_RIGHT = 2
    private val MOVE_EDGE_TOP = 3
    private val MOVE_EDGE_BOTTOM = 4
    private val moveEdge = MOVE_EDGE_NONE

    /**
     * Smallest gap in view pixels kept between opposite edges of one rectangle, and between
     * matching edges of the inner and outer rectangles.
     */
    private val MIN_DISTANCE_BETWEEN_EDGE = 10

    /**
     * A finger closer than this many pixels to any side of imageview makes the move be ignored.
     */
    private val MIN_DISTANCE_TO_IMAGE_EDGE = 10

    override fun drawPoints(originPoints: List<Point>)
    {
        // Expected order is inner left-bottom, inner right-top, outer left-bottom, outer
        // right-top. Every coordinate, x or y, is scaled with the same imageWidth and viewWidth
        // pair.
        if(originPoints.size != 4)
        throw IllegalArgumentException("origin points size must be 4")

        uiPointList.clear()

        rectFInner.left = getSizeInUI(imageWidth, viewWidth, originPoints[0].x).toFloat()
        rectFInner.top = getSizeInUI(imageWidth, viewWidth, originPoints[1].y).toFloat()
        rectFInner.right = getSizeInUI(imageWidth, viewWidth, originPoints[1].x).toFloat()
        rectFInner.bottom = getSizeInUI(imageWidth, viewWidth, originPoints[0].y).toFloat()

        rectFOut.left = getSizeInUI(imageWidth, viewWidth, originPoints[2].x).toFloat()
        rectFOut.top = getSizeInUI(imageWidth, viewWidth, originPoints[3].y).toFloat()
        rectFOut.right = getSizeInUI(imageWidth, viewWidth, originPoints[3].x).toFloat()
        rectFOut.bottom = getSizeInUI(imageWidth, viewWidth, originPoints[2].y).toFloat()


        imageview.postInvalidate()
    }

    /**
     * Emits the corners in the same order drawPoints reads them, so points loaded and read back
     * keep their roles.
     */
    override val resultPointList: ArrayList<Point> get()
    {
        if(rectFInner == null) return ArrayList<Point>()

        var list = ArrayList<Point>()

        var point = Point()
        point.x = getSizeInImage(imageWidth, viewWidth, rectFInner.left)
        point.y = getSizeInImage(imageWidth, viewWidth, rectFInner.bottom)
        list.add(point)

        point = Point()
        point.x = getSizeInImage(imageWidth, viewWidth, rectFInner.right)
        point.y = getSizeInImage(imageWidth, viewWidth, rectFInner.top)
        list.add(point)

        point = Point()
        point.x = getSizeInImage(imageWidth, viewWidth, rectFOut.left)
        point.y = getSizeInImage(imageWidth, viewWidth, rectFOut.bottom)
        list.add(point)

        point = Point()
        point.x = getSizeInImage(imageWidth, viewWidth, rectFOut.right)
        point.y = getSizeInImage(imageWidth, viewWidth, rectFOut.top)
        list.add(point)

        return list

    }

    override fun onTouch(event: MotionEvent?)
    {
        // A null event throws here.
        when(event!!.action)
        {
            MotionEvent.ACTION_DOWN->
            {
                startX = event.x
                startY = event.y
                // Clearing the choice makes the next move select a rectangle again from the new
                // press point.
                rectChoosed = null
            }


            MotionEvent.ACTION_MOVE->
            {
                currentX = event.x
                currentY = event.y

                // On the first move of a gesture this call also sets rectChoosed as a side effect.
                val edge = checkMoveEdge()
                when(edge)
                {
                    // Only the coordinate of the selected edge follows the finger; MOVE_EDGE_NONE
                    // matches no branch, so nothing changes.
                    MOVE_EDGE_LEFT-> rectChoosed?.left = currentX
                    MOVE_EDGE_RIGHT-> rectChoosed?.right = currentX
                    MOVE_EDGE_TOP-> rectChoosed?.top = currentY
                    MOVE_EDGE_BOTTOM->rectChoosed?.bottom = currentY
                }

                // When the move is rejected, start stays put, and the next move is still measured
                // from the last accepted point.
                if(edge != MOVE_EDGE_NONE)
                {
                    startX = currentX
                    startY = currentY
                }

                if(isImageViewInitialized())
                    imageview.postInvalidate()

            }
        }
    }

    private fun checkMoveEdge(): Int
    {
        val distanceX = currentX - startX
        val distanceY = currentY - startY
        var edge = MOVE_EDGE_NONE

        // Grab tolerance is one sixth of the inner rectangle's shorter side. For example, an inner
        // rectangle of 120x60 gives 10 px, and a press farther than 10 px from all four candidate
        // edges on the dominant axis is ignored.
        val minDistance = min(rectFInner.width(), rectFInner.height())/6
        //check distance between edge and image parent
        if(!checkEdgeLimit(currentX, currentY, MIN_DISTANCE_TO_IMAGE_EDGE))
        {
            rectChoosed = null
            return MOVE_EDGE_NONE
        }

        // The axis with the larger absolute displacement decides whether a vertical or horizontal
        // edge moves; a tie goes to the vertical branch.
        if(abs(distanceX) - abs(distanceY) > 0)//on x, move to right or left
        {
            val leftInner = abs(startX - rectFInner.left)
            val rightInner = abs(startX - rectFInner.right)
            val leftOut = abs(startX - rectFOut.left)
            val rightOut = abs(startX - rectFOut.right)

            if(((leftInner > minDistance) && (rightInner > minDistance) && (leftOut > minDistance) && (rightOut > minDistance)))
            {
                rectChoosed = null
                return MOVE_EDGE_NONE
            }

            // Has no effect once rectChoosed is set, so the rectangle stays fixed for the rest of
            // the gesture.
            checkClosestRect(leftOut, rightOut, leftInner, rightInner)

            // Within the chosen rectangle, the edge nearer the start point moves. For example,
            // start x=105 with left=100 and right=300 selects left.
            if(abs(startX - rectChoosed!!.left) < abs(startX - rectChoosed!!.right))
            {
                edge = MOVE_EDGE_LEFT
                // Keeps the left edge at least MIN_DISTANCE_BETWEEN_EDGE short of the right edge,
                // so the width never collapses.
                if(rectChoosed != null && (rectChoosed!!.right - currentX) < MIN_DISTANCE_BETWEEN_EDGE) edge = MOVE_EDGE_NONE

                // These two checks keep the inner left edge at least 10 px inside the outer left
                // edge, whichever rectangle is being dragged, so the nesting is preserved.
                if(rectChoosed == rectFInner && currentX <= (rectFOut.left + MIN_DISTANCE_BETWEEN_EDGE))//when move inner, away warn
                    edge = MOVE_EDGE_NONE
                if(rectChoosed == rectFOut && currentX >= (rectFInner.left - MIN_DISTANCE_BETWEEN_EDGE))//when move outer, away warn
                    edge = MOVE_EDGE_NONE
            }
            else
            {
                edge = MOVE_EDGE_RIGHT
                // Mirror of the left case: keeps the width and keeps the inner right edge inside
                // the outer right edge.
                if(rectChoosed != null && (currentX - rectChoosed!!.left) < MIN_DISTANCE_BETWEEN_EDGE) edge = MOVE_EDGE_NONE

                if(rectChoosed == rectFInner && currentX >= (rectFOut.right - MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
                if(rectChoosed == rectFOut && currentX <= (rectFInner.right + MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
            }

        }
        else //on y, move to top or bottom
        {
            // The vertical branch repeats the horizontal logic with top and bottom in place of
            // left and right.
            val topInner = abs(startY - rectFInner.top)
            val bottomInner = abs(startY - rectFInner.bottom)
            val topOut = abs(startY - rectFOut.top)
            val bottomOut = abs(startY - rectFOut.bottom)

            if(((topInner > minDistance) && (bottomInner > minDistance) && (topOut > minDistance) && (bottomOut > minDistance)))
            {
                rectChoosed = null
                return MOVE_EDGE_NONE
            }

            checkClosestRect(topOut, bottomOut, topInner, bottomInner)

            if(abs(startY - rectChoosed!!.top) < abs(startY - rectChoosed!!.bottom))
            {
                edge = MOVE_EDGE_TOP
                if(rectChoosed != null && (rectChoosed!!.bottom - currentY) < MIN_DISTANCE_BETWEEN_EDGE) edge = MOVE_EDGE_NONE

                if(rectChoosed == rectFInner && currentY <= (rectFOut.top + MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
                if(rectChoosed == rectFOut && currentY >= (rectFInner.top - MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
            }
            else
            {
                edge = MOVE_EDGE_BOTTOM
                if(rectChoosed != null && (currentY - rectChoosed!!.top) < MIN_DISTANCE_BETWEEN_EDGE) edge = MOVE_EDGE_NONE

                if(rectChoosed == rectFInner && currentY >= (rectFOut.bottom - MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
                if(rectChoosed == rectFOut && currentY <= (rectFInner.bottom + MIN_DISTANCE_BETWEEN_EDGE))
                    edge = MOVE_EDGE_NONE
            }
        }

        return edge
    }

    //判断边缘是否大于最小值
    private fun checkEdgeLimit(x : Float, y : Float, distence : Int): Boolean
    {
        // Returns true only when the point lies at least distence pixels inside every side of
        // imageview.
        if ((x < distence) || (x > imageview.width - distence) || (y < distence) || (y > imageview.height - distence))
        {
            return false
        }
        else
        {
            return true
        }

    }

    //选择最近的矩形
    private fun checkClosestRect(denToOut1 : Float, denToOut2 : Float, denToInner1 : Float, denToInner2 : Float)
    {
        if(rectChoosed != null) return
        // Indices 0 and 1 belong to the outer rectangle, 2 and 3 to the inner one. sortedBy is
        // stable, so ties go to the lower index and favour the outer rectangle. For example,
        // distances (30, 200, 5, 150) give index 2, which selects inner.
        val list = listOf(Pair(0,denToOut1), Pair(1,denToOut2), Pair(2,denToInner1), Pair(3,denToInner2))

        list.sortedBy {
            it.second
                                       }.let { sortedList ->
            sortedList[0].first
        }.let { index->
            if(index < 2)
            {
                rectChoosed = rectFOut
                Log.e("tag", "checkClosestRect: choose out" )
            }
            else
            {
                rectChoosed = rectFInner
                Log.e("tag", "checkClosestRect: choose inner" )
            }
        }

    }


    /**
     * Anti-aliased outline strokes of width LINE_WIDTH; onDraw sets the colour again on each call.
     */
    override fun initPaint()
    {
        paint.apply{
            color = Color.RED
            strokeWidth = LINE_WIDTH
            style = Paint.Style.STROKE

            isAntiAlias = true

        }
    }

    override fun onDraw(canvas: Canvas?)
    {
        // One Paint is shared, so its colour must be set before each rectangle is drawn.
        paint.color = Color.RED
        canvas?.drawRect(rectFInner, paint)
        paint.color = Color.YELLOW
        canvas?.drawRect(rectFOut, paint)
    }

}
