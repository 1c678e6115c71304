/*
 * Binds the child views of one calibration screen layout, among them two constraint Groups, a
 * Guideline and a custom image view of type TrashKitchenWasteCalibrationImageView, to final typed
 * fields. Callers get a binding from inflate, which inflates the layout and passes the tree to
 * bind, or from bind on an existing tree. bind resolves thirteen ids in a fixed order and builds
 * the binding only if all resolve; the first unresolved one stops it with a NullPointerException
 * carrying that field's name. getRoot returns the ConstraintLayout that bind was handed.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste.TrashKitchenWasteCalibrationImageView;

public final class ActivityTrashCanCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSave;

  /**
   * groupType1 and groupType2 are constraint-library Group helpers, found by id like ordinary
   * views and bound from group_type_1 and group_type_2.
   */
  @NonNull
  public final Group groupType1;

  @NonNull
  public final Group groupType2;

  /**
   * The Guideline is also a View in the tree, so bind requires it to be present just as it does
   * the buttons.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Must be a TrashKitchenWasteCalibrationImageView or subclass; a view of another class under id
   * image makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TrashKitchenWasteCalibrationImageView image;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  /**
   * text1 to text4 come from ids text_1 to text_4; a missing text_3 is reported as text3.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textTypeOfArea1;

  @NonNull
  public final TextView textTypeOfArea2;

  private ActivityTrashCanCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnSave, @NonNull Group groupType1,
      @NonNull Group groupType2, @NonNull Guideline guideline,
      @NonNull TrashKitchenWasteCalibrationImageView image,
      @NonNull ConstraintLayout layoutConstraint, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textTypeOfArea1,
      @NonNull TextView textTypeOfArea2) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSave = btnSave;
    this.groupType1 = groupType1;
    this.groupType2 = groupType2;
    this.guideline = guideline;
    this.image = image;
    this.layoutConstraint = layoutConstraint;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textTypeOfArea1 = textTypeOfArea1;
    this.textTypeOfArea2 = textTypeOfArea2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashCanCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashCanCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent, when given, used to build the root's layout
    // parameters. The addView that follows throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_trash_can_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrashCanCalibrationBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Each break skips the rest of the lookups and the constructor, leaving missingId at the name
    // of the view that came back null.
    missingId: {
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "groupType1";
      Group groupType1 = rootView.findViewById(R.id.group_type_1);
      if (groupType1 == null) {
        break missingId;
      }

      missingId = "groupType2";
      Group groupType2 = rootView.findViewById(R.id.group_type_2);
      if (groupType2 == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "image";
      TrashKitchenWasteCalibrationImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutConstraint";
      ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
      if (layoutConstraint == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "text2";
      TextView text2 = rootView.findViewById(R.id.text_2);
      if (text2 == null) {
        break missingId;
      }

      missingId = "text3";
      TextView text3 = rootView.findViewById(R.id.text_3);
      if (text3 == null) {
        break missingId;
      }

      missingId = "text4";
      TextView text4 = rootView.findViewById(R.id.text_4);
      if (text4 == null) {
        break missingId;
      }

      missingId = "textTypeOfArea1";
      TextView textTypeOfArea1 = rootView.findViewById(R.id.text_type_of_area1);
      if (textTypeOfArea1 == null) {
        break missingId;
      }

      missingId = "textTypeOfArea2";
      TextView textTypeOfArea2 = rootView.findViewById(R.id.text_type_of_area2);
      if (textTypeOfArea2 == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityTrashCanCalibrationBinding((ConstraintLayout) rootView, btnExit, btnSave,
          groupType1, groupType2, guideline, image, layoutConstraint, text1, text2, text3, text4,
          textTypeOfArea1, textTypeOfArea2);
    }
    // Example: if every view except guideline is found, the message is Missing required view with
    // ID: guideline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
