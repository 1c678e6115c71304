package com.symetia.gdstool.util;

import android.os.Handler;
import android.os.Message;

/**
 * Small helpers of the GDS tool screens.
 */
public class GdsUtils {

	/**
	 * Posts message {@code what} carrying {@code obj} to the handler, so a GDS callback thread can
	 * hand a result to the screen's UI thread.
	 */
	public static void sendMessage(Handler handler, int what, Object obj) {
		// obtainMessage takes a pooled Message already aimed at this handler. The handler runs it
		// on its own Looper's thread, not on the caller's thread.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
}
