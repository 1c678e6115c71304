/*
 * Backs one row of a multi-device upgrade list. It inflates the row layout, shows the version,
 * position and device type, and tracks whether the row is checked and whether an upgrade is
 * running. Toggling the checkbox posts EventBus events. upgrade() calls the subclass's sendCommand
 * only for checked rows and shows the immediate outcome. Later reports arrive through setResult,
 * which lets the subclass decide via checkIfHandleResult whether a report belongs to this row.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.seldetor.video.entity.MessageEvent
import com.socks.library.KLog
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm.ChanneledDeviceSLA
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm.VeyesSLA
import com.prirotor.mdvr.direct.common.ErrorCode
import com.prirotor.mdvr.direct.databinding.LayoutMultiUpgradeItemBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseMultiVersionEntity (protected var context: Context){

    protected var generalImpl: GeneralImpl
    /**
     * Stays -1 unless set elsewhere, and is carried in the slave-device checked event.
     */
    var channel = -1
    protected var viewBinding:LayoutMultiUpgradeItemBinding
    /**
     * Set true only when sendCommand returns 0, and cleared when setResult accepts a non-zero
     * code.
     */
    var isUpgrading = false
    var mSlaveDeviceType = -1
    init {
        generalImpl = GeneralImpl.getInstance()
        viewBinding = LayoutMultiUpgradeItemBinding.inflate(LayoutInflater.from(context))
        // Runs for user taps and for programmatic changes made through setChecked, so both kinds
        // of change post the same events.
        viewBinding.checkbox.setOnCheckedChangeListener { _, isCheck ->
            val event = MessageEvent.MultiUpgradeCheckedChange()
            event.isCheck = isCheck
            EventBus.getDefault().post(event)
            // Every toggle posts the generic event first. These type checks then add
            // subclass-specific events, so a row may post two events for one toggle.
            if (this is VeyesSLA) {
                var mvd = MessageEvent.MultiUpgradeVeyesDeviceChecked()
                mvd.isCheck = isCheck
                EventBus.getDefault().post(mvd)
            }
            if (this is ChanneledDeviceSLA) {
                var mvd = MessageEvent.MultiUpgradeSlaveDeviceChecked()
                mvd.isCheck = isCheck
                // Carries the channel so listeners can tell which slave device changed.
                mvd.channel = channel
                EventBus.getDefault().post(mvd)
            }

        }
    }

    fun isChecked(): Boolean {
        return viewBinding.checkbox.isChecked
    }

    open fun setVersion(version: String) {
        viewBinding.textVersion.text = version
    }

    open fun getVersion(): String? {
        return viewBinding.textVersion.text.toString()
    }

    /**
     * Returns early when the state is unchanged, so a repeated call assigns nothing. A real change
     * still reaches the checkbox listener.
     */
    fun setChecked(isChecked: Boolean) {
        if (viewBinding.checkbox.isChecked == isChecked) return
        viewBinding.checkbox.isChecked = isChecked

    }

    /**
     * Maps 0 to 3 to the four corner labels, so for example 2 shows the left-rear string. Any
     * other value, including -1, shows "-".
     */
    open fun setSlaveDevicePostion(postion: Int) {
        var postionStr =""
        when (postion) {
            0 ->   // left-front
                postionStr = context.resources.getString(
                R.string.left_front
            )
            1 ->   // right - front
                postionStr = context.resources.getString(
                R.string.right_front
            )
            2 ->   // left-rear
                postionStr = context.resources.getString(
                R.string.left_rear
            )
            3 ->   // right-rear
                postionStr = context.resources.getString(
                R.string.right_rear
            )
            else ->   // unknown position
                postionStr = "-"
        }
        viewBinding.textPostion.text =
            postionStr

    }

    /**
     * Two-position variant: 0 shows left, 1 shows right, and anything else shows "-".
     */
    open fun setB3SlaveDevicePostion(postion: Int) {
        var postionStr = ""
        when (postion) {
            0 ->   // left
                postionStr = context.resources.getString(R.string.left)
            1 ->  // right
                postionStr = context.resources.getString(R.string.right)
            else ->   // unknown position
                postionStr = "-"
        }
        viewBinding.textPostion.text = postionStr

    }

    /**
     * Stores the raw type before mapping it. Values outside 0 to 15 leave the type text empty.
     */
    open fun setSlaveDeviceType(type: Int) {
        mSlaveDeviceType = type
        var typeStr =""
        when (type) {
            0 -> typeStr = "DVR"
            1 -> typeStr = "NVR"
            2 -> typeStr = "MDVR"
            3 -> typeStr = "XPAD"
            4 -> typeStr = "IPC"
            5 -> typeStr = "BWC"
            6 -> typeStr = "P2"
            7 -> typeStr = "DSM"
            8 -> typeStr = "AIBOX"
            9 -> typeStr = "RWATCH"
            10 -> typeStr = "GPS"
            11 -> typeStr = "DIALMODULE"
            12 -> typeStr = "GDS"
            13 -> typeStr = "ADKIT"
            14 -> typeStr = "P3"
            15 -> typeStr = "AIBOX-MA"
        }
        viewBinding.textType.text = typeStr

    }

    /**
     * upgrade() treats 0 as success and any other value as an error code to display.
     */
    abstract fun sendCommand(): Int

    /**
     * The -1 defaults mean no channel or position was supplied.
     */
    abstract fun checkIfHandleResult(channelOfResult:Int = -1, devPosition:Int = -1): Boolean


    /**
     * Unchecked rows return 0 without sending anything, so the caller sees the same value for a
     * skipped row and a successful send.
     */
    fun upgrade(): Int{
        val hasChecked = isChecked()
        if (hasChecked) {
            val result = sendCommand()
            Log.i("TAG", "upgrade: multi upgrade channel - $channel, result $result")
            // For example, a result of 0 marks the row upgrading and shows EXECUTING in the
            // success colour, while a result of 5 leaves it idle and shows the text ErrorCode maps
            // 5 to.
            isUpgrading = if (result == 0) true else false
                viewBinding.textResult.post {
                    if (result != 0) setResultTextAndColor(result)
                    else {

                        viewBinding.textResult.text =
                            context.resources.getString(R.string.EXECUTING)
                            viewBinding.textResult.setTextColor(context.resources.getColor(R.color.execute_success))

                    }
                }

            return result
        }
        return 0

    }

    /**
     * Changes the row only for a non-zero code on a checked row that the subclass accepts. A 0
     * report leaves the EXECUTING text in place.
     */
    fun setResult(channelOfResult: Int = -1, devPosition: Int = -1, errorcode: Int) {
        // This log line evaluates checkIfHandleResult even on calls that return early below.
        KLog.e("ai","UPEVENTSTATUS  setResult   channel= ${channelOfResult}, pos = $devPosition ,errorcode = $errorcode ," +  checkIfHandleResult(channelOfResult, devPosition))

        val hasChecked = isChecked()
        if (errorcode == 0) {
            return
        }
        if (!hasChecked ) {
            return
        }

        if ( !checkIfHandleResult(channelOfResult, devPosition)) {
            return
        }
        isUpgrading = false
        setResultTextAndColor(errorcode)
    }

    fun getView() : View {
        return viewBinding.root
    }

    /**
     * Posts the update to the view's queue. ErrorCode supplies both the string resource and
     * whether the success or the failure colour applies.
     */
    private fun setResultTextAndColor(errorcode: Int) {
        viewBinding.textResult.post {
            viewBinding.textResult.text = context.getString(ErrorCode.parseCode(errorcode))
            if (ErrorCode.parseCodeColor(errorcode)) {
                viewBinding.textResult.setTextColor(context.resources.getColor(R.color.execute_success))
            } else {
                viewBinding.textResult.setTextColor(context.resources.getColor(R.color.execute_failed))
            }
        }
    }


}
