/*
 * Wraps the p2_dialog_view layout, whose root and its single looked-up child are both
 * FrameLayouts, and exposes them as non-null fields. The inflate methods inflate
 * R.layout.p2_dialog_view and hand the root to bind. bind looks up the child and throws a
 * NullPointerException naming it when it is absent; otherwise it builds the instance through the
 * private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class P2DialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferencesP2LoginLoadProgressBar;

  /**
   * Reachable only from bind, so both references are already known to be non-null.
   */
  private P2DialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preferencesP2LoginLoadProgressBar) {
    this.rootView = rootView;
    this.preferencesP2LoginLoadProgressBar = preferencesP2LoginLoadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets LayoutParams from it; attaching happens below, so root
    // stays the value passed to bind.
    View root = inflater.inflate(R.layout.p2_dialog_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2DialogViewBinding bind(@NonNull View view) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missing: {
      missingId = "preferencesP2LoginLoadProgressBar";
      FrameLayout preferencesP2LoginLoadProgressBar = view.findViewById(R.id.preferences_p2_login_load_progressBar);
      if (preferencesP2LoginLoadProgressBar == null) {
        break missing;
      }

      // The cast to FrameLayout comes after the child lookup, so a root of another type fails here
      // with ClassCastException.
      return new P2DialogViewBinding((FrameLayout) view, preferencesP2LoginLoadProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
