package com.prirotor.mdvr.direct.adapter;

import android.widget.ImageView;

/**
 * Pages of the channel screenshot pager: one picture a page, as {@link SlipViewPageAdapter}.
 */
public class CapturePageAdapter extends SlipViewPageAdapter {

    /**
     * The array fixes the page count and order, and it is held, not copied.
     */
    public CapturePageAdapter(ImageView[] imageViews) {
        super(imageViews);
    }
}
