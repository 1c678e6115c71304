package com.prirotor.mdvr.direct.ai_dsm_adas_calibration

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity

/**
 * Preview screen typed to DSC_DriverPositionActivity; it adds nothing to the base class.
 */
class DSC_previewActivity :
    BaseCalibrateModePreviewActivity<DSC_DriverPositionActivity>() {

}
