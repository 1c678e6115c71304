/*
 * Binds the layout_thumbnails_item_camera layout, a ConstraintLayout root with an ImageView and a
 * TextView, to final typed fields. inflate creates the root and forwards it to bind, and bind
 * resolves both children by ID and constructs the binding only if neither lookup returns null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LayoutThumbnailsItemCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final TextView textTittle;

  private LayoutThumbnailsItemCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShowPic, @NonNull TextView textTittle) {
    this.rootView = rootView;
    this.ivShowPic = ivShowPic;
    this.textTittle = textTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the returned root has no parent until the caller
   * adds it.
   */
  @NonNull
  public static LayoutThumbnailsItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailsItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thumbnails_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailsItemCameraBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is reassigned before each lookup so that a break carries the name of the view just
    // searched for; with only text_tittle absent, the message ends in textTittle.
    missingId: {
      id = R.id.iv_show_pic;
      missingId = "ivShowPic";
      ImageView ivShowPic = rootView.findViewById(id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.text_tittle;
      missingId = "textTittle";
      TextView textTittle = rootView.findViewById(id);
      if (textTittle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutThumbnailsItemCameraBinding((ConstraintLayout) rootView, ivShowPic,
          textTittle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
