/*
 * Binds the views of the help layout, a RelativeLayout root holding one button and one WebView.
 * Inflating or binding an existing root both end in bind, which requires both children to be
 * present.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.prirotor.mdvr.direct.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button helpBackBtn;

  @NonNull
  public final WebView helpWebview;

  /**
   * Stores the two views after bind has found both.
   */
  private HelpBinding(@NonNull RelativeLayout rootView, @NonNull Button helpBackBtn,
      @NonNull WebView helpWebview) {
    this.rootView = rootView;
    this.helpBackBtn = helpBackBtn;
    this.helpWebview = helpWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that root stays the layout's own RelativeLayout. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    int id;
    String missingId;
    // If the button is missing, the WebView is never looked up, and the exception names
    // helpBackBtn.
    missingId: {
      id = R.id.help_back_btn;
      missingId = "helpBackBtn";
      Button helpBackBtn = rootView.findViewById(id);
      if (helpBackBtn == null) {
        break missingId;
      }

      id = R.id.help_webview;
      missingId = "helpWebview";
      WebView helpWebview = rootView.findViewById(id);
      if (helpWebview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new HelpBinding((RelativeLayout) rootView, helpBackBtn, helpWebview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
