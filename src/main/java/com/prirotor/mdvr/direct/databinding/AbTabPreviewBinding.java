/*
 * Exposes the image and text views of the ab_tab_preview layout through one object whose root is a
 * LinearLayout. The inflate path and a direct bind call end the same way. bind finds both ids
 * under the root and either returns a complete instance or throws a NullPointerException naming
 * the absent view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class AbTabPreviewBinding implements ViewBinding {
  /**
   * Kept only for getRoot, which hands the caller back the very view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abTabPreviewImageview;

  @NonNull
  public final TextView abTabPreviewTextview;

  private AbTabPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abTabPreviewImageview, @NonNull TextView abTabPreviewTextview) {
    this.rootView = rootView;
    this.abTabPreviewImageview = abTabPreviewImageview;
    this.abTabPreviewTextview = abTabPreviewTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater always gets false; if attachToRoot is set, the view is added to root
    // afterwards, which needs root to be non-null.
    View rootView = inflater.inflate(R.layout.ab_tab_preview, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbTabPreviewBinding}.
   */
  @NonNull
  public static AbTabPreviewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Lookups run image first, then text, and stop at the first null, so the error names only one
    // view.
    missingId: {
      missingId = "abTabPreviewImageview";
      ImageView abTabPreviewImageview = rootView.findViewById(R.id.ab_tab_preview_imageview);
      if (abTabPreviewImageview == null) {
        break missingId;
      }

      missingId = "abTabPreviewTextview";
      TextView abTabPreviewTextview = rootView.findViewById(R.id.ab_tab_preview_textview);
      if (abTabPreviewTextview == null) {
        break missingId;
      }

      // Both children were found, but the root must still be a LinearLayout or the cast throws.
      return new AbTabPreviewBinding((LinearLayout) rootView, abTabPreviewImageview,
          abTabPreviewTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
