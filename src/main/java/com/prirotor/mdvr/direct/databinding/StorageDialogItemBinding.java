/*
 * Gives typed access to a LinearLayout root and its one required TextView child. inflate builds
 * the hierarchy and can attach it to a parent, then calls bind. bind finds the child by ID and
 * throws at once if it is absent, so a returned binding never holds a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class StorageDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStorageDialogStorageDevice;

  private StorageDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStorageDialogStorageDevice) {
    this.rootView = rootView;
    this.tvStorageDialogStorageDevice = tvStorageDialogStorageDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while inflate still
    // returns the inflated root, which bind needs. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.storage_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "tvStorageDialogStorageDevice";
      // findViewById checks rootView itself and all of its descendants.
      TextView tvStorageDialogStorageDevice = rootView.findViewById(R.id.tv_storage_dialog_storage_device);
      if (tvStorageDialogStorageDevice == null) {
        break missingId;
      }

      return new StorageDialogItemBinding((LinearLayout) rootView, tvStorageDialogStorageDevice);
    }
    // Only the break reaches this line. The message names the field rather than the resource ID,
    // for example "Missing required view with ID: tvStorageDialogStorageDevice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
