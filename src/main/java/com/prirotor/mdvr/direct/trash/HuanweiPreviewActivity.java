/*
 * Preview screen that passes HuanweiCalibrationHomeActivity as the type argument of
 * BaseCalibrateModePreviewActivity.
 */
package com.prirotor.mdvr.direct.trash;

import com.prirotor.mdvr.direct.calibrate.trash.HuanweiCalibrationHomeActivity;

public class HuanweiPreviewActivity extends BaseCalibrateModePreviewActivity<HuanweiCalibrationHomeActivity> {

}
