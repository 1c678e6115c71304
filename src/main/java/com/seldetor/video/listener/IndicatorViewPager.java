/*
 * Contract for a component bound to a ViewPager that receives its scroll, selection and
 * scroll-state callbacks.
 */
package com.seldetor.video.listener;

import android.support.v4.view.ViewPager;

public interface IndicatorViewPager {
	
	public void setIndicatorViewPager(ViewPager vp);
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	public void onPageSelected(int position);

	public void onPageScrollStateChanged(int state);
}
