/*
 * Wraps one inflated copy of the activity_ai_adas_2_height layout and exposes its root
 * ConstraintLayout and each named child view as final fields. Callers either use an inflate
 * overload, which inflates the layout and passes the new root to bind, or call bind on a view tree
 * they already have. bind finds every child by resource ID, stops at the first one it cannot find
 * and throws, so a binding object exists only when all views were found. The fields are set once
 * in the private constructor and never reassigned.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this concrete type.
 */
public final class ActivityAiAdas2HeightBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that only position other views, yet they
   * are looked up like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button btnEg;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ImageButton btnSpinnerLdwSensitivity;

  /**
   * All four checkBox-prefixed fields are typed RadioButton, not CheckBox, so code reading them
   * must use RadioButton or CompoundButton APIs.
   */
  @NonNull
  public final RadioButton checkBoxBackwoard;

  @NonNull
  public final RadioButton checkBoxCm;

  @NonNull
  public final RadioButton checkBoxForward;

  @NonNull
  public final RadioButton checkBoxInch;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references in the
   * layout, so toggling this one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupAdasPosition;

  @NonNull
  public final Group groupLdw;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageEg;

  @NonNull
  public final RadioGroup rgAdasPosition;

  @NonNull
  public final RadioGroup rgAdasUnit;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView text;

  /**
   * Unlike most text-prefixed fields, which are TextView, this one is an EditText, as are
   * textHeight, textMargin and textWidth.
   */
  @NonNull
  public final EditText textHeadLength;

  @NonNull
  public final EditText textHeight;

  @NonNull
  public final EditText textMargin;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textRange;

  @NonNull
  public final TextView textRangeCarWidth;

  @NonNull
  public final TextView textRangeHeadLength;

  @NonNull
  public final TextView textRangeLeftDistence;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final EditText textWidth;

  /**
   * Private, so bind is the only way to create an instance; bind passes only lookups that were
   * checked for null, so every public field is non-null for the life of the object.
   */
  private ActivityAiAdas2HeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Button btnEg,
      @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull ImageButton btnSpinnerLdwSensitivity, @NonNull RadioButton checkBoxBackwoard,
      @NonNull RadioButton checkBoxCm, @NonNull RadioButton checkBoxForward,
      @NonNull RadioButton checkBoxInch, @NonNull Group groupAdasPosition,
      @NonNull Group groupLdw, @NonNull Guideline guideline, @NonNull ImageView imageEg,
      @NonNull RadioGroup rgAdasPosition, @NonNull RadioGroup rgAdasUnit,
      @NonNull AppCompatSpinner spinner, @NonNull TextView text, @NonNull EditText textHeadLength,
      @NonNull EditText textHeight, @NonNull EditText textMargin, @NonNull TextView textPosition,
      @NonNull TextView textRange, @NonNull TextView textRangeCarWidth,
      @NonNull TextView textRangeHeadLength, @NonNull TextView textRangeLeftDistence,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView3,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull EditText textWidth) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.btnEg = btnEg;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpinnerLdwSensitivity = btnSpinnerLdwSensitivity;
    this.checkBoxBackwoard = checkBoxBackwoard;
    this.checkBoxCm = checkBoxCm;
    this.checkBoxForward = checkBoxForward;
    this.checkBoxInch = checkBoxInch;
    this.groupAdasPosition = groupAdasPosition;
    this.groupLdw = groupLdw;
    this.guideline = guideline;
    this.imageEg = imageEg;
    this.rgAdasPosition = rgAdasPosition;
    this.rgAdasUnit = rgAdasUnit;
    this.spinner = spinner;
    this.text = text;
    this.textHeadLength = textHeadLength;
    this.textHeight = textHeight;
    this.textMargin = textMargin;
    this.textPosition = textPosition;
    this.textRange = textRange;
    this.textRangeCarWidth = textRangeCarWidth;
    this.textRangeHeadLength = textRangeHeadLength;
    this.textRangeLeftDistence = textRangeLeftDistence;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textWidth = textWidth;
  }

  /**
   * Returns the stored root on every call: after inflate it is the newly inflated layout root, and
   * after a direct bind it is whatever view the caller supplied.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes get no LayoutParams from a container,
   * and the view is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityAiAdas2HeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent is used by the inflater only to build LayoutParams for the root from its
   * layout_ attributes; attaching is done by hand afterwards.
   */
  @NonNull
  public static ActivityAiAdas2HeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_ai_adas_2_height, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is attached before bind runs, so it stays in parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants. Each result is cast to the field's
   * type before the null check, so a view with the right ID but the wrong class fails with
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public static ActivityAiAdas2HeightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // The labelled block is a single exit: every failed lookup breaks out to the throw below, and
    // the constructor is reached only when every check in sequence passes.
    missingId: {
      // missingId is set before each lookup so that, on a break, it names the view just tried.
      // Example: if barrier is found but barrier2 is not, the message ends with barrier2 and no
      // later view is looked up.
      missingId = "barrier";
      Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "barrier2";
      Barrier barrier2 = (Barrier) rootView.findViewById(R.id.barrier2);
      if (barrier2 == null) {
        break missingId;
      }

      missingId = "btnEg";
      // The reported name is the camelCase field name, not the resource ID: a missing btn_eg is
      // reported as btnEg.
      Button btnEg = (Button) rootView.findViewById(R.id.btn_eg);
      if (btnEg == null) {
        break missingId;
      }

      missingId = "btnExit";
      Button btnExit = (Button) rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnNext";
      Button btnNext = (Button) rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "btnSpinnerLdwSensitivity";
      // The cast requires an ImageButton at this ID, whatever the spinner in the field name
      // suggests.
      ImageButton btnSpinnerLdwSensitivity =
          (ImageButton) rootView.findViewById(R.id.btn_spinner_ldw_sensitivity);
      if (btnSpinnerLdwSensitivity == null) {
        break missingId;
      }

      missingId = "checkBoxBackwoard";
      RadioButton checkBoxBackwoard = (RadioButton) rootView.findViewById(R.id.checkBox_backwoard);
      if (checkBoxBackwoard == null) {
        break missingId;
      }

      missingId = "checkBoxCm";
      RadioButton checkBoxCm = (RadioButton) rootView.findViewById(R.id.checkBox_cm);
      if (checkBoxCm == null) {
        break missingId;
      }

      missingId = "checkBoxForward";
      RadioButton checkBoxForward = (RadioButton) rootView.findViewById(R.id.checkBox_forward);
      if (checkBoxForward == null) {
        break missingId;
      }

      missingId = "checkBoxInch";
      RadioButton checkBoxInch = (RadioButton) rootView.findViewById(R.id.checkBox_inch);
      if (checkBoxInch == null) {
        break missingId;
      }

      missingId = "groupAdasPosition";
      // A Group draws nothing but is still required; a layout without group_adas_position fails
      // here.
      Group groupAdasPosition = (Group) rootView.findViewById(R.id.group_adas_position);
      if (groupAdasPosition == null) {
        break missingId;
      }

      missingId = "groupLdw";
      Group groupLdw = (Group) rootView.findViewById(R.id.group_ldw);
      if (groupLdw == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imageEg";
      ImageView imageEg = (ImageView) rootView.findViewById(R.id.imageEg);
      if (imageEg == null) {
        break missingId;
      }

      missingId = "rgAdasPosition";
      RadioGroup rgAdasPosition = (RadioGroup) rootView.findViewById(R.id.rg_adas_position);
      if (rgAdasPosition == null) {
        break missingId;
      }

      missingId = "rgAdasUnit";
      RadioGroup rgAdasUnit = (RadioGroup) rootView.findViewById(R.id.rg_adas_unit);
      if (rgAdasUnit == null) {
        break missingId;
      }

      missingId = "spinner";
      // The view at R.id.spinner must be an AppCompatSpinner or a subclass of it, or this cast
      // throws ClassCastException.
      AppCompatSpinner spinner = (AppCompatSpinner) rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "textHeadLength";
      EditText textHeadLength = (EditText) rootView.findViewById(R.id.text_head_length);
      if (textHeadLength == null) {
        break missingId;
      }

      missingId = "textHeight";
      EditText textHeight = (EditText) rootView.findViewById(R.id.text_height);
      if (textHeight == null) {
        break missingId;
      }

      missingId = "textMargin";
      EditText textMargin = (EditText) rootView.findViewById(R.id.text_margin);
      if (textMargin == null) {
        break missingId;
      }

      missingId = "textPosition";
      TextView textPosition = (TextView) rootView.findViewById(R.id.text_position);
      if (textPosition == null) {
        break missingId;
      }

      missingId = "textRange";
      TextView textRange = (TextView) rootView.findViewById(R.id.text_range);
      if (textRange == null) {
        break missingId;
      }

      missingId = "textRangeCarWidth";
      TextView textRangeCarWidth = (TextView) rootView.findViewById(R.id.text_range_car_width);
      if (textRangeCarWidth == null) {
        break missingId;
      }

      missingId = "textRangeHeadLength";
      TextView textRangeHeadLength = (TextView) rootView.findViewById(R.id.text_range_head_length);
      if (textRangeHeadLength == null) {
        break missingId;
      }

      missingId = "textRangeLeftDistence";
      TextView textRangeLeftDistence =
          (TextView) rootView.findViewById(R.id.text_range_left_distence);
      if (textRangeLeftDistence == null) {
        break missingId;
      }

      missingId = "textView28";
      TextView textView28 = (TextView) rootView.findViewById(R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      missingId = "textView29";
      TextView textView29 = (TextView) rootView.findViewById(R.id.textView29);
      if (textView29 == null) {
        break missingId;
      }

      missingId = "textView3";
      // R.id.textView3 is a single app-wide constant, and the search is limited to rootView, so
      // this finds the textView3 inside this tree.
      TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "textView30";
      TextView textView30 = (TextView) rootView.findViewById(R.id.textView30);
      if (textView30 == null) {
        break missingId;
      }

      missingId = "textView31";
      TextView textView31 = (TextView) rootView.findViewById(R.id.textView31);
      if (textView31 == null) {
        break missingId;
      }

      missingId = "textView32";
      TextView textView32 = (TextView) rootView.findViewById(R.id.textView32);
      if (textView32 == null) {
        break missingId;
      }

      missingId = "textWidth";
      // textWidth is the last lookup: if every earlier view exists but this one does not, the
      // message names textWidth.
      EditText textWidth = (EditText) rootView.findViewById(R.id.text_width);
      if (textWidth == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type passes every
      // check above and then fails here with ClassCastException.
      return new ActivityAiAdas2HeightBinding((ConstraintLayout) rootView, barrier, barrier2, btnEg,
          btnExit, btnNext, btnPrevious, btnSpinnerLdwSensitivity, checkBoxBackwoard, checkBoxCm,
          checkBoxForward, checkBoxInch, groupAdasPosition, groupLdw, guideline, imageEg,
          rgAdasPosition, rgAdasUnit, spinner, text, textHeadLength, textHeight, textMargin,
          textPosition, textRange, textRangeCarWidth, textRangeHeadLength, textRangeLeftDistence,
          textView28, textView29, textView3, textView30, textView31, textView32, textWidth);
    }
    // Reached only through a break; a NullPointerException is thrown although nothing was
    // dereferenced, carrying the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
