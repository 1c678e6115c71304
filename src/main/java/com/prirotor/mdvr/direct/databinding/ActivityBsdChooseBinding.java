/*
 * Binds the layout activity_bsd_choose to its root ConstraintLayout and nineteen child views: ten
 * buttons, a guideline, four nested ConstraintLayouts and four text views. Both inflate overloads
 * end in bind, which looks up the children by ID one after another and either returns a complete
 * instance or throws an exception naming the first absent field. The binding holds only final
 * references, so it reflects the hierarchy as it was at bind time; if a child view is replaced
 * later, these fields do not see it.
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

/**
 * Exposes its root through getRoot, the one method of the ViewBinding interface.
 */
public final class ActivityBsdChooseBinding implements ViewBinding {
  /**
   * Kept private; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnFront;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnLeftTopBsd;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRight;

  /**
   * Field names come from the resource IDs with the underscores removed and the following letter
   * capitalised; for example, btn_right_simple_bsd_left becomes btnRightSimpleBsdLeft.
   */
  @NonNull
  public final Button btnRightSimpleBsdLeft;

  @NonNull
  public final Button btnRightSimpleBsdRight;

  @NonNull
  public final Button btnRightTopBsd;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutFront;

  @NonNull
  public final ConstraintLayout layoutSide;

  @NonNull
  public final ConstraintLayout layoutSimple;

  @NonNull
  public final ConstraintLayout layoutTopView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private; the parameter order must stay in step with the field list and with the argument list
   * in bind, because all twenty parameters are positional and several share a type, so a swap
   * would compile but assign the wrong views.
   */
  private ActivityBsdChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnExit, @NonNull Button btnFront, @NonNull Button btnLeft,
      @NonNull Button btnLeftTopBsd, @NonNull Button btnPrevious, @NonNull Button btnRight,
      @NonNull Button btnRightSimpleBsdLeft, @NonNull Button btnRightSimpleBsdRight,
      @NonNull Button btnRightTopBsd, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutFront, @NonNull ConstraintLayout layoutSide,
      @NonNull ConstraintLayout layoutSimple, @NonNull ConstraintLayout layoutTopView,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    // Plain assignments with no checks, because bind has already ensured every value is non-null
    // before this point.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnFront = btnFront;
    this.btnLeft = btnLeft;
    this.btnLeftTopBsd = btnLeftTopBsd;
    this.btnPrevious = btnPrevious;
    this.btnRight = btnRight;
    this.btnRightSimpleBsdLeft = btnRightSimpleBsdLeft;
    this.btnRightSimpleBsdRight = btnRightSimpleBsdRight;
    this.btnRightTopBsd = btnRightTopBsd;
    this.guideline = guideline;
    this.layoutFront = layoutFront;
    this.layoutSide = layoutSide;
    this.layoutSimple = layoutSimple;
    this.layoutTopView = layoutTopView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the inflated layout gets no parent layout params and is not added
   * to any ViewGroup.
   */
  @NonNull
  public static ActivityBsdChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsdChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because inflating attached would
    // return the parent rather than this layout, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_bsd_choose, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains all nineteen IDs and is itself a ConstraintLayout, whether
   * freshly inflated or already on screen.
   */
  @NonNull
  public static ActivityBsdChooseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // When a view is missing, its field name goes into missingId and control jumps past the return
    // to the throw.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        missingId = "btnExit";
        break missingId;
      }

      id = R.id.btn_front;
      Button btnFront = rootView.findViewById(id);
      if (btnFront == null) {
        missingId = "btnFront";
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        missingId = "btnLeft";
        break missingId;
      }

      id = R.id.btn_left_top_bsd;
      Button btnLeftTopBsd = rootView.findViewById(id);
      if (btnLeftTopBsd == null) {
        missingId = "btnLeftTopBsd";
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        missingId = "btnPrevious";
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        missingId = "btnRight";
        break missingId;
      }

      // If btn_right_simple_bsd_left were absent, bind would throw "Missing required view with ID:
      // btnRightSimpleBsdLeft" before looking up any later view.
      id = R.id.btn_right_simple_bsd_left;
      Button btnRightSimpleBsdLeft = rootView.findViewById(id);
      if (btnRightSimpleBsdLeft == null) {
        missingId = "btnRightSimpleBsdLeft";
        break missingId;
      }

      id = R.id.btn_right_simple_bsd_right;
      Button btnRightSimpleBsdRight = rootView.findViewById(id);
      if (btnRightSimpleBsdRight == null) {
        missingId = "btnRightSimpleBsdRight";
        break missingId;
      }

      id = R.id.btn_right_top_bsd;
      Button btnRightTopBsd = rootView.findViewById(id);
      if (btnRightTopBsd == null) {
        missingId = "btnRightTopBsd";
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      id = R.id.layout_front;
      ConstraintLayout layoutFront = rootView.findViewById(id);
      if (layoutFront == null) {
        missingId = "layoutFront";
        break missingId;
      }

      id = R.id.layout_side;
      ConstraintLayout layoutSide = rootView.findViewById(id);
      if (layoutSide == null) {
        missingId = "layoutSide";
        break missingId;
      }

      id = R.id.layout_simple;
      ConstraintLayout layoutSimple = rootView.findViewById(id);
      if (layoutSimple == null) {
        missingId = "layoutSimple";
        break missingId;
      }

      id = R.id.layout_top_view;
      ConstraintLayout layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        missingId = "layoutTopView";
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

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        missingId = "textView6";
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        missingId = "textView7";
        break missingId;
      }

      // Reached only after all nineteen lookups succeed.
      return new ActivityBsdChooseBinding((ConstraintLayout) rootView, btnBack, btnExit, btnFront,
          btnLeft, btnLeftTopBsd, btnPrevious, btnRight, btnRightSimpleBsdLeft,
          btnRightSimpleBsdRight, btnRightTopBsd, guideline, layoutFront, layoutSide, layoutSimple,
          layoutTopView, textView4, textView5, textView6, textView7);
    }
    // The message names the field, not the resource ID; on success this throw is never reached,
    // because the block returns first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
