/*
 * Mutable value object that carries a channel number, whether guide lines are enabled, and whether
 * the setting applies to a single channel. The no-argument constructor leaves the channel at 0 and
 * guide lines disabled, with the single-channel flag true.
 */
package com.seldetor.video.entity;

public class GuidlineEvent {
	int nChannel;
	boolean isEnableGuildLines;
	/**
	 * Defaults to true, so an object built with the no-argument constructor counts as
	 * single-channel.
	 */
	boolean isForSingleChannel = true;

	public GuidlineEvent() {
		super();
	}

	public GuidlineEvent(int nChannel, boolean isEnableGuildLines, boolean isForSingleChannel) {
		super();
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
