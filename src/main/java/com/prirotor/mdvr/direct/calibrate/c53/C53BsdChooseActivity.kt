/*
 * Shows the C53 blind-spot choices and starts the matching screen for each one. The side and
 * top-view buttons use separate Constant fields, and the intents to both height screens carry no
 * extras. The front button instead passes its choice as intent extras to the common preview
 * screen. Exit and previous only leave this screen.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Button

import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBsdHeightActivity
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopViewBsdHeightActivity
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import com.prirotor.mdvr.direct.calibrate.four_dots.DotsCalibrationActivity
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.versions.VersionManager

/**
 * C53 blind-spot calibration home: left/right side BSD and left/right top-view BSD. The chosen
 * direction goes into Constant (0 left, 1 right) before the height screen opens; the calibration
 * screens come back here with CLEAR_TOP after saving.
 */
class C53BsdChooseActivity : AIbaseActivity() {

    override fun bindLayout(): Int {
        return R.layout.activity_bsd_choose_c53
    }

    override fun initViews(vararg views: View?) {
        // The front block is hidden unless VersionManager enables it. Its button still gets a
        // listener below.
        if (!VersionManager.preview_showForwardBSDInBSDHome) {
            findViewById<ConstraintLayout>(R.id.layout_front).visibility = View.GONE
        }
        val listener = View.OnClickListener { onViewClicked(it) }
        // One listener serves all seven buttons, and onViewClicked tells them apart by id.
        for (id in intArrayOf(R.id.btn_exit, R.id.btn_previous, R.id.btn_left, R.id.btn_right,
                R.id.btn_left_top_bsd, R.id.btn_right_top_bsd, R.id.btn_front)) {
            findViewById<Button>(id).setOnClickListener(listener)
        }
    }

    override fun doBusiness(context: Context) {
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            // Exit goes through toHome, while previous only closes this screen.
            R.id.btn_exit -> {
                toHome(this)
            }
            R.id.btn_previous -> {
                finish()
            }
            R.id.btn_left -> {
                // The direction is stored before startActivity, because the height screen's intent
                // carries no direction.
                Constant.C53_BSD_CURRENT_DIRECTION = 0
                startActivity(Intent(this, C53SideBsdHeightActivity::class.java))
            }
            R.id.btn_right -> {
                Constant.C53_BSD_CURRENT_DIRECTION = 1
                startActivity(Intent(this, C53SideBsdHeightActivity::class.java))
            }
            R.id.btn_left_top_bsd -> {
                Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION = 0
                startActivity(Intent(this, C53TopViewBsdHeightActivity::class.java))
            }
            R.id.btn_right_top_bsd -> {
                Constant.C53_TOP_VIEW_BSD_CURRENT_DIRECTION = 1
                startActivity(Intent(this, C53TopViewBsdHeightActivity::class.java))
            }
            R.id.btn_front -> {
                // The preview screen is told its next activity as a class-name string and the dot
                // use type as BEFORE_CAR's value, both as extras.
                val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", DotsCalibrationActivity::class.java.name)
                intent.putExtra("PARAM_DOTS_USE_TYPE", CalibrationUse.BEFORE_CAR.value)
                startActivity(intent)
            }
        }
    }
}
