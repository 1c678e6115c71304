/*
 * Plain holder for a channel number, a debug-mode flag and an int side value. It has no logic:
 * each getter returns what its setter last stored, defaulting to 0 or false.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

public class BSDDebugModeEntity {
    private int channel;
    private boolean isDebugMode;
    private int BSDDirection;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public int getBSDDirection() {
        return BSDDirection;
    }

    public void setBSDDirection(int BSDDirection) {
        this.BSDDirection = BSDDirection;
    }
}
