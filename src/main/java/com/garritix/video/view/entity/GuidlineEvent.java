/*
 * Holds a channel number, a guideline on/off flag and a single-channel flag as a plain mutable
 * value with getters and setters.
 */
package com.garritix.video.view.entity;

public class GuidlineEvent {
	int nChannel;
	boolean isEnableGuildLines;
	/**
	 * Starts as true, so the no-argument constructor yields channel 0, guidelines disabled, single
	 * channel.
	 */
	boolean isForSingleChannel=true;

	public GuidlineEvent() {

	}
	
	public GuidlineEvent(int nChannel, boolean isEnableGuildLines,boolean isForSingleChannel){
		this.nChannel = nChannel;
		this.isEnableGuildLines = isEnableGuildLines;
		this.isForSingleChannel = isForSingleChannel;
	}

	public int getnChannel() {
		return nChannel;
	}

	public void setnChannel(int nChannel) {
		this.nChannel = nChannel;
	}

	public boolean isEnableGuildLines() {
		return isEnableGuildLines;
	}

	public void setEnableGuildLines(boolean isEnableGuildLines) {
		this.isEnableGuildLines = isEnableGuildLines;
	}

	public boolean isForSingleChannel() {
		return isForSingleChannel;
	}
	

	public void setForSingleChannel(boolean isForSingleChannel) {
		this.isForSingleChannel = isForSingleChannel;
	}
	
	
}
