/*
 * Parcelable holder for one device's view state: its name, channel count, the shown and visible
 * channel values, the current channel, the frame type and a recording channel. writeToParcel and
 * the private Parcel constructor must write and read the same six fields in the same order, and
 * CREATOR rebuilds objects through that constructor. recordingchannel is not written to the
 * Parcel, so a copy rebuilt from a Parcel always has 0 there.
 */
package com.seldetor.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
	private String devName;
	private int channelCount;
	private long showChannel;
	private int curChannel;
	private int frameType;
	private long mVisibleChannel;
	private int recordingchannel;

	/**
	 * recordingchannel is not a parameter, so it starts at 0 until setRecordingchannel is called.
	 */
	public Account(String devName, int channelCount, long showChannel, int curChannel,long visibleChannel, int frameType) {
		super();
		this.devName = devName;
		this.channelCount = channelCount;
		this.showChannel = showChannel;
		this.curChannel = curChannel;
		this.mVisibleChannel = visibleChannel;
		this.frameType = frameType;

	}

	/**
	 * Read order must match writeToParcel exactly: String, int, long, int, int, long. A mismatch
	 * shifts every later field.
	 */
	private Account(Parcel parcel) {
		devName = parcel.readString();
		channelCount = parcel.readInt();
		showChannel = parcel.readLong();
		curChannel = parcel.readInt();
		frameType = parcel.readInt();
		mVisibleChannel = parcel.readLong();

	}

	@Override
	public int describeContents() {
		// 0 means the parcelled contents hold no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(devName);
		dest.writeInt(channelCount);
		dest.writeLong(showChannel);
		dest.writeInt(curChannel);
		dest.writeInt(frameType);
		dest.writeLong(mVisibleChannel);
	}

	public int getRecordingchannel() {
		return recordingchannel;
	}

	public void setRecordingchannel(int recordingchannel) {
		this.recordingchannel = recordingchannel;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public int getChannelCount() {
		return channelCount;
	}

	public void setChannelCount(int channelCount) {
		this.channelCount = channelCount;
	}

	public long getShowChannel() {
		return showChannel;
	}

	/**
	 * Takes an int that is widened into the long field, so values beyond the int range can only
	 * come in through the constructor or a Parcel.
	 */
	public void setShowChannel(int showChannel) {
		this.showChannel = showChannel;
	}

	public int getCurChannel() {
		return curChannel;
	}

	public void setCurChannel(int curChannel) {
		this.curChannel = curChannel;
	}

	public int getFrameType() {
		return frameType;
	}

	public void setFrameType(int frameType) {
		this.frameType = frameType;
	}
	
	/**
	 * There is no matching setter; this value is set only by the constructor or a Parcel.
	 */
	public long getVisibleChannel() {
		return mVisibleChannel;
	}
	

	public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
		public Account createFromParcel(Parcel in) {
			return new Account(in);
		}

		public Account[] newArray(int size) {
			return new Account[size];
		}
	};
}
