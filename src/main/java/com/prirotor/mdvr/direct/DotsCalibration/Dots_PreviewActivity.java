/*
 * Binds the shared calibrate-mode preview base to DotsCalibrationActivity with no added behaviour.
 */
package com.prirotor.mdvr.direct.DotsCalibration;

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity;

public class Dots_PreviewActivity extends BaseCalibrateModePreviewActivity<DotsCalibrationActivity> {


}
