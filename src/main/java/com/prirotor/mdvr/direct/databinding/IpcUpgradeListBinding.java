/*
 * Binds a dialog-style layout whose root is a FrameLayout. It gives typed access to two buttons, a
 * list view, a select-all checkbox, a loading container with its text, and a text view. Control
 * goes from inflate to bind. bind looks up the seven children in a fixed order and calls the
 * private constructor only when all are present; otherwise it throws with the first missing field
 * name. Its IDs and field names match IpcResetListDialogBinding, but it inflates its own layout
 * resource.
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
 * Instances exist only through inflate or bind.
 */
public final class IpcUpgradeListBinding implements ViewBinding {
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

  private IpcUpgradeListBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull ListView ipcListview, @NonNull CheckBox ipcUpgradeChCbAll,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTv, @NonNull Button okBtn,
      @NonNull TextView textView1) {
    // Fields are final and set once here, after bind has confirmed every reference is non-null.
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
  public static IpcUpgradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params that depend on a parent are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpcUpgradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ipc_upgrade_list, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpcUpgradeListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first missing view ends this block early. Views after it are not looked up, and the
    // constructor is skipped.
    missingId: {
      // The fully qualified R is the same class as the imported R.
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

      // The root must be a FrameLayout, or ClassCastException is thrown here.
      return new IpcUpgradeListBinding((FrameLayout) rootView, cancelBtn, ipcListview,
          ipcUpgradeChCbAll, loadingLayout, loadingTv, okBtn, textView1);
    }
    // The message uses the camelCase field name, for example "okBtn" for the resource ok_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
