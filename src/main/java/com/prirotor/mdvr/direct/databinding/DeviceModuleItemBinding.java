/*
 * Wraps the views of the device_module_item layout, a TableRow root with one Button, one ImageView
 * and three TextView views, in final fields. Inflation ends in bind, which finds the five views in
 * field order, taking the image id from another library's resource class, and either constructs
 * the binding or throws NullPointerException naming the first missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceModuleItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a TableRow.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private DeviceModuleItemBinding(@NonNull TableRow rootView, @NonNull Button btn,
      @NonNull ImageView image, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.btn = btn;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; adding it is left to the check below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn;
      // If both btn and title are missing, this first check decides the message, which names btn.
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        missingId = "btn";
        break missingId;
      }

      // The image id comes from the com.symetia.sdk2 resource class rather than this app's R, so
      // the layout must use that library's id.
      id = com.symetia.sdk2.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        missingId = "subTitle";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        missingId = "value";
        break missingId;
      }

      // Reached only when all five lookups returned views; the constructor stores them unchanged.
      return new DeviceModuleItemBinding((TableRow) rootView, btn, image, subTitle, title, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
