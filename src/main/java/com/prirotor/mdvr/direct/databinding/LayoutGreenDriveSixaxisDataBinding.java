/*
 * Holds references to the views of layout_green_drive_sixaxis_data, a LinearLayout root with one
 * Button and six TextViews. The inflate overloads create the view tree and hand it to bind. bind
 * looks up each child by id, builds the binding only when all seven are present, and otherwise
 * throws a NullPointerException naming the field of the first absent view.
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

public final class LayoutGreenDriveSixaxisDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseInfoBtn;

  @NonNull
  public final TextView sixaxisDataAxisAx;

  @NonNull
  public final TextView sixaxisDataAxisAy;

  @NonNull
  public final TextView sixaxisDataAxisAz;

  @NonNull
  public final TextView sixaxisDataAxisX;

  @NonNull
  public final TextView sixaxisDataAxisY;

  @NonNull
  public final TextView sixaxisDataAxisZ;

  /**
   * Six TextView parameters of one type follow the Button, so a swapped pair would still compile.
   * bind passes them in the order ax, ay, az, x, y, z, which matches the fields they fill.
   */
  private LayoutGreenDriveSixaxisDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button baseInfoBtn, @NonNull TextView sixaxisDataAxisAx,
      @NonNull TextView sixaxisDataAxisAy, @NonNull TextView sixaxisDataAxisAz,
      @NonNull TextView sixaxisDataAxisX, @NonNull TextView sixaxisDataAxisY,
      @NonNull TextView sixaxisDataAxisZ) {
    this.rootView = rootView;
    this.baseInfoBtn = baseInfoBtn;
    this.sixaxisDataAxisAx = sixaxisDataAxisAx;
    this.sixaxisDataAxisAy = sixaxisDataAxisAy;
    this.sixaxisDataAxisAz = sixaxisDataAxisAz;
    this.sixaxisDataAxisX = sixaxisDataAxisX;
    this.sixaxisDataAxisY = sixaxisDataAxisY;
    this.sixaxisDataAxisZ = sixaxisDataAxisZ;
  }

  /**
   * The return type is narrowed to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDriveSixaxisDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's LinearLayout root instead of parent,
   * while still using parent for layout params. When attachToParent is true, parent must be
   * non-null for addView.
   */
  @NonNull
  public static LayoutGreenDriveSixaxisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_green_drive_sixaxis_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDriveSixaxisDataBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before its lookup so the exception names it.
    String missingId;
    missingId: {
      // The order of lookups decides which name is reported. If base_info_btn is present but
      // sixaxis_data_axis_ay is absent, the block exits with missingId set to "sixaxisDataAxisAy",
      // and the four later ids are never searched.
      missingId = "baseInfoBtn";
      Button baseInfoBtn = rootView.findViewById(R.id.base_info_btn);
      if (baseInfoBtn == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisAx";
      TextView sixaxisDataAxisAx = rootView.findViewById(R.id.sixaxis_data_axis_ax);
      if (sixaxisDataAxisAx == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisAy";
      TextView sixaxisDataAxisAy = rootView.findViewById(R.id.sixaxis_data_axis_ay);
      if (sixaxisDataAxisAy == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisAz";
      TextView sixaxisDataAxisAz = rootView.findViewById(R.id.sixaxis_data_axis_az);
      if (sixaxisDataAxisAz == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisX";
      TextView sixaxisDataAxisX = rootView.findViewById(R.id.sixaxis_data_axis_x);
      if (sixaxisDataAxisX == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisY";
      TextView sixaxisDataAxisY = rootView.findViewById(R.id.sixaxis_data_axis_y);
      if (sixaxisDataAxisY == null) {
        break missingId;
      }

      missingId = "sixaxisDataAxisZ";
      TextView sixaxisDataAxisZ = rootView.findViewById(R.id.sixaxis_data_axis_z);
      if (sixaxisDataAxisZ == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and it runs only after all seven lookups
      // have succeeded.
      return new LayoutGreenDriveSixaxisDataBinding((LinearLayout) rootView, baseInfoBtn,
          sixaxisDataAxisAx, sixaxisDataAxisAy, sixaxisDataAxisAz, sixaxisDataAxisX,
          sixaxisDataAxisY, sixaxisDataAxisZ);
    }
    // Reached only through a break, so missingId always holds the field name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
