/*
 * Page transformer that pins pages in place and swings them around a pivot below the page, fading
 * pages by distance from the centre.
 */
package com.garritix.video.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotationPageTransformer implements ViewPager.PageTransformer {
    private int degrees;
    private float distanceToCentreFactor;
    private float minAlpha;

    public RotationPageTransformer(int maxRotationAngle){
        this(maxRotationAngle, .7f);
    }

    public RotationPageTransformer(int maxRotationAngle, float minAlpha){
        degrees = maxRotationAngle;

        // Integer halving happens before the tangent, e.g. 90 gives tan(45°)/2 = 0.5, putting the
        // pivot half a page width below the bottom edge.
        distanceToCentreFactor = (float)Math.tan(Math.toRadians(maxRotationAngle / 2)) / 2;
        this.minAlpha = minAlpha;
    }
    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();

        page.setPivotX(width / 2.f);
        page.setPivotY(height + width * distanceToCentreFactor);

        if (position < -1){
            page.setRotation(0);
            page.setAlpha(0f);
        }else if (position <= 1){
            // rotation
            page.setTranslationX(-position * width);
            // E.g. degrees 90 and position 0.5 give a 45° tilt.
            page.setRotation((180 - degrees) * position);

            // alpha
            page.setAlpha(Math.max(minAlpha, 1 - Math.abs(position) / 3));
        }else {
            page.setRotation(0);
            page.setAlpha(0f);
        }
    }
}
