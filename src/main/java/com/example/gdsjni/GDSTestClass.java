/*
 * Minimal GDSCallBack implementation whose callback only logs a fixed message.
 */
package com.example.gdsjni;

import android.util.Log;

public class GDSTestClass implements GDSCallBack {
	public GDSTestClass() {
	}

	@Override
	public void CallBack(GDSResultData data) {
		Log.v("GDSToolSDK", "dadadad");
	}
};
