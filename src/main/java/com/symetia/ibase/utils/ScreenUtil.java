/*
 * Rescales the density values of the application and of an activity so that the screen's long edge
 * spans 640 dp, while keeping the user's font-scale ratio. The first call records the system's own
 * densities and registers a font-change listener; later calls reuse those recorded values.
 */
package com.symetia.ibase.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按屏幕长边把 density 设为设计稿尺寸对应的值，使界面在不同屏幕上比例一致
 */
public class ScreenUtil {

    /**
     * 设计稿长边的 dp 数
     */
    private static final float DESIGN_LONG_EDGE_DP = 640f;

    private static float sNonCompatDensity;

    private static float sNonCompatScaledDensity;

    /**
     * 以屏幕长边为基准修改 Application 和 Activity 的 density；字体缩放比例保持系统设置
     */
    public static void setCustomDensityByLongEdge(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Zero means nothing is recorded yet; recording must happen before the writes below, or
        // the ratio would be built from values already changed.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            // Follow later changes of the system font size.
            application.registerComponentCallbacks(new android.content.ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // widthPixels and heightPixels are not changed here, so repeated calls compute the same
        // target.
        int longEdge = Math.max(appDisplayMetrics.widthPixels, appDisplayMetrics.heightPixels);
        // Example: a 1920 by 1080 screen gives 1920 / 640 = 3.0, and densityDpi becomes 480.
        final float targetDensity = longEdge / DESIGN_LONG_EDGE_DP;
        // If the system density is 2.0 and scaledDensity is 2.3, the ratio 1.15 makes
        // targetScaledDensity 3.45.
        final float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
