/*
 * Binds the views of a menu-style layout with seven buttons, a guideline, a text view and a
 * wrapping container, giving callers typed, non-null references to them. The inflate overloads
 * inflate the layout and always finish in bind, which looks up the ten children one after another
 * and builds the binding only if every lookup succeeds. A failed lookup ends bind with a
 * NullPointerException that names the field, so no caller ever sees a partly filled binding.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.WrapLinesLayout;

public final class ActivityTrashHome1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout, so a
   * different root type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnFaceCapture;

  @NonNull
  public final Button btnKitchenWaste;

  @NonNull
  public final Button btnRcs;

  @NonNull
  public final Button btnRcsp;

  @NonNull
  public final Button btnTrashCollection;

  @NonNull
  public final Button btnTrashOverflow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final WrapLinesLayout wrapLayout;

  /**
   * Only bind calls this, and it does so once all ten child views have been found.
   */
  private ActivityTrashHome1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnFaceCapture, @NonNull Button btnKitchenWaste, @NonNull Button btnRcs,
      @NonNull Button btnRcsp, @NonNull Button btnTrashCollection,
      @NonNull Button btnTrashOverflow, @NonNull Guideline guideline, @NonNull TextView text,
      @NonNull WrapLinesLayout wrapLayout) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFaceCapture = btnFaceCapture;
    this.btnKitchenWaste = btnKitchenWaste;
    this.btnRcs = btnRcs;
    this.btnRcsp = btnRcsp;
    this.btnTrashCollection = btnTrashCollection;
    this.btnTrashOverflow = btnTrashOverflow;
    this.guideline = guideline;
    this.text = text;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself; calling getRoot repeatedly never inflates again.
    return rootView;
  }

  @NonNull
  public static ActivityTrashHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever the caller asked, so the inflater never attaches the
    // root twice; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_trash_home_1, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashHome1Binding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; breaking out of the block leaves it at the
    // name that failed.
    String missingView;
    missingId: {
      missingView = "btnExit";
      // The cast assumes the view under this id is a Button; another class makes the cast throw
      // before the null check runs.
      Button btnExit = (Button) rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      missingView = "btnFaceCapture";
      Button btnFaceCapture = (Button) rootView.findViewById(R.id.btn_face_capture);
      if (btnFaceCapture == null) {
        break missingId;
      }

      missingView = "btnKitchenWaste";
      Button btnKitchenWaste = (Button) rootView.findViewById(R.id.btn_kitchen_waste);
      if (btnKitchenWaste == null) {
        break missingId;
      }

      missingView = "btnRcs";
      Button btnRcs = (Button) rootView.findViewById(R.id.btn_rcs);
      if (btnRcs == null) {
        break missingId;
      }

      missingView = "btnRcsp";
      Button btnRcsp = (Button) rootView.findViewById(R.id.btn_rcsp);
      if (btnRcsp == null) {
        break missingId;
      }

      missingView = "btnTrashCollection";
      Button btnTrashCollection = (Button) rootView.findViewById(R.id.btn_trash_collection);
      if (btnTrashCollection == null) {
        break missingId;
      }

      missingView = "btnTrashOverflow";
      Button btnTrashOverflow = (Button) rootView.findViewById(R.id.btn_trash_overflow);
      if (btnTrashOverflow == null) {
        break missingId;
      }

      missingView = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingView = "text";
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view is known to be present.
      missingView = "wrapLayout";
      WrapLinesLayout wrapLayout = (WrapLinesLayout) rootView.findViewById(R.id.wrap_layout);
      if (wrapLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since most parameters share
      // the type Button and a swap would still compile.
      return new ActivityTrashHome1Binding((ConstraintLayout) rootView, btnExit, btnFaceCapture,
          btnKitchenWaste, btnRcs, btnRcsp, btnTrashCollection, btnTrashOverflow, guideline, text,
          wrapLayout);
    }
    // Reached only through a break, so missingView always holds a name here; for example, a layout
    // without btn_rcs yields a message ending in btnRcs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
