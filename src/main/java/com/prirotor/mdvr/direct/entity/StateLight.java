/*
 * Holds a light type code and an info code as plain ints with getters and setters. Neither code
 * has a Gson annotation.
 */
package com.prirotor.mdvr.direct.entity;

public class StateLight {

	private int lightType ;
	
	private int lightInfo ;
	
	public int getLightType() {
		return lightType;
	}

	public void setLightType(int lightType) {
		this.lightType = lightType;
	}

	public int getLightInfo() {
		return lightInfo;
	}

	public void setLightInfo(int lightInfo) {
		this.lightInfo = lightInfo;
	}
	
	public String getLigthInfoString() {
		return "" ;
	}
}
