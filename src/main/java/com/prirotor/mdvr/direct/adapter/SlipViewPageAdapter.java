/*
 * Pager adapter over a fixed array of image views that are reused instead of created per page.
 * Each page's key object is the view itself.
 */
package com.prirotor.mdvr.direct.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of a picture pager: one image view a page, in the order given.
 */
public class SlipViewPageAdapter extends PagerAdapter {

    private final ImageView[] mImageViews;

    public SlipViewPageAdapter(ImageView[] imageViews) {
        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        return mImageViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViews[position];
        // A view can still be attached when the pager asks for it again, and adding a view that
        // already has a parent throws. So it is added only when detached.
        if (imageView.getParent() == null) {
            container.addView(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
