/*
 * Wraps the layout activity_avm_set_car_model_position in an object that holds typed references to
 * its root ConstraintLayout and thirty named child views. Callers can inflate the layout through
 * either inflate method, and both end in bind, or they can pass an already inflated view straight
 * to bind. bind looks up each child by resource ID in a fixed order and builds the instance only
 * after every lookup succeeds, so a finished binding never holds a null reference. Callers read
 * the public final fields directly, and none of them changes after construction.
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

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the top-level view
 * through getRoot.
 */
public final class ActivityAvmSetCarModelPositionBinding implements ViewBinding {
  /**
   * The inflated or supplied top-level view, kept private and returned only by getRoot; bind casts
   * it to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once in the constructor from a lookup that bind
   * has already checked against null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSave;

  /**
   * A ConstraintLayout positioning helper, found by ID like any other child, so the layout must
   * still declare it or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imagview;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMinusBack;

  @NonNull
  public final ImageView imgMinusFront;

  @NonNull
  public final ImageView imgMinusLeft;

  @NonNull
  public final ImageView imgMinusRight;

  @NonNull
  public final ImageView imgPlusBack;

  @NonNull
  public final ImageView imgPlusFront;

  @NonNull
  public final ImageView imgPlusLeft;

  @NonNull
  public final ImageView imgPlusRight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRotateLeft;

  @NonNull
  public final ImageView imgRotateRight;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutDirection;

  @NonNull
  public final ConstraintLayout layoutFront;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so instances come only from bind, which validates every reference first; arguments
   * follow field order, so adding a view means updating the parameter list, the assignments and
   * the call in bind together.
   */
  private ActivityAvmSetCarModelPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnRefresh, @NonNull Button btnSave,
      @NonNull Guideline guideline, @NonNull ImageView imagview, @NonNull ImageView imgDown,
      @NonNull ImageView imgLeft, @NonNull ImageView imgMinusBack, @NonNull ImageView imgMinusFront,
      @NonNull ImageView imgMinusLeft, @NonNull ImageView imgMinusRight,
      @NonNull ImageView imgPlusBack, @NonNull ImageView imgPlusFront,
      @NonNull ImageView imgPlusLeft, @NonNull ImageView imgPlusRight, @NonNull ImageView imgRight,
      @NonNull ImageView imgRotateLeft, @NonNull ImageView imgRotateRight,
      @NonNull ImageView imgUp, @NonNull ConstraintLayout layoutBack,
      @NonNull ConstraintLayout layoutDirection, @NonNull ConstraintLayout layoutFront,
      @NonNull ConstraintLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull TextView textView0, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.guideline = guideline;
    this.imagview = imagview;
    this.imgDown = imgDown;
    this.imgLeft = imgLeft;
    this.imgMinusBack = imgMinusBack;
    this.imgMinusFront = imgMinusFront;
    this.imgMinusLeft = imgMinusLeft;
    this.imgMinusRight = imgMinusRight;
    this.imgPlusBack = imgPlusBack;
    this.imgPlusFront = imgPlusFront;
    this.imgPlusLeft = imgPlusLeft;
    this.imgPlusRight = imgPlusRight;
    this.imgRight = imgRight;
    this.imgRotateLeft = imgRotateLeft;
    this.imgRotateRight = imgRotateRight;
    this.imgUp = imgUp;
    this.layoutBack = layoutBack;
    this.layoutDirection = layoutDirection;
    this.layoutFront = layoutFront;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.textView0 = textView0;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout; the value never changes after
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: it passes null and false, so the layout is inflated without
   * parent layout params and stays detached.
   */
  @NonNull
  public static ActivityAvmSetCarModelPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityAvmSetCarModelPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // instead of the inflated layout, and bind would then search from the wrong view; the parent
    // is still used to compute layout params.
    View root = inflater.inflate(R.layout.activity_avm_set_car_model_position, parent, false);
    // The view is attached by hand after inflation, so root stays the inflated layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, such as a layout already shown by an activity, as
   * long as it contains every required ID.
   */
  @NonNull
  public static ActivityAvmSetCarModelPositionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives failure a single exit: any null lookup sets missingId and breaks out
    // to the throw below, while success returns from inside the block, so the throw runs only when
    // some view is absent.
    missingId: {
      // findViewById searches rootView and all its descendants, so views nested inside inner
      // layouts are still found.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        // missingId holds the field name, not the resource name; for example, a missing btn_back
        // yields "Missing required view with ID: btnBack".
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        missingId = "btnRefresh";
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      id = R.id.imagview;
      ImageView imagview = rootView.findViewById(id);
      if (imagview == null) {
        missingId = "imagview";
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        missingId = "imgDown";
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        missingId = "imgLeft";
        break missingId;
      }

      id = R.id.img_minus_back;
      ImageView imgMinusBack = rootView.findViewById(id);
      if (imgMinusBack == null) {
        missingId = "imgMinusBack";
        break missingId;
      }

      id = R.id.img_minus_front;
      ImageView imgMinusFront = rootView.findViewById(id);
      if (imgMinusFront == null) {
        missingId = "imgMinusFront";
        break missingId;
      }

      id = R.id.img_minus_left;
      ImageView imgMinusLeft = rootView.findViewById(id);
      if (imgMinusLeft == null) {
        missingId = "imgMinusLeft";
        break missingId;
      }

      id = R.id.img_minus_right;
      ImageView imgMinusRight = rootView.findViewById(id);
      if (imgMinusRight == null) {
        missingId = "imgMinusRight";
        break missingId;
      }

      id = R.id.img_plus_back;
      ImageView imgPlusBack = rootView.findViewById(id);
      if (imgPlusBack == null) {
        missingId = "imgPlusBack";
        break missingId;
      }

      id = R.id.img_plus_front;
      ImageView imgPlusFront = rootView.findViewById(id);
      if (imgPlusFront == null) {
        missingId = "imgPlusFront";
        break missingId;
      }

      id = R.id.img_plus_left;
      ImageView imgPlusLeft = rootView.findViewById(id);
      if (imgPlusLeft == null) {
        missingId = "imgPlusLeft";
        break missingId;
      }

      id = R.id.img_plus_right;
      ImageView imgPlusRight = rootView.findViewById(id);
      if (imgPlusRight == null) {
        missingId = "imgPlusRight";
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        missingId = "imgRight";
        break missingId;
      }

      id = R.id.img_rotate_left;
      ImageView imgRotateLeft = rootView.findViewById(id);
      if (imgRotateLeft == null) {
        missingId = "imgRotateLeft";
        break missingId;
      }

      id = R.id.img_rotate_right;
      ImageView imgRotateRight = rootView.findViewById(id);
      if (imgRotateRight == null) {
        missingId = "imgRotateRight";
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = rootView.findViewById(id);
      if (imgUp == null) {
        missingId = "imgUp";
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        missingId = "layoutBack";
        break missingId;
      }

      id = R.id.layout_direction;
      ConstraintLayout layoutDirection = rootView.findViewById(id);
      if (layoutDirection == null) {
        missingId = "layoutDirection";
        break missingId;
      }

      id = R.id.layout_front;
      ConstraintLayout layoutFront = rootView.findViewById(id);
      if (layoutFront == null) {
        missingId = "layoutFront";
        break missingId;
      }

      id = R.id.layout_left;
      ConstraintLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        missingId = "layoutLeft";
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        missingId = "layoutRight";
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both textView0 and
      // textView5 were absent, only textView0 would be reported.
      id = R.id.textView0;
      TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        missingId = "textView0";
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        missingId = "textView27";
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        missingId = "textView28";
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        missingId = "textView3";
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        missingId = "textView4";
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        missingId = "textView5";
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityAvmSetCarModelPositionBinding((ConstraintLayout) rootView, btnBack,
          btnRefresh, btnSave, guideline, imagview, imgDown, imgLeft, imgMinusBack, imgMinusFront,
          imgMinusLeft, imgMinusRight, imgPlusBack, imgPlusFront, imgPlusLeft, imgPlusRight,
          imgRight, imgRotateLeft, imgRotateRight, imgUp, layoutBack, layoutDirection, layoutFront,
          layoutLeft, layoutRight, textView0, textView27, textView28, textView3, textView4,
          textView5);
    }
    // Throws NullPointerException instead of returning null, so a layout that lacks a required
    // view fails at binding time rather than later, at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
