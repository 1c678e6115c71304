/*
 * Gson model of one seat entry in the C34 STCN table: a C34 channel, an on/off flag and a
 * rectangle. The view model parses lists of these from the device reply and serializes them back,
 * so each @SerializedName key must match the device's field name.
 */
package com.prirotor.mdvr.direct.calibrate.c34;

import com.google.gson.annotations.SerializedName;

public class C34Seat {
    @SerializedName("ICN")
    private int channelInC34;

    /**
     * Kept as an int so the JSON carries 1 or 0; getEnable treats only 1 as true, so a received 2
     * reads as false and setEnable(false) would then write 0.
     */
    @SerializedName("IUD")
    private int enable;

    @SerializedName("SPN")
    private SeatPosition mSeatPosition;

    public int getChannelInC34() {
        return channelInC34;
    }

    public void setChannelInC34(int channelInC34) {
        this.channelInC34 = channelInC34;
    }

    public boolean getEnable() {
        return this.enable == 1;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    public SeatPosition getSeatPosition() {
        return mSeatPosition;
    }

    public void setSeatPosition(SeatPosition seatPosition) {
        this.mSeatPosition = seatPosition;
    }

    @Override
    public String toString() {
        return "C34Seat{" +
                "channelInC34=" + channelInC34 +
                ", enable=" + enable +
                ", mSeatPosition=" + mSeatPosition +
                '}';
    }

    /**
     * Rectangle given by its top-left corner (X, Y) and size (W, H), in the units the device
     * sends.
     */
    public static class SeatPosition {
        @SerializedName("Y")
        private int LeftTopY;
        @SerializedName("H")
        private int height;
        @SerializedName("X")
        private int leftTopX;
        @SerializedName("W")
        private int width;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getLeftTopX() {
            return leftTopX;
        }

        public void setLeftTopX(int leftTopX) {
            this.leftTopX = leftTopX;
        }

        public int getLeftTopY() {
            return LeftTopY;
        }

        public void setLeftTopY(int leftTopY) {
            LeftTopY = leftTopY;
        }

        @Override
        public String toString() {
            return "SeatPosition{" +
                    "width=" + width +
                    ", height=" + height +
                    ", leftTopX=" + leftTopX +
                    ", LeftTopY=" + LeftTopY +
                    '}';
        }
    }
}
