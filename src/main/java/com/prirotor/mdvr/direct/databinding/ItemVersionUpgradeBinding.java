/*
 * Holds typed references to a table row from R.layout.item_version_upgrade: one image, a
 * LinearLayout and six text views grouped as title, version and error, numbered 1 and 2. Both
 * inflate overloads lead to bind. bind finds every child by id in field order, stops at the first
 * one missing, and only then builds the instance through the private constructor. The fields are
 * final, so a binding refers to one view tree for its whole life.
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
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemVersionUpgradeBinding implements ViewBinding {
  /**
   * bind casts the given view to TableRow after the eight lookups, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView imgUpgrade1;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final TextView textError1;

  @NonNull
  public final TextView textError2;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textVersion1;

  @NonNull
  public final TextView textVersion2;

  /**
   * Private, so every instance comes from bind with all eight children already found non-null.
   */
  private ItemVersionUpgradeBinding(@NonNull TableRow rootView, @NonNull ImageView imgUpgrade1,
      @NonNull LinearLayout layoutImg, @NonNull TextView textError1,
      @NonNull TextView textError2, @NonNull TextView textTitle1, @NonNull TextView textTitle2,
      @NonNull TextView textVersion1, @NonNull TextView textVersion2) {
    this.rootView = rootView;
    this.imgUpgrade1 = imgUpgrade1;
    this.layoutImg = layoutImg;
    this.textError1 = textError1;
    this.textError2 = textError2;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textVersion1 = textVersion1;
    this.textVersion2 = textVersion2;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so it returns the row itself. A given parent still
   * resolves its layout params, and attaching is then done with addView, which requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ItemVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionUpgradeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records the field name and breaks to the throw, so reaching the return
    // means all eight were found. If text_error_2 and text_version_1 are both absent, only
    // textError2 is named.
    missingId: {
      id = R.id.img_upgrade_1;
      ImageView imgUpgrade1 = rootView.findViewById(id);
      if (imgUpgrade1 == null) {
        missingId = "imgUpgrade1";
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = rootView.findViewById(id);
      if (layoutImg == null) {
        missingId = "layoutImg";
        break missingId;
      }

      id = R.id.text_error_1;
      TextView textError1 = rootView.findViewById(id);
      if (textError1 == null) {
        missingId = "textError1";
        break missingId;
      }

      id = R.id.text_error_2;
      TextView textError2 = rootView.findViewById(id);
      if (textError2 == null) {
        missingId = "textError2";
        break missingId;
      }

      id = R.id.text_title_1;
      TextView textTitle1 = rootView.findViewById(id);
      if (textTitle1 == null) {
        missingId = "textTitle1";
        break missingId;
      }

      id = R.id.text_title_2;
      TextView textTitle2 = rootView.findViewById(id);
      if (textTitle2 == null) {
        missingId = "textTitle2";
        break missingId;
      }

      id = R.id.text_version_1;
      TextView textVersion1 = rootView.findViewById(id);
      if (textVersion1 == null) {
        missingId = "textVersion1";
        break missingId;
      }

      id = R.id.text_version_2;
      TextView textVersion2 = rootView.findViewById(id);
      if (textVersion2 == null) {
        missingId = "textVersion2";
        break missingId;
      }

      // All eight lookups have passed here, and the TableRow cast is the last check before
      // construction.
      return new ItemVersionUpgradeBinding((TableRow) rootView, imgUpgrade1, layoutImg, textError1,
          textError2, textTitle1, textTitle2, textVersion1, textVersion2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
