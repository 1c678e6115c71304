/*
 * Wraps the activity_bsd_choose_c53 layout in an object whose final public fields point at its
 * seven buttons, guideline, three nested ConstraintLayouts and three text views. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both inflate paths end in bind, which looks up every required view by resource ID and
 * throws if any is absent, so a binding never holds a partial set of views. The private
 * constructor only stores references, so each field is set once. getRoot returns the same
 * top-level view that bind received.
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
 * Instances come only from bind, so every public field refers to a view found in the hierarchy
 * under rootView.
 */
public final class ActivityBsdChooseC53Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it to ConstraintLayout, which fixes the
   * root type of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final Button btnRightTopBsd;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutFront;

  @NonNull
  public final ConstraintLayout layoutSide;

  @NonNull
  public final ConstraintLayout layoutTopView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  private ActivityBsdChooseC53Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnFront, @NonNull Button btnLeft, @NonNull Button btnLeftTopBsd,
      @NonNull Button btnPrevious, @NonNull Button btnRight, @NonNull Button btnRightTopBsd,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutFront,
      @NonNull ConstraintLayout layoutSide, @NonNull ConstraintLayout layoutTopView,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFront = btnFront;
    this.btnLeft = btnLeft;
    this.btnLeftTopBsd = btnLeftTopBsd;
    this.btnPrevious = btnPrevious;
    this.btnRight = btnRight;
    this.btnRightTopBsd = btnRightTopBsd;
    this.guideline = guideline;
    this.layoutFront = layoutFront;
    this.layoutSide = layoutSide;
    this.layoutTopView = layoutTopView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsdChooseC53Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsdChooseC53Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because an attaching inflate returns the
    // parent rather than the new root; the parent still supplies layout params, and attaching is
    // done separately below so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_bsd_choose_c53, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fourteen required views in a fixed order and returns a binding only when every
   * one is found; otherwise it throws NullPointerException naming the first view that was not
   * found.
   */
  @NonNull
  public static ActivityBsdChooseC53Binding bind(@NonNull View rootView) {
    // Name of the first view that is not found, reported in the exception
    String missingId;
    int id;
    // A break leaves this block with missingId still holding the name of the view just looked up,
    // skipping the return and reaching the throw. Example: if the layout lacks R.id.btn_left, the
    // message reads "Missing required view with ID: btnLeft", even when later views such as
    // textView7 are also absent.
    missingId: {
      // The name is set before the lookup so it is already correct when the null check breaks.
      missingId = "btnExit";
      id = R.id.btn_exit;
      // findViewById searches rootView itself and its descendants; its generic return type means a
      // view with this ID but of another class fails with ClassCastException here instead of
      // yielding null.
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnFront";
      id = R.id.btn_front;
      Button btnFront = rootView.findViewById(id);
      if (btnFront == null) {
        break missingId;
      }

      missingId = "btnLeft";
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnLeftTopBsd";
      id = R.id.btn_left_top_bsd;
      Button btnLeftTopBsd = rootView.findViewById(id);
      if (btnLeftTopBsd == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      id = R.id.btn_previous;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "btnRight";
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "btnRightTopBsd";
      id = R.id.btn_right_top_bsd;
      Button btnRightTopBsd = rootView.findViewById(id);
      if (btnRightTopBsd == null) {
        break missingId;
      }

      missingId = "guideline";
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      missingId = "layoutFront";
      id = R.id.layout_front;
      ConstraintLayout layoutFront = rootView.findViewById(id);
      if (layoutFront == null) {
        break missingId;
      }

      missingId = "layoutSide";
      id = R.id.layout_side;
      ConstraintLayout layoutSide = rootView.findViewById(id);
      if (layoutSide == null) {
        break missingId;
      }

      missingId = "layoutTopView";
      id = R.id.layout_top_view;
      ConstraintLayout layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }

      missingId = "textView4";
      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      missingId = "textView5";
      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      missingId = "textView7";
      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Requires the top-level view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityBsdChooseC53Binding((ConstraintLayout) rootView, btnExit, btnFront,
          btnLeft, btnLeftTopBsd, btnPrevious, btnRight, btnRightTopBsd, guideline, layoutFront,
          layoutSide, layoutTopView, textView4, textView5, textView7);
    }
    // Reached only through a break; the message uses the field name, such as btnLeftTopBsd, not
    // the resource name btn_left_top_bsd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
