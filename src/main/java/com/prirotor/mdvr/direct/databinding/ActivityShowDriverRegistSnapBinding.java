/*
 * Binds the four named child views of one screen layout to final typed fields, reached either
 * through inflate, which inflates the layout and delegates to bind, or through bind on an existing
 * tree. bind looks up each view by id and returns a binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing field. getRoot returns the
 * ConstraintLayout root that bind was given.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;

public final class ActivityShowDriverRegistSnapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final ImageView imageSnap;

  /**
   * Looked up under layout_parent; if the root itself has that id, findViewById returns the root,
   * and this field and rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  private ActivityShowDriverRegistSnapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commonCancelBtn, @NonNull Button commonOkBtn, @NonNull ImageView imageSnap,
      @NonNull ConstraintLayout layoutParent) {
    this.rootView = rootView;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.imageSnap = imageSnap;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDriverRegistSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDriverRegistSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with a non-null parent used to build the root's layout parameters; the
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_driver_regist_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDriverRegistSnapBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Lookups run in declared order, so with both buttons absent the message names
    // commonCancelBtn, not commonOkBtn.
    missingId: {
      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingId = "imageSnap";
      ImageView imageSnap = rootView.findViewById(R.id.image_snap);
      if (imageSnap == null) {
        break missingId;
      }

      missingId = "layoutParent";
      ConstraintLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after every lookup succeeded.
      return new ActivityShowDriverRegistSnapBinding((ConstraintLayout) rootView, commonCancelBtn,
          commonOkBtn, imageSnap, layoutParent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
