/*
 * Immutable time stamp set once through the constructor; only the time-of-day parts have getters.
 */
package com.symetia.ibase.entity;

/**
 * 黑匣子帧头中的时间（年为 2000 年起的偏移）
 */
public class DateTimeEntity {

    private int year;

    private int month;

    private int day;

    private int millisecond;

    private int hour;

    private int minute;

    private int second;

    /**
     * The argument order is year, month, day, millisecond, then hour, minute, second; swapping
     * millisecond and hour still compiles but stores the wrong values.
     */
    public DateTimeEntity(int year, int month, int day, int millisecond, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.millisecond = millisecond;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
