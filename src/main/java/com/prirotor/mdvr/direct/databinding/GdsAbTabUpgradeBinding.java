/*
 * Binds a LinearLayout-rooted tree from R.layout.gds_ab_tab_upgrade that exposes no child views,
 * so the instance carries only its root. inflate loads the layout and passes it to bind, which
 * checks for null and wraps it.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class GdsAbTabUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GdsAbTabUpgradeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsAbTabUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsAbTabUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gds_ab_tab_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsAbTabUpgradeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any non-null View passes as long as it is a LinearLayout;
    // otherwise this cast throws ClassCastException.
    return new GdsAbTabUpgradeBinding((LinearLayout) rootView);
  }
}
