/*
 * Carries one camera's image settings (flip, mirror, rotation, back mode) read from JSON, and
 * exposes them both as raw ints and as booleans and an angle. When Gson is built to honour @Expose
 * only, F, ISM, RT and W are read and written, CTP is read but never written, and bm is left
 * alone, so it stays -1 until setBm.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MdvrInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Angles returned by getAngle; these statics are not final, so reassigning one changes the
	 * result for every instance.
	 */
	public static int ZORE_ANGLE = 0;
	public static int POSITIVE_ANGLE = 90;
	public static int NEGATIVE_ANGLE = -90;
	@Expose
	@SerializedName("F")
	private int flipStatus;
	@Expose
	@SerializedName("ISM")
	private int ism;
	@Expose
	@SerializedName("RT")
	private int rt;
	@Expose
	@SerializedName("W")
	private int w;
	@Expose(serialize = false)
	@SerializedName("CTP")
	private int cameraType;
	private int bm = -1;

	public int getFlipStatus() {
		return flipStatus;
	}

	public int getIsm() {
		return ism;
	}

	public int getBm() {
		return bm;
	}

	public int getAngle() {
		// rt 0 gives 0, 1 gives -90 and 3 gives 90; 2 and any other code fall through to 0.
		switch (this.rt) {
		case 0:
			return ZORE_ANGLE;

		case 1:
			return NEGATIVE_ANGLE;

		case 3:
			return POSITIVE_ANGLE;
		}

		return ZORE_ANGLE;
	}

	public boolean isOpenMirror() {
		if (this.ism == 0)
			return false;
		return true;
	}

	/**
	 * Only bm 1 counts as on, so the -1 default reads as off.
	 */
	public boolean isOpenBackMode() {
		if (this.bm == 1)
			return true;
		return false;
	}

	public boolean isOpenFlipOver() {
		if (this.flipStatus == 0)
			return false;
		return true;
	}

	public void setFlipStatus(int flipStatus) {
		this.flipStatus = flipStatus;
	}

	public void setIsm(int ism) {
		this.ism = ism;
	}

	public void setRt(int rt) {
		this.rt = rt;
	}

	public void setBm(int bm) {
		this.bm = bm;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getRt() {
		return rt;
	}

	public int getW() {
		return w;
	}

	public boolean isPositiveRotate() {
		return (this.rt == 3);
	}

	public int getCameraType() {
		return this.cameraType;
	}

	@Override
	public String toString() {
		return "MdvrInfo{" +
				"flipStatus=" + flipStatus +
				", ism=" + ism +
				", rt=" + rt +
				", w=" + w +
				'}';
	}
}
