/*
 * Gives code typed access to the camera-position screen: three buttons, four radio buttons in a
 * radio group, an image, a guideline, a nested ConstraintLayout and five text views. Callers get
 * an instance only through inflate or bind. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind resolves every child by ID and either returns a binding with
 * all fields filled or throws. The binding holds no other state, so each final field keeps
 * pointing at the same view for the life of the instance.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiDsm3CameraPositionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps the ViewBinding contract returning
   * exactly the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final RadioButton checkBoxFront;

  @NonNull
  public final RadioButton checkBoxSide;

  @NonNull
  public final RadioButton checkBoxSideLeft;

  @NonNull
  public final RadioButton checkBoxSideRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textDescribe1;

  @NonNull
  public final TextView textDescribe2;

  @NonNull
  public final TextView textDescribe3;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivityAiDsm3CameraPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull RadioButton checkBoxFront, @NonNull RadioButton checkBoxSide,
      @NonNull RadioButton checkBoxSideLeft, @NonNull RadioButton checkBoxSideRight,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutText, @NonNull RadioGroup radioGroup, @NonNull TextView text1,
      @NonNull TextView textDescribe1, @NonNull TextView textDescribe2,
      @NonNull TextView textDescribe3, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.checkBoxFront = checkBoxFront;
    this.checkBoxSide = checkBoxSide;
    this.checkBoxSideLeft = checkBoxSideLeft;
    this.checkBoxSideRight = checkBoxSideRight;
    this.guideline = guideline;
    this.imageView = imageView;
    this.layoutText = layoutText;
    this.radioGroup = radioGroup;
    this.text1 = text1;
    this.textDescribe1 = textDescribe1;
    this.textDescribe2 = textDescribe2;
    this.textDescribe3 = textDescribe3;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDsm3CameraPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDsm3CameraPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false stops the inflater from attaching it, and the attach happens explicitly below instead.
    View root = inflater.inflate(R.layout.activity_ai_dsm_3_camera_position, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDsm3CameraPositionBinding bind(@NonNull View rootView) {
    // Set to each field name just before that view's lookup, so when a break leaves the labeled
    // block it still names the view that was not found.
    String missingId;
    missingId: {
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btnExit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnNext";
      // The lookup uses the resource ID btn_next, but the reported name is the field name, so a
      // missing btn_next view gives a message ending in btnNext.
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btnPrevious);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "checkBoxFront";
      RadioButton checkBoxFront = rootView.findViewById(R.id.checkBox_front);
      if (checkBoxFront == null) {
        break missingId;
      }

      missingId = "checkBoxSide";
      RadioButton checkBoxSide = rootView.findViewById(R.id.checkBox_side);
      if (checkBoxSide == null) {
        break missingId;
      }

      missingId = "checkBoxSideLeft";
      RadioButton checkBoxSideLeft = rootView.findViewById(R.id.checkBox_side_left);
      if (checkBoxSideLeft == null) {
        break missingId;
      }

      missingId = "checkBoxSideRight";
      RadioButton checkBoxSideRight = rootView.findViewById(R.id.checkBox_side_right);
      if (checkBoxSideRight == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "layoutText";
      ConstraintLayout layoutText = rootView.findViewById(R.id.layout_text);
      if (layoutText == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textDescribe1";
      TextView textDescribe1 = rootView.findViewById(R.id.text_describe_1);
      if (textDescribe1 == null) {
        break missingId;
      }

      missingId = "textDescribe2";
      TextView textDescribe2 = rootView.findViewById(R.id.text_describe_2);
      if (textDescribe2 == null) {
        break missingId;
      }

      missingId = "textDescribe3";
      TextView textDescribe3 = rootView.findViewById(R.id.text_describe_3);
      if (textDescribe3 == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAiDsm3CameraPositionBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, checkBoxFront, checkBoxSide, checkBoxSideLeft, checkBoxSideRight, guideline,
          imageView, layoutText, radioGroup, text1, textDescribe1, textDescribe2, textDescribe3,
          textTitle);
    }
    // Reached only through a break. Lookups stop at the first missing view, so if both text1 and
    // textTitle are absent the message names text1 alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
