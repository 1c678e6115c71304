/*
 * Collects the mounting height for the left or right side blind-spot calibration and hands off to
 * the camera preview once the height is saved. On start, doBusiness registers LiveData observers
 * and then requests the current side BSD parameters, the top-view BSD parameters and the ADAS
 * setup height. The replies fill the height field and set the unit and range hint. Pressing next
 * validates the height and writes it to both the side and top-view BSD settings. A successful side
 * write triggers a channel lookup by use, whose result either shows a tip or opens
 * CommonCalibrateModePreviewActivity. Constant.C53_BSD_CURRENT_DIRECTION selects left (0) or right
 * (any other value) throughout.
 */
package com.prirotor.mdvr.direct.calibrate.c53.side

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.text.TextUtils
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
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.util.ToastUtils

class C53SideBsdHeightActivity : BaseActivity() {

    lateinit var mViewModel: C53BsdCalibrationViewModel
    lateinit var mSmartpadAiCalibrationViewModel: SmartpadAiCalibrationViewModel


    lateinit var textTitleHeight: TextView
    lateinit var btnBack: Button
    lateinit var btnNext: Button
    lateinit var img: ImageView
    lateinit var textTitle: TextView
    lateinit var textRange: TextView
    lateinit var textHeight: TextView
    lateinit var presetPointCheckbox: CheckBox

    override fun bindLayout(): Int {
        return R.layout.activity_c53_height
    }

    private var direction = 0
    private var unit = 0
    /**
     * Lower bounds in centimetres. Only index 0 is read in this activity, for the range hint and
     * for validation, so the accepted metric range is 200 to 500.
     */
    var minValueArray = intArrayOf(200, 0, 200)

    var maxValueArray = intArrayOf(500, 500, 10000)

    /**
     * Inch bounds used when unit is 1. Index 0 gives an accepted range of 78 to 196 inches.
     */
    var minValueInchArray = intArrayOf(78, 0, 78)

    var maxValueInchArray = intArrayOf(196, 196, 3937)


    fun getDirection(): Int {
        return direction
    }

    fun setDirection(direction: Int) {
        this.direction = direction
    }

    fun getUnit(): Int {
        return unit
    }

    fun setUnit(unit: Int) {
        this.unit = unit
    }

    override fun initViews(vararg views: View?) {
        // Direction 0 means left; every other value shows the right-side title and image.
        if (Constant.C53_BSD_CURRENT_DIRECTION == 0) {
            val language_value = getString(R.string.c53_param_input_tip)
            val message = String.format(language_value, getString(R.string.left_bsd))
            textTitle.setText(message)
            img.setImageResource(R.drawable.left_bsd)
        } else {
            val language_value = getString(R.string.c53_param_input_tip)
            val message = String.format(language_value, getString(R.string.right_bsd))
            textTitle.setText(message)
            img.setImageResource(R.drawable.right_bsd)
        }
    }

    override fun doBusiness(context: Context?) {
        mViewModel = ViewModelProviders.of(this).get(C53BsdCalibrationViewModel::class.java)
        mSmartpadAiCalibrationViewModel =
            ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel::class.java)
        // 返回侧边BSD参数回调
        mViewModel.livedata_getSideBsdParam.observe(this, Observer {
            // A null reply is ignored and leaves the progress dialog showing; otherwise the stored
            // height pre-fills the field.
            it ?: return@Observer
            dismissProgress()
            textHeight.setText("" + it.getBsdHeight())
        })
        // 设置侧边BSD 高度 回调
        mViewModel.livedata_setSideBsdHeightParamResult.observe(this, Observer {
            it ?: return@Observer
            dismissProgress()
            // Result 0 means the side height was saved. The channel assigned to the matching BSD
            // use is then looked up, and its index arrives in livedata_gotChannelIndexByUse.
            if (it == 0) {
                val channel = if (Constant.C53_BSD_CURRENT_DIRECTION == 0)
                    CalibrationUse.BSD_LEFT
                else
                    CalibrationUse.BSD_RIGHT
                mViewModel.getUseChannel(channel)
            } else {
                Toast.makeText(
                    applicationContext, getString(R.string.p2_preview_save_failed), Toast.LENGTH_SHORT
                ).show()
            }
            // Clearing the value stops LiveData from redelivering the same result when the
            // activity becomes active again, which would repeat the lookup or toast. The null
            // guard above skips the cleared value.
            mViewModel.livedata_setSideBsdHeightParamResult.value = null
        })

        //根据use 找对应的通道index，如果index为-1 , 则提示设置use通道
        mViewModel.livedata_gotChannelIndexByUse.observe(this, Observer {
            it ?: return@Observer
            // -1 means no channel has the BSD use yet, so the user is told to set one instead of
            // opening the preview.
            if (it == -1) {
                ToastUtils.getInstance()
                    .showToast(this, getString(R.string.c53_set_channel_use_tip))
            } else {
                var intent =
                    Intent(this, CommonCalibrateModePreviewActivity::class.java)
                // The preview activity receives the class name of the next calibration screen and
                // the channel index found for the current side.
                intent.putExtra("PARAM_CLASS", C53SideBsdCalibrationActivity::class.java.name)
                intent.putExtra("PARAM_CHANNEL", it)
                startActivity(intent)
            }
            mViewModel.livedata_gotChannelIndexByUse.value = null
        })
        //ADAS 高度回调
        mSmartpadAiCalibrationViewModel.liveData_getAdasHeigth.observe(this, Observer {
            it ?: return@Observer
            // The reported unit decides both this hint and the bounds onClick uses. Here 0 shows
            // centimetres and any other value shows inches, but onClick switches to inch bounds
            // only when unit is exactly 1.
            setUnit(it.getHeightUnit())
            if (it.getHeightUnit() == 0) {
                textRange.setText("(" + minValueArray[0] + "-" + maxValueArray[0] + ") " + getString(R.string.cm))
            } else {
                textRange.setText("(" + minValueInchArray[0] + "-" + maxValueInchArray[0] + ") " + getString(R.string.inches))
            }
        })

        // The observers are registered before these requests; the progress dialog is dismissed by
        // the side-parameter or save-result observer.
        showProgress()
        mViewModel.getSideBsdParam()
        // 拉取俯视BSD参数
        mViewModel.getTopviewBsdParam()
        mSmartpadAiCalibrationViewModel.getAdasSetupHeight()
    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                finish()
            }

            // The checkbox background is swapped to match its checked state.
            R.id.use_preset_point_checkbox -> {
                presetPointCheckbox.run {
                    if (isChecked) {
                        setBackgroundResource(R.drawable.playback_checkbox_selected)
                    } else {
                        setBackgroundResource(R.drawable.playback_checkbox_selector)
                    }
                }
            }

            R.id.btn_next -> {

                // The entered text is checked against index 0 of the bounds for the current unit.
                // In centimetres, "600" fails because 600 > 500, and "abc" fails toIntOrNull; both
                // set an error on the field instead of saving.
                val value = textHeight.text.toString()
                var max_min = minValueArray
                var max_max = maxValueArray
                if (unit == 1) {
                    max_min = minValueInchArray
                    max_max = maxValueInchArray
                }

                if (TextUtils.isEmpty(value)) {
                    textHeight.setError(getString(R.string.setting_server_param_isEmpty))
                    return
                } else if (value.toIntOrNull() == null || value.toInt() > max_max[0] || value.toInt() < max_min[0]) {
                    textHeight.setError(getString(R.string.invalid_value))
                    return
                } else {

                    showProgress()
                    // The same height is written to both the side and top-view BSD settings. Only
                    // the side write has a result observer here, and that observer drives
                    // navigation.
                    mViewModel.setSideBsdHeight(Constant.C53_BSD_CURRENT_DIRECTION, value.toInt())
                    mViewModel.setTopviewBsdHeight(Constant.C53_BSD_CURRENT_DIRECTION, value.toInt())
                    // When the preset-point box is ticked, the height is kept in
                    // Constant.c53PresetHeight; otherwise that value is reset to -1.
                    if (presetPointCheckbox.isChecked) {
                        Constant.c53PresetHeight = textHeight.text.toString().toInt()
                    } else {
                        Constant.c53PresetHeight = -1
                    }
                }


            }
        }
    }


}
