/*
 * Gives typed access to a LinearLayout row from R.layout.item_module_device_c6d and five views
 * found inside it: an image, a LinearLayout and three text views. Inflating always ends in bind.
 * bind resolves the ids in field order and builds the instance only when every one of them is
 * found, otherwise it throws naming the first absent field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemModuleDeviceC6dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemValue;

  /**
   * Found by id like the others. findViewById also checks the root itself, so if the root carried
   * lay_module this field would be the same object as getRoot().
   */
  @NonNull
  public final LinearLayout layModule;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvItemValue;

  private ItemModuleDeviceC6dBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemValue,
      @NonNull LinearLayout layModule, @NonNull TextView tvItemName,
      @NonNull TextView tvItemType, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.ivItemValue = ivItemValue;
    this.layModule = layModule;
    this.tvItemName = tvItemName;
    this.tvItemType = tvItemType;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleDeviceC6dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the row by hand, so attachToParent true needs a non-null
   * parent. Passing a parent with false still lets it resolve the root's layout params.
   */
  @NonNull
  public static ItemModuleDeviceC6dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_device_c6d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleDeviceC6dBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null. For example, a tree lacking both lay_module and tv_item_type
    // reports only layModule.
    missingId: {
      id = R.id.iv_item_value;
      ImageView ivItemValue = rootView.findViewById(id);
      if (ivItemValue == null) {
        missingId = "ivItemValue";
        break missingId;
      }

      id = R.id.lay_module;
      LinearLayout layModule = rootView.findViewById(id);
      if (layModule == null) {
        missingId = "layModule";
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        missingId = "tvItemName";
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        missingId = "tvItemType";
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = rootView.findViewById(id);
      if (tvItemValue == null) {
        missingId = "tvItemValue";
        break missingId;
      }

      // The cast happens after all five lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException rather than the missing-view message.
      return new ItemModuleDeviceC6dBinding((LinearLayout) rootView, ivItemValue, layModule,
          tvItemName, tvItemType, tvItemValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
