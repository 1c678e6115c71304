/*
 * Holds references to the views of the device_profile_location_info_layout layout: a
 * ConstraintLayout root with a TableRow, a TableLayout and seven TextViews. Five of those
 * TextViews use the same IDs as the single-row location binding, and here they are resolved once
 * against the whole tree. The inflate methods end in bind, which finds the nine views in order and
 * throws for the first one missing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileLocationInfoLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableRow layoutTitle;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView text1;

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

  @NonNull
  public final TextView total;

  private DeviceProfileLocationInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow layoutTitle, @NonNull TableLayout tableLayout, @NonNull TextView text1,
      @NonNull TextView textHeightAngle, @NonNull TextView textId,
      @NonNull TextView textLocationAngle, @NonNull TextView textSnr, @NonNull TextView textType,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tableLayout = tableLayout;
    this.text1 = text1;
    this.textHeightAngle = textHeightAngle;
    this.textId = textId;
    this.textLocationAngle = textLocationAngle;
    this.textSnr = textSnr;
    this.textType = textType;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProfileLocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding the root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileLocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root while returning the
    // root itself for bind.
    View root = inflater.inflate(R.layout.device_profile_location_info_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProfileLocationInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Nine lookups run in this order, and the first null ends the block with missingId naming that
    // view. If text_1 is absent, the message ends in text1 and none of the six later lookups run.
    missingId: {
      missingId = "layoutTitle";
      TableRow layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }

      missingId = "tableLayout";
      TableLayout tableLayout = rootView.findViewById(R.id.tableLayout);
      if (tableLayout == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textHeightAngle";
      // findViewById returns the first match in rootView's tree at the moment bind runs. Views
      // with this ID that are added to the tree later are not reflected in the field.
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

      missingId = "total";
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast requires the bound view to be a ConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new DeviceProfileLocationInfoLayoutBinding((ConstraintLayout) rootView, layoutTitle,
          tableLayout, text1, textHeightAngle, textId, textLocationAngle, textSnr, textType, total);
    }
    // Reached only via a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
