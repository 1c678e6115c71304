/*
 * Binds SimpleBsdCalibrationActivity as the type argument of BaseCalibrateModePreviewActivity and
 * adds nothing else.
 */
package com.prirotor.mdvr.direct.simpleBsdCalibrate

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity
import com.prirotor.mdvr.direct.calibrate.bsd_simple.SimpleBsdCalibrationActivity

class SimpleBsdPreviewActivity: BaseCalibrateModePreviewActivity<SimpleBsdCalibrationActivity>()
