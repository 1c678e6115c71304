/*
 * Turns the upgrade_left_menu layout into an object holding its LinearLayout root, two
 * LinearLayouts and two TextViews found by id. inflate creates the tree and passes its root to
 * bind. bind either returns a complete binding or throws, naming the first view it could not find.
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

/**
 * Built only by bind, with final fields that never change afterwards.
 */
public final class UpgradeLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout upgradeFirmwareUpgrade;

  @NonNull
  public final TextView upgradeGdsUpgradeTv;

  @NonNull
  public final LinearLayout upgradeObdUpgrade;

  @NonNull
  public final TextView upgradeObdUpgradeTv;

  private UpgradeLeftMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout upgradeFirmwareUpgrade, @NonNull TextView upgradeGdsUpgradeTv,
      @NonNull LinearLayout upgradeObdUpgrade, @NonNull TextView upgradeObdUpgradeTv) {
    this.rootView = rootView;
    this.upgradeFirmwareUpgrade = upgradeFirmwareUpgrade;
    this.upgradeGdsUpgradeTv = upgradeGdsUpgradeTv;
    this.upgradeObdUpgrade = upgradeObdUpgrade;
    this.upgradeObdUpgradeTv = upgradeObdUpgradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after the inflater
   * returns the unattached root.
   */
  @NonNull
  public static UpgradeLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four views in field order and stops at the first miss. If upgradeObdUpgrade is
   * absent, upgradeObdUpgradeTv is never looked up.
   */
  @NonNull
  public static UpgradeLeftMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "upgradeFirmwareUpgrade";
      LinearLayout upgradeFirmwareUpgrade = rootView.findViewById(R.id.upgrade_firmware_upgrade);
      if (upgradeFirmwareUpgrade == null) {
        break missingId;
      }

      missingId = "upgradeGdsUpgradeTv";
      TextView upgradeGdsUpgradeTv = rootView.findViewById(R.id.upgrade_gds_upgrade_tv);
      if (upgradeGdsUpgradeTv == null) {
        break missingId;
      }

      missingId = "upgradeObdUpgrade";
      LinearLayout upgradeObdUpgrade = rootView.findViewById(R.id.upgrade_obd_upgrade);
      if (upgradeObdUpgrade == null) {
        break missingId;
      }

      missingId = "upgradeObdUpgradeTv";
      TextView upgradeObdUpgradeTv = rootView.findViewById(R.id.upgrade_obd_upgrade_tv);
      if (upgradeObdUpgradeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded. A root of another
      // type raises ClassCastException here.
      return new UpgradeLeftMenuBinding((LinearLayout) rootView, upgradeFirmwareUpgrade,
          upgradeGdsUpgradeTv, upgradeObdUpgrade, upgradeObdUpgradeTv);
    }
    // Only a break leads here, so missingId always names a view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
