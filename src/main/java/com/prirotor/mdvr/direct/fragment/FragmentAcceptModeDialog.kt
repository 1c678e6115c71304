/*
 * Collects a speed value and asks the SDK's GeneralImpl to enter acceptance mode with it, then
 * shows a floating window that stays on screen after the dialog closes. A return of 0 or
 * NOT_SUPPORT_FUNCTION marks the mode as active in shared preferences, and any other code is shown
 * as a toast. The floating view and its click callback are stored in FloatingWindowManager before
 * showing, so onActivityResult can later show that same view once overlay permission is granted.
 * Clicking the floating window posts a QuitAcceptMode event on the default EventBus.
 */
package com.prirotor.mdvr.direct.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.seldetor.video.entity.MessageEvent
import com.symetia.sdk2.ApplicationHolder
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.databinding.AcceptmodeDialogBinding
import com.prirotor.mdvr.direct.databinding.AcceptmodeFloatingWindowBinding
import com.prirotor.mdvr.direct.util.FloatingWindowManager
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus

/**
 * 进入受理模式设置对话框
 */
class FragmentAcceptModeDialog : BaseDialogFragment() {

    val general: GeneralImpl = GeneralImpl.getInstance()
    /**
     * Starts at 50 and is replaced by the entered value on each OK click whose text parses as an
     * Int.
     */
    var mSpeed = 50
    var windowmanager: WindowManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!, R.style.MyDialogStyle)
        val binding = AcceptmodeDialogBinding.inflate(activity!!.layoutInflater)
        binding.commonTitle.setText(R.string.acceptance)
        binding.commonCancelBtn.setOnClickListener { dismiss() }
        binding.commonOkBtn.setOnClickListener {
            // If the field is empty or not a whole number, the click does nothing and the dialog
            // stays open.
            mSpeed = binding.textSpeed.text.toString().toIntOrNull() ?: return@setOnClickListener
            var ret = general.enterAcceptanceMode(mSpeed)
            // NOT_SUPPORT_FUNCTION is treated like success (0), so both record acceptance mode in
            // preferences instead of showing a toast.
            if (ret != 0 && ret != ErrorCode.NOT_SUPPORT_FUNCTION.code) {
                Toast.makeText(context, getString(ErrorCode.parseCode(ret)), Toast.LENGTH_SHORT).show()
            } else {
                SharedPreferencesUtil.getInstance(context).setInAcceptanceMode(true)
            }

            // This runs after either branch above, so the floating window is prepared whether or
            // not the SDK call returned an error.
            val floatingViewBinding = AcceptmodeFloatingWindowBinding.inflate(layoutInflater)
            floatingViewBinding.textSpeed.text = mSpeed.toString()
            //设置悬浮窗被点击后的回调（退出受理模式）
            FloatingWindowManager.clickBlock = {
                EventBus.getDefault().post(MessageEvent.QuitAcceptMode())
            }
            //获取视图布局
            FloatingWindowManager.FLOATING_VIEW = floatingViewBinding.root
            //在屏幕中央显示浮动窗口
            if (FloatingWindowManager.checkFloatingPermission(activity!!, getString(R.string.float_window_tip))) {
                FloatingWindowManager.showFloatingView(FloatingWindowManager.Position.CENTER)
            }
            // Only the dialog closes; the floating window, if shown, stays until its click posts
            // the quit event.
            dismiss()
        }

        dialog.setContentView(binding.root)

        val window = dialog.window!!
        val lp = window.attributes
        window.setGravity(Gravity.CENTER)
        val width = window.windowManager.defaultDisplay.width
        val height = window.windowManager.defaultDisplay.height
        // The dialog takes 55% of the display width and 50% of its height, e.g. a 1920x1080
        // display gives 1056x540.
        lp.width = (width * 0.55).toInt()
        lp.height = (height * 0.5).toInt()
        window.attributes = lp

        //获取到焦点
        binding.textSpeed.isFocusableInTouchMode = true
        // Focuses the speed field so typing can start without first tapping it.
        binding.textSpeed.requestFocus()

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Check if the permission is granted or not.
        if (resultCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //悬浮窗所需要的权限授权成功，则在屏幕中间显示悬浮窗
            if (Settings.canDrawOverlays(ApplicationHolder.application)) {
                FloatingWindowManager.showFloatingView(FloatingWindowManager.Position.CENTER)
            }
        }
    }
}
