/*
 * Holds references to the views of the device_profile_location_info layout, whose root is a
 * TableRow with five TextView cells. bind resolves the cells by ID in a fixed order and builds the
 * holder only when all five are found. The two inflate methods inflate the layout and then hand
 * the root to bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileLocationInfoBinding implements ViewBinding {
  /**
   * Row view returned by getRoot. bind casts to TableRow, so the layout's outer element must be
   * one.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textHeightAngle;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textLocationAngle;

  @NonNull
  public final TextView textSnr;

  @NonNull
  public final TextView textType;

  private DeviceProfileLocationInfoBinding(@NonNull TableRow rootView,
      @NonNull TextView textHeightAngle, @NonNull TextView textId,
      @NonNull TextView textLocationAngle, @NonNull TextView textSnr, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textHeightAngle = textHeightAngle;
    this.textId = textId;
    this.textLocationAngle = textLocationAngle;
    this.textSnr = textSnr;
    this.textType = textType;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no TableLayout params and is not attached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets a table parent supply layout params while the call still
    // returns the row itself.
    View root = inflater.inflate(R.layout.device_profile_location_info, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileLocationInfoBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups stop at the first null, and missingId then names that view. If text_snr is absent,
    // the message ends in textSnr and text_type is never looked up.
    missingId: {
      missingId = "textHeightAngle";
      TextView textHeightAngle = rootView.findViewById(R.id.text_height_angle);
      if (textHeightAngle == null) {
        break missingId;
      }

      missingId = "textId";
      TextView textId = rootView.findViewById(R.id.text_id);
      if (textId == null) {
        break missingId;
      }

      missingId = "textLocationAngle";
      TextView textLocationAngle = rootView.findViewById(R.id.text_location_angle);
      if (textLocationAngle == null) {
        break missingId;
      }

      missingId = "textSnr";
      TextView textSnr = rootView.findViewById(R.id.text_snr);
      if (textSnr == null) {
        break missingId;
      }

      missingId = "textType";
      TextView textType = rootView.findViewById(R.id.text_type);
      if (textType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a rootView that is not a TableRow throws
      // ClassCastException here.
      return new DeviceProfileLocationInfoBinding((TableRow) rootView, textHeightAngle, textId,
          textLocationAngle, textSnr, textType);
    }
    // Only a break leads here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
