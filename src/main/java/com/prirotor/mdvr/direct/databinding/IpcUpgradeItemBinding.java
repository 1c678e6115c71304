/*
 * Binds a layout with a LinearLayout root that holds one checkbox and three text views. The
 * inflate overloads create the tree and forward it to bind. bind resolves the four children in
 * order and builds the binding only when none is null; otherwise it throws with the name of the
 * first missing one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class IpcUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ipcUpgradeCb;

  @NonNull
  public final TextView ipcUpgradeChTv;

  @NonNull
  public final TextView ipcUpgradeCurrentVersionTv;

  @NonNull
  public final TextView ipcUpgradeResultTv;

  private IpcUpgradeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ipcUpgradeCb,
      @NonNull TextView ipcUpgradeChTv, @NonNull TextView ipcUpgradeCurrentVersionTv,
      @NonNull TextView ipcUpgradeResultTv) {
    // Each reference is already known to be non-null when it is stored.
    this.rootView = rootView;
    this.ipcUpgradeCb = ipcUpgradeCb;
    this.ipcUpgradeChTv = ipcUpgradeChTv;
    this.ipcUpgradeCurrentVersionTv = ipcUpgradeCurrentVersionTv;
    this.ipcUpgradeResultTv = ipcUpgradeResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpcUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so parent-dependent layout params of the root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpcUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attaching disabled gives the root layout params fitted to that parent.
    // The caller still decides whether to add it, through attachToParent.
    View root = inflater.inflate(R.layout.ipc_upgrade_item, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpcUpgradeItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order; a null result breaks out with that field's name. Example: if
    // ipc_upgrade_ch_tv is absent, the message ends with "ipcUpgradeChTv".
    missingId: {
      id = R.id.ipc_upgrade_cb;
      CheckBox ipcUpgradeCb = rootView.findViewById(id);
      if (ipcUpgradeCb == null) {
        missingId = "ipcUpgradeCb";
        break missingId;
      }

      id = R.id.ipc_upgrade_ch_tv;
      TextView ipcUpgradeChTv = rootView.findViewById(id);
      if (ipcUpgradeChTv == null) {
        missingId = "ipcUpgradeChTv";
        break missingId;
      }

      id = R.id.ipc_upgrade_current_version_tv;
      TextView ipcUpgradeCurrentVersionTv = rootView.findViewById(id);
      if (ipcUpgradeCurrentVersionTv == null) {
        missingId = "ipcUpgradeCurrentVersionTv";
        break missingId;
      }

      id = R.id.ipc_upgrade_result_tv;
      TextView ipcUpgradeResultTv = rootView.findViewById(id);
      if (ipcUpgradeResultTv == null) {
        missingId = "ipcUpgradeResultTv";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IpcUpgradeItemBinding((LinearLayout) rootView, ipcUpgradeCb, ipcUpgradeChTv,
          ipcUpgradeCurrentVersionTv, ipcUpgradeResultTv);
    }
    // Reached only after a break, which always assigns missingId beforehand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
