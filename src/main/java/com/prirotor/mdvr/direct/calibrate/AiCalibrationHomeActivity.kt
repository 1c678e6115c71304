/*
 * Shows a menu of calibration entry points and opens the screen for whichever one is tapped.
 * initViews hides each button whose VersionManager preview flag is off, and the DSC button also
 * depends on the logged-in platform version. doBusiness can switch off video mosaic while this
 * screen is up. onViewClicked maps each bound view id to an Intent. Many routes open
 * CommonCalibrateModePreviewActivity and pass the real target's class name under "PARAM_CLASS",
 * while the rest open their own chooser or preview screen directly.
 */
package com.prirotor.mdvr.direct.calibrate

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button

import butterknife.OnClick
import com.seldetor.video.utils.GlobalDataUtils
import com.symetia.sdk2.biz.GeneralImpl
import com.prirotor.mdvr.direct.HuanShi.AVMChooseActivity
import com.prirotor.mdvr.direct.R
import com.prirotor.mdvr.direct.calibrate.bsd_articulated.Bsd_1_ChooseActivity_Articulated
import com.prirotor.mdvr.direct.calibrate.c34.C34CalibrationActivity
import com.prirotor.mdvr.direct.calibrate.c53.C53BsdChooseActivity
import com.prirotor.mdvr.direct.calibrate.c8.Jp8DotLostCalibrationActivity
import com.prirotor.mdvr.direct.calibrate.c8.Jp8DotLostCalibrationStandActivity
import com.prirotor.mdvr.direct.calibrate.c8.JpChooseChannelPreviewStandActivity
import com.prirotor.mdvr.direct.calibrate.c8.JpSteelChooseChannelPreviewActivity
import com.prirotor.mdvr.direct.common.Constant
import com.prirotor.mdvr.direct.versions.VersionManager
import kotlinx.android.synthetic.main.activity_ai_home_1.*

class AiCalibrationHomeActivity : AIbaseActivity() {
    // The btn_* and iv_back views used below through synthetic accessors come from this layout, so
    // renaming an id there breaks both initViews and the click bindings.
    override fun bindLayout(): Int = R.layout.activity_ai_home_1

    // Each check can only hide a button. When a flag is true the button keeps whatever visibility
    // the layout gives it. GONE removes the hidden button from layout, so the remaining buttons
    // close up.
    override fun initViews(vararg views: View)  {

        if (!VersionManager.preview_showC34Calibrate) {
            btn_c34.visibility = View.GONE
        }
        if (!VersionManager.preview_showAdasCalibrate) {
            btn_adas.visibility = View.GONE
        }
        if (!VersionManager.preview_showDsmCalibrate) {
            btn_dsm.visibility = View.GONE
        }
        if (!VersionManager.preview_showDriverRegistCalibrate) {
            btn_driver_regist.visibility = View.GONE
        }
        if (!VersionManager.preview_show4DotsCalibrate) {
            btn_4_dots.visibility = View.GONE
        }
        if (!VersionManager.preview_showC27Calibrate) {
            btn_c27.visibility = View.GONE
        }
        if (!VersionManager.preview_showTripodHeadCalibrate) {
            btn_yuntai.visibility = View.GONE
        }
        if (!VersionManager.preview_showSanitationCalibrate) {
            btn_huanwei.visibility = View.GONE
        }
        if (!VersionManager.preview_showBusParkingCalibrate) {
            btn_bus_parking.visibility = View.GONE
        }
        if (!VersionManager.preview_showC28Calibrate) {
            btn_c28.visibility = View.GONE
        }
        if (!VersionManager.preview_showBSDCalibrateEntrance) {
            btn_bsd.visibility = View.GONE
        }
        // DSC shows only when two conditions hold: the version flag is true and the login result
        // reports the new platform. For example, flag true on the old platform still hides it in
        // the inner branch.
        if (VersionManager.preview_showDscCalibrate) {//如果显示
            //旧平台不显示
            if (!GlobalDataUtils.getInstance().loginResult.isNewPlayformVersion){
                btn_dsc.visibility = View.GONE
            }

        } else {
            // With the flag off, DSC is hidden without reading the login result at all.
            btn_dsc.visibility = View.GONE

        }
        if (!VersionManager.preview_show1062C28Calibrate) {
            btn_1062_c28.visibility = View.GONE
        }
        if (!VersionManager.preview_showAVMCalibrate) {
            btn_avm.visibility = View.GONE
        }
        if (!VersionManager.preview_showBSDChainCarCalibrate) {
            btn_bsd_articulated.visibility = View.GONE
        }
        if (!VersionManager.preview_showC53Calibrate) {
            btn_c53.visibility = View.GONE
        }

        if (!VersionManager.preview_showForgetCalibrate) {
            btn_jp_forget.visibility = View.GONE
        }

        if (!VersionManager.preview_showLostPropertyCalibrate) {
            btn_stand_forget.visibility = View.GONE
        }
    }

    // The mosaic call happens only when the flag is set. Nothing in this class turns mosaic back
    // on.
    override fun doBusiness(context: Context) {
        if (VersionManager.preview_disableFaceMosaicWhenCalibrate) {
            GeneralImpl.getInstance().disableVideoMosaic()
        }
    }

    // Every id listed here is routed to onViewClicked. A new button needs its id added both here
    // and in the when below, otherwise it either never fires or falls into the empty else branch.
    @OnClick(R.id.btn_bsd, R.id.btn_bus_parking, R.id.btn_c27, R.id.btn_c28, R.id.btn_1062_c28, R.id.btn_c34, R.id.btn_bsd_articulated,R.id.btn_avm, R.id.iv_back, R.id.btn_adas, R.id.btn_dsm, R.id.btn_driver_regist, R.id.btn_4_dots, R.id.btn_yuntai, R.id.btn_huanwei, R.id.btn_dsc, R.id.btn_c53, R.id.btn_jp_forget,R.id.btn_stand_forget)
    fun onViewClicked(view: View) {
        // The intent stays null for back and for any unmatched id, and the check at the end relies
        // on that to skip startActivity.
        var intent: Intent? = null
        when (view.id) {
            R.id.iv_back -> {
                // Back only closes this screen. It leaves the intent null, so nothing is launched
                // afterwards.
                finish()
            }
            R.id.btn_adas -> {//AI标定标定描述
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_choose_channel_PreviewActivity::class.java)
            }
            R.id.btn_dsm -> {
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.dsm_adas.Dsm_choose_channel_PreviewActivity::class.java)
            }
            R.id.btn_driver_regist -> {
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.driverRegist.DriverRegist_PreviewActivity::class.java)
            }
            R.id.btn_4_dots -> {//4点标定
                // Both blind-spot flags are shared static fields on Constant. Clearing them here
                // means the 4-dot flow starts with neither restriction, whatever an earlier flow
                // left in them.
                Constant.OnlyShowFrontBlindSpot = false
                Constant.OnlyShowBackBlindSpot = false
                // The 4-dot screen is not opened directly. Its fully qualified class name goes as
                // a String extra to the common preview screen.
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.four_dots.DotsCalibrationActivity::class.java.name)
            }
            R.id.btn_yuntai -> {//云台标定
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.yuntai.Yuntai_PreviewActivity::class.java)
            }
            R.id.btn_huanwei -> {
                // Same routing pattern as the 4-dot entry, but the blind-spot flags are not reset
                // on this path or the later PARAM_CLASS paths.
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.trash.HuanweiCalibrationHomeActivity::class.java.name)
            }

            R.id.btn_c27 -> {//C27
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.c27.C27CalibrationActivity::class.java.name)
            }
            R.id.btn_c28 -> {//C28
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.c28.C28CalibrationActivity::class.java.name)
            }
            R.id.btn_bus_parking -> {
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.busParking.BusParkingCalibrationActivity::class.java.name)
            }
            R.id.btn_c34 -> {//C34
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", C34CalibrationActivity::class.java.name)
            }
            R.id.btn_bsd -> {
                // Side BSD, articulated BSD, AVM, C53 and the ADAS/DSM/driver/tripod entries
                // launch their own screens and put no extras on the Intent.
                intent = Intent(this, com.prirotor.mdvr.direct.calibrate.bsd_side.Bsd_1_ChooseActivity::class.java)
            }
            R.id.btn_bsd_articulated -> {
                intent = Intent(this, Bsd_1_ChooseActivity_Articulated::class.java)
            }
            R.id.btn_dsc -> {//DSC
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.dsm_adas.DSC_DriverPositionActivity::class.java.name)
                // DSC is the only route that also sends PARAM_GET_CHANNEL_MODE, with the value 0.
                // The other common-preview routes send only PARAM_CLASS.
                intent.putExtra("PARAM_GET_CHANNEL_MODE", 0)
            }
            R.id.btn_1062_c28 -> {//1062-C28
                intent = Intent(this, CommonCalibrateModePreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", com.prirotor.mdvr.direct.calibrate.c28_1062.C28_1062_CalibrationActivity::class.java.name)
            }
            R.id.btn_avm->{
                intent = Intent(this, AVMChooseActivity::class.java)
            }
            R.id.btn_c53->{//C53 标定
                intent = Intent(this, C53BsdChooseActivity::class.java)
            }
            R.id.btn_jp_forget->{//外-忘记物品,8点标定
                // The two 8-dot entries also pass a target class under PARAM_CLASS, but through
                // their own channel-preview screens instead of the common one.
                intent = Intent(this, JpSteelChooseChannelPreviewActivity::class.java)
                intent.putExtra("PARAM_CLASS", Jp8DotLostCalibrationActivity::class.java.name)
            }
            R.id.btn_stand_forget->{//静止状态下的8点标定
                intent = Intent(this, JpChooseChannelPreviewStandActivity::class.java)
                intent.putExtra("PARAM_CLASS", Jp8DotLostCalibrationStandActivity::class.java.name)
            }
            else -> {
            }

        }
        // Only the branches that built an Intent reach startActivity. This screen stays open
        // underneath, because finish() is called only for back.
        if (intent != null) {
            startActivity(intent)
        }
    }
}
