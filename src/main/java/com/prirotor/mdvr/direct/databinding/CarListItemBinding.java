/*
 * Binds a list row layout whose root is a LinearLayout holding one car-number TextView. A caller
 * either inflates the row and binds it in one step, or binds a view it has already inflated.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class CarListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView carNumber;

  private CarListItemBinding(LinearLayout rootView, TextView carNumber) {
    this.rootView = rootView;
    this.carNumber = carNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters from it, and attachment is
    // left to addView below. A null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.car_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarListItemBinding bind(View rootView) {
    TextView carNumber = rootView.findViewById(R.id.car_number);
    if (carNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("carNumber"));
    }

    // If the given root is not a LinearLayout, this cast throws ClassCastException.
    return new CarListItemBinding((LinearLayout) rootView, carNumber);
  }
}
