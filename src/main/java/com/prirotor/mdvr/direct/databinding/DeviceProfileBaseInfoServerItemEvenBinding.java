/*
 * Gives typed access to one server entry built as a TableLayout from the
 * device_profile_base_info_server_item_even layout: six text views and one TableRow. inflate
 * creates the tree, and bind resolves all seven children by id in a fixed sequence. The private
 * constructor then stores them as final fields, so every field is non-null once a binding exists.
 * No text is set and nothing is kept beyond these references. The whole object is valid only for
 * the single view tree it was bound to.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileBaseInfoServerItemEvenBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView baseInfoServerNetType;

  @NonNull
  public final TextView baseInfoServerPortNumber;

  @NonNull
  public final TextView baseInfoServerProtocolType;

  @NonNull
  public final TextView baseInfoServerRegAddress;

  @NonNull
  public final TextView baseInfoServerStatus;

  @NonNull
  public final TextView baseInfoServerType;

  /**
   * This is the only child that is not a TextView. The view under layout_prorocol_type must be a
   * TableRow or a subclass; otherwise the assignment in bind throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final TableRow layoutProrocolType;

  private DeviceProfileBaseInfoServerItemEvenBinding(@NonNull TableLayout rootView,
      @NonNull TextView baseInfoServerNetType, @NonNull TextView baseInfoServerPortNumber,
      @NonNull TextView baseInfoServerProtocolType, @NonNull TextView baseInfoServerRegAddress,
      @NonNull TextView baseInfoServerStatus, @NonNull TextView baseInfoServerType,
      @NonNull TableRow layoutProrocolType) {
    this.rootView = rootView;
    this.baseInfoServerNetType = baseInfoServerNetType;
    this.baseInfoServerPortNumber = baseInfoServerPortNumber;
    this.baseInfoServerProtocolType = baseInfoServerProtocolType;
    this.baseInfoServerRegAddress = baseInfoServerRegAddress;
    this.baseInfoServerStatus = baseInfoServerStatus;
    this.baseInfoServerType = baseInfoServerType;
    this.layoutProrocolType = layoutProrocolType;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileBaseInfoServerItemEvenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the table's root produce no layout
    // parameters. Use the three-argument form when the table is going into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileBaseInfoServerItemEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because an attaching inflate would return the parent instead of
    // the table that bind casts. The parent still supplies layout parameters, and the manual
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_profile_base_info_server_item_even, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileBaseInfoServerItemEvenBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.base_info_server_net_type;
      missingView = "baseInfoServerNetType";
      TextView baseInfoServerNetType = rootView.findViewById(id);
      if (baseInfoServerNetType == null) {
        break missingId;
      }

      id = R.id.base_info_server_port_number;
      missingView = "baseInfoServerPortNumber";
      TextView baseInfoServerPortNumber = rootView.findViewById(id);
      if (baseInfoServerPortNumber == null) {
        break missingId;
      }

      id = R.id.base_info_server_protocol_type;
      missingView = "baseInfoServerProtocolType";
      TextView baseInfoServerProtocolType = rootView.findViewById(id);
      if (baseInfoServerProtocolType == null) {
        break missingId;
      }

      id = R.id.base_info_server_reg_address;
      missingView = "baseInfoServerRegAddress";
      TextView baseInfoServerRegAddress = rootView.findViewById(id);
      if (baseInfoServerRegAddress == null) {
        break missingId;
      }

      id = R.id.base_info_server_status;
      missingView = "baseInfoServerStatus";
      TextView baseInfoServerStatus = rootView.findViewById(id);
      if (baseInfoServerStatus == null) {
        break missingId;
      }

      id = R.id.base_info_server_type;
      missingView = "baseInfoServerType";
      TextView baseInfoServerType = rootView.findViewById(id);
      if (baseInfoServerType == null) {
        break missingId;
      }

      id = R.id.layout_prorocol_type;
      missingView = "layoutProrocolType";
      TableRow layoutProrocolType = rootView.findViewById(id);
      if (layoutProrocolType == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The cast then requires the bound view
      // itself to be a TableLayout; for example, binding a LinearLayout that contains every id
      // fails here with ClassCastException.
      return new DeviceProfileBaseInfoServerItemEvenBinding((TableLayout) rootView,
          baseInfoServerNetType, baseInfoServerPortNumber, baseInfoServerProtocolType,
          baseInfoServerRegAddress, baseInfoServerStatus, baseInfoServerType, layoutProrocolType);
    }
    // missingView holds the name set by the last step attempted. For example, if
    // base_info_server_status is absent, four lookups have passed and the message ends in
    // baseInfoServerStatus, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
