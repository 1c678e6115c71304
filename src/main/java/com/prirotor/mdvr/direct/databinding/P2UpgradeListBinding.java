/*
 * Binds the p2_upgrade_list layout, whose root is a FrameLayout, to eight child views: three
 * buttons, a loading layout with its text, a ListView, a checkbox and a text view. inflate creates
 * the root without letting LayoutInflater attach it, optionally adds it to the parent, and then
 * calls bind. bind looks up the eight views in a fixed order and builds the binding only when
 * every one exists. On the first missing view, it throws a NullPointerException naming that field
 * instead of returning a partial binding.
 */
package com.prirotor.mdvr.direct.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class P2UpgradeListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the exact view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button okP2TofBtn;

  @NonNull
  public final ListView p2Listview;

  @NonNull
  public final CheckBox p2UpgradeChCbAll;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so instances come only from bind once all eight lookups have passed their null
   * checks; nothing here validates the arguments again.
   */
  private P2UpgradeListBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTv, @NonNull Button okBtn,
      @NonNull Button okP2TofBtn, @NonNull ListView p2Listview, @NonNull CheckBox p2UpgradeChCbAll,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.loadingLayout = loadingLayout;
    this.loadingTv = loadingTv;
    this.okBtn = okBtn;
    this.okP2TofBtn = okP2TofBtn;
    this.p2Listview = p2Listview;
    this.p2UpgradeChCbAll = p2UpgradeChCbAll;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2UpgradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2UpgradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.p2_upgrade_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child view is missing, the root remains attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static P2UpgradeListBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is reported.
    int id;
    String missingId;
    missingId: {
      // For example, if cancel_btn is missing, missingId becomes cancelBtn, and the remaining
      // seven lookups are skipped.
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        missingId = "cancelBtn";
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        missingId = "loadingTv";
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        missingId = "okBtn";
        break missingId;
      }

      id = R.id.ok_p2_tof_btn;
      Button okP2TofBtn = rootView.findViewById(id);
      if (okP2TofBtn == null) {
        missingId = "okP2TofBtn";
        break missingId;
      }

      id = R.id.p2_listview;
      ListView p2Listview = rootView.findViewById(id);
      if (p2Listview == null) {
        missingId = "p2Listview";
        break missingId;
      }

      id = R.id.p2_upgrade_ch_cb_all;
      CheckBox p2UpgradeChCbAll = rootView.findViewById(id);
      if (p2UpgradeChCbAll == null) {
        missingId = "p2UpgradeChCbAll";
        break missingId;
      }

      // textView1 is the last lookup; its absence is reported only after the other seven views
      // were found.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      // Reached only after all eight lookups succeed; the FrameLayout cast happens here, after the
      // child checks, so a wrong root type shows up as a ClassCastException.
      return new P2UpgradeListBinding((FrameLayout) rootView, cancelBtn, loadingLayout, loadingTv,
          okBtn, okP2TofBtn, p2Listview, p2UpgradeChCbAll, textView1);
    }
    // Runs only after a break, and the message carries the recorded field name, such as loadingTv,
    // not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
