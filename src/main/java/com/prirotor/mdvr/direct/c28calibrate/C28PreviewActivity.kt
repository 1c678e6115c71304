/*
 * Binds C28CalibrationActivity as the type argument of BaseCalibrateModePreviewActivity and adds
 * no behavior of its own.
 */
package com.prirotor.mdvr.direct.c28calibrate

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.c28.C28CalibrationActivity

class C28PreviewActivity :
   BaseCalibrateModePreviewActivity<C28CalibrationActivity>()
