/*
 * Binds the views of the p5_fragment_edit_image layout to typed, final fields. inflate builds the
 * layout and passes its root to bind, which finds six child views by ID in a fixed order and
 * builds the instance through the private constructor. bind throws on the first missing view, so a
 * returned instance never holds a null field.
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
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p5common.P5EditImageView;

public final class P5FragmentEditImageBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDrawRedraw;

  @NonNull
  public final Button btnDrawSave;

  @NonNull
  public final LinearLayout editBottomLineview;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final P5EditImageView p5DialogImageContent;

  /**
   * Only bind calls this, after every lookup has returned non-null, and the arguments are stored
   * unchecked.
   */
  private P5FragmentEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDrawRedraw, @NonNull Button btnDrawSave,
      @NonNull LinearLayout editBottomLineview, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull P5EditImageView p5DialogImageContent) {
    this.rootView = rootView;
    this.btnDrawRedraw = btnDrawRedraw;
    this.btnDrawSave = btnDrawSave;
    this.editBottomLineview = editBottomLineview;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.p5DialogImageContent = p5DialogImageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P5FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P5FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent; attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.p5_fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two Guideline children are views too, so they are found by ID like the rest; a root that
   * is not a ConstraintLayout fails the cast at the end.
   */
  @NonNull
  public static P5FragmentEditImageBinding bind(@NonNull View rootView) {
    // Each step records the field name that is reported if its view is missing.
    String missingName;
    missingId: {
      missingName = "btnDrawRedraw";
      Button btnDrawRedraw = rootView.findViewById(R.id.btn_draw_redraw);
      if (btnDrawRedraw == null) {
        break missingId;
      }

      missingName = "btnDrawSave";
      Button btnDrawSave = rootView.findViewById(R.id.btn_draw_save);
      if (btnDrawSave == null) {
        break missingId;
      }

      missingName = "editBottomLineview";
      LinearLayout editBottomLineview = rootView.findViewById(R.id.edit_bottom_lineview);
      if (editBottomLineview == null) {
        break missingId;
      }

      missingName = "guideline3";
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      missingName = "guideline4";
      Guideline guideline4 = rootView.findViewById(R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      missingName = "p5DialogImageContent";
      P5EditImageView p5DialogImageContent = rootView.findViewById(R.id.p5_dialog_image_content);
      if (p5DialogImageContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new P5FragmentEditImageBinding((ConstraintLayout) rootView, btnDrawRedraw, btnDrawSave,
          editBottomLineview, guideline3, guideline4, p5DialogImageContent);
    }
    // If btn_draw_save is missing, missingName holds "btnDrawSave", so the message ends with the
    // field name; later views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
