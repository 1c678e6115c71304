/*
 * Names each calibration purpose and ties it to an integer code. The codes are not contiguous, for
 * example 6 is followed by 10 and 17 by 22, so ordinal() cannot stand in for getValue().
 */
package com.prirotor.mdvr.direct.DotsCalibration;

public enum CalibrationUse {
    None(0),
    Aisel(1),
    Cockpit(2),
    BSD_BACKGROUND_RIGHT(4),
    DSM(5),
    ZHA_TU(6),
    BSD_LEFT(10),
    BEFORE_CAR(11),
    RIGHT_ALARM(12),
    ROOF_ALARM(13),
    TRASH_DUMP(14),
    TRASH_PASSENGER(15),
    BACK_PASSENGER(17),
    KITCHEN_WASTE(22),
    RIGHT_BSD(32),
    TRASH_FULL(34),
    BUS_STOP_CROWD(39);

    private int value;

    private CalibrationUse(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants exist once per process, so changing a value here changes it for every user of
     * that constant, and getValue no longer returns the declared code.
     */
    public void setValue(int value) {
        this.value = value;
    }


    // Only 0, 1 and 2 are mapped; any other code falls back to Aisel
    public static CalibrationUse parse(int methodCode) {
        if (methodCode == 0) return CalibrationUse.None;
        if (methodCode == 1) return CalibrationUse.Aisel;
        if (methodCode == 2) return CalibrationUse.Cockpit;
        return CalibrationUse.Aisel;
    }
}
