/*
 * Preview screen for this calibration mode, with behaviour inherited from
 * BaseCalibrateModePreviewActivity, typed with C28_1062_CalibrationActivity.
 */
package com.prirotor.mdvr.direct.c28_1062

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.c28_1062.C28_1062_CalibrationActivity

class C28_1062_PreviewActivity :
    BaseCalibrateModePreviewActivity<C28_1062_CalibrationActivity>() {

}
