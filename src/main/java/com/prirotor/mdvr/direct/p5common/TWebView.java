/*
 * A WebView whose three constructors all pass the incoming context through getFixedContext before
 * handing it to WebView.
 */
package com.prirotor.mdvr.direct.p5common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TWebView extends WebView {
    public TWebView(Context context) {
        super(getFixedContext(context));
    }

    public TWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public TWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * On API 21 and 22 only (LOLLIPOP up to but not including M), a new context created from an
     * empty Configuration is used; on every other level the caller's context is passed through
     * unchanged.
     */
    public static Context getFixedContext(Context context) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                ? context.createConfigurationContext(
                new Configuration()) : context;
    }
}
