package com.prirotor.mdvr.direct.common;

/**
 * Touch gesture state of the live video layout: no gesture, dragging, or pinch zooming.
 */
public enum EventMode {
    NOTHING(0),
    DRAG(1),
    ZOOM(2);

    private final int mode;

    EventMode(int mode) {
        this.mode = mode;
    }

    /**
     * Numeric form of the state: 0, 1 or 2.
     */
    public int mode() {
        return mode;
    }
}
