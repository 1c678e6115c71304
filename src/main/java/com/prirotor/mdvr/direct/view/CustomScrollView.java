package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Scroll view of the print-log-level dialog that leaves a gesture starting on one of its inner
 * lists to that list, so both the page and the lists can be scrolled.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The lists' rectangles are in the window's coordinates, so the touch is taken there too, not
        // on the screen: a dialog's window does not start at the screen's corner.
        Point origin = new Point();
        getGlobalVisibleRect(new Rect(), origin);
        if (findListAt(this, (int) ev.getX() + getScrollX() + origin.x, (int) ev.getY() + getScrollY() + origin.y) != null) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private static View findListAt(ViewGroup group, int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || !child.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
                continue;
            }
            if (child instanceof AbsListView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findListAt((ViewGroup) child, x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
