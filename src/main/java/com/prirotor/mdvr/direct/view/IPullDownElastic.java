/*
 * Contract for the header of a pull-down-to-refresh layout: it exposes the header view and its
 * height, and updates text, arrow, progress bar and animation as the refresh state changes.
 */
package com.prirotor.mdvr.direct.view;

import android.view.View;
import android.view.animation.Animation;

public interface IPullDownElastic {
    int RELEASE_To_REFRESH = 0;
    int PULL_To_REFRESH = 1;
    int REFRESHING = 2;
    int DONE = 3;


    /**
     * 获取下拉刷新的view
     */
    public View getElasticLayout();

    /**
     * 获取下拉刷新的高度
     */
    public int getElasticHeight();

    public void setLastUpdateText(String text);

    /**
     * state takes one of the four constants declared above.
     */
    public void changeElasticState(int state, boolean changeText);

    public void showLastUpdate(int visibility);

    public void setTips(String text);

    public void showArrow(int visibility);

    public void showProgressBar(int visibility);

    public void startAnimation(Animation animation);

    public void clearAnimation();
}
