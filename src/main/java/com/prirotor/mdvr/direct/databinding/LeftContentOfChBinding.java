/*
 * Wraps the left_content_of_ch layout, a RelativeLayout root with a CheckBox, a TextView and an
 * ImageView, in an object whose fields hold those views. inflate produces the root and hands it to
 * bind. bind searches for all three children by ID and throws on the first one missing rather than
 * building a partial binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LeftContentOfChBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chCheckbox;

  @NonNull
  public final TextView chTextview;

  @NonNull
  public final ImageView imageView1;

  private LeftContentOfChBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chCheckbox, @NonNull TextView chTextview, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.chCheckbox = chCheckbox;
    this.chTextview = chTextview;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftContentOfChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftContentOfChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; if attachToParent is true
    // the root is then added to parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.left_content_of_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftContentOfChBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run in the order chCheckbox, chTextview, imageView1, so for a root missing both
    // chTextview and imageView1 the error names chTextview.
    missingId: {
      id = R.id.ch_checkbox;
      missingId = "chCheckbox";
      CheckBox chCheckbox = rootView.findViewById(id);
      if (chCheckbox == null) {
        break missingId;
      }

      id = R.id.ch_textview;
      missingId = "chTextview";
      TextView chTextview = rootView.findViewById(id);
      if (chTextview == null) {
        break missingId;
      }

      id = R.id.imageView1;
      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LeftContentOfChBinding((RelativeLayout) rootView, chCheckbox, chTextview,
          imageView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
