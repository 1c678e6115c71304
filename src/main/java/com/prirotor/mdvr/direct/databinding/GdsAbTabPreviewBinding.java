/*
 * Wraps a view tree whose root is a LinearLayout and exposes its image view and text view as
 * typed, non-null fields. The inflate overloads load R.layout.gds_ab_tab_preview and pass the root
 * to bind. bind looks up both children by resource ID in order and builds the instance through the
 * private constructor, or throws if either child is absent. The fields are final, so a binding
 * keeps the views found at bind time.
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

public final class GdsAbTabPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abTabPreviewImageview;

  @NonNull
  public final TextView abTabPreviewTextview;

  private GdsAbTabPreviewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static GdsAbTabPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsAbTabPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than the parent,
    // while a non-null parent still supplies layout parameters. Attaching is done by hand below,
    // and when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gds_ab_tab_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsAbTabPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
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

      return new GdsAbTabPreviewBinding((LinearLayout) rootView, abTabPreviewImageview,
          abTabPreviewTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
