/*
 * Page transformer for a ViewPager. Pages at or left of centre are drawn unchanged. The page
 * coming in from the right is held in place, fades in and grows from 75% to full size. Pages more
 * than one width away are hidden.
 */
package com.seldetor.video.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 自定义预览切换动画
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            view.setAlpha(0);//(-∞,-1)外部左边
        } else if (position <= 0) { //[-1,0]左边
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { //(0,1]右边
            view.setAlpha(1 - position); //渐变
            view.setTranslationX(pageWidth * -position); //抵消默认的位移
            // Example at position 0.5: alpha is 0.5, a translation of -0.5 × width holds the page
            // still, and scale is 0.75 + 0.25 × 0.5 = 0.875.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0);//[1,+∞)外部右边
        }
    }
}
