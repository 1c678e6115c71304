/*
 * Subclass of AVStream whose single instance is created on the first newSingletonInstance call and
 * returned afterwards.
 */
package com.garritix.video.view;

import com.ixnovia.avstream.AVStream;

public class MyAvstream extends AVStream {

	private static MyAvstream mAvStream = null;
	
	public static MyAvstream newSingletonInstance() {
		if(mAvStream == null){
			mAvStream = new MyAvstream();
		}
		return mAvStream;
	}



}
