/*
 * Binds the layout_thumbnails_item layout, a LinearLayout root holding one required ImageView with
 * ID iv_show_pic. inflate creates the tree, and bind confirms the ImageView exists before building
 * the binding; otherwise it throws a NullPointerException naming ivShowPic.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/layout_thumbnails_item.xml</code>.
 */
public final class LayoutThumbnailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPic;

  private LayoutThumbnailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowPic) {
    this.rootView = rootView;
    this.ivShowPic = ivShowPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the root itself, then attaches it
    // below only when asked.
    View root = inflater.inflate(R.layout.layout_thumbnails_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailsItemBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "ivShowPic";
      // Assigning the lookup to an ImageView inserts a cast. A view with this ID of another type
      // therefore fails with ClassCastException rather than at the null check.
      ImageView ivShowPic = rootView.findViewById(R.id.iv_show_pic);
      if (ivShowPic == null) {
        break missingId;
      }

      // Also fails with ClassCastException when the root is not a LinearLayout.
      return new LayoutThumbnailsItemBinding((LinearLayout) rootView, ivShowPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
