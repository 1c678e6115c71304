/*
 * Builds a modal dialog that offers two calibration channels and a cancel button. The two channel
 * listeners are read only once, inside onCreateDialog, so a caller must assign them before the
 * dialog is shown. A listener left null leaves its button with no handler.
 */
package com.prirotor.mdvr.direct.p3common

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.databinding.DialogDirectP3ChannelSelectBinding
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment

class DirectP3ChannelSelectFragment: BaseDialogFragment() {

    var btn1ClickListener: View.OnClickListener? = null
    var btn2ClickListener: View.OnClickListener? = null

    private lateinit var viewBinding: DialogDirectP3ChannelSelectBinding

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        viewBinding = DialogDirectP3ChannelSelectBinding.inflate(LayoutInflater.from(context))

        viewBinding.btnChannel1.text = getString(R.string.channel) + "1"
        viewBinding.btnChannel2.text = getString(R.string.channel) + "2"

        viewBinding.commonCancelBtn.setOnClickListener {
            dismiss()
        }

        viewBinding.btnChannel1.setOnClickListener(btn1ClickListener)
        viewBinding.btnChannel2.setOnClickListener(btn2ClickListener)

        // The placeholder in the tip string is filled with an empty string.
        viewBinding.textTip.text = String.format(
            getString(R.string.select_calibration_channel_tip), "")

        val dialog = Dialog(context!!, R.style.DialogStyle)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(viewBinding.root)

        val attributes = dialog.window!!.attributes
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        // Integer arithmetic: on a 1280x720 display this gives 1280*1/2 = 640 by 2160/5 = 432
        // pixels, so the dialog is half the width and three fifths of the height.
        attributes.width = screenWidth * 1/2
        attributes.height = screenHeight * 3/5

        dialog.window!!.attributes = attributes

        return dialog
    }

}
