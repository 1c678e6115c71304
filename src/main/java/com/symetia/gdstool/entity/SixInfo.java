/*
 * Holds six string readings: three angularSpeed axes and three addSpeed axes, each for X, Y and Z.
 * An instance is built either empty and filled through setters, or all at once through the
 * six-argument constructor. Values are kept exactly as given, with no parsing or unit handling.
 */
package com.symetia.gdstool.entity;

public class SixInfo {
	private String angularSpeedX;
	private String angularSpeedY;
	private String angularSpeedZ;
	private String addSpeedX;
	private String addSpeedY;
	private String addSpeedZ;
	
	/**
	 * Leaves all six fields null, so the setters must fill them before the getters or toString
	 * return anything useful.
	 */
	public SixInfo(){}
	/**
	 * Arguments run angularSpeed X, Y, Z, then addSpeed X, Y, Z. Because all six are Strings,
	 * swapping two compiles without error, so callers must follow this order.
	 */
	public SixInfo(String angularSpeedX, String angularSpeedY,
			String angularSpeedZ, String addSpeedX, String addSpeedY,
			String addSpeedZ) {
		super();
		this.angularSpeedX = angularSpeedX;
		this.angularSpeedY = angularSpeedY;
		this.angularSpeedZ = angularSpeedZ;
		this.addSpeedX = addSpeedX;
		this.addSpeedY = addSpeedY;
		this.addSpeedZ = addSpeedZ;
	}
	@Override
	public String toString() {
		return "SixInfo [angularSpeedX=" + angularSpeedX + ", angularSpeedY="
				+ angularSpeedY + ", angularSpeedZ=" + angularSpeedZ
				+ ", addSpeedX=" + addSpeedX + ", addSpeedY=" + addSpeedY
				+ ", addSpeedZ=" + addSpeedZ + "]";
	}
	public String getAngularSpeedX() {
		return angularSpeedX;
	}
	public void setAngularSpeedX(String angularSpeedX) {
		this.angularSpeedX = angularSpeedX;
	}
	public String getAngularSpeedY() {
		return angularSpeedY;
	}
	public void setAngularSpeedY(String angularSpeedY) {
		this.angularSpeedY = angularSpeedY;
	}
	public String getAngularSpeedZ() {
		return angularSpeedZ;
	}
	public void setAngularSpeedZ(String angularSpeedZ) {
		this.angularSpeedZ = angularSpeedZ;
	}
	public String getAddSpeedX() {
		return addSpeedX;
	}
	public void setAddSpeedX(String addSpeedX) {
		this.addSpeedX = addSpeedX;
	}
	public String getAddSpeedY() {
		return addSpeedY;
	}
	public void setAddSpeedY(String addSpeedY) {
		this.addSpeedY = addSpeedY;
	}
	public String getAddSpeedZ() {
		return addSpeedZ;
	}
	public void setAddSpeedZ(String addSpeedZ) {
		this.addSpeedZ = addSpeedZ;
	}
	
	
	
	
}
