/*
 * Binds the six child views of the activity_ai_adas_12_ok layout (four Buttons, a Guideline and a
 * TextView) to final fields under a ConstraintLayout root. Both inflate methods end in bind. bind
 * looks each view up by ID in order and either builds the object or throws on the first view that
 * is absent.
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
 * Instances come only from bind, since the constructor is private; each field refers to the view
 * found under its ID.
 */
public final class ActivityAiAdas12OkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text1;

  /**
   * Private, so an instance exists only after bind has confirmed that all six views are present.
   */
  private ActivityAiAdas12OkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLater, @NonNull Button btnPrevious, @NonNull Button btnYes,
      @NonNull Guideline guideline, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLater = btnLater;
    this.btnPrevious = btnPrevious;
    this.btnYes = btnYes;
    this.guideline = guideline;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAdas12OkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAdas12OkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; attaching is done by the addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_adas_12_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAdas12OkBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    // Any break leaves the block early, skips the remaining lookups and the return, and lands on
    // the throw.
    missingId: {
      id = R.id.btn_exit;
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_later;
      missingId = "btnLater";
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      missingId = "btnYes";
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      // The Guideline is required like any other view, so removing it from the layout makes bind
      // throw, even though it only serves as a positioning aid for constraints.
      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityAiAdas12OkBinding((ConstraintLayout) rootView, btnExit, btnLater,
          btnPrevious, btnYes, guideline, text1);
    }
    // For example, if btn_later is absent, btnExit is found, the block breaks at the second
    // lookup, and the message ends with btnLater.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
