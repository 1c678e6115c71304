/*
 * Binds the storage-info table layout, whose root is itself a TableLayout, to its one TableRow and
 * one nested TableLayout. inflate delegates to bind. bind throws naming the first missing id;
 * otherwise it returns a holder of the two children plus the root.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileStorageInfoBinding implements ViewBinding {
  /**
   * The outer table; storageDeviceTablelayout is a separate TableLayout found inside it by id.
   */
  private final TableLayout rootView;

  public final TableRow rowStable;

  public final TableLayout storageDeviceTablelayout;

  private DeviceProfileStorageInfoBinding(TableLayout rootView,
      TableRow rowStable, TableLayout storageDeviceTablelayout) {
    this.rootView = rootView;
    this.rowStable = rowStable;
    this.storageDeviceTablelayout = storageDeviceTablelayout;
  }

  @Override
  public TableLayout getRoot() {
    return rootView;
  }

  public static DeviceProfileStorageInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout parameters only, and adds the table to it afterwards if
   * asked.
   */
  public static DeviceProfileStorageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_profile_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rowStable is looked up before storageDeviceTablelayout, so when both are missing only
   * rowStable is reported.
   */
  public static DeviceProfileStorageInfoBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "rowStable";
      TableRow rowStable = (TableRow) rootView.findViewById(R.id.row_stable);
      if (rowStable == null) {
        break missingId;
      }

      missingId = "storageDeviceTablelayout";
      TableLayout storageDeviceTablelayout = (TableLayout) rootView.findViewById(R.id.storage_device_tablelayout);
      if (storageDeviceTablelayout == null) {
        break missingId;
      }

      // A root that is not a TableLayout fails this cast with ClassCastException.
      return new DeviceProfileStorageInfoBinding((TableLayout) rootView, rowStable,
          storageDeviceTablelayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
