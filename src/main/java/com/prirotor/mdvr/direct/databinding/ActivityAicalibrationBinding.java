/*
 * Gives typed access to the calibration screen: four buttons, two frame layouts, a nested
 * constraint layout, a scroll view, a radio group with eight radio buttons and one text view.
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves all
 * eighteen children by ID in a fixed order. It either returns a binding whose fields are all
 * non-null or throws, naming the first view it could not find. The binding holds nothing but these
 * references and the root.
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

public final class ActivityAicalibrationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRecall;

  @NonNull
  public final Button btnRedraw;

  @NonNull
  public final Button btnUpload;

  /**
   * Despite its name this field is a FrameLayout container, not an image view, and bind looks it
   * up as such.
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
   * The eight text-prefixed fields from here on are RadioButtons, not plain text views, and bind
   * requires each of them.
   */
  @NonNull
  public final RadioButton textBackPassenger;

  @NonNull
  public final RadioButton textBusStopCrowd;

  @NonNull
  public final RadioButton textCab;

  @NonNull
  public final RadioButton textFrontBlind;

  @NonNull
  public final RadioButton textPassage;

  @NonNull
  public final RadioButton textRightAlarm;

  @NonNull
  public final RadioButton textRightBsd;

  @NonNull
  public final RadioButton textRoofAlarm;

  @NonNull
  public final TextView textView2;

  /**
   * Private so that only bind constructs instances, after confirming that each of the eighteen
   * views exists.
   */
  private ActivityAicalibrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRecall, @NonNull Button btnRedraw, @NonNull Button btnUpload,
      @NonNull FrameLayout imgCalibration, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ScrollView layoutLeft, @NonNull FrameLayout layoutLoadig,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton textBackPassenger,
      @NonNull RadioButton textBusStopCrowd, @NonNull RadioButton textCab,
      @NonNull RadioButton textFrontBlind, @NonNull RadioButton textPassage,
      @NonNull RadioButton textRightAlarm, @NonNull RadioButton textRightBsd,
      @NonNull RadioButton textRoofAlarm, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecall = btnRecall;
    this.btnRedraw = btnRedraw;
    this.btnUpload = btnUpload;
    this.imgCalibration = imgCalibration;
    this.layoutConstraint = layoutConstraint;
    this.layoutLeft = layoutLeft;
    this.layoutLoadig = layoutLoadig;
    this.radioGroup = radioGroup;
    this.textBackPassenger = textBackPassenger;
    this.textBusStopCrowd = textBusStopCrowd;
    this.textCab = textCab;
    this.textFrontBlind = textFrontBlind;
    this.textPassage = textPassage;
    this.textRightAlarm = textRightAlarm;
    this.textRightBsd = textRightBsd;
    this.textRoofAlarm = textRoofAlarm;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAicalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root carries no parent layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAicalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. The false argument
    // defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_aicalibration, parent, false);
    // When attachToParent is true, a null parent causes addView to throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAicalibrationBinding bind(@NonNull View rootView) {
    // Each step assigns the field name before the lookup, so after a break this names the failing
    // view rather than the previous one.
    String missingId;
    missingId: {
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnRecall";
      Button btnRecall = rootView.findViewById(R.id.btnRecall);
      if (btnRecall == null) {
        break missingId;
      }

      missingId = "btnRedraw";
      // Resource IDs such as btn_redraw differ from the field names, and the error reports the
      // field name, so a missing btn_redraw view is reported as btnRedraw.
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
      // layoutConstraint is a separate required lookup, distinct from the root, even though both
      // are ConstraintLayouts.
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

      missingId = "textBackPassenger";
      RadioButton textBackPassenger = rootView.findViewById(R.id.text_back_passenger);
      if (textBackPassenger == null) {
        break missingId;
      }

      missingId = "textBusStopCrowd";
      RadioButton textBusStopCrowd = rootView.findViewById(R.id.text_bus_stop_crowd);
      if (textBusStopCrowd == null) {
        break missingId;
      }

      missingId = "textCab";
      RadioButton textCab = rootView.findViewById(R.id.text_cab);
      if (textCab == null) {
        break missingId;
      }

      missingId = "textFrontBlind";
      RadioButton textFrontBlind = rootView.findViewById(R.id.text_front_blind);
      if (textFrontBlind == null) {
        break missingId;
      }

      missingId = "textPassage";
      RadioButton textPassage = rootView.findViewById(R.id.text_passage);
      if (textPassage == null) {
        break missingId;
      }

      missingId = "textRightAlarm";
      RadioButton textRightAlarm = rootView.findViewById(R.id.text_right_alarm);
      if (textRightAlarm == null) {
        break missingId;
      }

      missingId = "textRightBsd";
      RadioButton textRightBsd = rootView.findViewById(R.id.text_right_bsd);
      if (textRightBsd == null) {
        break missingId;
      }

      missingId = "textRoofAlarm";
      RadioButton textRoofAlarm = rootView.findViewById(R.id.text_roof_alarm);
      if (textRoofAlarm == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the inflated top
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityAicalibrationBinding((ConstraintLayout) rootView, btnBack, btnRecall,
          btnRedraw, btnUpload, imgCalibration, layoutConstraint, layoutLeft, layoutLoadig,
          radioGroup, textBackPassenger, textBusStopCrowd, textCab, textFrontBlind, textPassage,
          textRightAlarm, textRightBsd, textRoofAlarm, textView2);
    }
    // Reached only through a break, and only the first missing view is named. If textCab and
    // textView2 were both absent, the message would end in textCab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
