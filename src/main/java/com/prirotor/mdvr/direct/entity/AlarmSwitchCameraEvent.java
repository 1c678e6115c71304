/*
 * Carries one alarm transition: whether it is a reverse alarm, whether the alarm starts or stops,
 * and which IO index raised it. The start flag and index are fixed at construction; only the
 * reverse flag can change later.
 */
package com.prirotor.mdvr.direct.entity;

public class AlarmSwitchCameraEvent {
    private boolean isCarReverseAlarm;
    private boolean isStartAlarm;
    private int IOindex;

    public AlarmSwitchCameraEvent(boolean isCarReverseAlarm, boolean isStartAlarm, int ioIndex) {
        this.isCarReverseAlarm = isCarReverseAlarm;
        this.isStartAlarm = isStartAlarm;
        IOindex=ioIndex;
    }

    public boolean isStartAlarm() {
        return isStartAlarm;
    }

    public int getIOindex() {
        return IOindex;
    }

    public boolean isCarReverseAlarm() {
        return isCarReverseAlarm;
    }

    public void setCarReverseAlarm(boolean carReverseAlarm) {
        isCarReverseAlarm = carReverseAlarm;
    }
}
