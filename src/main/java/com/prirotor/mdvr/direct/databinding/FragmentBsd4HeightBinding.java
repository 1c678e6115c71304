/*
 * Gives typed access to the twelve views of the fragment_bsd_4__height layout: a ConstraintLayout
 * root, the shared title and button views, two EditTexts, a ProgressBar and four TextViews. Both
 * inflate overloads funnel into bind. bind walks a labeled block of lookups and either constructs
 * the binding from the views it found or throws NullPointerException naming the first absent
 * field. Because every field is final and non-null, code holding an instance never needs to
 * null-check these views.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentBsd4HeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  /**
   * Typed ConstraintLayout here, while FileExportDialogBinding types the same common_title_layout
   * ID as LinearLayout. A title layout of the other type makes bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout commonTitleLayout;

  @NonNull
  public final EditText editTextDistance2Headstock;

  @NonNull
  public final EditText editTextHeight2Ground;

  @NonNull
  public final ProgressBar progress;

  /**
   * Field names are the IDs in camel case: text_1 becomes text1, and editText_height_2_ground
   * becomes editTextHeight2Ground. The missingId messages use these field names, not the raw IDs.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView33;

  /**
   * Private, so the non-null guarantee on every field rests on the checks in bind.
   */
  private FragmentBsd4HeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout, @NonNull EditText editTextDistance2Headstock,
      @NonNull EditText editTextHeight2Ground, @NonNull ProgressBar progress,
      @NonNull TextView text1, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.editTextDistance2Headstock = editTextDistance2Headstock;
    this.editTextHeight2Ground = editTextHeight2Ground;
    this.progress = progress;
    this.text1 = text1;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsd4HeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsd4HeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent here only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_bsd_4__height, parent, false);
    // With a true flag, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBsd4HeightBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so a break leaves it naming the view that was
    // just not found. For example, if R.id.progress is absent, the exception text ends in
    // "progress" and the later TextView lookups never run.
    missingId: {
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingId = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingId = "editTextDistance2Headstock";
      // findViewById returns null for an ID not in the tree, which triggers the break. A view of
      // the wrong type throws ClassCastException here instead.
      EditText editTextDistance2Headstock = rootView.findViewById(R.id.editText_distance_2_headstock);
      if (editTextDistance2Headstock == null) {
        break missingId;
      }

      missingId = "editTextHeight2Ground";
      EditText editTextHeight2Ground = rootView.findViewById(R.id.editText_height_2_ground);
      if (editTextHeight2Ground == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textView18";
      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        break missingId;
      }

      missingId = "textView19";
      TextView textView19 = rootView.findViewById(R.id.textView19);
      if (textView19 == null) {
        break missingId;
      }

      missingId = "textView33";
      TextView textView33 = rootView.findViewById(R.id.textView33);
      if (textView33 == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed; the root cast fails with ClassCastException
      // unless the tree's root is a ConstraintLayout.
      return new FragmentBsd4HeightBinding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, editTextDistance2Headstock,
          editTextHeight2Ground, progress, text1, textView18, textView19, textView33);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
