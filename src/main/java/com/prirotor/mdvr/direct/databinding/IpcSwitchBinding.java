/*
 * Binds a layout whose root is a LinearLayout and exposes two buttons and two FrameLayouts.
 * inflate builds the tree and calls bind. bind checks the four children in order and constructs
 * the binding only if all are found; otherwise it throws and names the first missing one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;

public final class IpcSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ipcBindCancelBtn;

  @NonNull
  public final Button ipcBindOkBtn;

  /**
   * Its type is FrameLayout, so the view with this ID must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout ipcBindProgressBar;

  @NonNull
  public final FrameLayout ipcSwitchContainer;

  private IpcSwitchBinding(@NonNull LinearLayout rootView, @NonNull Button ipcBindCancelBtn,
      @NonNull Button ipcBindOkBtn, @NonNull FrameLayout ipcBindProgressBar,
      @NonNull FrameLayout ipcSwitchContainer) {
    // All four children are non-null here, because bind breaks out before construction on any null
    // lookup.
    this.rootView = rootView;
    this.ipcBindCancelBtn = ipcBindCancelBtn;
    this.ipcBindOkBtn = ipcBindOkBtn;
    this.ipcBindProgressBar = ipcBindProgressBar;
    this.ipcSwitchContainer = ipcSwitchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpcSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot build parent-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpcSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is passed only for layout params.
    View root = inflater.inflate(R.layout.ipc_switch, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpcSwitchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first failed lookup sets missingId and jumps to the throw, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.ipc_bind_cancel_btn;
      Button ipcBindCancelBtn = rootView.findViewById(id);
      if (ipcBindCancelBtn == null) {
        missingId = "ipcBindCancelBtn";
        break missingId;
      }

      id = R.id.ipc_bind_ok_btn;
      Button ipcBindOkBtn = rootView.findViewById(id);
      if (ipcBindOkBtn == null) {
        missingId = "ipcBindOkBtn";
        break missingId;
      }

      id = R.id.ipc_bind_progressBar;
      // findViewById casts its result to the declared type, so a view with this ID of a different
      // type throws ClassCastException here rather than being reported as missing.
      FrameLayout ipcBindProgressBar = rootView.findViewById(id);
      if (ipcBindProgressBar == null) {
        missingId = "ipcBindProgressBar";
        break missingId;
      }

      id = R.id.ipc_switch_container;
      FrameLayout ipcSwitchContainer = rootView.findViewById(id);
      if (ipcSwitchContainer == null) {
        missingId = "ipcSwitchContainer";
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new IpcSwitchBinding((LinearLayout) rootView, ipcBindCancelBtn, ipcBindOkBtn,
          ipcBindProgressBar, ipcSwitchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
