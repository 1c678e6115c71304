package com.prirotor.mdvr.direct.trash;

/**
 * Preview screen that reuses the generic calibration preview, typed to return to
 * HuanweiCalibrationHomeActivity.
 */
public class HuanweiPreviewActivity extends BaseCalibrateModePreviewActivity<HuanweiCalibrationHomeActivity> {

}
