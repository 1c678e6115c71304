/*
 * Binds the obd_detail_data_preview layout, whose root is a ScrollView. It exposes only that root,
 * since no child views are looked up.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/obd_detail_data_preview.xml</code>.
 */
public final class ObdDetailDataPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ObdDetailDataPreviewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obd_detail_data_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdDetailDataPreviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is on the root itself. A null root throws here
    // with the message "rootView" instead of the missing-ID message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ScrollView fails this cast with ClassCastException.
    return new ObdDetailDataPreviewBinding((ScrollView) rootView);
  }
}
