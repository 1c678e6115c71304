/*
 * Binds a date-picking dialog layout rooted in a ConstraintLayout, with a custom DatePicker view
 * and OK and Cancel buttons in a button row. inflate produces a detached root, attaches it on
 * request and hands it to bind, which requires all four views to be present.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import com.com.timeline.view.DatePicker;
import com.prirotor.mdvr.direct.R;

public final class DatePickerDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancelBtn;

  public final LinearLayout commonBtnLayout;

  public final Button okBtn;

  /**
   * The field is named after its resource ID, timePicker1. Its type is the DatePicker class from
   * com.com.timeline.view, not the platform widget.
   */
  public final DatePicker timePicker1;

  private DatePickerDialogBinding(ConstraintLayout rootView, Button cancelBtn,
      LinearLayout commonBtnLayout, Button okBtn,
      DatePicker timePicker1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commonBtnLayout = commonBtnLayout;
    this.okBtn = okBtn;
    this.timePicker1 = timePicker1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DatePickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DatePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs.
    // Attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the buttons use the IDs cancel_btn and ok_btn, while the other dialog layouts use
   * common_cancel_btn and common_ok_btn. Only common_btn_layout is shared with them.
   */
  public static DatePickerDialogBinding bind(View rootView) {
    Button cancelBtn = rootView.findViewById(R.id.cancel_btn);
    if (cancelBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cancelBtn"));
    }

    LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
    if (commonBtnLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonBtnLayout"));
    }

    Button okBtn = rootView.findViewById(R.id.ok_btn);
    if (okBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("okBtn"));
    }

    DatePicker timePicker1 = rootView.findViewById(R.id.timePicker1);
    if (timePicker1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("timePicker1"));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
    // lookups succeed.
    return new DatePickerDialogBinding((ConstraintLayout) rootView, cancelBtn, commonBtnLayout,
        okBtn, timePicker1);
  }
}
