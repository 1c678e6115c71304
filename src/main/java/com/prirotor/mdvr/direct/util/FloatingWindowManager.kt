/*
 * Keeps one overlay view in the system window layer, lets the user drag it with a finger, and
 * reports short taps through clickBlock. A caller checks checkFloatingPermission first, assigns
 * FLOATING_VIEW, and then calls showFloatingView; removeFloatingView detaches the view and clears
 * FLOATING_VIEW. All state lives in this singleton. The window manager and layoutParams are
 * created on the first show and reused afterwards, and the touch listener moves the window by
 * rewriting those same layoutParams.
 */
package com.prirotor.mdvr.direct.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.socks.library.KLog
import com.symetia.sdk2.ApplicationHolder

object FloatingWindowManager {
    enum class Position {
        LEFT_TOP, RIGHT_TOP, CENTER, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    /**
     * 检查是否有悬浮窗权限，没有则提示并跳转到设置页申请
     */
    fun checkFloatingPermission(activity: Activity, permissionTip: String): Boolean {
        // Below Android M drawing overlays needs no runtime grant, so true is returned. Otherwise
        // a missing grant shows the tip, opens the overlay settings page with request code 100 for
        // the activity's onActivityResult, and returns false at once without waiting for the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(ApplicationHolder.application)) {
                Toast.makeText(activity, permissionTip, Toast.LENGTH_SHORT).show()

                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivityForResult(intent, 100)
                return false
            }
            return true
        }
        return true
    }

    /**
     * Called with FLOATING_VIEW after a tap; the default does nothing.
     */
    var clickBlock : (View?) -> Unit = {}

    var FLOATING_VIEW: View? = null
    var windowmanager: WindowManager? = null
    var layoutParams = WindowManager.LayoutParams()
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    var touchDownEventTime = 0L
    fun showFloatingView(position: Position) {
        FLOATING_VIEW ?: return
        // Setup and positioning run only while windowmanager is null, so only the first show uses
        // position. Later calls reuse the saved layoutParams, even after removeFloatingView.
        if (windowmanager == null) {
            windowmanager = FLOATING_VIEW?.context?.applicationContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            layoutParams = WindowManager.LayoutParams()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0+
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }

            //设置图片格式，效果为背景透明
            layoutParams.format = PixelFormat.TRANSLUCENT

            //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
            layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            //设置悬浮窗口长宽为自适应内容
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            //调整悬浮窗显示的停靠位置为左侧置顶
            layoutParams.gravity = Gravity.LEFT or Gravity.TOP

            var screenWidth = FLOATING_VIEW?.context?.applicationContext!!.resources.displayMetrics.widthPixels
            var screenHeight = FLOATING_VIEW?.context?.applicationContext!!.resources.displayMetrics.heightPixels

            // Posted so that measuredWidth and measuredHeight are set once addView below has laid
            // the view out. For CENTER on a 1280x720 screen with a 200x100 view, x = 640 - 200 =
            // 440 and y = 360 - 100 = 260.
            FLOATING_VIEW?.post {

                when(position){

                    Position.CENTER -> {
                        layoutParams.x = screenWidth/2 - (FLOATING_VIEW?.measuredWidth?:0)
                        layoutParams.y = screenHeight/2 - (FLOATING_VIEW?.measuredHeight?:0)
                    }

                    Position.LEFT_TOP -> {
                        layoutParams.x = 0
                        layoutParams.y = 0
                    }

                    Position.LEFT_BOTTOM -> {
                        layoutParams.x = 0
                        layoutParams.y = screenHeight
                    }

                    Position.RIGHT_TOP -> {
                        layoutParams.x = screenWidth
                        layoutParams.y = 0
                    }

                    Position.RIGHT_BOTTOM -> {
                        layoutParams.x = screenWidth
                        layoutParams.y = screenHeight
                    }
                }

                windowmanager?.updateViewLayout(FLOATING_VIEW, layoutParams)
            }
        }


        // addView runs only when this view is not already attached.
        addFloatingViewClickListener()

        if (FLOATING_VIEW?.parent == null) {
            windowmanager?.addView(FLOATING_VIEW, layoutParams)
        }
    }

    fun  removeFloatingView() {
        FLOATING_VIEW?.let {
            windowmanager?.removeView(FLOATING_VIEW)
            FLOATING_VIEW = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addFloatingViewClickListener() {
        // Each call to showFloatingView installs a fresh listener, replacing the previous one.
        FLOATING_VIEW?.setOnTouchListener { v, event ->

            var x = event.rawX.toInt()
            var y = event.rawY.toInt() // 手指与屏幕的坐标

            if (event.action == MotionEvent.ACTION_UP) { // 手指抬起
                var rect = Rect()
                FLOATING_VIEW?.getGlobalVisibleRect(rect)
                // The view is its window's root, so its global rectangle is in the window's own
                // coordinates, as the view-local event coordinates are, wherever the window sits.
                if(rect.contains(event.x.toInt(), event.y.toInt())){
                    //点击事件
                    if(System.currentTimeMillis() - touchDownEventTime <= 200){
                        // Runs only when the finger lifts within 200 ms of ACTION_DOWN; a longer
                        // press ends with no click.
                        clickBlock(FLOATING_VIEW)
                    }
                }

                true

            }else if(event.action == MotionEvent.ACTION_DOWN){//手指压在屏幕的动作
                touchDownEventTime = System.currentTimeMillis()
                false
            } else if (event.action == MotionEvent.ACTION_MOVE) {//手指移动
                // Gravity LEFT|TOP makes x and y the window's top-left offset, so subtracting half
                // the measured size centres the window on the finger. For example, rawX 500 with a
                // view 200 wide gives x = 400.
                KLog.e("float", "action move,  x:"+x+",y:"+y + " ,  layout x:" + layoutParams.x + " , layout y:" + layoutParams.y)
                //让悬浮窗中心跟随手指
                layoutParams.x = x - (FLOATING_VIEW!!.measuredWidth / 2)
                layoutParams.y = y - (FLOATING_VIEW!!.measuredHeight / 2)

                //变动画面
                windowmanager?.updateViewLayout(FLOATING_VIEW, layoutParams)
                true
            }else{
                false
            }
        }
    }
}
