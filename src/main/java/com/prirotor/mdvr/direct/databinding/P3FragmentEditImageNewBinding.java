/*
 * Binds the p3_fragment_edit_image_new layout, whose root is a LinearLayout, to six child views.
 * Its first four lookups use the same ID constants as P3FragmentEditImageBinding, but
 * p2_dialog_image_content is typed here as CommonCalibrateImageView, and two ImageViews are added.
 * inflate creates the root and passes it to bind. bind finds the six views in a fixed order and
 * builds the binding only if all exist, otherwise throwing a NullPointerException naming the first
 * missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public final class P3FragmentEditImageNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the exact view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDrawRedraw;

  @NonNull
  public final Button btnDrawSave;

  @NonNull
  public final LinearLayout editBottomLineview;

  @NonNull
  public final CommonCalibrateImageView p2DialogImageContent;

  @NonNull
  public final ImageView tvStepDown;

  @NonNull
  public final ImageView tvStepUp;

  /**
   * Private, so instances come only from bind after all six null checks; no argument is checked
   * again here.
   */
  private P3FragmentEditImageNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDrawRedraw, @NonNull Button btnDrawSave,
      @NonNull LinearLayout editBottomLineview,
      @NonNull CommonCalibrateImageView p2DialogImageContent, @NonNull ImageView tvStepDown,
      @NonNull ImageView tvStepUp) {
    this.rootView = rootView;
    this.btnDrawRedraw = btnDrawRedraw;
    this.btnDrawSave = btnDrawSave;
    this.editBottomLineview = editBottomLineview;
    this.p2DialogImageContent = p2DialogImageContent;
    this.tvStepDown = tvStepDown;
    this.tvStepUp = tvStepUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P3FragmentEditImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P3FragmentEditImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root for bind; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.p3_fragment_edit_image_new, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child view leaves the root attached to the parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static P3FragmentEditImageNewBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is reported.
    int id;
    String missingId;
    missingId: {
      // For example, if btn_draw_redraw is absent, missingId becomes btnDrawRedraw, and the other
      // five lookups are skipped.
      id = R.id.btn_draw_redraw;
      Button btnDrawRedraw = rootView.findViewById(id);
      if (btnDrawRedraw == null) {
        missingId = "btnDrawRedraw";
        break missingId;
      }

      id = R.id.btn_draw_save;
      Button btnDrawSave = rootView.findViewById(id);
      if (btnDrawSave == null) {
        missingId = "btnDrawSave";
        break missingId;
      }

      id = R.id.edit_bottom_lineview;
      LinearLayout editBottomLineview = rootView.findViewById(id);
      if (editBottomLineview == null) {
        missingId = "editBottomLineview";
        break missingId;
      }

      id = R.id.p2_dialog_image_content;
      // The assignment to CommonCalibrateImageView raises ClassCastException if the view under
      // this ID has another class, before the null check runs.
      CommonCalibrateImageView p2DialogImageContent = rootView.findViewById(id);
      if (p2DialogImageContent == null) {
        missingId = "p2DialogImageContent";
        break missingId;
      }

      id = R.id.tv_step_down;
      ImageView tvStepDown = rootView.findViewById(id);
      if (tvStepDown == null) {
        missingId = "tvStepDown";
        break missingId;
      }

      // tv_step_up is looked up last, so its absence is reported only after the other five views
      // were found.
      id = R.id.tv_step_up;
      ImageView tvStepUp = rootView.findViewById(id);
      if (tvStepUp == null) {
        missingId = "tvStepUp";
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast of rootView happens
      // here, after the child checks.
      return new P3FragmentEditImageNewBinding((LinearLayout) rootView, btnDrawRedraw, btnDrawSave,
          editBottomLineview, p2DialogImageContent, tvStepDown, tvStepUp);
    }
    // Runs only after a break, and the message ends with the recorded field name, such as
    // tvStepDown, not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
