/*
 * Binds the p3_fragment_edit_image layout, whose root is a LinearLayout, to two buttons, a
 * LinearLayout and a P3EditImageView. inflate creates the root and passes it to bind. bind finds
 * the four views in a fixed order and constructs the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p3common.P3EditImageView;

public final class P3FragmentEditImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout before storing
   * it.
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
  public final P3EditImageView p2DialogImageContent;

  /**
   * Private, so every instance has passed bind's null checks; the constructor only stores
   * references.
   */
  private P3FragmentEditImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDrawRedraw,
      @NonNull Button btnDrawSave, @NonNull LinearLayout editBottomLineview,
      @NonNull P3EditImageView p2DialogImageContent) {
    this.rootView = rootView;
    this.btnDrawRedraw = btnDrawRedraw;
    this.btnDrawSave = btnDrawSave;
    this.editBottomLineview = editBottomLineview;
    this.p2DialogImageContent = p2DialogImageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P3FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P3FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root itself, which bind starts
    // from; a given parent only provides layout parameters.
    View root = inflater.inflate(R.layout.p3_fragment_edit_image, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P3FragmentEditImageBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is reported.
    int id;
    String missingId;
    missingId: {
      // If btn_draw_redraw is missing, missingId becomes btnDrawRedraw, and the other three
      // lookups never run.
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
      // The view under p2_dialog_image_content is assigned as P3EditImageView, so a view of
      // another class under that ID raises ClassCastException here rather than reaching the null
      // check.
      P3EditImageView p2DialogImageContent = rootView.findViewById(id);
      if (p2DialogImageContent == null) {
        missingId = "p2DialogImageContent";
        break missingId;
      }

      // Reached only when all four lookups returned views; the LinearLayout cast of the root
      // happens only at this point.
      return new P3FragmentEditImageBinding((LinearLayout) rootView, btnDrawRedraw, btnDrawSave,
          editBottomLineview, p2DialogImageContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
