/*
 * Shared sizing helper for video frame views. setLastSize must be called first: it records the
 * full container size and derives a half-cell size from a 16:9 box fitted inside that container.
 * setVideoSize then applies either the full size or the half-cell size to a view's layout params.
 * It also looks up the system status bar height.
 */
package com.seldetor.video.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.video.entity.VideoFrameType;

public class VideoUtils {
    public static VideoUtils getInstance() {
        return instance;
    }

    private static VideoUtils instance = new VideoUtils();
    private static final int ROW = 2;
    private static final int COLUMN = 2;
    private float lastWidth;
    private float lastHeight;
    private float halfLastWidth;
    private float halfLastHeight;
    private static float scale = 16f / 9;

    /**
     * The fields keep the raw size, while only the locals are trimmed to 16:9. For example,
     * 1920×1200 (ratio 1.6) trims the height to 1080, which gives 960×540 cells. 2400×1080 trims
     * the width to 1920 and gives the same cells.
     */
    public void setLastSize(float lastWidth, float lastHeight) {
        this.lastHeight = lastHeight;
        this.lastWidth = lastWidth;
        float nowScale = lastWidth / lastHeight;
        if (nowScale > scale) {
            lastWidth = scale * lastHeight;
        } else {
            lastHeight = lastWidth / scale;
        }
        this.halfLastWidth = lastWidth / COLUMN;
        this.halfLastHeight = lastHeight / ROW;
    }

    /**
     * GROUP frames get the half-cell size and every other type gets the full size. The
     * float-to-int cast truncates fractions.
     */
    public void setVideoSize(View in, VideoFrameType type) {
        float widthValue = lastWidth;
        float heightValue = lastHeight;
        if (VideoFrameType.GROUP == type) {
            widthValue = halfLastWidth;
            heightValue = halfLastHeight;
        }
        ViewGroup.LayoutParams params = in.getLayoutParams();
        params.width = (int) (widthValue);
        params.height = (int) (heightValue);

        in.setLayoutParams(params);
    }

    public void setVideoSize(View in, float width, float height) {
        ViewGroup.LayoutParams params = in.getLayoutParams();
        params.width = (int) (width);
        params.height = (int) (height);

        in.setLayoutParams(params);
    }

    /**
     * Returns 0 when the platform does not define the status_bar_height dimension.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
