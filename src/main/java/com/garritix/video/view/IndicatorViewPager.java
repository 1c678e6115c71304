/*
 * Contract for a page indicator bound to a ViewPager and fed its page selection and scroll
 * callbacks.
 */
package com.garritix.video.view;

import android.support.v4.view.ViewPager;

public interface IndicatorViewPager {
	void setIndicatorViewPager(ViewPager vp);
	void onPageSelected(int arg0);
	void onPageScrolled(int arg0, float arg1, int arg2);
	void onPageScrollStateChanged(int arg0);
}
