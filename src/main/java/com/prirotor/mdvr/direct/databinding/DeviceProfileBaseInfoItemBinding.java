/*
 * Holds typed references to the five child views of the device_profile_base_info_item layout,
 * whose root is a TableRow. inflate builds the row and passes it to bind. bind finds each child by
 * ID in field order and builds the instance only when none is null. Otherwise it throws
 * NullPointerException naming the first missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileBaseInfoItemBinding implements ViewBinding {
  /**
   * The row itself, which getRoot returns typed as TableRow. bind casts rootView to that type only
   * after all five lookups pass.
   */
  private final TableRow rootView;

  /**
   * baseInfoBtn and baseInfoBtn2 are separate required Buttons under separate IDs, so a layout
   * lacking either makes bind fail.
   */
  public final Button baseInfoBtn;

  public final Button baseInfoBtn2;

  public final TextView baseInfoName;

  public final TextView baseInfoType;

  public final TextView baseInfoValue;

  private DeviceProfileBaseInfoItemBinding(TableRow rootView,
      Button baseInfoBtn, Button baseInfoBtn2, TextView baseInfoName,
      TextView baseInfoType, TextView baseInfoValue) {
    this.rootView = rootView;
    this.baseInfoBtn = baseInfoBtn;
    this.baseInfoBtn2 = baseInfoBtn2;
    this.baseInfoName = baseInfoName;
    this.baseInfoType = baseInfoType;
    this.baseInfoValue = baseInfoValue;
  }

  @Override
  public TableRow getRoot() {
    return rootView;
  }

  public static DeviceProfileBaseInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileBaseInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the row even though attach is false. The row
    // joins the parent only through addView below.
    View root = inflater.inflate(R.layout.device_profile_base_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceProfileBaseInfoItemBinding bind(View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "baseInfoBtn";
      Button baseInfoBtn = (Button) rootView.findViewById(R.id.base_info_btn);
      if (baseInfoBtn == null) {
        break missingId;
      }

      missingId = "baseInfoBtn2";
      Button baseInfoBtn2 = (Button) rootView.findViewById(R.id.base_info_btn2);
      if (baseInfoBtn2 == null) {
        break missingId;
      }

      missingId = "baseInfoName";
      TextView baseInfoName = (TextView) rootView.findViewById(R.id.base_info_name);
      if (baseInfoName == null) {
        break missingId;
      }

      missingId = "baseInfoType";
      TextView baseInfoType = (TextView) rootView.findViewById(R.id.base_info_type);
      if (baseInfoType == null) {
        break missingId;
      }

      missingId = "baseInfoValue";
      TextView baseInfoValue = (TextView) rootView.findViewById(R.id.base_info_value);
      if (baseInfoValue == null) {
        break missingId;
      }

      // Each inflate call yields a new row and a new binding, so a caller adding several rows
      // holds one binding per row.
      return new DeviceProfileBaseInfoItemBinding((TableRow) rootView, baseInfoBtn, baseInfoBtn2,
          baseInfoName, baseInfoType, baseInfoValue);
    }
    // With base_info_type absent, three lookups pass and the message reads "Missing required view
    // with ID: baseInfoType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
