/*
 * Binds the activity_maintain layout, whose root is a FrameLayout, to a single typed field for the
 * view with id profile_progressBar. inflate builds the tree and passes its root to bind, which
 * returns a binding only when that view exists and otherwise throws a NullPointerException naming
 * profileProgressBar.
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

public final class ActivityMaintainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout profileProgressBar;

  private ActivityMaintainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout profileProgressBar) {
    this.rootView = rootView;
    this.profileProgressBar = profileProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintain, parent, false);
    // A null parent with attachToParent true makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // With only one lookup, the only message this block can lead to is "Missing required view with
    // ID: profileProgressBar".
    missingId: {
      missingId = "profileProgressBar";
      FrameLayout profileProgressBar = (FrameLayout) rootView.findViewById(R.id.profile_progressBar);
      if (profileProgressBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // FrameLayout.
      return new ActivityMaintainBinding((FrameLayout) rootView, profileProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
