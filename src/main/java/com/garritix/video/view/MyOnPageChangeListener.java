/*
 * Page-change listener that redeclares the three ViewPager.OnPageChangeListener callbacks
 * unchanged.
 */
package com.garritix.video.view;

import android.support.v4.view.ViewPager;

public interface MyOnPageChangeListener extends ViewPager.OnPageChangeListener {
	void onPageScrolled(int arg0, float arg1, int arg2);
	void onPageSelected(int i);
	void onPageScrollStateChanged(int i);
}
