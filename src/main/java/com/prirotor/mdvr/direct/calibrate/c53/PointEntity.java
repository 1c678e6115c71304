package com.prirotor.mdvr.direct.calibrate.c53;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One calibration point of a C53 blind-spot area, in image pixels. Gson fills it from the
 * recorder's point objects; the String constructor takes one such object as JSON text (the preset
 * tables hand their points over as strings).
 */
public class PointEntity {
    /**
     * A missing X or Y key leaves the value at 0.
     */
    @SerializedName("X")
    private int x;
    @SerializedName("Y")
    private int y;

    public PointEntity(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Takes one JSON object with X/Y keys. The parsed values are copied into this new instance.
     */
    public PointEntity(String value) {
        PointEntity point = new Gson().fromJson(value, PointEntity.class);
        this.x = point.x;
        this.y = point.y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "PointEntity{x=" + x + ", y=" + y + '}';
    }
}
