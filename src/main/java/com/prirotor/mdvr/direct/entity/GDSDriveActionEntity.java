/*
 * Holds tallies of driving events, pairing each event's count with a String for the time of its
 * latest occurrence. Five events keep a single int and a single String. Five others keep a
 * four-slot int array beside a four-slot String array, where slot i of one goes with slot i of the
 * other. The class does no counting itself: callers read a value, change it and write it back, or
 * change an array returned by a getter in place.
 */
package com.prirotor.mdvr.direct.entity;

public class GDSDriveActionEntity {

    /**
     * Scalar counters start at 0 and their time strings at null, so a zero count with a null time
     * is what a reader sees before any setter runs.
     */
    private int overSpeedCount; //超速
    /**
     * Kept as free-form text: no format is parsed or checked here, so ordering or comparing times
     * is left to callers.
     */
    private String overSpeedLastTime;

    /**
     * Starts as four zero counts, while the parallel time array below starts as four nulls; once
     * either is replaced through a setter, nothing ties the two lengths together.
     */
    private int[] rapidAccCount = new int[4]; //急加速
    private String[] rapidAccLastTime = new String[4];

    private int[] rapidDecCount = new int[4]; //急减速
    private String[] rapidDecLastTime = new String[4];

    private int runOffCount; //跑偏
    private String runOffLastTime; //跑偏

    private int fatigueDrivingCount; //疲劳驾驶
    private String fatigueDrivingLastTime; //疲劳驾驶

    private int coastingCount;//滑行
    private String coastingLastTime;//滑行

    /**
     * The remaining array pairs follow the same four-slot layout and the same by-reference getters
     * and setters as the acceleration pair.
     */
    private int[] kickDownCount = new int[4];//急转弯
    private String[] kickDownLastTime = new String[4];//急转弯

    private int[] idleStopCount = new int[4];//怠速停车
    private String[] idleStopLastTime = new String[4];//怠速停车

    private int[] engineOverturnCount = new int[4];//发动机打高转（空档）
    private String[] engineOverturnLastTime = new String[4];

    private int batteryAbnormalCount;//蓄电池异常
    private String batteryAbnormalLastTime;//蓄电池异常

    public int getOverSpeedCount() {
        return overSpeedCount;
    }

    public void setOverSpeedCount(int overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public String getOverSpeedLastTime() {
        return overSpeedLastTime;
    }

    public void setOverSpeedLastTime(String overSpeedLastTime) {
        this.overSpeedLastTime = overSpeedLastTime;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to a slot of the result changes this
     * entity's count directly.
     */
    public int[] getRapidAccCount() {
        return rapidAccCount;
    }

    /**
     * Stores the caller's array reference, so later changes the caller makes to that array show
     * through this entity. An array shorter than four makes a read at index 3 on the getter's
     * result throw ArrayIndexOutOfBoundsException.
     */
    public void setRapidAccCount(int[] rapidAccCount) {
        this.rapidAccCount = rapidAccCount;
    }

    public String[] getRapidAccLastTime() {
        return rapidAccLastTime;
    }

    public void setRapidAccLastTime(String[] rapidAccLastTime) {
        this.rapidAccLastTime = rapidAccLastTime;
    }

    public int[] getRapidDecCount() {
        return rapidDecCount;
    }

    public void setRapidDecCount(int[] rapidDecCount) {
        this.rapidDecCount = rapidDecCount;
    }

    public String[] getRapidDecLastTime() {
        return rapidDecLastTime;
    }

    public void setRapidDecLastTime(String[] rapidDecLastTime) {
        this.rapidDecLastTime = rapidDecLastTime;
    }

    public int getRunOffCount() {
        return runOffCount;
    }

    public void setRunOffCount(int runOffCount) {
        this.runOffCount = runOffCount;
    }

    public String getRunOffLastTime() {
        return runOffLastTime;
    }

    public void setRunOffLastTime(String runOffLastTime) {
        this.runOffLastTime = runOffLastTime;
    }

    public int getFatigueDrivingCount() {
        return fatigueDrivingCount;
    }

    public void setFatigueDrivingCount(int fatigueDrivingCount) {
        this.fatigueDrivingCount = fatigueDrivingCount;
    }

    public String getFatigueDrivingLastTime() {
        return fatigueDrivingLastTime;
    }

    public void setFatigueDrivingLastTime(String fatigueDrivingLastTime) {
        this.fatigueDrivingLastTime = fatigueDrivingLastTime;
    }

    public int getCoastingCount() {
        return coastingCount;
    }

    public void setCoastingCount(int coastingCount) {
        this.coastingCount = coastingCount;
    }

    public String getCoastingLastTime() {
        return coastingLastTime;
    }

    public void setCoastingLastTime(String coastingLastTime) {
        this.coastingLastTime = coastingLastTime;
    }

    public int[] getKickDownCount() {
        return kickDownCount;
    }

    public void setKickDownCount(int[] kickDownCount) {
        this.kickDownCount = kickDownCount;
    }

    public String[] getKickDownLastTime() {
        return kickDownLastTime;
    }

    public void setKickDownLastTime(String[] kickDownLastTime) {
        this.kickDownLastTime = kickDownLastTime;
    }

    public int[] getIdleStopCount() {
        return idleStopCount;
    }

    public void setIdleStopCount(int[] idleStopCount) {
        this.idleStopCount = idleStopCount;
    }

    public String[] getIdleStopLastTime() {
        return idleStopLastTime;
    }

    public void setIdleStopLastTime(String[] idleStopLastTime) {
        this.idleStopLastTime = idleStopLastTime;
    }

    public int[] getEngineOverturnCount() {
        return engineOverturnCount;
    }

    public void setEngineOverturnCount(int[] engineOverturnCount) {
        this.engineOverturnCount = engineOverturnCount;
    }

    public String[] getEngineOverturnLastTime() {
        return engineOverturnLastTime;
    }

    public void setEngineOverturnLastTime(String[] engineOverturnLastTime) {
        this.engineOverturnLastTime = engineOverturnLastTime;
    }

    public int getBatteryAbnormalCount() {
        return batteryAbnormalCount;
    }

    public void setBatteryAbnormalCount(int batteryAbnormalCount) {
        this.batteryAbnormalCount = batteryAbnormalCount;
    }

    public String getBatteryAbnormalLastTime() {
        return batteryAbnormalLastTime;
    }

    public void setBatteryAbnormalLastTime(String batteryAbnormalLastTime) {
        this.batteryAbnormalLastTime = batteryAbnormalLastTime;
    }
}
