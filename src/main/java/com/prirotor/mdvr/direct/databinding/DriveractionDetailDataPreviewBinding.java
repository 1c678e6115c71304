/*
 * Wraps the driveraction_detail_data_preview layout; its binding holds only the ScrollView root
 * and no child views, so bind performs no lookups.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;

import com.prirotor.mdvr.direct.R;

public final class DriveractionDetailDataPreviewBinding implements ViewBinding {
  private final ScrollView rootView;

  private DriveractionDetailDataPreviewBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static DriveractionDetailDataPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DriveractionDetailDataPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driveraction_detail_data_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriveractionDetailDataPreviewBinding bind(View rootView) {
    // No findViewById call touches rootView here, and casting null succeeds, so this explicit
    // check is what stops bind from returning a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ScrollView fails this cast with ClassCastException.
    return new DriveractionDetailDataPreviewBinding((ScrollView) rootView);
  }
}
