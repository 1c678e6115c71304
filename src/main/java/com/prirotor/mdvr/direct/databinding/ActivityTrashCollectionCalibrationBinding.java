/*
 * Binds eleven child views of one calibration screen layout, a mix of buttons and frame, scroll
 * and radio views, to final typed fields. inflate creates the tree from the layout resource and
 * delegates to bind; bind can also be used on a tree the caller already has. bind resolves each id
 * in declared order and constructs the binding only when none is null, otherwise throwing a
 * NullPointerException with the first missing field name. getRoot returns the root passed to bind,
 * as a ConstraintLayout.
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityTrashCollectionCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRedraw;

  @NonNull
  public final Button btnUpload;

  /**
   * Typed as FrameLayout; the view under img_calibration must be a FrameLayout or subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout imgCalibration;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView layoutLeft;

  @NonNull
  public final FrameLayout layoutLoadig;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed RadioButton despite its name; it comes from text_passage and is looked up separately
   * from radioGroup.
   */
  @NonNull
  public final RadioButton textPassage;

  @NonNull
  public final TextView textView2;

  private ActivityTrashCollectionCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPrevious, @NonNull Button btnRedraw,
      @NonNull Button btnUpload, @NonNull FrameLayout imgCalibration,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ScrollView layoutLeft,
      @NonNull FrameLayout layoutLoadig, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton textPassage, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrevious = btnPrevious;
    this.btnRedraw = btnRedraw;
    this.btnUpload = btnUpload;
    this.imgCalibration = imgCalibration;
    this.layoutConstraint = layoutConstraint;
    this.layoutLeft = layoutLeft;
    this.layoutLoadig = layoutLoadig;
    this.radioGroup = radioGroup;
    this.textPassage = textPassage;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashCollectionCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashCollectionCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent is used to build the root's layout
    // parameters, and attaching is left to addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trash_collection_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported after the root has joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrashCollectionCalibrationBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // A break jumps past the constructor to the throw, leaving missingId at the name of the lookup
    // that returned null; with both btn_redraw and btn_upload absent, btnRedraw is reported.
    missingId: {
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "btnRedraw";
      Button btnRedraw = rootView.findViewById(R.id.btn_redraw);
      if (btnRedraw == null) {
        break missingId;
      }

      missingId = "btnUpload";
      Button btnUpload = rootView.findViewById(R.id.btn_upload);
      if (btnUpload == null) {
        break missingId;
      }

      missingId = "imgCalibration";
      FrameLayout imgCalibration = rootView.findViewById(R.id.img_calibration);
      if (imgCalibration == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingId = "layoutLeft";
      ScrollView layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      FrameLayout layoutLoadig = rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "textPassage";
      // findViewById searches all descendants, so text_passage is found whether or not it sits
      // inside radioGroup.
      RadioButton textPassage = rootView.findViewById(R.id.text_passage);
      if (textPassage == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // All eleven views are non-null here; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityTrashCollectionCalibrationBinding((ConstraintLayout) rootView, btnBack,
          btnPrevious, btnRedraw, btnUpload, imgCalibration, layoutConstraint, layoutLeft,
          layoutLoadig, radioGroup, textPassage, textView2);
    }
    // For a tree lacking only layout_left, the message reads Missing required view with ID:
    // layoutLeft.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
