/*
 * Binds the LinearLayout root of R.layout.setting_left_item to fourteen children, seven
 * LinearLayouts and seven TextViews whose names pair one with the other (CallParamter and
 * CallParamTv, TimeDate and TimeDateTv, and so on). inflate inflates the layout, optionally
 * attaches it, then calls bind. bind finds each view by ID and constructs the binding only when
 * all fourteen exist. Callers reach the views through final public fields that keep pointing at
 * the tree passed to bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingLeftItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout like seven of the children but is never looked up by ID; it is
   * whatever view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingCallParamTv;

  /**
   * bind looks views up in this declaration order, which interleaves LinearLayouts and TextViews,
   * so the first absent view in this order is the one reported.
   */
  @NonNull
  public final LinearLayout settingCallParamter;

  @NonNull
  public final LinearLayout settingGdsConfigFile;

  @NonNull
  public final TextView settingGdsConfigFileTv;

  @NonNull
  public final TextView settingGpsLimitTv;

  @NonNull
  public final LinearLayout settingGpsLimitValue;

  @NonNull
  public final LinearLayout settingGpsVehiclespeedChoice;

  @NonNull
  public final TextView settingGpsVehiclespeedChoiceTv;

  @NonNull
  public final TextView settingRegistParamTv;

  @NonNull
  public final LinearLayout settingRegistParamter;

  @NonNull
  public final TextView settingServerParamTv;

  @NonNull
  public final LinearLayout settingServerParamter;

  @NonNull
  public final LinearLayout settingTimeDate;

  @NonNull
  public final TextView settingTimeDateTv;

  /**
   * With seven LinearLayout and seven TextView parameters, any reordering in bind's constructor
   * call would still compile but put views in the wrong fields.
   */
  private SettingLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingCallParamTv, @NonNull LinearLayout settingCallParamter,
      @NonNull LinearLayout settingGdsConfigFile, @NonNull TextView settingGdsConfigFileTv,
      @NonNull TextView settingGpsLimitTv, @NonNull LinearLayout settingGpsLimitValue,
      @NonNull LinearLayout settingGpsVehiclespeedChoice,
      @NonNull TextView settingGpsVehiclespeedChoiceTv, @NonNull TextView settingRegistParamTv,
      @NonNull LinearLayout settingRegistParamter, @NonNull TextView settingServerParamTv,
      @NonNull LinearLayout settingServerParamter, @NonNull LinearLayout settingTimeDate,
      @NonNull TextView settingTimeDateTv) {
    this.rootView = rootView;
    this.settingCallParamTv = settingCallParamTv;
    this.settingCallParamter = settingCallParamter;
    this.settingGdsConfigFile = settingGdsConfigFile;
    this.settingGdsConfigFileTv = settingGdsConfigFileTv;
    this.settingGpsLimitTv = settingGpsLimitTv;
    this.settingGpsLimitValue = settingGpsLimitValue;
    this.settingGpsVehiclespeedChoice = settingGpsVehiclespeedChoice;
    this.settingGpsVehiclespeedChoiceTv = settingGpsVehiclespeedChoiceTv;
    this.settingRegistParamTv = settingRegistParamTv;
    this.settingRegistParamter = settingRegistParamter;
    this.settingServerParamTv = settingServerParamTv;
    this.settingServerParamter = settingServerParamter;
    this.settingTimeDate = settingTimeDate;
    this.settingTimeDateTv = settingTimeDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLeftItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the whole subtree, so these views may be nested at any depth; a view
      // with this ID but another class throws ClassCastException at the assignment instead of
      // being reported as missing.
      id = R.id.setting_call_param_tv;
      missingId = "settingCallParamTv";
      TextView settingCallParamTv = rootView.findViewById(id);
      if (settingCallParamTv == null) {
        break missingId;
      }

      id = R.id.setting_call_paramter;
      missingId = "settingCallParamter";
      LinearLayout settingCallParamter = rootView.findViewById(id);
      if (settingCallParamter == null) {
        break missingId;
      }

      id = R.id.setting_gds_config_file;
      missingId = "settingGdsConfigFile";
      LinearLayout settingGdsConfigFile = rootView.findViewById(id);
      if (settingGdsConfigFile == null) {
        break missingId;
      }

      id = R.id.setting_gds_config_file_tv;
      missingId = "settingGdsConfigFileTv";
      TextView settingGdsConfigFileTv = rootView.findViewById(id);
      if (settingGdsConfigFileTv == null) {
        break missingId;
      }

      id = R.id.setting_gps_limit_tv;
      missingId = "settingGpsLimitTv";
      TextView settingGpsLimitTv = rootView.findViewById(id);
      if (settingGpsLimitTv == null) {
        break missingId;
      }

      id = R.id.setting_gps_limit_value;
      missingId = "settingGpsLimitValue";
      LinearLayout settingGpsLimitValue = rootView.findViewById(id);
      if (settingGpsLimitValue == null) {
        break missingId;
      }

      id = R.id.setting_gps_vehiclespeed_choice;
      missingId = "settingGpsVehiclespeedChoice";
      LinearLayout settingGpsVehiclespeedChoice = rootView.findViewById(id);
      if (settingGpsVehiclespeedChoice == null) {
        break missingId;
      }

      id = R.id.setting_gps_vehiclespeed_choice_tv;
      missingId = "settingGpsVehiclespeedChoiceTv";
      TextView settingGpsVehiclespeedChoiceTv = rootView.findViewById(id);
      if (settingGpsVehiclespeedChoiceTv == null) {
        break missingId;
      }

      id = R.id.setting_regist_param_tv;
      missingId = "settingRegistParamTv";
      TextView settingRegistParamTv = rootView.findViewById(id);
      if (settingRegistParamTv == null) {
        break missingId;
      }

      id = R.id.setting_regist_paramter;
      missingId = "settingRegistParamter";
      LinearLayout settingRegistParamter = rootView.findViewById(id);
      if (settingRegistParamter == null) {
        break missingId;
      }

      id = R.id.setting_server_param_tv;
      missingId = "settingServerParamTv";
      TextView settingServerParamTv = rootView.findViewById(id);
      if (settingServerParamTv == null) {
        break missingId;
      }

      id = R.id.setting_server_paramter;
      missingId = "settingServerParamter";
      LinearLayout settingServerParamter = rootView.findViewById(id);
      if (settingServerParamter == null) {
        break missingId;
      }

      id = R.id.setting_time_date;
      missingId = "settingTimeDate";
      LinearLayout settingTimeDate = rootView.findViewById(id);
      if (settingTimeDate == null) {
        break missingId;
      }

      // Last lookup, so settingTimeDateTv is reported only when the other thirteen views were
      // found.
      id = R.id.setting_time_date_tv;
      missingId = "settingTimeDateTv";
      TextView settingTimeDateTv = rootView.findViewById(id);
      if (settingTimeDateTv == null) {
        break missingId;
      }

      // The root's type is checked only here, after all fourteen lookups; a root of another type
      // throws ClassCastException rather than the missing-view message.
      return new SettingLeftItemBinding((LinearLayout) rootView, settingCallParamTv,
          settingCallParamter, settingGdsConfigFile, settingGdsConfigFileTv, settingGpsLimitTv,
          settingGpsLimitValue, settingGpsVehiclespeedChoice, settingGpsVehiclespeedChoiceTv,
          settingRegistParamTv, settingRegistParamter, settingServerParamTv, settingServerParamter,
          settingTimeDate, settingTimeDateTv);
    }
    // Reached only through a break, since the block otherwise ends in a return; e.g. an absent
    // setting_gps_limit_tv yields "Missing required view with ID: settingGpsLimitTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
