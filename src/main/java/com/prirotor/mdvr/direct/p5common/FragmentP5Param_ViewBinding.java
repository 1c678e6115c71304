/*
 * Binds FragmentP5Param's four view fields to views in its inflated layout, and clears them again
 * through ButterKnife's Unbinder.
 */
package com.prirotor.mdvr.direct.p5common;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentP5Param_ViewBinding implements Unbinder {
    private FragmentP5Param target;

    public FragmentP5Param_ViewBinding(FragmentP5Param target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // message names the field.
        target.mParamSeekBar = Utils.findRequiredViewAsType(source, R.id.p2_param_seekbar, "field 'mParamSeekBar'", ProgressBar.class);
        target.mParamLinearLayout = Utils.findRequiredViewAsType(source, R.id.p2_param_linearlayout, "field 'mParamLinearLayout'", LinearLayout.class);
        target.mParamTextView = Utils.findRequiredViewAsType(source, R.id.p2_param_percentage_textview, "field 'mParamTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.p2_param_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        FragmentP5Param target = this.target;
        // unbind works only once: target is set to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its views once its view hierarchy is gone.
        target.mParamSeekBar = null;
        target.mParamLinearLayout = null;
        target.mParamTextView = null;
        target.mWebView = null;
    }
}
