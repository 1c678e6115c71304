/*
 * setCountItem and onPageSelected only store state and invalidate, and onDraw works out all
 * geometry from the current size on each draw.
 */
package com.seldetor.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator under the video grid: one dot per page, centred in a row, with the dot of the
 * current page drawn solid and the others faint.
 */
public class IndicatorView extends View {

    private int mCountItem;
    private int mSelectedItem;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountItem(int count) {
        mCountItem = count;
        // A selection past the new count falls back to the first dot: selected 3 with a count of 2
        // becomes 0.
        if (mSelectedItem >= count) {
            mSelectedItem = 0;
        }
        invalidate();
    }

    public void onPageSelected(int position) {
        // The position is not range-checked; a position outside the dots leaves every dot faint.
        mSelectedItem = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCountItem <= 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
        float spacing = radius * 4;
        // This centres the row: width 200, radius 8 and three dots give spacing 32 and start 68,
        // so the dots sit at 68, 100 and 132.
        float startX = (getWidth() - spacing * (mCountItem - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCountItem; i++) {
            mPaint.setColor(i == mSelectedItem ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(startX + spacing * i, cy, radius, mPaint);
        }
    }
}
