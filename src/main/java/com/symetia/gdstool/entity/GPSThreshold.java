/*
 * Holds the thresholds for detecting driving events: rapid acceleration and deceleration, sharp
 * turns, neutral gliding, engine stalling, idling, engine over-revving and forced downshift. Most
 * of these come in low, medium and high tiers. Every value is a String, stored and returned
 * unchanged by its getter and setter, with no parsing, unit conversion or range checks. toString
 * lists every value for logging. Nothing ties the tiers to each other, so nothing stops a low
 * threshold from being set above a high one.
 */
package com.symetia.gdstool.entity;

/**
 * Fields start as null, so a threshold that was never set reads back as null and prints as "null".
 */
public class GPSThreshold {

	/**
	 * 急加速阈值
	 */
	// 低X轴急加速阈值
	private String rapidAcclowX;
	// 低急加速上报速度
	private String rapidAcclowSpeed;
	// 中X轴急加速阈值
	private String rapidAccmediumX;
	// 中急加速上报速度
	private String rapidAccmediumSpeed;
	// 高X轴急加速阈值
	private String rapidAcchighX;
	// 高急加速上报速度
	private String rapidAcchighSpeed;

	/**
	 * 急减速阈值
	 */
	// 低X轴急减速阈值
	private String rapidDeclowX;
	// 低急减速上报速度
	private String rapidDeclowSpeed;
	// 中X轴急减速阈值
	private String rapidDecmediumX;
	// 中急减速上报速度
	private String rapidDecmediumSpeed;
	// 高X轴急减速阈值
	private String rapidDechighX;
	// 高急减速上报速度
	private String rapidDechighSpeed;

	/**
	 * 急转弯阈值
	 */
	// 低急转弯阈值
	private String sharpTurnlow;
	// 中急转弯阈值
	private String sharpTurnmedium;
	// 高急转弯阈值
	private String sharpTurnhigh;

	/**
	 * 空挡滑行阈值
	 */
	// 滑行速度(km/h)
	private String glideAirSpeed;
	// 滑行转速(rpm)
	private String glideAirEngineSpeed;
	// 滑行持续时间（s）
	private String glideAirDuration;

	/**
	 * 熄火阈值
	 */
	// 熄火速度(km/h)
	private String engineMissSpeed;
	// 熄火转速(rpm)
	private String engineMissEngineSpeed;
	// 熄火持续时间（s）
	private String engineMissDuration;

	/**
	 * 怠速
	 */
	// 短时怠速停车阈值
	private String idletolonglowDuration;
	// 中时怠速停车阈值
	private String idletolongmediumDuration;
	// 长时怠速停车阈值
	private String idletolonghighDuration;

	/**
	 * 发动机超转阈值
	 */
	// 低转转速点（rpm）
	private String engineOverlowSpeed;
	// 低转持续时间（s）
	private String engineOverlowDuration;

	// 中转转速点（rpm）
	private String engineOvermediumSpeed;
	// 中转持续时间（s）
	private String engineOvermediumDuration;

	// 高转转速点（rpm）
	private String engineOverhighSpeed;
	// 高转持续时间（s）
	private String engineOverhighDuration;

	/**
	 * 强制降档阈值
	 */
	// 低转速度阈值
	private String kickDownlowSpeed;
	// 低转阀门开度阈值
	private String kickDownlowOil;
	// 中转速度阈值
	private String kickDownmediumSpeed;
	// 中转阀门开度阈值
	private String kickDownmediumOil;
	// 高转速度阈值
	private String kickDownhighSpeed;
	// 高转阀门开度阈值
	private String kickDownhighOil;

	/**
	 * Builds one line with every field name and value in declaration order. A field added to the
	 * class must also be added here, or it will not appear in logs.
	 */
	@Override
	public String toString() {
		return "GPSThreshold [rapidAcclowX=" + rapidAcclowX
				+ ", rapidAcclowSpeed=" + rapidAcclowSpeed + ", rapidAccmediumX="
				+ rapidAccmediumX + ", rapidAccmediumSpeed="
				+ rapidAccmediumSpeed + ", rapidAcchighX=" + rapidAcchighX
				+ ", rapidAcchighSpeed=" + rapidAcchighSpeed + ", rapidDeclowX="
				+ rapidDeclowX + ", rapidDeclowSpeed=" + rapidDeclowSpeed
				+ ", rapidDecmediumX=" + rapidDecmediumX
				+ ", rapidDecmediumSpeed=" + rapidDecmediumSpeed
				+ ", rapidDechighX=" + rapidDechighX + ", rapidDechighSpeed="
				+ rapidDechighSpeed + ", sharpTurnlow=" + sharpTurnlow
				+ ", sharpTurnmedium=" + sharpTurnmedium + ", sharpTurnhigh="
				+ sharpTurnhigh + ", glideAirSpeed=" + glideAirSpeed
				+ ", glideAirEngineSpeed=" + glideAirEngineSpeed
				+ ", glideAirDuration=" + glideAirDuration
				+ ", engineMissSpeed=" + engineMissSpeed
				+ ", engineMissEngineSpeed=" + engineMissEngineSpeed
				+ ", engineMissDuration=" + engineMissDuration
				+ ", idletolonglowDuration=" + idletolonglowDuration
				+ ", idletolongmediumDuration=" + idletolongmediumDuration
				+ ", idletolonghighDuration=" + idletolonghighDuration
				+ ", engineOverlowSpeed=" + engineOverlowSpeed
				+ ", engineOverlowDuration=" + engineOverlowDuration
				+ ", engineOvermediumSpeed=" + engineOvermediumSpeed
				+ ", engineOvermediumDuration=" + engineOvermediumDuration
				+ ", engineOverhighSpeed=" + engineOverhighSpeed
				+ ", engineOverhighDuration=" + engineOverhighDuration
				+ ", kickDownlowSpeed=" + kickDownlowSpeed + ", kickDownlowOil="
				+ kickDownlowOil + ", kickDownmediumSpeed="
				+ kickDownmediumSpeed + ", kickDownmediumOil="
				+ kickDownmediumOil + ", kickDownhighSpeed=" + kickDownhighSpeed
				+ ", kickDownhighOil=" + kickDownhighOil + "]";
	}

	/**
	 * Returns the low-tier X-axis acceleration threshold as the exact text that was set, or null
	 * if none was. A caller that needs a number must parse it and handle a failure itself.
	 */
	public String getRapidAcclowX() {
		return rapidAcclowX;
	}

	/**
	 * The speed for this tier lives in a field separate from its X value. A caller reading a tier
	 * should read both, since nothing here keeps them in step.
	 */
	public String getRapidAcclowSpeed() {
		return rapidAcclowSpeed;
	}

	public String getRapidAccmediumX() {
		return rapidAccmediumX;
	}

	public String getRapidAccmediumSpeed() {
		return rapidAccmediumSpeed;
	}

	public String getRapidAcchighX() {
		return rapidAcchighX;
	}

	public String getRapidAcchighSpeed() {
		return rapidAcchighSpeed;
	}

	/**
	 * The deceleration tiers mirror the acceleration tiers one for one but are separate fields.
	 * Changing an acceleration threshold leaves the matching deceleration value untouched.
	 */
	public String getRapidDeclowX() {
		return rapidDeclowX;
	}

	public String getRapidDeclowSpeed() {
		return rapidDeclowSpeed;
	}

	public String getRapidDecmediumX() {
		return rapidDecmediumX;
	}

	public String getRapidDecmediumSpeed() {
		return rapidDecmediumSpeed;
	}

	public String getRapidDechighX() {
		return rapidDechighX;
	}

	public String getRapidDechighSpeed() {
		return rapidDechighSpeed;
	}

	/**
	 * Sharp turns have one value per tier and no paired speed, unlike acceleration and
	 * deceleration.
	 */
	public String getSharpTurnlow() {
		return sharpTurnlow;
	}

	public String getSharpTurnmedium() {
		return sharpTurnmedium;
	}

	public String getSharpTurnhigh() {
		return sharpTurnhigh;
	}

	/**
	 * The three glide values together describe one condition (speed, engine speed and duration)
	 * but are stored independently. A caller that sets only some of them leaves the rest null.
	 */
	public String getGlideAirSpeed() {
		return glideAirSpeed;
	}

	public String getGlideAirEngineSpeed() {
		return glideAirEngineSpeed;
	}

	public String getGlideAirDuration() {
		return glideAirDuration;
	}

	/**
	 * The engine-stall values use the same speed, engine speed and duration layout as the glide
	 * values, but are held in their own fields.
	 */
	public String getEngineMissSpeed() {
		return engineMissSpeed;
	}

	public String getEngineMissEngineSpeed() {
		return engineMissEngineSpeed;
	}

	public String getEngineMissDuration() {
		return engineMissDuration;
	}

	/**
	 * The idle values are one duration per tier. The strings carry no unit, so the unit must be
	 * agreed with whatever writes them.
	 */
	public String getIdletolonglowDuration() {
		return idletolonglowDuration;
	}

	public String getIdletolongmediumDuration() {
		return idletolongmediumDuration;
	}

	public String getIdletolonghighDuration() {
		return idletolonghighDuration;
	}

	/**
	 * Each over-rev tier pairs an engine speed with a duration, and the two are read by separate
	 * getters.
	 */
	public String getEngineOverlowSpeed() {
		return engineOverlowSpeed;
	}

	public String getEngineOverlowDuration() {
		return engineOverlowDuration;
	}

	public String getEngineOvermediumSpeed() {
		return engineOvermediumSpeed;
	}

	public String getEngineOvermediumDuration() {
		return engineOvermediumDuration;
	}

	public String getEngineOverhighSpeed() {
		return engineOverhighSpeed;
	}

	public String getEngineOverhighDuration() {
		return engineOverhighDuration;
	}

	/**
	 * Each forced-downshift tier pairs a speed with a valve-opening value, with the same low,
	 * medium and high split as the other groups.
	 */
	public String getKickDownlowSpeed() {
		return kickDownlowSpeed;
	}

	public String getKickDownlowOil() {
		return kickDownlowOil;
	}

	public String getKickDownmediumSpeed() {
		return kickDownmediumSpeed;
	}

	public String getKickDownmediumOil() {
		return kickDownmediumOil;
	}

	public String getKickDownhighSpeed() {
		return kickDownhighSpeed;
	}

	public String getKickDownhighOil() {
		return kickDownhighOil;
	}

	/**
	 * Setters store the argument as given, including null or an empty string, and return nothing.
	 * The caller gets no sign of whether the value can be parsed later.
	 */
	public void setRapidAcclowX(String rapidAcclowX) {
		this.rapidAcclowX = rapidAcclowX;
	}

	public void setRapidAcclowSpeed(String rapidAcclowSpeed) {
		this.rapidAcclowSpeed = rapidAcclowSpeed;
	}

	public void setRapidAccmediumX(String rapidAccmediumX) {
		this.rapidAccmediumX = rapidAccmediumX;
	}

	public void setRapidAccmediumSpeed(String rapidAccmediumSpeed) {
		this.rapidAccmediumSpeed = rapidAccmediumSpeed;
	}

	public void setRapidAcchighX(String rapidAcchighX) {
		this.rapidAcchighX = rapidAcchighX;
	}

	public void setRapidAcchighSpeed(String rapidAcchighSpeed) {
		this.rapidAcchighSpeed = rapidAcchighSpeed;
	}

	/**
	 * Setting a deceleration tier does not touch the acceleration tier of the same level.
	 */
	public void setRapidDeclowX(String rapidDeclowX) {
		this.rapidDeclowX = rapidDeclowX;
	}

	public void setRapidDeclowSpeed(String rapidDeclowSpeed) {
		this.rapidDeclowSpeed = rapidDeclowSpeed;
	}

	public void setRapidDecmediumX(String rapidDecmediumX) {
		this.rapidDecmediumX = rapidDecmediumX;
	}

	public void setRapidDecmediumSpeed(String rapidDecmediumSpeed) {
		this.rapidDecmediumSpeed = rapidDecmediumSpeed;
	}

	public void setRapidDechighX(String rapidDechighX) {
		this.rapidDechighX = rapidDechighX;
	}

	public void setRapidDechighSpeed(String rapidDechighSpeed) {
		this.rapidDechighSpeed = rapidDechighSpeed;
	}

	public void setSharpTurnlow(String sharpTurnlow) {
		this.sharpTurnlow = sharpTurnlow;
	}

	public void setSharpTurnmedium(String sharpTurnmedium) {
		this.sharpTurnmedium = sharpTurnmedium;
	}

	public void setSharpTurnhigh(String sharpTurnhigh) {
		this.sharpTurnhigh = sharpTurnhigh;
	}

	/**
	 * Setting one glide value leaves the other two as they were, so a full update needs all three
	 * setters.
	 */
	public void setGlideAirSpeed(String glideAirSpeed) {
		this.glideAirSpeed = glideAirSpeed;
	}

	public void setGlideAirEngineSpeed(String glideAirEngineSpeed) {
		this.glideAirEngineSpeed = glideAirEngineSpeed;
	}

	public void setGlideAirDuration(String glideAirDuration) {
		this.glideAirDuration = glideAirDuration;
	}

	/**
	 * The stall setters follow the same rule: each value is updated alone.
	 */
	public void setEngineMissSpeed(String engineMissSpeed) {
		this.engineMissSpeed = engineMissSpeed;
	}

	public void setEngineMissEngineSpeed(String engineMissEngineSpeed) {
		this.engineMissEngineSpeed = engineMissEngineSpeed;
	}

	public void setEngineMissDuration(String engineMissDuration) {
		this.engineMissDuration = engineMissDuration;
	}

	public void setIdletolonglowDuration(String idletolonglowDuration) {
		this.idletolonglowDuration = idletolonglowDuration;
	}

	public void setIdletolongmediumDuration(String idletolongmediumDuration) {
		this.idletolongmediumDuration = idletolongmediumDuration;
	}

	public void setIdletolonghighDuration(String idletolonghighDuration) {
		this.idletolonghighDuration = idletolonghighDuration;
	}

	/**
	 * Setting a tier's engine speed leaves its duration as it was, and the reverse.
	 */
	public void setEngineOverlowSpeed(String engineOverlowSpeed) {
		this.engineOverlowSpeed = engineOverlowSpeed;
	}

	public void setEngineOverlowDuration(String engineOverlowDuration) {
		this.engineOverlowDuration = engineOverlowDuration;
	}

	public void setEngineOvermediumSpeed(String engineOvermediumSpeed) {
		this.engineOvermediumSpeed = engineOvermediumSpeed;
	}

	public void setEngineOvermediumDuration(String engineOvermediumDuration) {
		this.engineOvermediumDuration = engineOvermediumDuration;
	}

	public void setEngineOverhighSpeed(String engineOverhighSpeed) {
		this.engineOverhighSpeed = engineOverhighSpeed;
	}

	public void setEngineOverhighDuration(String engineOverhighDuration) {
		this.engineOverhighDuration = engineOverhighDuration;
	}

	/**
	 * Setting a speed leaves the valve-opening value of the same tier unchanged.
	 */
	public void setKickDownlowSpeed(String kickDownlowSpeed) {
		this.kickDownlowSpeed = kickDownlowSpeed;
	}

	public void setKickDownlowOil(String kickDownlowOil) {
		this.kickDownlowOil = kickDownlowOil;
	}

	public void setKickDownmediumSpeed(String kickDownmediumSpeed) {
		this.kickDownmediumSpeed = kickDownmediumSpeed;
	}

	public void setKickDownmediumOil(String kickDownmediumOil) {
		this.kickDownmediumOil = kickDownmediumOil;
	}

	public void setKickDownhighSpeed(String kickDownhighSpeed) {
		this.kickDownhighSpeed = kickDownhighSpeed;
	}

	public void setKickDownhighOil(String kickDownhighOil) {
		this.kickDownhighOil = kickDownhighOil;
	}
}
