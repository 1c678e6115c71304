/*
 * Wraps the plus_reduce_button_layout layout: a LinearLayout root holding two Buttons and an inner
 * LinearLayout. inflate builds the tree and bind resolves the three ids. The result is a holder
 * whose fields are all non-null, or a NullPointerException naming the first view not found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class PlusReduceButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button plusBtn;

  @NonNull
  public final LinearLayout reduceAndPlusLayout;

  @NonNull
  public final Button reduceBtn;

  /**
   * This constructor is reached only from bind, after each of the three views was found.
   */
  private PlusReduceButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button plusBtn,
      @NonNull LinearLayout reduceAndPlusLayout, @NonNull Button reduceBtn) {
    this.rootView = rootView;
    this.plusBtn = plusBtn;
    this.reduceAndPlusLayout = reduceAndPlusLayout;
    this.reduceBtn = reduceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusReduceButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusReduceButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens separately. Because of that,
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.plus_reduce_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusReduceButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order plusBtn, reduceAndPlusLayout, reduceBtn, and stop at the first
    // null. If both buttons are missing, the message names plusBtn only.
    missingId: {
      id = R.id.plus_btn;
      missingId = "plusBtn";
      Button plusBtn = rootView.findViewById(id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.reduceAndPlusLayout;
      missingId = "reduceAndPlusLayout";
      LinearLayout reduceAndPlusLayout = rootView.findViewById(id);
      if (reduceAndPlusLayout == null) {
        break missingId;
      }

      id = R.id.reduce_btn;
      missingId = "reduceBtn";
      Button reduceBtn = rootView.findViewById(id);
      if (reduceBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must get the layout's root view.
      return new PlusReduceButtonLayoutBinding((LinearLayout) rootView, plusBtn,
          reduceAndPlusLayout, reduceBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
