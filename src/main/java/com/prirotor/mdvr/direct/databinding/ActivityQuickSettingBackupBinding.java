/*
 * Binds the activity_quick_setting_backup layout to typed fields for its two buttons, its progress
 * bar and its web view. The inflate overloads create the view tree, and bind resolves each child
 * by ID in a fixed order, stopping at the first one missing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.prirotor.mdvr.direct.R;

public final class ActivityQuickSettingBackupBinding implements ViewBinding {
    public final Button btnNext;
    public final Button btnPrevious;
    public final ProgressBar progressbar;
    private final ConstraintLayout rootView;
    public final WebView webview;

    private ActivityQuickSettingBackupBinding(ConstraintLayout rootView, Button btnNext, Button btnPrevious, ProgressBar progressbar, WebView webview) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.progressbar = progressbar;
        this.webview = webview;
    }

    @Override // android.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityQuickSettingBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuickSettingBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but false keeps the layout's own root for bind while still giving it
        // layout params from parent; attaching happens separately below, so a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_quick_setting_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQuickSettingBackupBinding bind(View rootView) {
        String missingId;
        // The checks run btnNext, btnPrevious, progressbar, then webview; a null result skips
        // every later lookup, so if progressbar and webview are both absent the error names
        // progressbar.
        Button btnNext = (Button) rootView.findViewById(R.id.btn_next);
        if (btnNext == null) {
            missingId = "btnNext";
        } else {
            Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
            if (btnPrevious == null) {
                missingId = "btnPrevious";
            } else {
                ProgressBar progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
                if (progressbar == null) {
                    missingId = "progressbar";
                } else {
                    WebView webview = (WebView) rootView.findViewById(R.id.webview);
                    if (webview == null) {
                        missingId = "webview";
                    } else {
                        // Casting requires the root to be a ConstraintLayout; a different root
                        // type throws ClassCastException rather than the missing-view error.
                        return new ActivityQuickSettingBackupBinding((ConstraintLayout) rootView, btnNext, btnPrevious, progressbar, webview);
                    }
                }
            }
        }
        // Only a failed lookup falls through to here; the message uses the field name, not the XML
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
