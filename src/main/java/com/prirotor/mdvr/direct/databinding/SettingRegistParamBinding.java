/*
 * Turns the setting_regist_param layout into one object whose fields point at that layout's views.
 * Either inflate overload builds the view tree from the layout and passes its root to bind. bind
 * can also be called directly on a tree that already exists. bind finds fourteen views by id in a
 * fixed order and throws at the first one that is absent, so a returned instance never holds a
 * null view. The instance only keeps references and never reads or changes the views itself.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind, through the private constructor. Every field is final, so the
 * views a binding refers to cannot change after it is created.
 */
public final class SettingRegistParamBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout before storing it here,
   * so this is the same object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout registparamProgressBar;

  @NonNull
  public final Button settingRegistParamBtn;

  @NonNull
  public final EditText settingRegistParamCityEt;

  @NonNull
  public final EditText settingRegistParamLicenseclassificationEt;

  @NonNull
  public final TextView settingRegistParamPrompt;

  @NonNull
  public final EditText settingRegistParamTerminalIdEt;

  @NonNull
  public final EditText settingRegistParamTerminalphoneEt;

  @NonNull
  public final EditText settingRegistParamTerminaltypeEt;

  @NonNull
  public final LinearLayout settingRegistParamVehiclecolorLy;

  @NonNull
  public final TextView settingRegistParamVehiclecolorTv;

  @NonNull
  public final EditText settingRegistParamVehicleidentifycodeEt;

  @NonNull
  public final EditText settingRegistParamVehiclelicenseEt;

  @NonNull
  public final EditText setttingRegistParamMakerEt;

  @NonNull
  public final EditText setttingRegistParamProvinceEt;

  /**
   * Assigns each argument to the field of the same name without checks, because bind has already
   * rejected every null before calling it.
   */
  private SettingRegistParamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registparamProgressBar, @NonNull Button settingRegistParamBtn,
      @NonNull EditText settingRegistParamCityEt,
      @NonNull EditText settingRegistParamLicenseclassificationEt,
      @NonNull TextView settingRegistParamPrompt, @NonNull EditText settingRegistParamTerminalIdEt,
      @NonNull EditText settingRegistParamTerminalphoneEt,
      @NonNull EditText settingRegistParamTerminaltypeEt,
      @NonNull LinearLayout settingRegistParamVehiclecolorLy,
      @NonNull TextView settingRegistParamVehiclecolorTv,
      @NonNull EditText settingRegistParamVehicleidentifycodeEt,
      @NonNull EditText settingRegistParamVehiclelicenseEt,
      @NonNull EditText setttingRegistParamMakerEt,
      @NonNull EditText setttingRegistParamProvinceEt) {
    this.rootView = rootView;
    this.registparamProgressBar = registparamProgressBar;
    this.settingRegistParamBtn = settingRegistParamBtn;
    this.settingRegistParamCityEt = settingRegistParamCityEt;
    this.settingRegistParamLicenseclassificationEt = settingRegistParamLicenseclassificationEt;
    this.settingRegistParamPrompt = settingRegistParamPrompt;
    this.settingRegistParamTerminalIdEt = settingRegistParamTerminalIdEt;
    this.settingRegistParamTerminalphoneEt = settingRegistParamTerminalphoneEt;
    this.settingRegistParamTerminaltypeEt = settingRegistParamTerminaltypeEt;
    this.settingRegistParamVehiclecolorLy = settingRegistParamVehiclecolorLy;
    this.settingRegistParamVehiclecolorTv = settingRegistParamVehiclecolorTv;
    this.settingRegistParamVehicleidentifycodeEt = settingRegistParamVehicleidentifycodeEt;
    this.settingRegistParamVehiclelicenseEt = settingRegistParamVehiclelicenseEt;
    this.setttingRegistParamMakerEt = setttingRegistParamMakerEt;
    this.setttingRegistParamProvinceEt = setttingRegistParamProvinceEt;
  }

  /**
   * Returns the root with the narrower FrameLayout type instead of View, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root's layout
   * params are therefore not derived from any parent, and the tree is not added to any view.
   */
  @NonNull
  public static SettingRegistParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true. Passing parent
   * still lets the inflater build layout params for the root that suit that parent's type. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static SettingRegistParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_regist_param, parent, false);
    // Attaching here rather than through the inflater matters because an attaching inflate returns
    // the parent, not the layout's root. This way bind always receives the FrameLayout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by resource id in the given tree and builds the binding. It works
   * on any tree that holds these ids, whatever created it.
   */
  @NonNull
  public static SettingRegistParamBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if that view is missing.
    String missingId;
    // The labeled block lets every failed lookup jump with break to one shared throw. The success
    // path returns from inside the block and never reaches that throw.
    missingId: {
      missingId = "registparamProgressBar";
      FrameLayout registparamProgressBar = rootView.findViewById(R.id.registparam_progressBar);
      if (registparamProgressBar == null) {
        break missingId;
      }

      missingId = "settingRegistParamBtn";
      Button settingRegistParamBtn = rootView.findViewById(R.id.setting_regist_param_btn);
      if (settingRegistParamBtn == null) {
        break missingId;
      }

      missingId = "settingRegistParamCityEt";
      EditText settingRegistParamCityEt = rootView.findViewById(R.id.setting_regist_param_city_et);
      // Lookups run in field order and stop at the first miss. If both settingRegistParamCityEt
      // and setttingRegistParamProvinceEt were absent, only settingRegistParamCityEt would be
      // named, and the later lookups would not run.
      if (settingRegistParamCityEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamLicenseclassificationEt";
      EditText settingRegistParamLicenseclassificationEt = rootView.findViewById(R.id.setting_regist_param_licenseclassification_et);
      if (settingRegistParamLicenseclassificationEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamPrompt";
      TextView settingRegistParamPrompt = rootView.findViewById(R.id.setting_regist_param_prompt);
      if (settingRegistParamPrompt == null) {
        break missingId;
      }

      missingId = "settingRegistParamTerminalIdEt";
      EditText settingRegistParamTerminalIdEt = rootView.findViewById(R.id.setting_regist_param_terminalId_et);
      if (settingRegistParamTerminalIdEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamTerminalphoneEt";
      EditText settingRegistParamTerminalphoneEt = rootView.findViewById(R.id.setting_regist_param_terminalphone_et);
      if (settingRegistParamTerminalphoneEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamTerminaltypeEt";
      EditText settingRegistParamTerminaltypeEt = rootView.findViewById(R.id.setting_regist_param_terminaltype_et);
      if (settingRegistParamTerminaltypeEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamVehiclecolorLy";
      LinearLayout settingRegistParamVehiclecolorLy = rootView.findViewById(R.id.setting_regist_param_vehiclecolor_ly);
      if (settingRegistParamVehiclecolorLy == null) {
        break missingId;
      }

      missingId = "settingRegistParamVehiclecolorTv";
      TextView settingRegistParamVehiclecolorTv = rootView.findViewById(R.id.setting_regist_param_vehiclecolor_tv);
      if (settingRegistParamVehiclecolorTv == null) {
        break missingId;
      }

      missingId = "settingRegistParamVehicleidentifycodeEt";
      EditText settingRegistParamVehicleidentifycodeEt = rootView.findViewById(R.id.setting_regist_param_vehicleidentifycode_et);
      if (settingRegistParamVehicleidentifycodeEt == null) {
        break missingId;
      }

      missingId = "settingRegistParamVehiclelicenseEt";
      EditText settingRegistParamVehiclelicenseEt = rootView.findViewById(R.id.setting_regist_param_vehiclelicense_et);
      if (settingRegistParamVehiclelicenseEt == null) {
        break missingId;
      }

      missingId = "setttingRegistParamMakerEt";
      EditText setttingRegistParamMakerEt = rootView.findViewById(R.id.settting_regist_param_maker_et);
      if (setttingRegistParamMakerEt == null) {
        break missingId;
      }

      missingId = "setttingRegistParamProvinceEt";
      EditText setttingRegistParamProvinceEt = rootView.findViewById(R.id.settting_regist_param_province_et);
      if (setttingRegistParamProvinceEt == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. A root that is not a FrameLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new SettingRegistParamBinding((FrameLayout) rootView, registparamProgressBar,
          settingRegistParamBtn, settingRegistParamCityEt,
          settingRegistParamLicenseclassificationEt, settingRegistParamPrompt,
          settingRegistParamTerminalIdEt, settingRegistParamTerminalphoneEt,
          settingRegistParamTerminaltypeEt, settingRegistParamVehiclecolorLy,
          settingRegistParamVehiclecolorTv, settingRegistParamVehicleidentifycodeEt,
          settingRegistParamVehiclelicenseEt, setttingRegistParamMakerEt,
          setttingRegistParamProvinceEt);
    }
    // Reached only through a break, with missingId naming the first view not found. For example, a
    // null button lookup gives "Missing required view with ID: settingRegistParamBtn". That is the
    // Java field name, not the resource id name setting_regist_param_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
