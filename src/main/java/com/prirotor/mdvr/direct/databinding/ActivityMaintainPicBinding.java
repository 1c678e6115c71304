/*
 * Binds the activity_maintain_pic layout to a FrameLayout root and one FrameLayout field,
 * maintainPicContainer, found by id maintain_pic_container. Callers either inflate through one of
 * the overloads or call bind on an existing tree. bind fails with a NullPointerException naming
 * maintainPicContainer when that id is absent under the root.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.R;

public final class ActivityMaintainPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout maintainPicContainer;

  private ActivityMaintainPicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout maintainPicContainer) {
    this.rootView = rootView;
    this.maintainPicContainer = maintainPicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the tree joins it solely through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintain_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainPicBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "maintainPicContainer";
      FrameLayout maintainPicContainer = (FrameLayout) rootView.findViewById(R.id.maintain_pic_container);
      if (maintainPicContainer == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so a root carrying maintain_pic_container would
      // be bound as both fields. A root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new ActivityMaintainPicBinding((FrameLayout) rootView, maintainPicContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
