/*
 * Binds the child views of one screen layout to final, typed fields so callers can reach them
 * without their own lookups. A binding comes either from inflate, which inflates the layout and
 * passes the new tree to bind, or from bind called on a tree the caller already has. bind finds
 * each view by id in a fixed order and builds the binding only when all thirteen are present;
 * otherwise it throws a NullPointerException naming the first absent field. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivitySetDt1CarTypeFileBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it receives, and only getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor and holds the view bind found for the
   * matching id, for example backBtn from back_btn.
   */
  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnSpinnerSignal;

  @NonNull
  public final TextView chooseBrandFile;

  @NonNull
  public final LinearLayout chooseBrandFileLayout;

  @NonNull
  public final TextView chooseBrandFileTitle;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView textResultTitle;

  @NonNull
  public final TextView textUpgradeResult;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * nothing is checked again here.
   */
  private ActivitySetDt1CarTypeFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull LinearLayout bottom, @NonNull ImageView btnSpinnerSignal,
      @NonNull TextView chooseBrandFile, @NonNull LinearLayout chooseBrandFileLayout,
      @NonNull TextView chooseBrandFileTitle, @NonNull LinearLayout left, @NonNull Button okBtn,
      @NonNull LinearLayout right, @NonNull TextView textResultTitle,
      @NonNull TextView textUpgradeResult, @NonNull TextView textView1, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottom = bottom;
    this.btnSpinnerSignal = btnSpinnerSignal;
    this.chooseBrandFile = chooseBrandFile;
    this.chooseBrandFileLayout = chooseBrandFileLayout;
    this.chooseBrandFileTitle = chooseBrandFileTitle;
    this.left = left;
    this.okBtn = okBtn;
    this.right = right;
    this.textResultTitle = textResultTitle;
    this.textUpgradeResult = textUpgradeResult;
    this.textView1 = textView1;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so no parent is available to resolve the
   * root's layout parameters.
   */
  @NonNull
  public static ActivitySetDt1CarTypeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDt1CarTypeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent is still used to
    // build layout parameters for the root. If attachToParent is true and parent is null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_dt1_car_type_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; when several views are absent, only the
   * first in the order below is named.
   */
  @NonNull
  public static ActivitySetDt1CarTypeFileBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // A break exits this labelled block with missingId naming the view just looked up, skipping
    // the constructor and reaching the throw.
    missingId: {
      // The reported name is the field name, not the XML id: if back_btn is absent the message
      // ends in backBtn.
      missingId = "backBtn";
      Button backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "bottom";
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "btnSpinnerSignal";
      ImageView btnSpinnerSignal = rootView.findViewById(R.id.btn_spinner_signal);
      if (btnSpinnerSignal == null) {
        break missingId;
      }

      missingId = "chooseBrandFile";
      TextView chooseBrandFile = rootView.findViewById(R.id.choose_brand_file);
      if (chooseBrandFile == null) {
        break missingId;
      }

      missingId = "chooseBrandFileLayout";
      LinearLayout chooseBrandFileLayout = rootView.findViewById(R.id.choose_brand_file_layout);
      if (chooseBrandFileLayout == null) {
        break missingId;
      }

      missingId = "chooseBrandFileTitle";
      TextView chooseBrandFileTitle = rootView.findViewById(R.id.choose_brand_file_title);
      if (chooseBrandFileTitle == null) {
        break missingId;
      }

      missingId = "left";
      LinearLayout left = rootView.findViewById(R.id.left);
      if (left == null) {
        break missingId;
      }

      missingId = "okBtn";
      Button okBtn = rootView.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      missingId = "right";
      LinearLayout right = rootView.findViewById(R.id.right);
      if (right == null) {
        break missingId;
      }

      missingId = "textResultTitle";
      TextView textResultTitle = rootView.findViewById(R.id.text_result_title);
      if (textResultTitle == null) {
        break missingId;
      }

      missingId = "textUpgradeResult";
      TextView textUpgradeResult = rootView.findViewById(R.id.text_upgrade_result);
      if (textUpgradeResult == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "top";
      LinearLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySetDt1CarTypeFileBinding((ConstraintLayout) rootView, backBtn, bottom,
          btnSpinnerSignal, chooseBrandFile, chooseBrandFileLayout, chooseBrandFileTitle, left,
          okBtn, right, textResultTitle, textUpgradeResult, textView1, top);
    }
    // Reached only through a break; for example, with every view present except ok_btn the message
    // is Missing required view with ID: okBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
