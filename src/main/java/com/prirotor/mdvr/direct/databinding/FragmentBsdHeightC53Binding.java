/*
 * Binds the fragment_bsd_height_c53 layout's fifteen views to final fields under a
 * ConstraintLayout root. It shares the same names, types and IDs as FragmentBsd4HeightBinding,
 * plus one more EditText and two more TextViews. Inflation and external trees both go through
 * bind. bind checks each ID in turn, constructs the binding only when all fifteen are present, and
 * otherwise throws NullPointerException naming the first absent field. getRoot exposes the
 * ConstraintLayout for callers that show or attach the view.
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

public final class FragmentBsdHeightC53Binding implements ViewBinding {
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
   * A ConstraintLayout, as in FragmentBsd4HeightBinding. A layout whose common_title_layout is a
   * LinearLayout fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout commonTitleLayout;

  @NonNull
  public final EditText editTextDistance2Headstock;

  @NonNull
  public final EditText editTextHeight2Ground;

  /**
   * editTextLength, textView20 and textView34 are the fields absent from
   * FragmentBsd4HeightBinding. Each is looked up between its neighbours by name order, not at the
   * end.
   */
  @NonNull
  public final EditText editTextLength;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * Private; bind is the only caller, and it passes views that each passed a null check.
   */
  private FragmentBsdHeightC53Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout, @NonNull EditText editTextDistance2Headstock,
      @NonNull EditText editTextHeight2Ground, @NonNull EditText editTextLength,
      @NonNull ProgressBar progress, @NonNull TextView text1, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView33,
      @NonNull TextView textView34) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.editTextDistance2Headstock = editTextDistance2Headstock;
    this.editTextHeight2Ground = editTextHeight2Ground;
    this.editTextLength = editTextLength;
    this.progress = progress;
    this.text1 = text1;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsdHeightC53Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsdHeightC53Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a non-null parent only provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_bsd_height_c53, parent, false);
    // Needs a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBsdHeightC53Binding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block pairs with the single throw after it. Every failed check breaks out with
    // missingId naming the view just sought, so the first gap in lookup order is the one reported.
    // If both edit_text_length and textView34 are absent, the message names only "editTextLength".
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
      EditText editTextDistance2Headstock = rootView.findViewById(R.id.editText_distance_2_headstock);
      if (editTextDistance2Headstock == null) {
        break missingId;
      }

      missingId = "editTextHeight2Ground";
      EditText editTextHeight2Ground = rootView.findViewById(R.id.editText_height_2_ground);
      if (editTextHeight2Ground == null) {
        break missingId;
      }

      missingId = "editTextLength";
      // Eighth of fifteen lookups; a null here skips the remaining seven.
      EditText editTextLength = rootView.findViewById(R.id.editText_length);
      if (editTextLength == null) {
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

      missingId = "textView20";
      // textView20 sits between textView19 and textView33 in lookup order, matching its field
      // position.
      TextView textView20 = rootView.findViewById(R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      missingId = "textView33";
      TextView textView33 = rootView.findViewById(R.id.textView33);
      if (textView33 == null) {
        break missingId;
      }

      missingId = "textView34";
      TextView textView34 = rootView.findViewById(R.id.textView34);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; casting rootView throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new FragmentBsdHeightC53Binding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, editTextDistance2Headstock,
          editTextHeight2Ground, editTextLength, progress, text1, textView18, textView19, textView20,
          textView33, textView34);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
