/*
 * Creates a PopupWindow around a layout inflated from the given resource id, with the requested
 * size, touch enabled, outside touches accepted and a bitmap drawable with no bitmap as its
 * background. The window and its view are kept in public fields so callers can look up child
 * views, and each call replaces both fields.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopuWindow {
    public PopupWindow mPopupWindow;
    public View mCustomView;
    public PopupWindow customPopuWindow(Context context, int width, int height,int layout) {
        mCustomView = LayoutInflater.from(context).inflate(layout, null);
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(mCustomView);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        return mPopupWindow;
    }

}
