/*
 * Wraps the layout_operations_progressbar layout and exposes only its LinearLayout root. No child
 * views are looked up, so binding reduces to a null check and a cast, and inflate always ends in
 * that bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class LayoutOperationsProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOperationsProgressbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationsProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationsProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_operations_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationsProgressbarBinding bind(@NonNull View rootView) {
    // Explicit guard: without it, a null root would pass the cast and be stored as the binding's
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view passed in to be a LinearLayout; any other type throws
    // ClassCastException.
    return new LayoutOperationsProgressbarBinding((LinearLayout) rootView);
  }
}
