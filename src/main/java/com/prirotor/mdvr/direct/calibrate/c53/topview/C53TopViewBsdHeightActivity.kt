/*
 * Lets the user enter a blind-spot height for the top-view BSD side chosen by
 * Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION, checks it against a cm or inch range and saves it
 * through C53BsdCalibrationViewModel. doBusiness registers LiveData observers, then requests the
 * stored height and the ADAS height unit, which fill the height field and the range label.
 * Pressing next validates the entry and sends it. A save result of 0 leads to a channel lookup for
 * the side's CalibrationUse, and a found channel opens CommonCalibrateModePreviewActivity.
 */
package com.prirotor.mdvr.direct.calibrate.c53.topview

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.symetia.ibase.base.BaseActivity
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdCalibrationViewModel
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.AdasHeightEntity
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.util.ToastUtils

class C53TopViewBsdHeightActivity : BaseActivity() {
    var direction = 0
    lateinit var textTitle: TextView
    lateinit var img: ImageView
    lateinit var mViewModel: C53BsdCalibrationViewModel
    lateinit var mSmartpadAiCalibrationViewModel: SmartpadAiCalibrationViewModel
    lateinit var btnNext: Button
    lateinit var btnBack: Button
    lateinit var presetPointCheckbox: CheckBox
    lateinit var textHeight: TextView
    lateinit var textTitleHeight: TextView
    lateinit var textRange: TextView
    /**
     * Only index 0 of these bound arrays is read here, giving 200..500 in cm and 78..196 in
     * inches.
     */
    var minValueArray = intArrayOf(200, 0, 200)
    var maxValueArray = intArrayOf(500, 500, 10000)
    var minValueInchArray = intArrayOf(78, 0, 78)
    var maxValueInchArray = intArrayOf(196, 196, 3937)
    /**
     * Starts at 0, so the cm bounds apply until the ADAS height observer sets it; onClick switches
     * to the inch arrays only when it is 1.
     */
    var unit = 0//0cm 1inch
    override fun bindLayout(): Int {
         return R.layout.activity_c53_height
    }

    override fun initViews(vararg views: View?) {
            // A direction of 0 shows the left title and image, and any other value shows the right
            // ones.
            if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION == 0) {
                var s = getString(R.string.c53_param_input_tip)
                s = String.format(s, getString(R.string.left_blind_spot))
                textTitle.text = s
                img.setImageResource(R.drawable.left_bsd)
            }else{
                var s =  getString(R.string.c53_param_input_tip)
                s = String.format(s, getString(R.string.right_blind_spot))
                textTitle.text = s
                img.setImageResource(R.drawable.right_bsd)
            }
    }

    override fun doBusiness(context: Context?) {
        mViewModel = ViewModelProviders.of(this).get(C53BsdCalibrationViewModel::class.java)
        mSmartpadAiCalibrationViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel::class.java)
        // Fills the height field with the stored bsdHeight and closes the progress indicator
        // opened at the end of doBusiness.
        mViewModel!!.livedata_getTopviewBsdParam.observe(this, Observer<C53TopBSDEntity> {
            if (it == null) return@Observer
            dismissProgress()
            textHeight.setText(""+it.bsdHeight.toString())
        })
        mViewModel!!.livedata_setTopviewBsdHeightParamResult.observe(this, Observer<Int> {
            if (it == null) return@Observer
            dismissProgress()
            // Only a result of 0 continues to the preview, and any other code shows the
            // save-failed toast.
            if (it == 0) {
                //jump to preview page
                val use = if (Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION == 0) CalibrationUse.LEFT_TOPVIEW_BSD else CalibrationUse.RIGHT_TOPVIEW_BSD
                // The channel found for this use arrives through the livedata_gotChannelIndexByUse
                // observer below.
                mViewModel.getUseChannel(use)
            }else{
                Toast.makeText(applicationContext, getString(R.string.p2_preview_save_failed), Toast.LENGTH_SHORT).show()
            }
            // Clearing the value means a later delivery of this LiveData carries null, which the
            // guard skips instead of repeating the toast or channel lookup.
            mViewModel.livedata_setTopviewBsdHeightParamResult.value = null
        })
        mViewModel.livedata_gotChannelIndexByUse.observe(this, Observer<Int> {
            if (it ==null) return@Observer
            // A result of -1 means no channel is set for this use, so the user gets a tip and
            // stays on this page.
            if (it == -1) {
                ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip))
            } else {
                Log.e("Tag", "Channel: =" + it +" it = " + it )
                val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                // The preview activity receives the target activity as a class-name string plus
                // the channel index.
                intent.putExtra("PARAM_CLASS", C53TopCalibrationActivity::class.java.name)
                intent.putExtra("PARAM_CHANNEL", it!!)
                startActivity(intent)
            }
            mViewModel.livedata_gotChannelIndexByUse.value = null
        })
        mSmartpadAiCalibrationViewModel.liveData_getAdasHeigth.observe(this, Observer<AdasHeightEntity> {
            if (it ==null) return@Observer
            // A heightUnit of 0 labels the range in cm, and any other value labels it in inches.
            unit = it.heightUnit
            if (it.heightUnit == 0) {
                textRange.setText("(" + minValueArray[0] + "-" + maxValueArray[0] + ") " + getString(R.string.cm))
            }else{
                textRange.setText("(" + minValueInchArray[0] + "-" + maxValueInchArray[0] + ") " + getString(R.string.inches))
            }
        })
        // The progress shown here is dismissed by the height observer or by the save-result
        // observer, not by the ADAS unit observer.
        showProgress()
        mViewModel!!.getTopviewBsdParam()
        mViewModel!!.getSideBsdParam()
        mSmartpadAiCalibrationViewModel!!.getAdasSetupHeight()
    }

    fun onClick(view:View) {
            when(view.id) {
                R.id.use_preset_point_checkbox->{
                    // Swaps the background so it matches the new checked state.
                    if (presetPointCheckbox.isChecked) presetPointCheckbox.setBackgroundResource(R.drawable.playback_checkbox_selected)
                    else presetPointCheckbox.setBackgroundResource(R.drawable.playback_checkbox_selector)
                }
                R.id.btn_next->{
                    val text = textHeight.text.toString()
                    var minArr = minValueArray
                    var maxArr = maxValueArray
                    // With unit 1, a value of 100 is checked against 78..196 instead of 200..500.
                    if (unit ==1) {
                        minArr = minValueInchArray
                        maxArr = maxValueInchArray
                    }
                    if (TextUtils.isEmpty(text)) {
                        textHeight.error  =getString(R.string.setting_server_param_isEmpty)
                        return
                    }
                    // Bounds come from index 0 of the active unit's arrays, so the accepted range
                    // always matches the range label. For example, in cm 200..500 is accepted, and
                    // in inches 78..196. An entry like "-" or a number too large for Int is
                    // treated as an invalid value.
                    val value = text.toIntOrNull()
                    if (value == null || value > maxArr[0] || value < minArr[0] ) {
                        textHeight.error = getString(R.string.invalid_value)
                        return
                    }
                    showProgress()
                    // Both the side and top-view heights are sent for the same direction, but only
                    // the top-view result is observed here to drive navigation.
                    mViewModel.setSideBsdHeight(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION, text.toInt())
                    mViewModel.setTopviewBsdHeight(Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION, text.toInt())
                    // The shared preset is written as soon as the request is sent, before any
                    // result arrives. For example, 300 with the box checked stores 300, and an
                    // unchecked box stores -1.
                    if (presetPointCheckbox.isChecked) Constant.c53PresetHeight = textHeight.text.toString().toInt()
                    else Constant.c53PresetHeight = -1
                }
                R.id.btn_back->{
                    // Closes this page without saving.
                    finish()
                }
            }
    }


}
