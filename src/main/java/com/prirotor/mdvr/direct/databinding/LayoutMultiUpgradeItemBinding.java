/*
 * Holds references to the six child views of one layout_multi_upgrade_item row, whose root is a
 * TableRow, so each inflated row gets its own binding with its own view fields. inflate creates
 * the row and passes it to bind. bind looks up each child in turn and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding through the
 * private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class LayoutMultiUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textPostion;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textVersion;

  /**
   * Five of the parameters are TextViews, so their order must match the field order; a swap would
   * compile without error. bind passes them in the same order as the lookups.
   */
  private LayoutMultiUpgradeItemBinding(@NonNull TableRow rootView, @NonNull CheckBox checkbox,
      @NonNull TextView textPostion, @NonNull TextView textResult, @NonNull TextView textTip,
      @NonNull TextView textType, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textPostion = textPostion;
    this.textResult = textResult;
    this.textTip = textTip;
    this.textType = textType;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params from the parent's type, while
   * attachToRoot false keeps the TableRow as the returned view. When attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static LayoutMultiUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiUpgradeItemBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before its lookup so the exception names it.
    String missingId;
    missingId: {
      // The checkbox is looked up first, so a row that lacks it reports "checkbox" even when the
      // text views are also missing.
      missingId = "checkbox";
      // This id comes from the com.symetia.sdk2 resource class rather than this app's R, so the
      // row's checkbox must use that library id.
      CheckBox checkbox = rootView.findViewById(com.symetia.sdk2.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "textPostion";
      TextView textPostion = rootView.findViewById(R.id.text_postion);
      if (textPostion == null) {
        break missingId;
      }

      missingId = "textResult";
      TextView textResult = rootView.findViewById(R.id.text_result);
      if (textResult == null) {
        break missingId;
      }

      missingId = "textTip";
      TextView textTip = rootView.findViewById(R.id.text_tip);
      if (textTip == null) {
        break missingId;
      }

      missingId = "textType";
      TextView textType = rootView.findViewById(R.id.text_type);
      if (textType == null) {
        break missingId;
      }

      missingId = "textVersion";
      TextView textVersion = rootView.findViewById(R.id.text_version);
      if (textVersion == null) {
        break missingId;
      }

      // The cast requires the row's root to be a TableRow. A root of another type fails here with
      // a ClassCastException after all six lookups have succeeded.
      return new LayoutMultiUpgradeItemBinding((TableRow) rootView, checkbox, textPostion,
          textResult, textTip, textType, textVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
