/*
 * Binds the acceptmode_floating_window layout: a ConstraintLayout root holding a background
 * ImageView and a TextView whose ID names a speed. bind looks up both children and constructs the
 * binding only when both exist; otherwise it throws with the missing field's name.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class AcceptmodeFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  /**
   * A plain TextView here, unlike the EditText bound to the same R.id.text_speed in the dialog
   * layout.
   */
  @NonNull
  public final TextView textSpeed;

  private AcceptmodeFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBg, @NonNull TextView textSpeed) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.textSpeed = textSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptmodeFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptmodeFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; adding to it is done explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acceptmode_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptmodeFloatingWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "imageBg";
      ImageView imageBg = rootView.findViewById(R.id.image_bg);
      if (imageBg == null) {
        break missingId;
      }

      // If image_bg exists but text_speed does not, missingId ends as textSpeed and the throw
      // below reports it.
      missingId = "textSpeed";
      TextView textSpeed = rootView.findViewById(R.id.text_speed);
      if (textSpeed == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new AcceptmodeFloatingWindowBinding((ConstraintLayout) rootView, imageBg, textSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
