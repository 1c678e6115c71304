/*
 * Wraps the views of the layout_green_drive_base_info layout in one object with typed fields.
 * Callers either call inflate, which hands the new root to bind, or pass an existing root straight
 * to bind. bind looks up four text views and one button in a fixed order and either builds the
 * object or throws, naming the first view it could not find.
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

public final class LayoutGreenDriveBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseInfoEngineModel;

  @NonNull
  public final TextView baseInfoGdsVersion;

  @NonNull
  public final TextView baseInfoModuleStatus;

  @NonNull
  public final TextView baseInfoObdVersion;

  @NonNull
  public final Button printserialPortsBtn;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private LayoutGreenDriveBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseInfoEngineModel, @NonNull TextView baseInfoGdsVersion,
      @NonNull TextView baseInfoModuleStatus, @NonNull TextView baseInfoObdVersion,
      @NonNull Button printserialPortsBtn) {
    this.rootView = rootView;
    this.baseInfoEngineModel = baseInfoEngineModel;
    this.baseInfoGdsVersion = baseInfoGdsVersion;
    this.baseInfoModuleStatus = baseInfoModuleStatus;
    this.baseInfoObdVersion = baseInfoObdVersion;
    this.printserialPortsBtn = printserialPortsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDriveBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; the
    // view is then added by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_green_drive_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDriveBaseInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it naming the first view not
    // found, and later lookups are skipped.
    missingId: {
      missingId = "baseInfoEngineModel";
      TextView baseInfoEngineModel = rootView.findViewById(R.id.base_info_engine_model);
      if (baseInfoEngineModel == null) {
        break missingId;
      }

      missingId = "baseInfoGdsVersion";
      TextView baseInfoGdsVersion = rootView.findViewById(R.id.base_info_gds_version);
      if (baseInfoGdsVersion == null) {
        break missingId;
      }

      missingId = "baseInfoModuleStatus";
      TextView baseInfoModuleStatus = rootView.findViewById(R.id.base_info_module_status);
      if (baseInfoModuleStatus == null) {
        break missingId;
      }

      missingId = "baseInfoObdVersion";
      TextView baseInfoObdVersion = rootView.findViewById(R.id.base_info_obd_version);
      if (baseInfoObdVersion == null) {
        break missingId;
      }

      missingId = "printserialPortsBtn";
      Button printserialPortsBtn = rootView.findViewById(R.id.printserialPortsBtn);
      if (printserialPortsBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutGreenDriveBaseInfoBinding((LinearLayout) rootView, baseInfoEngineModel,
          baseInfoGdsVersion, baseInfoModuleStatus, baseInfoObdVersion, printserialPortsBtn);
    }
    // Reached only through a break. For example, if base_info_gds_version is absent the message
    // ends with "baseInfoGdsVersion", which is the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
