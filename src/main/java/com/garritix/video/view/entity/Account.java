/*
 * Carries a device's connection details (type, user name, password, IP address, port, channel,
 * MAC) and a set of integer status and type codes, and lets Android pass it between components as
 * a Parcelable. An instance is built through one of two public constructors, and afterwards only
 * getters are offered. To parcel an object, the sender runs writeToParcel, and the receiver runs
 * CREATOR plus the private Parcel constructor. Both sides must walk the fields in the same order.
 */
package com.garritix.video.view.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
	private String devType;
	private String username;
	private String password;
	private String ip;
	private int port;
	private int channel;
	private String mac;
	private int revMainStatus;
	private int revSubStatus;
	private int revMainType;
	private int revMirrorType;
	private int revSubType;
	private int revHardDiskSubStatus;
	private int revHardDiskSubType;
	private int revMirrorStatus;

	/**
	 * Leaves revMirrorStatus and revMirrorType at Java's default of 0. The parameter order differs
	 * from the field order: revHardDiskSubStatus comes before revMainType, so callers must follow
	 * this signature rather than the field list above.
	 */
	public Account(String devType, String name, String password, String ip,
			int port, int channel, String mac, int revMainStatus,
			int revSubStatus, int revHardDiskSubStatus, int revMainType,
			int revSubType, int revHardDiskSubType) {
		this.devType = devType;
		this.username = name;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.channel = channel;
		this.mac = mac;
		this.revMainStatus = revMainStatus;
		this.revSubStatus = revSubStatus;
		this.revMainType = revMainType;
		this.revSubType = revSubType;
		this.revHardDiskSubStatus = revHardDiskSubStatus;
		this.revHardDiskSubType = revHardDiskSubType;
	}

	/**
	 * Works like the shorter constructor but also sets the two mirror values, which come last,
	 * with status before type.
	 */
	public Account(String devType, String name, String password, String ip,
			int port, int channel, String mac, int revMainStatus,
			int revSubStatus, int revHardDiskSubStatus, int revMainType,
			int revSubType, int revHardDiskSubType, int revMirrorStatus,
			int revMirrorType) {
		this.devType = devType;
		this.username = name;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.channel = channel;
		this.mac = mac;
		this.revMainStatus = revMainStatus;
		this.revSubStatus = revSubStatus;
		this.revMainType = revMainType;
		this.revSubType = revSubType;
		this.revHardDiskSubStatus = revHardDiskSubStatus;
		this.revHardDiskSubType = revHardDiskSubType;
		this.revMirrorStatus = revMirrorStatus;
		this.revMirrorType = revMirrorType;
	}

	/**
	 * Reads values by position only, so each read here must line up with the matching write in
	 * writeToParcel. A field inserted, dropped or swapped on just one side shifts every value
	 * after it.
	 */
	private Account(Parcel in) {
		this.devType = in.readString();
		this.username = in.readString();
		this.password = in.readString();
		this.ip = in.readString();
		this.port = in.readInt();
		this.channel = in.readInt();
		this.mac = in.readString();
		this.revMainStatus = in.readInt();
		this.revSubStatus = in.readInt();
		this.revMainType = in.readInt();
		this.revMirrorType = in.readInt();
		this.revSubType = in.readInt();
		this.revHardDiskSubStatus = in.readInt();
		this.revHardDiskSubType = in.readInt();
		this.revMirrorStatus = in.readInt();
		this.revMirrorType = in.readInt();
	}

	/**
	 * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
	 * defines.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags and writes strings and ints in a fixed order that the Parcel constructor
	 * replays. A null string is written as null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(devType);
		dest.writeString(username);
		dest.writeString(password);
		dest.writeString(ip);
		dest.writeInt(port);
		dest.writeInt(channel);
		dest.writeString(mac);
		dest.writeInt(revMainStatus);
		dest.writeInt(revSubStatus);
		dest.writeInt(revMainType);
		dest.writeInt(revMirrorType);
		dest.writeInt(revSubType);
		dest.writeInt(revHardDiskSubStatus);
		dest.writeInt(revHardDiskSubType);
		dest.writeInt(revMirrorStatus);
		dest.writeInt(revMirrorType);
	}

	/**
	 * Parcelable requires this field: Android looks it up by name to rebuild Account objects.
	 * createFromParcel hands the parcel to the private constructor, and newArray returns an array
	 * of null slots.
	 */
	public static final Parcelable.Creator<Account> CREATOR = new Creator<Account>() {

		@Override
		public Account createFromParcel(Parcel source) {
			return new Account(source);
		}

		@Override
		public Account[] newArray(int size) {
			return new Account[size];
		}

	};

	public String getDevType() {
		return devType;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public int getChannel() {
		return channel;
	}

	public String getMac() {
		return mac;
	}

	public int getRevMainStatus() {
		return revMainStatus;
	}

	public int getRevSubStatus() {
		return revSubStatus;
	}

	public int getRevMainType() {
		return revMainType;
	}

	public int getRevSubType() {
		return revSubType;
	}

	public int getRevHardDiskSubStatus() {
		return revHardDiskSubStatus;
	}

	public int getRevHardDiskSubType() {
		return revHardDiskSubType;
	}

	public int getRevMirrorType() {
		return revMirrorType;
	}

	public int getRevMirrorStatus() {
		return revMirrorStatus;
	}

}
