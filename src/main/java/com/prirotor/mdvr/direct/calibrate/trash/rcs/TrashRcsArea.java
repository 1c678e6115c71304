package com.prirotor.mdvr.direct.calibrate.trash.rcs;

/**
 * Element type of the RCS area list TrashRcsCalibrationViewModel keeps and publishes; the screens
 * work on HuanweiFunctionArea instead, so no caller reads its members.
 */
public class TrashRcsArea {
}
