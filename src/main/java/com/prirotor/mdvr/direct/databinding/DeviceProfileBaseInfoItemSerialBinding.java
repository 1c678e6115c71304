/*
 * Wraps a TableRow from the device_profile_base_info_item_serial layout and exposes its four text
 * views as typed fields, so callers need no id lookups of their own. Either inflate method builds
 * the row and passes it to bind. bind can also be called on a row inflated elsewhere. bind
 * resolves every child by id and only then calls the private constructor, so a binding never
 * exists with a missing view. All five references are final and set once, and the class keeps no
 * other state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileBaseInfoItemSerialBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView baseInfoDeviceType;

  @NonNull
  public final TextView baseInfoName;

  @NonNull
  public final TextView baseInfoRate;

  @NonNull
  public final TextView baseInfoStatus;

  private DeviceProfileBaseInfoItemSerialBinding(@NonNull TableRow rootView,
      @NonNull TextView baseInfoDeviceType, @NonNull TextView baseInfoName,
      @NonNull TextView baseInfoRate, @NonNull TextView baseInfoStatus) {
    this.rootView = rootView;
    this.baseInfoDeviceType = baseInfoDeviceType;
    this.baseInfoName = baseInfoName;
    this.baseInfoRate = baseInfoRate;
    this.baseInfoStatus = baseInfoStatus;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileBaseInfoItemSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileBaseInfoItemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from the row's root
    // attributes. Attaching is done separately because an attaching inflate returns the parent,
    // not the row that bind must cast. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.device_profile_base_info_item_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileBaseInfoItemSerialBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.base_info_device_type;
      missingView = "baseInfoDeviceType";
      TextView baseInfoDeviceType = rootView.findViewById(id);
      if (baseInfoDeviceType == null) {
        break missingId;
      }

      id = R.id.base_info_name;
      missingView = "baseInfoName";
      TextView baseInfoName = rootView.findViewById(id);
      if (baseInfoName == null) {
        break missingId;
      }

      id = R.id.base_info_rate;
      missingView = "baseInfoRate";
      TextView baseInfoRate = rootView.findViewById(id);
      if (baseInfoRate == null) {
        break missingId;
      }

      id = R.id.base_info_status;
      missingView = "baseInfoStatus";
      TextView baseInfoStatus = rootView.findViewById(id);
      if (baseInfoStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast also requires the bound
      // view itself to be a TableRow; any other root type throws ClassCastException here rather
      // than reporting a missing view.
      return new DeviceProfileBaseInfoItemSerialBinding((TableRow) rootView, baseInfoDeviceType,
          baseInfoName, baseInfoRate, baseInfoStatus);
    }
    // Reached only through a break, so missingView names the step that failed. For example, if
    // base_info_rate is absent, the device type and name lookups pass and the message ends in
    // baseInfoRate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
