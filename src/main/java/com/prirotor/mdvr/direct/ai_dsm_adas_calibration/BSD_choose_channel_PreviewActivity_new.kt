/*
 * Declares a preview activity that adds no members of its own and only binds the generic base
 * activity to BSDCalibrationActivity.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration

import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationActivity
import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity

class BSD_choose_channel_PreviewActivity_new :
    BaseCalibrateModePreviewActivity<BSDCalibrationActivity>() {
}
