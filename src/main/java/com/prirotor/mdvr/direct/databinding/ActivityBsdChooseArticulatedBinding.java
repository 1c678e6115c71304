/*
 * Binds the layout activity_bsd_choose_articulated to its root ConstraintLayout and eleven typed
 * child references. inflate builds the view hierarchy and passes it to bind, which resolves every
 * child by ID in a fixed order and throws on the first one it cannot find, so callers only ever
 * receive a fully populated binding.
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

public final class ActivityBsdChooseArticulatedBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a ConstraintLayout because bind casts it to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLeft;

  /**
   * btnLeft2 and btnRight2 map to the IDs btn_left_2 and btn_right_2; the underscore before the
   * digit is dropped in the field name.
   */
  @NonNull
  public final Button btnLeft2;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnRight2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutSide;

  @NonNull
  public final ConstraintLayout layoutTopView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Only bind calls this, after it has checked each argument for null; the positional parameters
   * must match the argument order used there.
   */
  private ActivityBsdChooseArticulatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull Button btnLeft, @NonNull Button btnLeft2,
      @NonNull Button btnPrevious, @NonNull Button btnRight, @NonNull Button btnRight2,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutSide,
      @NonNull ConstraintLayout layoutTopView, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnPrevious = btnPrevious;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.guideline = guideline;
    this.layoutSide = layoutSide;
    this.layoutTopView = layoutTopView;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsdChooseArticulatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityBsdChooseArticulatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root and not the parent; if
    // attaching is requested, it happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bsd_choose_articulated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBsdChooseArticulatedBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed lookup records its field name and breaks to the throw after the block; reaching
    // the return means all eleven views exist.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        missingId = "btnExit";
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        missingId = "btnLeft";
        break missingId;
      }

      // For example, a layout that lacks btn_left_2 makes bind fail with "Missing required view
      // with ID: btnLeft2", and the lookups after it are skipped.
      id = R.id.btn_left_2;
      Button btnLeft2 = rootView.findViewById(id);
      if (btnLeft2 == null) {
        missingId = "btnLeft2";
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

      id = R.id.btn_right_2;
      Button btnRight2 = rootView.findViewById(id);
      if (btnRight2 == null) {
        missingId = "btnRight2";
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      id = R.id.layout_side;
      ConstraintLayout layoutSide = rootView.findViewById(id);
      if (layoutSide == null) {
        missingId = "layoutSide";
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

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityBsdChooseArticulatedBinding((ConstraintLayout) rootView, btnExit, btnLeft,
          btnLeft2, btnPrevious, btnRight, btnRight2, guideline, layoutSide, layoutTopView,
          textView4, textView5);
    }
    // Reached only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
