/*
 * Menu screen for picking a BSD calibration mode. initViews hides the top-view, simple and front
 * layouts when their VersionManager flags are off. onViewClicked routes each button by id. For the
 * side, top-view and simple modes it first writes left (0) or right (1) into a shared Constant
 * field. It then opens CommonCalibrateModePreviewActivity, passing the chosen calibration
 * activity's class name as PARAM_CLASS. For the front and back dot modes it also passes a
 * PARAM_DOTS_USE_TYPE value.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View

import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity
import com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationActivity
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationViewModel
import com.prirotor.mdvr.direct.calibrate.bsd_simple.SimpleBsdCalibrationActivity
import com.prirotor.mdvr.direct.calibrate.bsd_top_view.TopView12DotsBsdCalibrationActivity
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse
import com.prirotor.mdvr.direct.calibrate.four_dots.DotsCalibrationActivity
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.versions.VersionManager

class Bsd_1_ChooseActivity : AIbaseActivity() {

    var mViewModel: BSDCalibrationViewModel? = null

    override fun bindLayout(): Int {
        return R.layout.activity_bsd_choose
    }

    override fun doBusiness(context: Context) {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each flag is checked on its own, so any mix of the three layouts may be hidden. GONE, unlike
     * INVISIBLE, also removes them from layout.
     */
    override fun initViews(vararg views: View?) {
        if (!VersionManager.preview_showTopViewBSD12DotsCalibrate) {
            findViewById<ConstraintLayout>(R.id.layout_top_view).visibility = View.GONE
        }
        if (!VersionManager.preview_showSimpleBSDCalibrate) {
            findViewById<ConstraintLayout>(R.id.layout_simple).visibility = View.GONE
        }

        if (!VersionManager.preview_showForwardBSDInBSDHome) {
            findViewById<ConstraintLayout>(R.id.layout_front).visibility = View.GONE
        }
    }

    /**
     * Ids not listed do nothing. Each direction field is written before the start call, so its
     * value is already set when the preview launches.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_home -> {
                toHome(this)
            }
            R.id.img_back -> {
                finish()
            }
            R.id.btn_left -> {
                // The left and right buttons share toBsdPreview and differ only in the value
                // stored here: 0 for left, 1 for right.
                Constant.BSD_CURRENT_DIRECTION = 0
                toBsdPreview()
            }
            R.id.btn_right -> {
                Constant.BSD_CURRENT_DIRECTION = 1
                toBsdPreview()
            }
            R.id.btn_front -> {
                to4DotpreviewCarFrontBlind()
            }
            R.id.btn_back -> {
                to4DotpreviewCarFBackBlind()
            }
            R.id.btn_left_top_bsd -> {
                // Top-view direction has its own Constant field, so choosing here leaves
                // BSD_CURRENT_DIRECTION as it was.
                Constant.TOP_VIEW_BSD_CURRENT_DIRECTION = 0
                toTopViewBsdPreview()
            }
            R.id.btn_right_top_bsd -> {
                Constant.TOP_VIEW_BSD_CURRENT_DIRECTION = 1
                toTopViewBsdPreview()
            }
            R.id.btn_right_simple_bsd_left -> {
                Constant.SIMPLE_BSD_CURRENT_DIRECTION = 0
                toSimpleBSDpreview()
            }
            R.id.btn_right_simple_bsd_right -> {
                Constant.SIMPLE_BSD_CURRENT_DIRECTION = 1
                toSimpleBSDpreview()
            }
        }

    }

    /**
     * The three BSD launchers differ only in the class name put into PARAM_CLASS. The target is
     * sent as a fully qualified name String, not a Class.
     */
    private fun toBsdPreview() {
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            BSDCalibrationActivity::class.java.name
        )
        startActivity(intent)
    }

    private fun toTopViewBsdPreview() {
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            TopView12DotsBsdCalibrationActivity::class.java.name
        )
        startActivity(intent)
    }

    private fun toSimpleBSDpreview() {
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            SimpleBsdCalibrationActivity::class.java.name
        )
        startActivity(intent)
    }

    private fun to4Dotpreview() {
        // Sets the shared OnlyShowFrontBlindSpot flag to true before launching; no method in this
        // class sets it back.
        Constant.OnlyShowFrontBlindSpot = true
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            DotsCalibrationActivity::class.java.name
        )
        startActivity(intent)
    }

    private fun to4DotpreviewCarFrontBlind() {
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            DotsCalibrationActivity::class.java.name
        )
        // The front and back dot modes set no direction field. The use type carries the
        // difference, passed as the entry's value property rather than the entry itself.
        intent.putExtra("PARAM_DOTS_USE_TYPE",CalibrationUse.BEFORE_CAR.value)
        startActivity(intent)
    }

    private fun to4DotpreviewCarFBackBlind() {
        val intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
        intent.putExtra(
            "PARAM_CLASS",
            DotsCalibrationActivity::class.java.name
        )
        // Same launch as the front variant, with BACK_PASSENGER_BSD in place of BEFORE_CAR.
        intent.putExtra("PARAM_DOTS_USE_TYPE",CalibrationUse.BACK_PASSENGER_BSD.value)
        startActivity(intent)
    }
}
