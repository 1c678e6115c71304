/*
 * Maps a device's mirror, rotation, W and flip values from the JSON keys ISM, RT, W and F through
 * Gson, and turns the rotation code into one of FragmentVideoView's angle constants. Because it is
 * Serializable, SharedPreferencesUtil can store it as a list.
 */
package com.garritix.video.view.entity;

import com.google.gson.annotations.SerializedName;
import com.garritix.video.view.FragmentVideoView;

import java.io.Serializable;

public class MdvrInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName("ISM")
	private int ism;
	@SerializedName("RT")
	private int rt;
	@SerializedName("W")
	private int w;
	@SerializedName("F")
	private int flipStatus;

	public int getFlipStatus() {
		return flipStatus;
	}

	public int getIsm() {
		return ism;
	}

	/**
	 * Maps rt 1 to NEGATIVE_ANGLE and rt 3 to POSITIVE_ANGLE. Rt 0, rt 2 and any other code fall
	 * back to ZORE_ANGLE.
	 */
	public int getAngle() {
		switch (rt) {
			case 1:
				return FragmentVideoView.NEGATIVE_ANGLE;
			case 3:
				return FragmentVideoView.POSITIVE_ANGLE;
			case 0:
				return FragmentVideoView.ZORE_ANGLE;
			default:
				return FragmentVideoView.ZORE_ANGLE;
		}
	}

	/***********
	 * Mirror status
	 *************/
	public boolean isOpenMirror() {
		// Any nonzero ism counts as open; for example, 2 returns true.
		if (ism == 0)
			return false;
		return true;
	}

	public boolean isOpenFlipOver() {
		if (flipStatus == 0)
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

	public void setW(int w) {
		this.w = w;
	}

	public int getRt() {
		return rt;
	}

	public int getW() {
		return w;
	}

	/*****************
	 * rotation status
	 *******************/
	public boolean isPositiveRotate() {
		// True only for rt 3, the same code getAngle maps to POSITIVE_ANGLE.
		if(rt==3) return true;
		return false;
	}

}
