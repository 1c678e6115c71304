/*
 * Binds the setting_gds_upgrade layout, turning a relative layout, a button, an inner linear
 * layout and three text views into final public fields. inflate builds the tree with the layout's
 * own root and hands it to bind. bind checks the six ids in declaration order and either returns a
 * complete binding or throws before any instance exists.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingGdsUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layGdsUpdate;

  @NonNull
  public final Button settingGdsUpgradeBtn;

  @NonNull
  public final LinearLayout settingGdsUpgradeLy;

  @NonNull
  public final TextView settingGdsUpgradeTv;

  @NonNull
  public final TextView settingGpdUpgradeHasfile;

  @NonNull
  public final TextView settingGpdUpgradePrompt;

  private SettingGdsUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layGdsUpdate, @NonNull Button settingGdsUpgradeBtn,
      @NonNull LinearLayout settingGdsUpgradeLy, @NonNull TextView settingGdsUpgradeTv,
      @NonNull TextView settingGpdUpgradeHasfile, @NonNull TextView settingGpdUpgradePrompt) {
    this.rootView = rootView;
    this.layGdsUpdate = layGdsUpdate;
    this.settingGdsUpgradeBtn = settingGdsUpgradeBtn;
    this.settingGdsUpgradeLy = settingGdsUpgradeLy;
    this.settingGdsUpgradeTv = settingGdsUpgradeTv;
    this.settingGpdUpgradeHasfile = settingGpdUpgradeHasfile;
    this.settingGpdUpgradePrompt = settingGpdUpgradePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingGdsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingGdsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's root view even when a parent is given, and
    // bind depends on that; the parent still sets the root's layout params. A true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_gds_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingGdsUpgradeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name set.
    String missingId;
    // A labeled block replaces nested ifs: the first null lookup breaks out with missingId naming
    // that field. A tree lacking setting_gpd_upgrade_hasfile passes the first four checks and
    // throws naming settingGpdUpgradeHasfile.
    missingId: {
      missingId = "layGdsUpdate";
      RelativeLayout layGdsUpdate = rootView.findViewById(R.id.lay_gds_update);
      if (layGdsUpdate == null) {
        break missingId;
      }

      missingId = "settingGdsUpgradeBtn";
      Button settingGdsUpgradeBtn = rootView.findViewById(R.id.setting_gds_upgrade_btn);
      if (settingGdsUpgradeBtn == null) {
        break missingId;
      }

      missingId = "settingGdsUpgradeLy";
      LinearLayout settingGdsUpgradeLy = rootView.findViewById(R.id.setting_gds_upgrade_ly);
      if (settingGdsUpgradeLy == null) {
        break missingId;
      }

      missingId = "settingGdsUpgradeTv";
      TextView settingGdsUpgradeTv = rootView.findViewById(R.id.setting_gds_upgrade_tv);
      if (settingGdsUpgradeTv == null) {
        break missingId;
      }

      missingId = "settingGpdUpgradeHasfile";
      TextView settingGpdUpgradeHasfile = rootView.findViewById(R.id.setting_gpd_upgrade_hasfile);
      if (settingGpdUpgradeHasfile == null) {
        break missingId;
      }

      missingId = "settingGpdUpgradePrompt";
      TextView settingGpdUpgradePrompt = rootView.findViewById(R.id.setting_gpd_upgrade_prompt);
      if (settingGpdUpgradePrompt == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SettingGdsUpgradeBinding((LinearLayout) rootView, layGdsUpdate,
          settingGdsUpgradeBtn, settingGdsUpgradeLy, settingGdsUpgradeTv,
          settingGpdUpgradeHasfile, settingGpdUpgradePrompt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
