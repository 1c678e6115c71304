/*
 * Finds the seven views of the activity_avm_car_model layout (three buttons, a guideline, an
 * image, a radio group and a scroll view) and keeps them as final fields. inflate builds the tree
 * and hands it to bind; bind alone calls the private constructor, and only after every lookup
 * succeeds, so each field of an instance is non-null.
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
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAvmCarModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgModel;

  @NonNull
  public final RadioGroup rgModels;

  @NonNull
  public final ScrollView svModels;

  /**
   * Private, so instances come only from bind after all seven checks pass.
   */
  private ActivityAvmCarModelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnExit, @NonNull Button btnSet, @NonNull Guideline guideline,
      @NonNull ImageView imgModel, @NonNull RadioGroup rgModels, @NonNull ScrollView svModels) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnSet = btnSet;
    this.guideline = guideline;
    this.imgModel = imgModel;
    this.rgModels = rgModels;
    this.svModels = svModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvmCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvmCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true, and parent is still passed so the root gets layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_avm_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvmCarModelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // For example, if sv_models is absent, the six earlier lookups succeed, svModels is null, and
    // the thrown message ends with "svModels", the field name rather than the resource name.
    missingId: {
      id = R.id.btnBack;
      missingName = "btnBack";
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExit;
      missingName = "btnExit";
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnSet;
      missingName = "btnSet";
      Button btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingName = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgModel;
      missingName = "imgModel";
      ImageView imgModel = rootView.findViewById(id);
      if (imgModel == null) {
        break missingId;
      }

      id = R.id.rgModels;
      missingName = "rgModels";
      RadioGroup rgModels = rootView.findViewById(id);
      if (rgModels == null) {
        break missingId;
      }

      id = R.id.sv_models;
      missingName = "svModels";
      ScrollView svModels = rootView.findViewById(id);
      if (svModels == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAvmCarModelBinding((ConstraintLayout) rootView, btnBack, btnExit, btnSet,
          guideline, imgModel, rgModels, svModels);
    }
    // Reached only through a break, since the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
