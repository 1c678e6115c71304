/*
 * Binds one storage-device row layout, rooted at a TableRow, to eight views: five TextViews, an
 * ImageView, a LinearLayout and a ProgressBar. Each inflate call builds a new row with its own
 * fields, so several rows can exist side by side without sharing views. bind resolves the ids in
 * field order and throws on the first one missing. getRoot returns the TableRow for adding to a
 * table.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileStorageInfoItemBinding implements ViewBinding {
  /**
   * The row itself, which getRoot returns for adding to a TableLayout.
   */
  private final TableRow rootView;

  public final TextView storageDeviceFormattingErrorInfoTextview;

  public final ImageView storageDeviceFormattingImageview;

  public final LinearLayout storageDeviceFormattingLinearlayout;

  public final ProgressBar storageDeviceFormattingProgressbar;

  public final TextView storageDeviceFormattingScheduleTextview;

  public final TextView storageDeviceNameTextview;

  public final TextView storageDeviceSizeTextview;

  public final TextView storageDeviceStatusTextview;

  /**
   * Argument order matches both the field order and the lookup order in bind; swapping two
   * TextView arguments would still compile but would wire the wrong views.
   */
  private DeviceProfileStorageInfoItemBinding(TableRow rootView,
      TextView storageDeviceFormattingErrorInfoTextview,
      ImageView storageDeviceFormattingImageview,
      LinearLayout storageDeviceFormattingLinearlayout,
      ProgressBar storageDeviceFormattingProgressbar,
      TextView storageDeviceFormattingScheduleTextview,
      TextView storageDeviceNameTextview, TextView storageDeviceSizeTextview,
      TextView storageDeviceStatusTextview) {
    this.rootView = rootView;
    this.storageDeviceFormattingErrorInfoTextview = storageDeviceFormattingErrorInfoTextview;
    this.storageDeviceFormattingImageview = storageDeviceFormattingImageview;
    this.storageDeviceFormattingLinearlayout = storageDeviceFormattingLinearlayout;
    this.storageDeviceFormattingProgressbar = storageDeviceFormattingProgressbar;
    this.storageDeviceFormattingScheduleTextview = storageDeviceFormattingScheduleTextview;
    this.storageDeviceNameTextview = storageDeviceNameTextview;
    this.storageDeviceSizeTextview = storageDeviceSizeTextview;
    this.storageDeviceStatusTextview = storageDeviceStatusTextview;
  }

  @Override
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Leaves the row detached; add getRoot() to a table afterwards.
   */
  public static DeviceProfileStorageInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileStorageInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout parameters to the inflated row even though the row is
    // not attached yet.
    View root = inflater.inflate(R.layout.device_profile_storage_info_item, parent, false);
    // Attaching after inflation keeps the value passed to bind the row itself rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in field order is reported; a row lacking
   * storage_device_formatting_progressbar fails with "Missing required view with ID:
   * storageDeviceFormattingProgressbar", and the four TextView lookups after it are skipped.
   */
  public static DeviceProfileStorageInfoItemBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "storageDeviceFormattingErrorInfoTextview";
      TextView storageDeviceFormattingErrorInfoTextview = (TextView) rootView.findViewById(R.id.storage_device_formatting_error_info_textview);
      if (storageDeviceFormattingErrorInfoTextview == null) {
        break missingId;
      }

      missingId = "storageDeviceFormattingImageview";
      ImageView storageDeviceFormattingImageview = (ImageView) rootView.findViewById(R.id.storage_device_formatting_imageview);
      if (storageDeviceFormattingImageview == null) {
        break missingId;
      }

      missingId = "storageDeviceFormattingLinearlayout";
      LinearLayout storageDeviceFormattingLinearlayout = (LinearLayout) rootView.findViewById(R.id.storage_device_formatting_linearlayout);
      if (storageDeviceFormattingLinearlayout == null) {
        break missingId;
      }

      missingId = "storageDeviceFormattingProgressbar";
      ProgressBar storageDeviceFormattingProgressbar = (ProgressBar) rootView.findViewById(R.id.storage_device_formatting_progressbar);
      if (storageDeviceFormattingProgressbar == null) {
        break missingId;
      }

      missingId = "storageDeviceFormattingScheduleTextview";
      TextView storageDeviceFormattingScheduleTextview = (TextView) rootView.findViewById(R.id.storage_device_formatting_schedule_textview);
      if (storageDeviceFormattingScheduleTextview == null) {
        break missingId;
      }

      missingId = "storageDeviceNameTextview";
      TextView storageDeviceNameTextview = (TextView) rootView.findViewById(R.id.storage_device_name_textview);
      if (storageDeviceNameTextview == null) {
        break missingId;
      }

      missingId = "storageDeviceSizeTextview";
      TextView storageDeviceSizeTextview = (TextView) rootView.findViewById(R.id.storage_device_size_textview);
      if (storageDeviceSizeTextview == null) {
        break missingId;
      }

      missingId = "storageDeviceStatusTextview";
      TextView storageDeviceStatusTextview = (TextView) rootView.findViewById(R.id.storage_device_status_textview);
      if (storageDeviceStatusTextview == null) {
        break missingId;
      }

      // The root cast to TableRow fails with ClassCastException if bind was given a different kind
      // of view.
      return new DeviceProfileStorageInfoItemBinding((TableRow) rootView,
          storageDeviceFormattingErrorInfoTextview, storageDeviceFormattingImageview,
          storageDeviceFormattingLinearlayout, storageDeviceFormattingProgressbar,
          storageDeviceFormattingScheduleTextview, storageDeviceNameTextview,
          storageDeviceSizeTextview, storageDeviceStatusTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
