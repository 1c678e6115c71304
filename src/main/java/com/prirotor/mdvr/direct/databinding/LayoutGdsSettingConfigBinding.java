/*
 * Wraps a LinearLayout from R.layout.layout_gds_setting_config that exposes no child views. Both
 * inflate overloads end in bind, which only checks and casts the root.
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

public final class LayoutGdsSettingConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGdsSettingConfigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGdsSettingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutGdsSettingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gds_setting_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGdsSettingConfigBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null view gives
    // NullPointerException with message rootView, and a non-LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGdsSettingConfigBinding((LinearLayout) rootView);
  }
}
