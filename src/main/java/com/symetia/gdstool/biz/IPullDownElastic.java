package com.symetia.gdstool.biz;

import android.view.View;
import android.view.animation.Animation;

/**
 * Contract for the elastic header of a pull-down refresh list; the header moves between the four
 * states below.
 */
public interface IPullDownElastic {

	/**
     * pull state On pull to refresh
     */
	public static final int PULL_To_REFRESH = 0x1;
	/**
     * pull state Release to refresh
     */
	public static final int RELEASE_To_REFRESH = 0x0;
	/**
     * pull state Refreshing
     */
	public static final int REFRESHING = 0x2;
	/**
     * pull state Refreshing complete
     */
	public static final int DONE = 0x3;
	
	
	/**
	 * Returns the view that is added as the list header.
	 */
	View getElasticLayout();
	
	/**
	 * 改变表头状态栏
	 * @param newState
	 */
	void changeElasticState(int newState, boolean isInitiative);
	
	/**
	 * 获取表头的高度
	 * @return
	 */
	int getElasticHeight();
	
	void showProgressBar(int visibility);
	
	void showArrow(int visibility);
	
	void setTips(String hint);
	
	void showLastUpdate(int visibility);
	
	void setLastUpdateText(String lastTime);
	
	void startAnimation(Animation animation);
	
	void clearAnimation();
}
