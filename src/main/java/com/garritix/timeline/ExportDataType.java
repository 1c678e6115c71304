package com.garritix.timeline;


/**
 * Export data formats, each with an integer code returned by getType.
 */
public enum ExportDataType {
	VIDEO_AVI(0),
	VIDEO_POOL(1);
	
	private int mType;
	private ExportDataType(int type) {
		mType = type;
	}
	
	public int getType() {
		return mType;
	}
}
