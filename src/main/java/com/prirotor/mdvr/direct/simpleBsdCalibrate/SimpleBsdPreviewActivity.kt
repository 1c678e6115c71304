package com.prirotor.mdvr.direct.simpleBsdCalibrate

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity

/**
 * Preview screen that opens SimpleBsdCalibrationActivity as its calibration mode.
 */
class SimpleBsdPreviewActivity: BaseCalibrateModePreviewActivity<SimpleBsdCalibrationActivity>()
