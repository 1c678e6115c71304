/*
 * Binds a LinearLayout row from R.layout.item_setting_dialog_model_info_c6d and the three views
 * inside it: a check box, a LinearLayout and a text view. The inflate overloads end in bind. bind
 * looks the three ids up in field order, throws on the first one absent, and otherwise builds the
 * instance through the private constructor.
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

public final class ItemSettingDialogModelInfoC6dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkTestitem;

  /**
   * Found by id under the root. Because findViewById also tests the root, a root carrying lay_item
   * would make this field equal getRoot().
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tvTestitem;

  private ItemSettingDialogModelInfoC6dBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkTestitem, @NonNull LinearLayout layItem,
      @NonNull TextView tvTestitem) {
    this.rootView = rootView;
    this.checkTestitem = checkTestitem;
    this.layItem = layItem;
    this.tvTestitem = tvTestitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingDialogModelInfoC6dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached and attaching is done by addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemSettingDialogModelInfoC6dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_dialog_model_info_c6d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingDialogModelInfoC6dBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in order and stop at the first null. For example, a tree lacking both
    // check_testitem and tv_testitem reports only checkTestitem.
    missingId: {
      id = R.id.check_testitem;
      CheckBox checkTestitem = rootView.findViewById(id);
      if (checkTestitem == null) {
        missingId = "checkTestitem";
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = rootView.findViewById(id);
      if (layItem == null) {
        missingId = "layItem";
        break missingId;
      }

      id = R.id.tv_testitem;
      TextView tvTestitem = rootView.findViewById(id);
      if (tvTestitem == null) {
        missingId = "tvTestitem";
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a root of another class throws
      // ClassCastException.
      return new ItemSettingDialogModelInfoC6dBinding((LinearLayout) rootView, checkTestitem,
          layItem, tvTestitem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
