/*
 * Declares no members of its own, so its behaviour comes from BaseCalibrateModePreviewActivity
 * with BusParkingCalibrationActivity as the type argument.
 */
package com.prirotor.mdvr.direct.busParking;

import com.prirotor.mdvr.direct.trash.BaseCalibrateModePreviewActivity;
import com.prirotor.mdvr.direct.calibrate.busParking.BusParkingCalibrationActivity;

public class BusParking_PreviewActivity extends BaseCalibrateModePreviewActivity<BusParkingCalibrationActivity> {

}
