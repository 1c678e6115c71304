/*
 * Page transformer that acts only on a page exactly one position away from centre: it logs, then
 * shifts that page a thousandth of a pixel toward the centre.
 */
package com.seldetor.video.transformer;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

	public static final String TAG = "ScrollOffsetTransformer";

	@Override
	public void transformPage(View page, float position) {
		if (position == -1 || position == 1) {
			Log.e(TAG, "transformPage");
			page.setTranslationX(position * -0.001f);
		}
	}
}
