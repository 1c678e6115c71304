/*
 * Wraps the pop_angle_item layout: a LinearLayout root holding three Buttons, btnNeg, btnPos and
 * btnZore. inflate builds the tree and bind resolves the three ids in that order. It returns a
 * holder with every field set, or throws naming the first missing button.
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

public final class PopAngleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final Button btnZore;

  private PopAngleItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull Button btnZore) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.btnZore = btnZore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAngleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAngleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attaching follows only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_angle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAngleItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before each lookup, so a break reports the failing view. A layout
    // lacking btn_zore, for example, gives "Missing required view with ID: btnZore".
    missingId: {
      id = R.id.btn_neg;
      missingId = "btnNeg";
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      missingId = "btnPos";
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btn_zore;
      missingId = "btnZore";
      Button btnZore = rootView.findViewById(id);
      if (btnZore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing any other root type throws
      // ClassCastException.
      return new PopAngleItemBinding((LinearLayout) rootView, btnNeg, btnPos, btnZore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
