/*
 * Binds the direction pad layout, whose root is a ConstraintLayout, to its four arrow images.
 * inflate builds the tree from R.layout.direction_buttons and passes it to bind, which finds each
 * image by ID and constructs the binding only when all four exist. Unlike the dialog bindings, the
 * root type is ConstraintLayout, so getRoot and the final cast in bind use that type.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.prirotor.mdvr.direct.R;

public final class DirectionButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgDown;

  public final ImageView imgLeft;

  public final ImageView imgRight;

  public final ImageView imgUp;

  private DirectionButtonsBinding(ConstraintLayout rootView, ImageView imgDown,
      ImageView imgLeft, ImageView imgRight, ImageView imgUp) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgUp = imgUp;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DirectionButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static DirectionButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.direction_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Images are looked up down, left, right, up, matching field order. If img_right is missing,
   * img_up is never queried and the message ends in imgRight. rootView must be an
   * android.support.constraint ConstraintLayout for the final cast to succeed.
   */
  public static DirectionButtonsBinding bind(View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.img_down;
      missingView = "imgDown";
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_left;
      missingView = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      missingView = "imgRight";
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_up;
      missingView = "imgUp";
      ImageView imgUp = rootView.findViewById(id);
      if (imgUp == null) {
        break missingId;
      }

      return new DirectionButtonsBinding((ConstraintLayout) rootView, imgDown, imgLeft, imgRight,
          imgUp);
    }
    // Reached only after a break, so missingView always names the first image that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
