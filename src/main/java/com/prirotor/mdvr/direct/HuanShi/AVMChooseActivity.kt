/*
 * Shows a menu screen for AVM calibration and blind-spot (BSD) features, where each button leaves
 * the screen, goes back or starts another activity. On startup it registers with EventBus and asks
 * the view model to update the calibration status. onAvmCalibrateResult stores each delivered
 * status in avmIntStatus, and the two BSD buttons check that value before opening their screens.
 * The EventBus registration is undone in onDestroy.
 */
package com.prirotor.mdvr.direct.HuanShi

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.prirotor.mdvr.direct.AVMViewModel
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AVMChooseActivity : AIbaseActivity() {

    private val avmViewModel: AVMViewModel by lazy {
        return@lazy ViewModelProviders.of(this).get(AVMViewModel::class.java)
    }

    /**
     * Last calibration status received through EventBus. It starts at 0, so the BSD buttons open
     * their screens until a status of 1 arrives.
     */
    var avmIntStatus = 0


    override fun initViews(vararg views: View?) {
        findViewById<Button>(R.id.btn_exit).setOnClickListener {
            toHome(this)
        }
        findViewById<Button>(R.id.btn_previous).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_auto_calibrate).setOnClickListener {
            startActivity(Intent(this, AVMCalibrateActivity::class.java))
        }

        findViewById<Button>(R.id.btn_manual_calibrate).setOnClickListener {
            startActivity(Intent(this, AVMManualCalibrateActivity::class.java))
        }

        findViewById<Button>(R.id.btn_car_setting).setOnClickListener {
            startActivity(Intent(this, AVMCarModelActivity::class.java))
        }

        // A status of exactly 1 blocks the BSD preview and shows the tip dialog instead. Any other
        // value, including the initial 0, opens the preview.
        findViewById<Button>(R.id.btn_360_bsd).setOnClickListener {

            if(avmIntStatus==1){
                showAVMTipDialog()
            }else{
                //360 BSD Preview
                val intent = Intent(this@AVMChooseActivity, HuanShiBSDPreviewActivity::class.java)
                startActivity(intent)
            }

        }


        // Uses the same status check as the preview button, with the branches written in reverse
        // order.
        findViewById<Button>(R.id.btn_bsd_quick_cali).setOnClickListener{

            if(avmIntStatus!=1) {
                //BSD quick calibration
                val intent = Intent(this@AVMChooseActivity, HuanShiBSDQuickCailActivity::class.java)
                startActivity(intent)
            }else{
                showAVMTipDialog()
            }
        }
    }


    /**
     * Builds a dialog with only an OK button, which cannot be dismissed by tapping outside it.
     * Pressing OK only closes it. Each call creates and shows a new dialog under the tag "tip".
     */
    @Synchronized
    private fun showAVMTipDialog() {
        val dialog = FragmentCommonDialog()
        dialog.setTitle(getString(R.string.message))
        dialog.setContent(getString(R.string.look_around_tip))
        dialog.setShowCancelBtn(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOkBtnText(getString(R.string.back))
        dialog.setOnOKListener(object : FragmentCommonDialog.onOkListener {
            override fun okListener() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "tip")

    }



    /**
     * Registers for events before requesting the status, so a result posted in response can reach
     * onAvmCalibrateResult.
     */
    override fun doBusiness(mContext: Context) {
        registerEventBus()
        //更新标定状态
        avmViewModel.getAvmCalibrateStatus()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_avm_choose
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvmCalibrateResult(status: MessageEvent.AVMCalibrateStatus) {
        KLog.d("STATUS", "status onAvmCalibrateResult ${status.status}")
        avmIntStatus = status.status

    }


    /**
     * Unregisters here so the destroyed activity stops receiving status events.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

}
