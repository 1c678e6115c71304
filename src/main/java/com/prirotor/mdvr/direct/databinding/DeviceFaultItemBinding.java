/*
 * Wraps the views of the device_fault_item layout in one object whose final fields hold a
 * LinearLayout root, three Button views and five TextView views. Both inflate overloads end in
 * bind: the one-argument form delegates with a null parent and no attaching, and the
 * three-argument form inflates the layout, optionally adds it to the parent, then binds it. bind
 * resolves each field with findViewById on the given root, in field order, and either builds the
 * binding through the private constructor or throws NullPointerException, so no field is null
 * after construction.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceFaultItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceFaultCheck;

  @NonNull
  public final Button btnDeviceFaultHelp;

  @NonNull
  public final Button btnDeviceFaultLook;

  @NonNull
  public final TextView tvDeviceFaultCarno;

  @NonNull
  public final TextView tvDeviceFaultChipcode;

  @NonNull
  public final TextView tvDeviceFaultFaulttype;

  @NonNull
  public final TextView tvDeviceFaultLasttime;

  @NonNull
  public final TextView tvDeviceFaultNums;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DeviceFaultItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeviceFaultCheck,
      @NonNull Button btnDeviceFaultHelp, @NonNull Button btnDeviceFaultLook,
      @NonNull TextView tvDeviceFaultCarno, @NonNull TextView tvDeviceFaultChipcode,
      @NonNull TextView tvDeviceFaultFaulttype, @NonNull TextView tvDeviceFaultLasttime,
      @NonNull TextView tvDeviceFaultNums) {
    this.rootView = rootView;
    this.btnDeviceFaultCheck = btnDeviceFaultCheck;
    this.btnDeviceFaultHelp = btnDeviceFaultHelp;
    this.btnDeviceFaultLook = btnDeviceFaultLook;
    this.tvDeviceFaultCarno = tvDeviceFaultCarno;
    this.tvDeviceFaultChipcode = tvDeviceFaultChipcode;
    this.tvDeviceFaultFaulttype = tvDeviceFaultFaulttype;
    this.tvDeviceFaultLasttime = tvDeviceFaultLasttime;
    this.tvDeviceFaultNums = tvDeviceFaultNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root can get layout parameters from it
    // without being attached; attaching is done separately below, which keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.device_fault_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFaultItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // Checks run in field order, so if several views are missing the earliest one is reported;
      // for example, with the check and help buttons both absent the message names
      // btnDeviceFaultCheck.
      id = R.id.btn_device_fault_check;
      Button btnDeviceFaultCheck = rootView.findViewById(id);
      if (btnDeviceFaultCheck == null) {
        missingId = "btnDeviceFaultCheck";
        break missingId;
      }

      id = R.id.btn_device_fault_help;
      Button btnDeviceFaultHelp = rootView.findViewById(id);
      if (btnDeviceFaultHelp == null) {
        missingId = "btnDeviceFaultHelp";
        break missingId;
      }

      id = R.id.btn_device_fault_look;
      Button btnDeviceFaultLook = rootView.findViewById(id);
      if (btnDeviceFaultLook == null) {
        missingId = "btnDeviceFaultLook";
        break missingId;
      }

      id = R.id.tv_device_fault_carno;
      TextView tvDeviceFaultCarno = rootView.findViewById(id);
      if (tvDeviceFaultCarno == null) {
        missingId = "tvDeviceFaultCarno";
        break missingId;
      }

      id = R.id.tv_device_fault_chipcode;
      TextView tvDeviceFaultChipcode = rootView.findViewById(id);
      if (tvDeviceFaultChipcode == null) {
        missingId = "tvDeviceFaultChipcode";
        break missingId;
      }

      id = R.id.tv_device_fault_faulttype;
      TextView tvDeviceFaultFaulttype = rootView.findViewById(id);
      if (tvDeviceFaultFaulttype == null) {
        missingId = "tvDeviceFaultFaulttype";
        break missingId;
      }

      id = R.id.tv_device_fault_lasttime;
      TextView tvDeviceFaultLasttime = rootView.findViewById(id);
      if (tvDeviceFaultLasttime == null) {
        missingId = "tvDeviceFaultLasttime";
        break missingId;
      }

      id = R.id.tv_device_fault_nums;
      TextView tvDeviceFaultNums = rootView.findViewById(id);
      if (tvDeviceFaultNums == null) {
        missingId = "tvDeviceFaultNums";
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which the constructor stores
      // in the same order.
      return new DeviceFaultItemBinding((LinearLayout) rootView, btnDeviceFaultCheck,
          btnDeviceFaultHelp, btnDeviceFaultLook, tvDeviceFaultCarno, tvDeviceFaultChipcode,
          tvDeviceFaultFaulttype, tvDeviceFaultLasttime, tvDeviceFaultNums);
    }
    // Reached only through a break, with missingId set; for example, a missing
    // tv_device_fault_nums view yields the message "Missing required view with ID:
    // tvDeviceFaultNums".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
