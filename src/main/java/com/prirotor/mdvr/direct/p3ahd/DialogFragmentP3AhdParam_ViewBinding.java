/*
 * Connects the views of the parameter dialog's layout to the fields of DialogFragmentP3AhdParam
 * and sends the clicks of three of them to its onViewClicked. ButterKnife.bind creates this object
 * with the fragment and the inflated content view, and the constructor looks up each view by id
 * and stores it in the matching field. The same object is the Unbinder the fragment keeps, and its
 * unbind nulls those fields, detaches the listeners and cannot run twice.
 */
package com.prirotor.mdvr.direct.p3ahd;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DialogFragmentP3AhdParam_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DialogFragmentP3AhdParam target;

  /**
   * Clickable views kept so that unbind can remove their listeners.
   */
  private View commonOkBtnView;
  private View commonCancelBtnView;
  private View btnSpinnerView;

  public DialogFragmentP3AhdParam_ViewBinding(final DialogFragmentP3AhdParam target, View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    commonOkBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a fast double tap on
    // OK does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    commonCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextHeight2Ground = Utils.findRequiredViewAsType(source, R.id.editText_height_2_ground, "field 'mEditTextHeight2Ground'", EditText.class);
    target.mEditTextDistance2DoorEdge = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_door_edge, "field 'mEditTextDistance2DoorEdge'", EditText.class);
    target.mEditTextDistance2LeftDoor = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_left_door, "field 'mEditTextDistance2LeftDoor'", EditText.class);
    target.mEditTextDistance2RightDoor = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_right_door, "field 'mEditTextDistance2RightDoor'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner, "field 'mBtnSpinner' and method 'onViewClicked'");
    target.mBtnSpinner = Utils.castView(view, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    btnSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextDistance2ImageCenter = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_image_center, "field 'mEditTextDistance2ImageCenter'", EditText.class);
    // The constraint Group the fragment shows or hides together with the image-center distance
    // field, depending on the spinner position.
    target.mGroupP2DistanceToImageCenter = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupP2DistanceToImageCenter'", Group.class);
    target.mCommonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'mCommonTitleLayout'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mCheckboxWheelchairs = Utils.findRequiredViewAsType(source, R.id.checkbox_wheelchairs, "field 'mCheckboxWheelchairs'", CheckBox.class);
    target.mCheckboxAcc = Utils.findRequiredViewAsType(source, R.id.checkbox_acc, "field 'mCheckboxAcc'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogFragmentP3AhdParam target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no references to the destroyed views.
    target.mCommonTitle = null;
    target.mCommonOkBtn = null;
    target.mCommonCancelBtn = null;
    target.mEditTextHeight2Ground = null;
    target.mEditTextDistance2DoorEdge = null;
    target.mEditTextDistance2LeftDoor = null;
    target.mEditTextDistance2RightDoor = null;
    target.mSpinner = null;
    target.mBtnSpinner = null;
    target.mEditTextDistance2ImageCenter = null;
    target.mGroupP2DistanceToImageCenter = null;
    target.mCommonTitleLayout = null;
    target.mProgressBar = null;
    target.mCheckboxWheelchairs = null;
    target.mCheckboxAcc = null;

    // Each listener refers to target, so removing them releases the fragment from the views.
    commonOkBtnView.setOnClickListener(null);
    commonOkBtnView = null;
    commonCancelBtnView.setOnClickListener(null);
    commonCancelBtnView = null;
    btnSpinnerView.setOnClickListener(null);
    btnSpinnerView = null;
  }
}
