/*
 * A speed sample and its unit, read and written through plain accessors; the nested unit enum
 * carries the device's numeric code.
 */
package com.symetia.ibase.entity;

/**
 * 黑匣子数据中的一个速度子项：速度和速度单位
 */
public class BlackBoxGpsItem {

    /**
     * 速度单位，getValue() 与设备界面单位设置一致（0 公制，1 英制）
     */
    public enum SpeedUnit {

        KMH(0),

        MPH(1);

        private int value;

        SpeedUnit(int value) {
            this.value = value;
        }

        /**
         * Returns the code given to the constant, 0 for KMH and 1 for MPH, not the ordinal.
         */
        public int getValue() {
            return value;
        }
    }

    private int speed;

    private SpeedUnit speedUnit;

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public SpeedUnit getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(SpeedUnit speedUnit) {
        this.speedUnit = speedUnit;
    }
}
