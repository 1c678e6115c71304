/*
 * Stores one integer X/Y coordinate pair, which Gson maps under the keys X and Y, keeping 0 where
 * a key is absent.
 */
package com.symetia.netdevice.entity;

import com.google.gson.annotations.SerializedName;

public class Position {
    @SerializedName("X")
    public int positionX = 0;

    @SerializedName("Y")
    public int positionY = 0;

    @Override
    public String toString() {
        return "Position{" +
                "positionX=" + positionX +
                ", positionY=" + positionY +
                '}';
    }
}
