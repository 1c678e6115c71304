/*
 * Binds the export-evidence screen: a ConstraintLayout root containing a cancel button, a title
 * with its own ConstraintLayout container, a progress bar, step, progress and error texts, and a
 * guideline. inflate inflates the layout without attaching it, optionally adds it to the given
 * parent, then calls bind. bind checks all nine required views in field order and constructs the
 * object only after every one is found. On the first one it cannot find, it throws an exception
 * carrying that view's field name.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentExportEvidenceDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final TextView commonTitle;

  /**
   * Unlike the title containers of the dialog layouts, this one must be a ConstraintLayout. A view
   * of another type under common_title_layout fails with ClassCastException when bind assigns the
   * result of findViewById.
   */
  @NonNull
  public final ConstraintLayout commonTitleLayout;

  /**
   * A Guideline only positions other views in a ConstraintLayout, yet it is still required here:
   * bind throws if the layout lacks one under the ID guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textStep;

  private FragmentExportEvidenceDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull TextView commonTitle, @NonNull ConstraintLayout commonTitleLayout,
      @NonNull Guideline guideline, @NonNull ProgressBar progressbar, @NonNull TextView textError,
      @NonNull TextView textProgress, @NonNull TextView textStep) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.guideline = guideline;
    this.progressbar = progressbar;
    this.textError = textError;
    this.textProgress = textProgress;
    this.textStep = textStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportEvidenceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportEvidenceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_export_evidence_data, parent, false);
    if (attachToParent) {
      // Adding the root by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportEvidenceDataBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // Nine lookups, each guarded by a break out of this block. If the progress bar and both error
    // and step texts are missing, only progressbar is reported, since the lookups stop at the
    // first gap.
    missingId: {
      missingName = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingName = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingName = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingName = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingName = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingName = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingName = "textError";
      TextView textError = rootView.findViewById(R.id.text_error);
      if (textError == null) {
        break missingId;
      }

      missingName = "textProgress";
      TextView textProgress = rootView.findViewById(R.id.text_progress);
      if (textProgress == null) {
        break missingId;
      }

      missingName = "textStep";
      TextView textStep = rootView.findViewById(R.id.text_step);
      if (textStep == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the view handed
      // to bind is another type.
      return new FragmentExportEvidenceDataBinding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonTitle, commonTitleLayout, guideline, progressbar, textError,
          textProgress, textStep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
