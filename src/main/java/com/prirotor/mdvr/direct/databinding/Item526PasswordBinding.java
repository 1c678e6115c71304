/*
 * Binds a layout with a ConstraintLayout root containing a text view and an editable text field.
 * inflate creates the tree and calls bind. bind finds both children and builds the binding, or
 * throws and names the first one missing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class Item526PasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final EditText textPassword;

  private Item526PasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textInfo,
      @NonNull EditText textPassword) {
    // Both children are non-null by the time the constructor runs.
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item526PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-specific layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item526PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation, with the parent used only for layout params.
    View root = inflater.inflate(R.layout.item_526_password, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item526PasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // textInfo is checked before textPassword, so if both are missing, only "textInfo" is
    // reported.
    missingId: {
      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        missingId = "textInfo";
        break missingId;
      }

      id = R.id.text_password;
      EditText textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        missingId = "textPassword";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new Item526PasswordBinding((ConstraintLayout) rootView, textInfo, textPassword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
