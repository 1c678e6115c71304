/*
 * Binds the setting_obd_upgrade layout, exposing thirteen child views as final fields: three
 * relative layouts, two linear layouts, two buttons, a progress bar and five text views. The
 * inflate overloads create the tree from the layout's root and delegate to bind, the single place
 * where views are resolved. bind checks all thirteen ids in a fixed order. It either returns a
 * binding with no null field or throws NullPointerException naming the first view it could not
 * find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingObdUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layObdDemarcate;

  @NonNull
  public final RelativeLayout layObdUpdate;

  @NonNull
  public final TextView mainObdGradeTv;

  @NonNull
  public final ProgressBar mainObdProgressbar;

  @NonNull
  public final RelativeLayout mainObdUpgradeRl;

  @NonNull
  public final LinearLayout settingObdEnginetypeLl;

  @NonNull
  public final TextView settingObdEnginetypeTv;

  @NonNull
  public final Button settingObdSetEngineBtn;

  @NonNull
  public final Button settingObdUpgradeBtn;

  @NonNull
  public final TextView settingObdUpgradeEngineprompt;

  @NonNull
  public final LinearLayout settingObdUpgradeLy;

  @NonNull
  public final TextView settingObdUpgradePrompt;

  @NonNull
  public final TextView settingObdUpgradeTv;

  /**
   * Private, so bind is the only route to an instance, and its checks ensure every field is
   * non-null. Argument order mirrors field order. Swapping two views of the same type, such as the
   * two buttons or two text views, would still compile but would wire the wrong views.
   */
  private SettingObdUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layObdDemarcate, @NonNull RelativeLayout layObdUpdate,
      @NonNull TextView mainObdGradeTv, @NonNull ProgressBar mainObdProgressbar,
      @NonNull RelativeLayout mainObdUpgradeRl, @NonNull LinearLayout settingObdEnginetypeLl,
      @NonNull TextView settingObdEnginetypeTv, @NonNull Button settingObdSetEngineBtn,
      @NonNull Button settingObdUpgradeBtn, @NonNull TextView settingObdUpgradeEngineprompt,
      @NonNull LinearLayout settingObdUpgradeLy, @NonNull TextView settingObdUpgradePrompt,
      @NonNull TextView settingObdUpgradeTv) {
    this.rootView = rootView;
    this.layObdDemarcate = layObdDemarcate;
    this.layObdUpdate = layObdUpdate;
    this.mainObdGradeTv = mainObdGradeTv;
    this.mainObdProgressbar = mainObdProgressbar;
    this.mainObdUpgradeRl = mainObdUpgradeRl;
    this.settingObdEnginetypeLl = settingObdEnginetypeLl;
    this.settingObdEnginetypeTv = settingObdEnginetypeTv;
    this.settingObdSetEngineBtn = settingObdSetEngineBtn;
    this.settingObdUpgradeBtn = settingObdUpgradeBtn;
    this.settingObdUpgradeEngineprompt = settingObdUpgradeEngineprompt;
    this.settingObdUpgradeLy = settingObdUpgradeLy;
    this.settingObdUpgradePrompt = settingObdUpgradePrompt;
    this.settingObdUpgradeTv = settingObdUpgradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingObdUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, layout params come only from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingObdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A requested attach is done by addView
    // afterwards, so a null parent must not be combined with true.
    View root = inflater.inflate(R.layout.setting_obd_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingObdUpgradeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name set.
    String missingId;
    // Thirteen lookups share one exit: each sets missingId first, so a null at any step leaves
    // that field's name. If main_obd_progressbar is absent, the first three lookups succeed, the
    // thrown message ends in mainObdProgressbar, and the later views are never searched.
    missingId: {
      missingId = "layObdDemarcate";
      RelativeLayout layObdDemarcate = rootView.findViewById(R.id.lay_obd_demarcate);
      if (layObdDemarcate == null) {
        break missingId;
      }

      missingId = "layObdUpdate";
      RelativeLayout layObdUpdate = rootView.findViewById(R.id.lay_obd_update);
      if (layObdUpdate == null) {
        break missingId;
      }

      missingId = "mainObdGradeTv";
      TextView mainObdGradeTv = rootView.findViewById(R.id.main_obd_grade_tv);
      if (mainObdGradeTv == null) {
        break missingId;
      }

      missingId = "mainObdProgressbar";
      ProgressBar mainObdProgressbar = rootView.findViewById(R.id.main_obd_progressbar);
      if (mainObdProgressbar == null) {
        break missingId;
      }

      missingId = "mainObdUpgradeRl";
      RelativeLayout mainObdUpgradeRl = rootView.findViewById(R.id.main_obd_upgrade_rl);
      if (mainObdUpgradeRl == null) {
        break missingId;
      }

      missingId = "settingObdEnginetypeLl";
      LinearLayout settingObdEnginetypeLl = rootView.findViewById(R.id.setting_obd_enginetype_ll);
      if (settingObdEnginetypeLl == null) {
        break missingId;
      }

      missingId = "settingObdEnginetypeTv";
      TextView settingObdEnginetypeTv = rootView.findViewById(R.id.setting_obd_enginetype_tv);
      if (settingObdEnginetypeTv == null) {
        break missingId;
      }

      missingId = "settingObdSetEngineBtn";
      // The two Button fields come from different ids, so each is checked and reported on its own.
      Button settingObdSetEngineBtn = rootView.findViewById(R.id.setting_obd_set_engine_btn);
      if (settingObdSetEngineBtn == null) {
        break missingId;
      }

      missingId = "settingObdUpgradeBtn";
      Button settingObdUpgradeBtn = rootView.findViewById(R.id.setting_obd_upgrade_btn);
      if (settingObdUpgradeBtn == null) {
        break missingId;
      }

      missingId = "settingObdUpgradeEngineprompt";
      TextView settingObdUpgradeEngineprompt = rootView.findViewById(R.id.setting_obd_upgrade_engineprompt);
      if (settingObdUpgradeEngineprompt == null) {
        break missingId;
      }

      missingId = "settingObdUpgradeLy";
      LinearLayout settingObdUpgradeLy = rootView.findViewById(R.id.setting_obd_upgrade_ly);
      if (settingObdUpgradeLy == null) {
        break missingId;
      }

      missingId = "settingObdUpgradePrompt";
      TextView settingObdUpgradePrompt = rootView.findViewById(R.id.setting_obd_upgrade_prompt);
      if (settingObdUpgradePrompt == null) {
        break missingId;
      }

      missingId = "settingObdUpgradeTv";
      TextView settingObdUpgradeTv = rootView.findViewById(R.id.setting_obd_upgrade_tv);
      if (settingObdUpgradeTv == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a different root type throws
      // ClassCastException here, after all lookups have passed.
      return new SettingObdUpgradeBinding((LinearLayout) rootView, layObdDemarcate, layObdUpdate,
          mainObdGradeTv, mainObdProgressbar, mainObdUpgradeRl, settingObdEnginetypeLl,
          settingObdEnginetypeTv, settingObdSetEngineBtn, settingObdUpgradeBtn,
          settingObdUpgradeEngineprompt, settingObdUpgradeLy, settingObdUpgradePrompt,
          settingObdUpgradeTv);
    }
    // The message carries the field name, such as settingObdUpgradeEngineprompt, not the resource
    // name setting_obd_upgrade_engineprompt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
