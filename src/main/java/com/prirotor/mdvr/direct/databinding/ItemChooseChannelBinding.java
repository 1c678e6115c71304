/*
 * Binds a layout with a ConstraintLayout root that holds a checkbox, a nested ConstraintLayout and
 * a text view. The inflate overloads build the tree and pass it to bind. bind resolves the three
 * children in order and builds the binding only if all are found; otherwise it throws with the
 * first missing field name.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemChooseChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * bind finds this view with findViewById, which also matches the view it is called on. If the
   * root carries this ID, the field may be the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView text1;

  private ItemChooseChannelBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView text1) {
    // Each reference stored here has already passed the null check in bind.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutParent = layoutParent;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; adding it to the parent happens below when requested.
    View root = inflater.inflate(R.layout.item_choose_channel, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseChannelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null; for example, a missing text_1 is reported as "text1".
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        missingId = "checkBox";
        break missingId;
      }

      id = R.id.layout_parent;
      ConstraintLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        missingId = "layoutParent";
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChooseChannelBinding((ConstraintLayout) rootView, checkBox, layoutParent,
          text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
