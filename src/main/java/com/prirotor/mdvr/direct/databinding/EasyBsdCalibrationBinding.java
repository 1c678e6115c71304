/*
 * Wraps an inflated easy_bsd_calibration layout and exposes its root plus nine sub-views as typed,
 * non-null fields, including a CommonCalibrateImageView. inflate builds the view tree and passes
 * its root to bind; bind can also be used on a tree inflated elsewhere. bind resolves each view by
 * id in order and either returns a fully populated binding or throws, naming the first view it
 * could not find. The root must be a ConstraintLayout, because bind casts it to that type.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public final class EasyBsdCalibrationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view bind received, not from a lookup.
   */
  private final @NonNull
  ConstraintLayout rootView;

  public final @NonNull
  Button btnBack;

  public final @NonNull
  Button btnDefault;

  public final @NonNull
  Button btnSave;

  /**
   * A separate ConstraintLayout found by R.id.constraintLayout. It is the same object as rootView
   * only if the root itself carries that id, since findViewById also checks the view it is called
   * on.
   */
  public final @NonNull
  ConstraintLayout constraintLayout;

  public final @NonNull
  CommonCalibrateImageView image;

  public final @NonNull
  FrameLayout layoutLoadig;

  public final @NonNull
  TextView text;

  public final @NonNull
  EditText textHeight;

  public final @NonNull
  TextView textRange;

  private EasyBsdCalibrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
                                    @NonNull Button btnDefault, @NonNull Button btnSave,
                                    @NonNull ConstraintLayout constraintLayout,
                                    @NonNull CommonCalibrateImageView image,
                                    @NonNull FrameLayout layoutLoadig, @NonNull TextView text,
                                    @NonNull EditText textHeight, @NonNull TextView textRange) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDefault = btnDefault;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.layoutLoadig = layoutLoadig;
    this.text = text;
    this.textHeight = textHeight;
    this.textRange = textRange;
  }

  @Override
  public @NonNull
  ConstraintLayout getRoot() {
    return rootView;
  }

  public static EasyBsdCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root and parent only lends
   * layout params. With attachToParent true the root is added by addView, so parent must not be
   * null in that case.
   */
  public static EasyBsdCalibrationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    View root = inflater.inflate(R.layout.easy_bsd_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first records id and missingId, so a null result breaks out of the labeled block
   * with missingId set to that field's name. For example, a tree that lacks text_height but has
   * the first seven views yields "Missing required view with ID: textHeight".
   */
  public static EasyBsdCalibrationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.btn_back;
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_default;
      missingId = "btnDefault";
      Button btnDefault = rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_save;
      missingId = "btnSave";
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // This id comes from the com.symetia.sdk2 R class, not this app's R, so the layout must use
      // that resource id for the image view.
      id = com.symetia.sdk2.R.id.image;
      missingId = "image";
      // The generic result of findViewById is cast to CommonCalibrateImageView here. A view of
      // another type with this id therefore throws ClassCastException instead of taking the
      // missing-view path.
      CommonCalibrateImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_loadig;
      missingId = "layoutLoadig";
      FrameLayout layoutLoadig = rootView.findViewById(id);
      if (layoutLoadig == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_height;
      missingId = "textHeight";
      EditText textHeight = rootView.findViewById(id);
      if (textHeight == null) {
        break missingId;
      }

      id = R.id.text_range;
      missingId = "textRange";
      TextView textRange = rootView.findViewById(id);
      if (textRange == null) {
        break missingId;
      }

      // Constructed only after all nine lookups have returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EasyBsdCalibrationBinding((ConstraintLayout) rootView, btnBack, btnDefault, btnSave,
              constraintLayout, image, layoutLoadig, text, textHeight, textRange);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
