/*
 * Wraps the layout_radio_button layout, whose root is itself a RadioButton. getRoot therefore
 * hands callers the button directly, and no child views are looked up.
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

public final class LayoutRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; otherwise the cast below would
    // accept null and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RadioButton, for example
    // when bind is given a view from another layout.
    return new LayoutRadioButtonBinding((RadioButton) rootView);
  }
}
