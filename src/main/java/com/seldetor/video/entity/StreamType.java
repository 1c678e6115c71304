/*
 * Maps each stream kind to a fixed int code read through get(): sub 0, main 1, phone 2.
 */
package com.seldetor.video.entity;

public enum StreamType {
	SUB_STREAM_TYPE(0), MAIN_STREAM_TYPE(1), PHONE_STREAM_TYPE(2);
	private int type;

	private StreamType(int i) {
		this.type = i;
	}

	public int get() {
		return type;
	}
}
