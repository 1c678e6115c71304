/*
 * Binds the activity_ai_adas_3_doc layout: a ConstraintLayout root holding a button, a Guideline
 * and a WebView. inflate builds the tree and hands it to bind, which finds each view by ID and
 * throws on the first one missing, so a returned binding has all three fields set.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiAdas3DocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  /**
   * Exposed as found; this class loads nothing into the WebView and changes none of its settings.
   */
  @NonNull
  public final WebView webview;

  private ActivityAiAdas3DocBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrevious, @NonNull Guideline guideline, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas3DocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas3DocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is done below so that bind still
    // receives that root.
    View root = inflater.inflate(R.layout.activity_ai_adas_3_doc, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas3DocBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "btnPrevious";
      Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = (WebView) rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAiAdas3DocBinding((ConstraintLayout) rootView, btnPrevious, guideline,
          webview);
    }
    // Example: if btnPrevious is found but guideline is not, the message ends with guideline and
    // webview is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
