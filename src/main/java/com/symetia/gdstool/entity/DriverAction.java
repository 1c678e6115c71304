/*
 * Keeps tallies of driving events, each paired with text for the last time it occurred. Some
 * events use a single int count and a single String. Others use an int array of counts and a
 * String array that starts one slot longer than the count array. Getters and setters pass values
 * and array references straight through with no checks. The static getRefreshNum collapses one
 * count array into a single total.
 */
package com.symetia.gdstool.entity;

/**
 * Until a setter fills them, every count starts at zero and every time at null, because Java gives
 * fields and new array slots those defaults.
 */
public class DriverAction {

	/** 车速（超速） */
	private int overSpeedCount;
	/**
	 * Stored as text and never parsed here, so its format is whatever the caller supplies.
	 */
	private String overSpeedLastTime;

	/**
	 * Each array-shaped event is sized when the object is built. Here there are three counts and
	 * four time slots, so the time array has one more slot than the count array unless a setter
	 * swaps in arrays of other lengths.
	 */
	private int[] rapidAccCount = new int[3];
	private String[] rapidAccLastTime = new String[4];

	private int[] rapidDecCount = new int[3];
	private String[] rapidDecLastTime = new String[4];

	private int[] sharpTurnCount = new int[3];
	private String[] sharpTurnLastTime = new String[4];

	private int glideCount;
	private String glideCountLastTime;

	private int[] kickdownCount = new int[3];
	private String[] kickdownLasttime = new String[4];

	private int[] idlestopCount = new int[3];
	private String[] idlestopLasttime = new String[4];

	private int[] overturnCount = new int[3];
	private String[] overturnLasttime = new String[4];

	private int runOffCount;
	private String runOffLastTime;

	private int fatigueDrivingCount;
	private String fatigueDrivingLastTime;

	/**
	 * This event starts with eight counts and nine time slots, unlike the three and four used by
	 * the earlier array events.
	 */
	private int[] brakeProtectCount = new int[8];
	private String[] brakeProteLastTime = new String[9];

	/**
	 * Starts with six counts and seven time slots.
	 */
	private int[] illegalStartCount = new int[6];
	private String[] illegalStartLastTime = new String[7];

	private int illegalDriveCount;
	private String illegalDriveLastTime;

	/**
	 * Starts with four counts and five time slots.
	 */
	private int[] illegalParkCount = new int[4];
	private String[] illegalParkLastTime = new String[5];

	private int batteryAbnormalCount;
	private String batteryAbnormalLastTime;

	private int liquidTemperatureCount;
	private String liquidTemperatureLastTime;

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
	 * Returns the array held by this object, not a copy. A caller that writes into it changes the
	 * counts seen by every later reader.
	 */
	public int[] getRapidAccCount() {
		return rapidAccCount;
	}

	/**
	 * Stores the caller's array as is, without checking its length. Code that indexes three slots
	 * will fail if it is given a shorter array.
	 */
	public void setRapidAccCount(int[] rapidAccCount) {
		this.rapidAccCount = rapidAccCount;
	}

	/**
	 * Same sharing rule as the counts: the returned array is the object's own, so writing into a
	 * slot changes it here.
	 */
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

	public int[] getSharpTurnCount() {
		return sharpTurnCount;
	}

	public void setSharpTurnCount(int[] sharpTurnCount) {
		this.sharpTurnCount = sharpTurnCount;
	}

	public String[] getSharpTurnLastTime() {
		return sharpTurnLastTime;
	}

	public void setSharpTurnLastTime(String[] sharpTurnLastTime) {
		this.sharpTurnLastTime = sharpTurnLastTime;
	}

	public int getGlideCount() {
		return glideCount;
	}

	public void setGlideCount(int glideCount) {
		this.glideCount = glideCount;
	}

	public String getGlideCountLastTime() {
		return glideCountLastTime;
	}

	public void setGlideCountLastTime(String glideCountLastTime) {
		this.glideCountLastTime = glideCountLastTime;
	}

	/**
	 * The kickdown, idle-stop and overturn arrays follow the same three-count, four-time layout
	 * and the same no-copy access as the arrays above.
	 */
	public int[] getKickdownCount() {
		return kickdownCount;
	}

	public void setKickdownCount(int[] kickdownCount) {
		this.kickdownCount = kickdownCount;
	}

	public String[] getKickdownLasttime() {
		return kickdownLasttime;
	}

	public void setKickdownLasttime(String[] kickdownLasttime) {
		this.kickdownLasttime = kickdownLasttime;
	}

	public int[] getIdlestopCount() {
		return idlestopCount;
	}

	public void setIdlestopCount(int[] idlestopCount) {
		this.idlestopCount = idlestopCount;
	}

	public String[] getIdlestopLasttime() {
		return idlestopLasttime;
	}

	public void setIdlestopLasttime(String[] idlestopLasttime) {
		this.idlestopLasttime = idlestopLasttime;
	}

	public int[] getOverturnCount() {
		return overturnCount;
	}

	public void setOverturnCount(int[] overturnCount) {
		this.overturnCount = overturnCount;
	}

	public String[] getOverturnLasttime() {
		return overturnLasttime;
	}

	public void setOverturnLasttime(String[] overturnLasttime) {
		this.overturnLasttime = overturnLasttime;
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

	/**
	 * Both brake-protect arrays are longer than the earlier ones. A caller looping over them
	 * should use the array length, not a fixed size.
	 */
	public int[] getBrakeProtectCount() {
		return brakeProtectCount;
	}

	public void setBrakeProtectCount(int[] brakeProtectCount) {
		this.brakeProtectCount = brakeProtectCount;
	}

	public String[] getBrakeProteLastTime() {
		return brakeProteLastTime;
	}

	public void setBrakeProteLastTime(String[] brakeProteLastTime) {
		this.brakeProteLastTime = brakeProteLastTime;
	}

	public int[] getIllegalStartCount() {
		return illegalStartCount;
	}

	public void setIllegalStartCount(int[] illegalStartCount) {
		this.illegalStartCount = illegalStartCount;
	}

	public String[] getIllegalStartLastTime() {
		return illegalStartLastTime;
	}

	public void setIllegalStartLastTime(String[] illegalStartLastTime) {
		this.illegalStartLastTime = illegalStartLastTime;
	}

	public int getIllegalDriveCount() {
		return illegalDriveCount;
	}

	public void setIllegalDriveCount(int illegalDriveCount) {
		this.illegalDriveCount = illegalDriveCount;
	}

	public String getIllegalDriveLastTime() {
		return illegalDriveLastTime;
	}

	public void setIllegalDriveLastTime(String illegalDriveLastTime) {
		this.illegalDriveLastTime = illegalDriveLastTime;
	}

	public int[] getIllegalParkCount() {
		return illegalParkCount;
	}

	public void setIllegalParkCount(int[] illegalParkCount) {
		this.illegalParkCount = illegalParkCount;
	}

	public String[] getIllegalParkLastTime() {
		return illegalParkLastTime;
	}

	public void setIllegalParkLastTime(String[] illegalParkLastTime) {
		this.illegalParkLastTime = illegalParkLastTime;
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

	public int getLiquidTemperatureCount() {
		return liquidTemperatureCount;
	}

	public void setLiquidTemperatureCount(int liquidTemperatureCount) {
		this.liquidTemperatureCount = liquidTemperatureCount;
	}

	public String getLiquidTemperatureLastTime() {
		return liquidTemperatureLastTime;
	}

	public void setLiquidTemperatureLastTime(String liquidTemperatureLastTime) {
		this.liquidTemperatureLastTime = liquidTemperatureLastTime;
	}

	/**
	 * Adds up every element of the array. For example, {2, 0, 5} gives 7 and an empty array gives
	 * 0. A null array throws NullPointerException when the loop starts, and a total past
	 * Integer.MAX_VALUE wraps to a negative number. Being static, it works on any count array,
	 * such as one returned by a getter here.
	 */
	public static int getRefreshNum(int[] num) {
		int sum = 0;
		for (int i : num) {
			// Integer.valueOf boxes i and the += unboxes it again, so the result is the same as
			// adding i directly.
			sum += Integer.valueOf(i);
		}
		return sum;
	}

}
