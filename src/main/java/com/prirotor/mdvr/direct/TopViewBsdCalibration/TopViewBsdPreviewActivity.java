/*
 * Binds the shared calibration-mode preview base to the TopView12DotsBsdCalibrationActivity from
 * the bsd_top_view package and adds nothing.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration;

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity;
import com.prirotor.mdvr.direct.calibrate.bsd_top_view.TopView12DotsBsdCalibrationActivity;

public class TopViewBsdPreviewActivity extends BaseCalibrateModePreviewActivity<TopView12DotsBsdCalibrationActivity> {

}
