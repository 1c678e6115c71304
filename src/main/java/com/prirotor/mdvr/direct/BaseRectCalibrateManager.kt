/*
 * Lets a user reshape an axis-aligned rectangle over an image by dragging one edge at a time, and
 * converts it between image and view coordinates. drawPoints maps two corner points from image
 * space, or from the original resolution when both of its dimensions are set, into rectF and asks
 * the view to redraw. resultPointList maps rectF back the same way. onTouch records the press
 * position on ACTION_DOWN, and on each ACTION_MOVE checkMoveEdge picks which edge, if any, the
 * drag should move.
 */
package com.prirotor.mdvr.direct

import android.graphics.Point
import android.graphics.RectF
import android.view.MotionEvent

import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager

import kotlin.math.abs
import kotlin.math.min

/**
 * 矩形标定区域管理基类
 */
abstract class BaseRectCalibrateManager:BaseCalibrationManager() {
    /**
     * Rectangle in view pixels, shared by drawing, touch handling and resultPointList.
     */
    protected val rectF = RectF()
    private val MOVE_EDGE_NONE = -1
    private val MOVE_EDGE_LEFT = 1
    private val MOVE_EDGE_RIGHT = 2
    private val MOVE_EDGE_TOP = 3
    private val MOVE_EDGE_BOTTOM = 4
    /**
     * Smallest allowed gap, in view pixels, between opposite edges after a drag.
     */
    private val MIN_DISTANCE_BETWEEN_EDGE = 80
    /**
     * Margin an edge must keep from the view border; at 0 an edge may reach the border but not
     * cross it.
     */
    private var MIN_DISTANCE_TO_IMAGE_EDGE = 0
    private var startX = 0f;
    private var startY = 0f;
    private var currentX = 0f
    private var currentY = 0f
    private val moveEdge = MOVE_EDGE_NONE

    /**
     * 将设置好的参数在屏幕上显示
     */
    override fun drawPoints(originPoints: List<Point>) {
        // Zero width means no image size has been set, so mapping is refused.
        if (imageWidth == 0) {
            throw IllegalArgumentException("image must be setted first")
        } else {
            viewWidth = imageview.measuredWidth
            viewHeight = imageview.measuredHeight
            var width = imageWidth;
            var height = imageHeight;
            // The original resolution is used only when both its width and height are nonzero;
            // otherwise the image size is the reference.
            if(originalResolutionWidth!=0 && originalResolutionHeight!=0){
                width = originalResolutionWidth
                height = originalResolutionHeight
            }
            uiPointList.clear()
            // Point 0 supplies left and bottom, and point 1 supplies right and top, so the
            // lower-left corner comes first and the upper-right second; the list needs at least
            // two entries.
            rectF.left = getSizeInUI(width, viewWidth, originPoints[0].x).toFloat()
            rectF.top = getSizeInUI(height, viewHeight, originPoints[1].y).toFloat()
            rectF.right = getSizeInUI(width, viewWidth, originPoints[1].x).toFloat()
            rectF.bottom = getSizeInUI(height, viewHeight, originPoints[0].y).toFloat()
            imageview!!.postInvalidate()
        }
    }

    /**
     * 返回设置的参数
     */
    override val resultPointList: ArrayList<Point> get() {
        if (rectF == null) return arrayListOf()
        var width = imageWidth;
        var height = imageHeight;
        if(originalResolutionWidth!=0 && originalResolutionHeight!=0){
            width = originalResolutionWidth
            height = originalResolutionHeight
        }
        // Produces the same corner order drawPoints reads: lower-left first, upper-right second.
        return arrayListOf<Point>().apply {
            add(Point().apply {
                x = getSizeInImage(width, viewWidth, rectF.left)
                y = getSizeInImage(height, viewHeight, rectF.bottom)
            })
            add(Point().apply {
                x = getSizeInImage(width, viewWidth, rectF.right)
                y = getSizeInImage(height, viewHeight, rectF.top)
            })
        }
    }

    /**
     * A null event throws at the !! below. Each ACTION_MOVE may move one edge to the finger; when
     * it does, the finger becomes the new reference point, so the next move is judged from there.
     */
    override fun onTouch(event: MotionEvent?) {

        when (event!!.action) {
            MotionEvent.ACTION_MOVE -> {
                currentX  = event.x
                currentY = event.y
                val edge = checkMoveEdge()
                when(edge){
                    MOVE_EDGE_LEFT -> rectF.left = currentX
                    MOVE_EDGE_RIGHT -> rectF.right = currentX
                    MOVE_EDGE_TOP -> rectF.top = currentY
                    MOVE_EDGE_BOTTOM -> rectF.bottom = currentY
                }
                if(edge != MOVE_EDGE_NONE){
                    startX = currentX
                    startY = currentY
                }
                if(isImageViewInitialized())
                imageview!!.postInvalidate()
            }
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
        }
    }

    /**
     * Picks the single edge a move targets. The axis with the larger movement from the reference
     * point chooses horizontal or vertical edges, then the nearer edge wins if it lies within a
     * sixth of the rectangle's shorter side. Example: a 300x120 rectangle gives a threshold of 20,
     * so a horizontal drag starting 15 px from the left edge moves left, while one starting 40 px
     * from both edges moves nothing.
     */
    private fun checkMoveEdge():Int{
        val xDirectionAbs = currentX - startX
        val yDirectionAbs = currentY - startY

        val minMovingDistance = min(rectF.width(), rectF.height()) / 6
        var edge: Int

        // Equal x and y movement falls to the vertical branch.
        if(abs(xDirectionAbs) - abs(yDirectionAbs) > 0){
            //stimulate moving left to right, or right to left
            val left = abs(startX - rectF.left)
            val right = abs(startX - rectF.right)

            if(left > minMovingDistance && right > minMovingDistance){
                return MOVE_EDGE_NONE;
            }
            if(left < right){
                //鼠标位置和左移比右移更接近, 认为操作意图是移动左边
                edge = MOVE_EDGE_LEFT
                //如果新的左边小于getMinDistanceToImageEdge, 不允许移动
                if(currentX < MIN_DISTANCE_TO_IMAGE_EDGE){
                    edge = MOVE_EDGE_NONE
                }
                //如果新的左边与右边的距离小于getMinDistanceBetweenEdge, 不允许移动
                if(rectF.right - currentX < MIN_DISTANCE_BETWEEN_EDGE){
                    edge = MOVE_EDGE_NONE
                }
            }else{
                //moving the right edge
                edge = MOVE_EDGE_RIGHT

                //如果新的右边大于getWidth - getMinDistanceToImageEdge, 不允许移动
                if(imageview!!.width - currentX < MIN_DISTANCE_TO_IMAGE_EDGE){
                    edge = MOVE_EDGE_NONE
                }
                //如果新的左边与右边的距离小于getMinDistanceBetweenEdge, 不允许移动
                if(currentX - rectF.left < MIN_DISTANCE_BETWEEN_EDGE){
                    edge = MOVE_EDGE_NONE
                }
            }
        }else{
            //stimulate moving down to top, or top to down
            val top = abs(startY - rectF.top)
            val bottom = abs(startY - rectF.bottom)
            if(top > minMovingDistance && bottom > minMovingDistance){
                //dosent move any one edge
                return MOVE_EDGE_NONE
            }
            if(top < bottom){
                //moving the top edge
                edge = MOVE_EDGE_TOP
                // The top may not go above the margin or come within MIN_DISTANCE_BETWEEN_EDGE of
                // the bottom.
                if(currentY < MIN_DISTANCE_TO_IMAGE_EDGE){
                    edge = MOVE_EDGE_NONE
                }
                if(rectF.bottom - currentY < MIN_DISTANCE_BETWEEN_EDGE){
                    edge = MOVE_EDGE_NONE
                }
            }else{
                //moving the bottom edge
                edge = MOVE_EDGE_BOTTOM
                // The bottom is limited like the right edge, but against the view height.
                if(imageview!!.height - currentY < MIN_DISTANCE_TO_IMAGE_EDGE){
                    edge = MOVE_EDGE_NONE
                }
                if(currentY - rectF.top < MIN_DISTANCE_BETWEEN_EDGE){
                    edge = MOVE_EDGE_NONE
                }
            }
        }
        return edge
    }
}
