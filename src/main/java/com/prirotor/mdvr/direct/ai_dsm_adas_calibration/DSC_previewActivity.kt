/*
 * Declares a preview activity with an empty body that only binds the generic base activity to
 * DSC_DriverPositionActivity.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.dsm_adas.DSC_DriverPositionActivity

class DSC_previewActivity :
    BaseCalibrateModePreviewActivity<DSC_DriverPositionActivity>() {

}
