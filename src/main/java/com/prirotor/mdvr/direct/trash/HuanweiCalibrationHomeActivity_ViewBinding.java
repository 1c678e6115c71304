/*
 * Connects the calibration home activity to its layout with ButterKnife. The constructor looks up
 * six required buttons and a wrapper view in the given view tree and stores them in the activity's
 * fields. Each button's clicks go to the activity's single onViewClicked handler through a
 * debouncing listener. unbind is called once when the views are torn down: it clears the activity
 * fields and detaches every listener.
 */
package com.prirotor.mdvr.direct.trash;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

/**
 * Holds the activity and the clickable views only so that unbind can undo what the constructor
 * attached.
 */
public class HuanweiCalibrationHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HuanweiCalibrationHomeActivity target;

    /**
     * Kept separately from the activity's fields because unbind nulls those fields before it
     * removes the listeners.
     */
    private View viewBtnExit;
    private View viewBtnKitchenWaste;
    private View viewBtnRcs;
    private View viewBtnRcsp;
    private View viewBtnFaceCapture;
    private View viewBtnTrashOverflow;

    /**
     * Binds against the window's decor view, so every id below must be present in the activity's
     * content once its layout is set.
     */
    public HuanweiCalibrationHomeActivity_ViewBinding(HuanweiCalibrationHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call fails with an exception naming the field if the id is missing
     * from source, so a layout change that drops one of these views breaks binding at construction
     * time.
     */
    public HuanweiCalibrationHomeActivity_ViewBinding(final HuanweiCalibrationHomeActivity target, View source) {
        this.target = target;

        View view;
        // Every button routes to the same onViewClicked, and the activity tells them apart by the
        // clicked view, since DebouncingOnClickListener passes that view through to doClick.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        viewBtnExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The btn_rcs id binds to the field mBtnTrashDump, and btn_rcsp below binds to
        // mBtnPassenger, so field names do not follow the ids.
        view = Utils.findRequiredView(source, R.id.btn_rcs, "field 'mBtnTrashDump' and method 'onViewClicked'");
        target.mBtnTrashDump = Utils.castView(view, R.id.btn_rcs, "field 'mBtnTrashDump'", Button.class);
        viewBtnRcs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_kitchen_waste, "field 'mBtnKitchenWaste' and method 'onViewClicked'");
        target.mBtnKitchenWaste = Utils.castView(view, R.id.btn_kitchen_waste, "field 'mBtnKitchenWaste'", Button.class);
        viewBtnKitchenWaste = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rcsp, "field 'mBtnPassenger' and method 'onViewClicked'");
        target.mBtnPassenger = Utils.castView(view, R.id.btn_rcsp, "field 'mBtnPassenger'", Button.class);
        viewBtnRcsp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_face_capture, "field 'mBtnFaceCapture' and method 'onViewClicked'");
        target.mBtnFaceCapture = Utils.castView(view, R.id.btn_face_capture, "field 'mBtnFaceCapture'", Button.class);
        viewBtnFaceCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_trash_overflow, "field 'mBtnTrashOverflow' and method 'onViewClicked'");
        target.mBtnTrashOverflow = Utils.castView(view, R.id.btn_trash_overflow, "field 'mBtnTrashOverflow'", Button.class);
        viewBtnTrashOverflow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wrapper view is stored only as a field and gets no click listener, so unbind has
        // nothing to detach for it.
        target.layoutWrap = Utils.findRequiredView(source, R.id.wrap_layout, "field 'layoutWrap'");
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the activity.
        HuanweiCalibrationHomeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mBtnExit = null;
            target.mBtnTrashDump = null;
            target.mBtnKitchenWaste = null;
            target.mBtnPassenger = null;
            target.mBtnFaceCapture = null;
            target.mBtnTrashOverflow = null;
            target.layoutWrap = null;

            // Removing the listeners drops the anonymous classes that hold a reference to the
            // activity.
            viewBtnExit.setOnClickListener(null);
            this.viewBtnExit = null;
            viewBtnRcs.setOnClickListener(null);
            this.viewBtnRcs = null;
            viewBtnKitchenWaste.setOnClickListener(null);
            this.viewBtnKitchenWaste = null;
            viewBtnRcsp.setOnClickListener(null);
            this.viewBtnRcsp = null;
            viewBtnFaceCapture.setOnClickListener(null);
            this.viewBtnFaceCapture = null;
            viewBtnTrashOverflow.setOnClickListener(null);
            this.viewBtnTrashOverflow = null;
        }
    }
}
