package com.prirotor.mdvr.direct.p2common;

import android.content.Context;

/**
 * Converts between dp and pixels with the display density of the given context, rounding to the
 * nearest whole pixel or dp.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest. 10 dp at density 1.5 gives 15 px; 3 dp
		// gives 4.5, which becomes 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
