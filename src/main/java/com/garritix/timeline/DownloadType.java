package com.garritix.timeline;


/**
 * Download kinds, each carrying a private integer code.
 */
public enum DownloadType {

	VIDEO(0),BLACKBOX(1);

	DownloadType(int type) {
		this.type = type;
	}
	@SuppressWarnings("unused")
	private int type;
}
