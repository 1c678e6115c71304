/*
 * Binds a dialog layout whose root is a FrameLayout. It gives typed access to two buttons, a list
 * view, a select-all checkbox, a loading container with its text, and one more text view. inflate
 * creates the tree and passes it to bind. bind resolves all seven children in a fixed order and
 * builds the binding only when none is missing; otherwise it throws and names the first missing
 * one. It uses the same seven IDs and field names as IpcUpgradeListBinding but inflates its own
 * layout resource.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class IpcResetListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ListView ipcListview;

  @NonNull
  public final CheckBox ipcUpgradeChCbAll;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textView1;

  private IpcResetListDialogBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull ListView ipcListview, @NonNull CheckBox ipcUpgradeChCbAll,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTv, @NonNull Button okBtn,
      @NonNull TextView textView1) {
    // Stores the references as given; bind has already ensured each one is non-null.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ipcListview = ipcListview;
    this.ipcUpgradeChCbAll = ipcUpgradeChCbAll;
    this.loadingLayout = loadingLayout;
    this.loadingTv = loadingTv;
    this.okBtn = okBtn;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpcResetListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent-specific layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpcResetListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation; the parent only guides layout params, and adding
    // is done below.
    View root = inflater.inflate(R.layout.ipc_reset_list_dialog, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpcResetListDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A labeled block: the first null lookup records the field name and jumps past the constructor
    // to the throw.
    missingId: {
      // The fully qualified R names the same class as the imported R, so the lookup is the same as
      // the shorter form.
      id = com.prirotor.mdvr.direct.R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        missingId = "cancelBtn";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.ipc_listview;
      ListView ipcListview = rootView.findViewById(id);
      if (ipcListview == null) {
        missingId = "ipcListview";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.ipc_upgrade_ch_cb_all;
      CheckBox ipcUpgradeChCbAll = rootView.findViewById(id);
      if (ipcUpgradeChCbAll == null) {
        missingId = "ipcUpgradeChCbAll";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        missingId = "loadingTv";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        missingId = "okBtn";
        break missingId;
      }

      id = com.prirotor.mdvr.direct.R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      // ClassCastException is thrown here if the root passed to bind is not a FrameLayout.
      return new IpcResetListDialogBinding((FrameLayout) rootView, cancelBtn, ipcListview,
          ipcUpgradeChCbAll, loadingLayout, loadingTv, okBtn, textView1);
    }
    // The message carries the camelCase field name, for example "ipcUpgradeChCbAll" for the
    // resource ipc_upgrade_ch_cb_all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
