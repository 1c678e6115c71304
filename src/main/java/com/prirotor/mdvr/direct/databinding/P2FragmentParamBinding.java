/*
 * Wraps the p2_fragment_param layout: a FrameLayout root with a LinearLayout, a TextView, a
 * ProgressBar, a WebView and a nested FrameLayout, each held as a public final non-null field.
 * inflate builds the tree from R.layout.p2_fragment_param and passes it to bind. bind resolves the
 * five ids in order and either builds the binding or throws a NullPointerException naming the
 * first field it could not find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class P2FragmentParamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout p2ParamLinearlayout;

  @NonNull
  public final TextView p2ParamPercentageTextview;

  @NonNull
  public final ProgressBar p2ParamSeekbar;

  /**
   * Only the reference is kept; this class does not configure the WebView or load anything into
   * it.
   */
  @NonNull
  public final WebView p2ParamWebview;

  /**
   * Uses the same field name and id as in P2DialogViewBinding. Each bind searches only its own
   * tree, and each inflation creates new views, so the two fields refer to separate instances.
   */
  @NonNull
  public final FrameLayout preferencesP2LoginLoadProgressBar;

  private P2FragmentParamBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout p2ParamLinearlayout, @NonNull TextView p2ParamPercentageTextview,
      @NonNull ProgressBar p2ParamSeekbar, @NonNull WebView p2ParamWebview,
      @NonNull FrameLayout preferencesP2LoginLoadProgressBar) {
    this.rootView = rootView;
    this.p2ParamLinearlayout = p2ParamLinearlayout;
    this.p2ParamPercentageTextview = p2ParamPercentageTextview;
    this.p2ParamSeekbar = p2ParamSeekbar;
    this.p2ParamWebview = p2ParamWebview;
    this.preferencesP2LoginLoadProgressBar = preferencesP2LoginLoadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2FragmentParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static P2FragmentParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2_fragment_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2FragmentParamBinding bind(@NonNull View view) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missing: {
      missingId = "p2ParamLinearlayout";
      LinearLayout p2ParamLinearlayout = view.findViewById(R.id.p2_param_linearlayout);
      if (p2ParamLinearlayout == null) {
        break missing;
      }

      missingId = "p2ParamPercentageTextview";
      TextView p2ParamPercentageTextview = view.findViewById(R.id.p2_param_percentage_textview);
      if (p2ParamPercentageTextview == null) {
        break missing;
      }

      missingId = "p2ParamSeekbar";
      // Assigned as ProgressBar, so any ProgressBar subclass under p2_param_seekbar passes this
      // lookup.
      ProgressBar p2ParamSeekbar = view.findViewById(R.id.p2_param_seekbar);
      if (p2ParamSeekbar == null) {
        break missing;
      }

      missingId = "p2ParamWebview";
      WebView p2ParamWebview = view.findViewById(R.id.p2_param_webview);
      if (p2ParamWebview == null) {
        break missing;
      }

      missingId = "preferencesP2LoginLoadProgressBar";
      FrameLayout preferencesP2LoginLoadProgressBar = view.findViewById(R.id.preferences_p2_login_load_progressBar);
      if (preferencesP2LoginLoadProgressBar == null) {
        break missing;
      }

      // Reached only after all five lookups returned non-null; the FrameLayout cast of view
      // happens here and throws ClassCastException for another root type.
      return new P2FragmentParamBinding((FrameLayout) view, p2ParamLinearlayout,
          p2ParamPercentageTextview, p2ParamSeekbar, p2ParamWebview, preferencesP2LoginLoadProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
