/*
 * Names the two video layouts with int codes, SINGLE 0 and GROUP 1, read through get().
 */
package com.seldetor.video.entity;

import java.io.Serializable;

public enum VideoFrameType implements Serializable{
	/** 0：单画面 */
	SINGLE(0),
	/** 1：宫格画面 */
	GROUP(1);

	private int value;

	private VideoFrameType(int val) {
		this.value = val;
	}

	public int get() {
		return value;
	}
}
