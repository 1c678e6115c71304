/*
 * Binds a layout whose root is a TextView, from R.layout.item_simple_fault. inflate passes the new
 * view to bind, which requires tv_fault_name.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemSimpleFaultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A TextView has no children, so findViewById succeeds only when the root's own id is
   * tv_fault_name. This field is then the same object as getRoot().
   */
  @NonNull
  public final TextView tvFaultName;

  private ItemSimpleFaultBinding(@NonNull TextView rootView, @NonNull TextView tvFaultName) {
    this.rootView = rootView;
    this.tvFaultName = tvFaultName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleFaultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // bind therefore throws for any TextView root whose id is not tv_fault_name.
    missingId: {
      id = R.id.tv_fault_name;
      TextView tvFaultName = rootView.findViewById(id);
      if (tvFaultName == null) {
        missingId = "tvFaultName";
        break missingId;
      }

      return new ItemSimpleFaultBinding((TextView) rootView, tvFaultName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
