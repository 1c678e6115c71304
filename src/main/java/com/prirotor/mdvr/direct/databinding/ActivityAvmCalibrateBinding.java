/*
 * Looks up the thirteen views of the activity_avm_calibrate layout once and keeps them as final
 * fields, so callers reach each button, image and text view without searching the tree again.
 * Control enters either through inflate, which builds the view tree and then passes it to bind, or
 * directly through bind for a tree that already exists. bind checks the views in a fixed order and
 * creates an instance only when every one is present, so every field of a live instance is
 * non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAvmCalibrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under its matching ID; the field name drops
   * underscores, so imgEg comes from img_eg and textRange from text_range.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imagview;

  @NonNull
  public final ImageView imgEg;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView textRange;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only way to get an instance and its null checks cover every argument
   * passed here.
   */
  private ActivityAvmCalibrateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCalibrate, @NonNull Button btnRefresh, @NonNull Guideline guideline,
      @NonNull ImageView imagview, @NonNull ImageView imgEg, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull TextView textRange, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView27, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalibrate = btnCalibrate;
    this.btnRefresh = btnRefresh;
    this.guideline = guideline;
    this.imagview = imagview;
    this.imgEg = imgEg;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.textRange = textRange;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView27 = textView27;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvmCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvmCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent, while parent still supplies matching layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_avm_calibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAvmCalibrateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // For example, if the layout lacks img_minus, the lookups for btnBack through imgEg succeed,
    // imgMinus comes back null, the break skips the remaining lookups, and the message reads
    // "Missing required view with ID: imgMinus".
    missingId: {
      id = R.id.btnBack;
      missingName = "btnBack";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the result is cast to Button, so a view of another type under this ID throws
      // ClassCastException.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalibrate;
      missingName = "btnCalibrate";
      Button btnCalibrate = rootView.findViewById(id);
      if (btnCalibrate == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      missingName = "btnRefresh";
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingName = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imagview;
      missingName = "imagview";
      ImageView imagview = rootView.findViewById(id);
      if (imagview == null) {
        break missingId;
      }

      id = R.id.img_eg;
      missingName = "imgEg";
      ImageView imgEg = rootView.findViewById(id);
      if (imgEg == null) {
        break missingId;
      }

      id = R.id.img_minus;
      missingName = "imgMinus";
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_plus;
      missingName = "imgPlus";
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.text_range;
      missingName = "textRange";
      TextView textRange = rootView.findViewById(id);
      if (textRange == null) {
        break missingId;
      }

      id = R.id.textView1;
      missingName = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      missingName = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView27;
      missingName = "textView27";
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingName = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; otherwise ClassCastException is thrown
      // even though all thirteen views were found.
      return new ActivityAvmCalibrateBinding((ConstraintLayout) rootView, btnBack, btnCalibrate,
          btnRefresh, guideline, imagview, imgEg, imgMinus, imgPlus, textRange, textView1, textView2,
          textView27, textView3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
