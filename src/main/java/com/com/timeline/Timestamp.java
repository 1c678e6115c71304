package com.com.timeline;

/**
 * One recorded span on a channel bar: start and end as seconds of the day (0..86400) and the
 * record's data type (the file type the device reports, drawn as normal, alarm or lock).
 */
public class Timestamp {

	private int mStart;
	private int mEnd;
	private int mDataType;

	/**
	 * Stored as given; nothing here checks that start is not after end or that both lie in
	 * 0..86400.
	 */
	public Timestamp(int start, int end, int dataType) {
		mStart = start;
		mEnd = end;
		mDataType = dataType;
	}

	public int getStart() {
		return mStart;
	}

	public int getEnd() {
		return mEnd;
	}

	public int getDataType() {
		return mDataType;
	}
}
