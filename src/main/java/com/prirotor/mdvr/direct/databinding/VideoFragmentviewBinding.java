/*
 * Binds the video fragment layout: a ConstraintLayout root holding one FrameLayout found by
 * R.id.container. Both inflate methods load the layout and pass it to bind. bind throws if
 * container is absent, so a binding that is returned always has both fields set.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.R;

public final class VideoFragmentviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed FrameLayout, so the view with this ID in this layout must be one, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  private VideoFragmentviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater never attaches, so root stays the
   * inflated layout, and addView does the attaching.
   */
  @NonNull
  public static VideoFragmentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_fragmentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.container;
      missingId = "container";
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new VideoFragmentviewBinding((ConstraintLayout) rootView, container);
    }
    // Reached only through the break above, with missingId then set to "container".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
