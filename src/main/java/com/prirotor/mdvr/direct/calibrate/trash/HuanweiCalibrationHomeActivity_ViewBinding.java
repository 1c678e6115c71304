/*
 * Binds this activity's layout views into its annotated fields and attaches click forwarding, both
 * keyed by resource id. The constructor finds each required view and assigns it. For each of the
 * six clickable buttons it also stores the view and sets a debouncing listener that calls
 * onViewClicked. unbind reverses this exactly once: it clears the fields, detaches the listeners
 * and drops the stored views. layoutWrap and mBtnTrashCollection are bound without listeners, so
 * clicks on them never reach onViewClicked.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class HuanweiCalibrationHomeActivity_ViewBinding implements Unbinder {
  private HuanweiCalibrationHomeActivity target;

  /**
   * These keep only the views that carry listeners, so unbind can detach them after the target's
   * fields are cleared.
   */
  private View btnExitView;
  private View btnTrashDumpView;
  private View btnKitchenWasteView;
  private View btnPassengerView;
  private View btnFaceCaptureView;
  private View btnTrashOverflowView;

  public HuanweiCalibrationHomeActivity_ViewBinding(HuanweiCalibrationHomeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HuanweiCalibrationHomeActivity_ViewBinding(final HuanweiCalibrationHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, which stops rapid taps from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rcs, "field 'mBtnTrashDump' and method 'onViewClicked'");
    target.mBtnTrashDump = Utils.castView(view, R.id.btn_rcs, "field 'mBtnTrashDump'", Button.class);
    btnTrashDumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kitchen_waste, "field 'mBtnKitchenWaste' and method 'onViewClicked'");
    target.mBtnKitchenWaste = Utils.castView(view, R.id.btn_kitchen_waste, "field 'mBtnKitchenWaste'", Button.class);
    btnKitchenWasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rcsp, "field 'mBtnPassenger' and method 'onViewClicked'");
    target.mBtnPassenger = Utils.castView(view, R.id.btn_rcsp, "field 'mBtnPassenger'", Button.class);
    btnPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_face_capture, "field 'mBtnFaceCapture' and method 'onViewClicked'");
    target.mBtnFaceCapture = Utils.castView(view, R.id.btn_face_capture, "field 'mBtnFaceCapture'", Button.class);
    btnFaceCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trash_overflow, "field 'mBtnTrashOverflow' and method 'onViewClicked'");
    target.mBtnTrashOverflow = Utils.castView(view, R.id.btn_trash_overflow, "field 'mBtnTrashOverflow'", Button.class);
    btnTrashOverflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither view is in the click list, so neither gets a listener or a stored reference for
    // unbind.
    target.layoutWrap = Utils.findRequiredView(source, R.id.wrap_layout, "field 'layoutWrap'");
    target.mBtnTrashCollection = Utils.findRequiredViewAsType(source, R.id.btn_trash_collection, "field 'mBtnTrashCollection'", Button.class);
  }

  @Override
  public void unbind() {
    HuanweiCalibrationHomeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call reaches the check above and throws.
    this.target = null;

    target.mBtnExit = null;
    target.mBtnTrashDump = null;
    target.mBtnKitchenWaste = null;
    target.mBtnPassenger = null;
    target.mBtnFaceCapture = null;
    target.mBtnTrashOverflow = null;
    target.layoutWrap = null;
    target.mBtnTrashCollection = null;

    // Detaching the listeners removes their reference to the target, so the views no longer keep
    // the activity reachable.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnTrashDumpView.setOnClickListener(null);
    btnTrashDumpView = null;
    btnKitchenWasteView.setOnClickListener(null);
    btnKitchenWasteView = null;
    btnPassengerView.setOnClickListener(null);
    btnPassengerView = null;
    btnFaceCaptureView.setOnClickListener(null);
    btnFaceCaptureView = null;
    btnTrashOverflowView.setOnClickListener(null);
    btnTrashOverflowView = null;
  }
}
