/*
 * Binds the p2_upgrade_item layout, whose root is a LinearLayout, to one checkbox and four text
 * views. inflate creates the root and hands it to bind. bind finds the five views in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the field of the first missing view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class P2UpgradeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox p2UpgradeCb;

  @NonNull
  public final TextView p2UpgradeCurrentVersionTv;

  @NonNull
  public final TextView p2UpgradeInstallPositionTv;

  @NonNull
  public final TextView p2UpgradeResultTv;

  @NonNull
  public final TextView p2UpgradeTofVersionTv;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor only
   * stores the five references and the root.
   */
  private P2UpgradeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox p2UpgradeCb,
      @NonNull TextView p2UpgradeCurrentVersionTv,
      @NonNull TextView p2UpgradeInstallPositionTv, @NonNull TextView p2UpgradeResultTv,
      @NonNull TextView p2UpgradeTofVersionTv) {
    this.rootView = rootView;
    this.p2UpgradeCb = p2UpgradeCb;
    this.p2UpgradeCurrentVersionTv = p2UpgradeCurrentVersionTv;
    this.p2UpgradeInstallPositionTv = p2UpgradeInstallPositionTv;
    this.p2UpgradeResultTv = p2UpgradeResultTv;
    this.p2UpgradeTofVersionTv = p2UpgradeTofVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2UpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2UpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root; a supplied parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.p2_upgrade_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2UpgradeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is reported.
    int id;
    String missingId;
    missingId: {
      // If p2_upgrade_cb is absent, the block exits at once with missingId set to p2UpgradeCb, and
      // none of the four text views is looked up.
      id = R.id.p2_upgrade_cb;
      CheckBox p2UpgradeCb = rootView.findViewById(id);
      if (p2UpgradeCb == null) {
        missingId = "p2UpgradeCb";
        break missingId;
      }

      id = R.id.p2_upgrade_current_version_tv;
      TextView p2UpgradeCurrentVersionTv = rootView.findViewById(id);
      if (p2UpgradeCurrentVersionTv == null) {
        missingId = "p2UpgradeCurrentVersionTv";
        break missingId;
      }

      id = R.id.p2_upgrade_install_position_tv;
      TextView p2UpgradeInstallPositionTv = rootView.findViewById(id);
      if (p2UpgradeInstallPositionTv == null) {
        missingId = "p2UpgradeInstallPositionTv";
        break missingId;
      }

      id = R.id.p2_upgrade_result_tv;
      TextView p2UpgradeResultTv = rootView.findViewById(id);
      if (p2UpgradeResultTv == null) {
        missingId = "p2UpgradeResultTv";
        break missingId;
      }

      id = R.id.p2_upgrade_tof_version_tv;
      TextView p2UpgradeTofVersionTv = rootView.findViewById(id);
      if (p2UpgradeTofVersionTv == null) {
        missingId = "p2UpgradeTofVersionTv";
        break missingId;
      }

      // Only reached after all five lookups returned non-null views, so the binding never holds a
      // null field.
      return new P2UpgradeItemBinding((LinearLayout) rootView, p2UpgradeCb, p2UpgradeCurrentVersionTv,
          p2UpgradeInstallPositionTv, p2UpgradeResultTv, p2UpgradeTofVersionTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
