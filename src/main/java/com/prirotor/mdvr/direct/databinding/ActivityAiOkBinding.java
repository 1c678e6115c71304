/*
 * Binds the AI "ok" layout so callers reach its two buttons, guideline and text view as typed
 * fields. inflate builds the tree and hands it to bind, which either returns a complete binding or
 * throws, naming the first missing view.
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

public final class ActivityAiOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text1;

  private ActivityAiOkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnPrevious, @NonNull Guideline guideline, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, and
    // then the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiOkBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception thrown after a break names the view that was not
    // found, checked in the order btnExit, btnPrevious, guideline, text1.
    String missingId;
    missingId: {
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btnExit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(R.id.btnPrevious);
      if (btnPrevious == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityAiOkBinding((ConstraintLayout) rootView, btnExit, btnPrevious, guideline,
          text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
