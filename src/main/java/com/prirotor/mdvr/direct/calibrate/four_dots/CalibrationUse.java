/*
 * Maps each calibration use to the integer code stored in CalibrationArea's use field; the codes
 * are not contiguous and are not in the order of declaration.
 */
package com.prirotor.mdvr.direct.calibrate.four_dots;

public enum CalibrationUse {
    None(0),
    Aisel(1),
    Cockpit(2),
    BSD_RIGHT(4),
    DSM(5),
    ZHA_TU(6),
    BSD_LEFT(10),
    BEFORE_CAR(11),
    RIGHT_ALARM(12),
    ROOF_ALARM(13),
    TRASH_DUMP(14),
    TRASH_PASSENGER(15),
    BACK_PASSENGER_BSD(17),
    TRASH_COLLECTION(18),
    KITCHEN_WASTE(22),
    RIGHT_TOPVIEW_BSD(32),
    TRASH_FULL(41),
    BUS_STOP_CROWD(39),
    LEFT_TOPVIEW_BSD(43),
    ;

    private int value;

    CalibrationUse(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Decodes only codes 0, 1 and 2 to their own constants; any other code, such as 5 for DSM,
     * returns Aisel, so callers needing other uses compare getValue() instead.
     */
    public static CalibrationUse parse(int value){
        if(value == 0){
            return None;
        }else if(value ==1){
            return Aisel;
        }else if(value ==2){
            return Cockpit;
        }

        return Aisel;
    }
}
