/*
 * Binds the views of a DialogFragmentP3Param layout to that fragment's fields and sends clicks on
 * three buttons to its onViewClicked method. The constructor looks up each required view in the
 * source view by resource id and casts it to the field's type. It also keeps the three clickable
 * views in its own fields, so that unbind can detach their listeners later. Create one binding per
 * inflated view and unbind it at most once, because a second unbind throws.
 */
package com.prirotor.mdvr.direct.p3common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DialogFragmentP3Param_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialogFragmentP3Param target;

  /**
   * The OK button view, kept only so that unbind can clear its click listener.
   */
  private View view7f0700c8;

  /**
   * The cancel button view, kept for the same reason as the OK button.
   */
  private View view7f0700c4;

  /**
   * The spinner's image button view, kept for the same reason as the OK button.
   */
  private View view7f0700fe;

  @UiThread
  public DialogFragmentP3Param_ViewBinding(final DialogFragmentP3Param target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout change fails here rather than as a later null
    // dereference.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    // The view is fetched once as a plain View so that the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    view7f0700c8 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // queued task, so a quick double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onViewClicked, which receives the clicked view and has to tell
        // the buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    view7f0700c4 = view;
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
    view7f0700fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextDistance2ImageCenter = Utils.findRequiredViewAsType(source, R.id.editText_distance_2_image_center, "field 'mEditTextDistance2ImageCenter'", EditText.class);
    target.mGroupP2DistanceToImageCenter = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupP2DistanceToImageCenter'", Group.class);
    target.mCommonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'mCommonTitleLayout'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentP3Param target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of running over
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the destroyed view tree, so
    // those views can be collected.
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

    // Each listener is an anonymous class that holds the target fragment, so it is detached before
    // the stored view reference is dropped.
    view7f0700c8.setOnClickListener(null);
    view7f0700c8 = null;
    view7f0700c4.setOnClickListener(null);
    view7f0700c4 = null;
    view7f0700fe.setOnClickListener(null);
    view7f0700fe = null;
  }
}
