/*
 * Binds a layout whose root is itself a RadioButton, from R.layout.item_radiobutton. inflate hands
 * the new button to bind, which looks up rb_view before constructing the instance.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RadioButton;

import com.prirotor.mdvr.direct.R;

public final class ItemRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * A RadioButton has no children, so findViewById can only return the root itself, and only when
   * the root's id is rb_view. A non-null rbView is therefore the same object as getRoot().
   */
  @NonNull
  public final RadioButton rbView;

  private ItemRadiobuttonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbView) {
    this.rootView = rootView;
    this.rbView = rbView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiobuttonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Throws unless the given view itself carries the rb_view id, since there are no descendants
    // to search.
    missingId: {
      id = R.id.rb_view;
      RadioButton rbView = rootView.findViewById(id);
      if (rbView == null) {
        missingId = "rbView";
        break missingId;
      }

      return new ItemRadiobuttonBinding((RadioButton) rootView, rbView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
