/*
 * Holds typed references to a checkbox and a text label from the pop_device_fault_item layout,
 * whose top view is a LinearLayout. The inflate overloads build the view tree and hand it to bind,
 * which looks up each child by ID and either returns a filled binding or throws naming the first
 * view it could not find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PopDeviceFaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFaultType;

  @NonNull
  public final TextView tvFaultType;

  private PopDeviceFaultItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFaultType,
      @NonNull TextView tvFaultType) {
    this.rootView = rootView;
    this.cbFaultType = cbFaultType;
    this.tvFaultType = tvFaultType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceFaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceFaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_device_fault_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceFaultItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so a break reports that step's name; if
    // cb_fault_type is found but tv_fault_type is not, the message ends with tvFaultType.
    missingId: {
      id = R.id.cb_fault_type;
      missingId = "cbFaultType";
      CheckBox cbFaultType = (CheckBox) rootView.findViewById(id);
      if (cbFaultType == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      missingId = "tvFaultType";
      TextView tvFaultType = (TextView) rootView.findViewById(id);
      if (tvFaultType == null) {
        break missingId;
      }

      return new PopDeviceFaultItemBinding((LinearLayout) rootView, cbFaultType, tvFaultType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
