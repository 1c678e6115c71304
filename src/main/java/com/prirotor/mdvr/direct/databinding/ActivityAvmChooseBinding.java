/*
 * Binds the eleven views of the activity_avm_choose layout (seven buttons, two text views and two
 * WrapLinesLayout containers) to final fields in one pass. inflate creates the tree and passes it
 * to bind, and bind may also be called on an existing tree. bind checks the views in declaration
 * order and throws on the first one missing, so a returned instance always holds all eleven views.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.WrapLinesLayout;

public final class ActivityAvmChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the resource IDs with underscores removed, so btn360Bsd comes from btn_360_bsd
   * and wrapLines1 from wrap_lines_1; the error message uses these field names.
   */
  @NonNull
  public final Button btn360Bsd;

  @NonNull
  public final Button btnAutoCalibrate;

  @NonNull
  public final Button btnBsdQuickCali;

  @NonNull
  public final Button btnCarSetting;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnManualCalibrate;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final WrapLinesLayout wrapLines1;

  @NonNull
  public final WrapLinesLayout wrapLines2;

  /**
   * Private; bind is the only caller, after every view has been found.
   */
  private ActivityAvmChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn360Bsd,
      @NonNull Button btnAutoCalibrate, @NonNull Button btnBsdQuickCali,
      @NonNull Button btnCarSetting, @NonNull Button btnExit, @NonNull Button btnManualCalibrate,
      @NonNull Button btnPrevious, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull WrapLinesLayout wrapLines1, @NonNull WrapLinesLayout wrapLines2) {
    this.rootView = rootView;
    this.btn360Bsd = btn360Bsd;
    this.btnAutoCalibrate = btnAutoCalibrate;
    this.btnBsdQuickCali = btnBsdQuickCali;
    this.btnCarSetting = btnCarSetting;
    this.btnExit = btnExit;
    this.btnManualCalibrate = btnManualCalibrate;
    this.btnPrevious = btnPrevious;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.wrapLines1 = wrapLines1;
    this.wrapLines2 = wrapLines2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvmChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvmChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, then adds it to parent when
    // asked; parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_avm_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvmChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // For example, if wrap_lines_2 is missing, the ten lookups before it succeed, wrapLines2 is
    // null, and the message reads "Missing required view with ID: wrapLines2".
    missingId: {
      id = R.id.btn_360_bsd;
      missingName = "btn360Bsd";
      // findViewById returns null when neither rootView nor any descendant has this ID, which
      // triggers the break.
      Button btn360Bsd = rootView.findViewById(id);
      if (btn360Bsd == null) {
        break missingId;
      }

      id = R.id.btnAutoCalibrate;
      missingName = "btnAutoCalibrate";
      Button btnAutoCalibrate = rootView.findViewById(id);
      if (btnAutoCalibrate == null) {
        break missingId;
      }

      id = R.id.btnBsdQuickCali;
      missingName = "btnBsdQuickCali";
      Button btnBsdQuickCali = rootView.findViewById(id);
      if (btnBsdQuickCali == null) {
        break missingId;
      }

      id = R.id.btnCarSetting;
      missingName = "btnCarSetting";
      Button btnCarSetting = rootView.findViewById(id);
      if (btnCarSetting == null) {
        break missingId;
      }

      id = R.id.btnExit;
      missingName = "btnExit";
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnManualCalibrate;
      missingName = "btnManualCalibrate";
      Button btnManualCalibrate = rootView.findViewById(id);
      if (btnManualCalibrate == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      missingName = "btnPrevious";
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.textView1;
      missingName = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      missingName = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.wrap_lines_1;
      missingName = "wrapLines1";
      // The result is cast to WrapLinesLayout, so the view under wrap_lines_1 must be that class
      // or a subclass, otherwise ClassCastException is thrown instead of the missing-view error.
      WrapLinesLayout wrapLines1 = rootView.findViewById(id);
      if (wrapLines1 == null) {
        break missingId;
      }

      id = R.id.wrap_lines_2;
      missingName = "wrapLines2";
      WrapLinesLayout wrapLines2 = rootView.findViewById(id);
      if (wrapLines2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityAvmChooseBinding((ConstraintLayout) rootView, btn360Bsd, btnAutoCalibrate,
          btnBsdQuickCali, btnCarSetting, btnExit, btnManualCalibrate, btnPrevious, textView1,
          textView2, wrapLines1, wrapLines2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
