/*
 * Plain holder for six motion readings: angular speed and addSpeed on the X, Y and Z axes. The
 * values are kept as strings exactly as the producer formatted them. There are no Gson
 * annotations, so any JSON mapping would use these field names.
 */
package com.prirotor.mdvr.direct.entity;

public class SixInfo {

	private String angularSpeedX ;
	private String angularSpeedY ;
	private String angularSpeedZ ;
	
	private String addSpeedX ;
	private String addSpeedY ;
	private String addSpeedZ ;
	
	/**
	 * Leaves all six fields null, which toString prints as "null".
	 */
	public SixInfo(){}
	
	/**
	 * Arguments go angular X, Y, Z, then addSpeed X, Y, Z. All six are Strings, so passing them in
	 * the wrong order still compiles.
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
