/*
 * Wraps the view tree inflated from the activity_trash_rcs_calibration layout and exposes six
 * Buttons, two Groups, a Guideline, two calibration image views, a RadioGroup and three
 * RadioButtons as final fields. An instance comes from either inflate overload, which inflates the
 * layout and passes the root to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves every field by id before the private constructor runs, so a constructed
 * binding holds no null view. getRoot returns the same root that bind received.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.rcs.TrashRcsCalibrationImageView;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

public final class ActivityTrashRcsCalibrationBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, which narrows
     * ViewBinding's View return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button btnBack;

    public final Button btnExit;

    public final Button btnRecall;

    public final Button btnRedraw;

    public final Button btnSave;

    public final Button btnUpload;

    /**
     * ConstraintLayout Group helper: setting visibility on a Group applies it to every view the
     * layout lists as a member, so a block of views can be shown or hidden in one call.
     */
    public final Group groupFront;

    public final Group groupSide;

    public final Guideline guideline;

    public final TrashRcsCalibrationImageView image;

    public final DotsCalibrationImageView imgCalibration;

    public final RadioGroup radioGroup;

    public final RadioButton textFront;

    public final RadioButton textLeftSide;

    public final RadioButton textRightSide;

    /**
     * Private, so instances come only from bind, which has already confirmed that each argument
     * was found. The constructor only stores the references.
     */
    private ActivityTrashRcsCalibrationBinding(ConstraintLayout rootView, Button btnBack,
            Button btnExit, Button btnRecall, Button btnRedraw, Button btnSave,
            Button btnUpload, Group groupFront, Group groupSide,
            Guideline guideline, TrashRcsCalibrationImageView image,
            DotsCalibrationImageView imgCalibration, RadioGroup radioGroup,
            RadioButton textFront, RadioButton textLeftSide,
            RadioButton textRightSide) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnExit = btnExit;
        this.btnRecall = btnRecall;
        this.btnRedraw = btnRedraw;
        this.btnSave = btnSave;
        this.btnUpload = btnUpload;
        this.groupFront = groupFront;
        this.groupSide = groupSide;
        this.guideline = guideline;
        this.image = image;
        this.imgCalibration = imgCalibration;
        this.radioGroup = radioGroup;
        this.textFront = textFront;
        this.textLeftSide = textLeftSide;
        this.textRightSide = textRightSide;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere. The caller must place getRoot() into a window or container.
     */
    public static ActivityTrashRcsCalibrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false for attachToRoot even when attachToParent is true, so the parent only supplies
     * the root's layout params. The root is then added by hand, which keeps the result bound to
     * the layout root rather than to the parent that inflate would otherwise return. When
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    public static ActivityTrashRcsCalibrationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trash_rcs_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches rootView itself. A null rootView fails at the first lookup with a
     * plain NullPointerException, not with the missing-view message.
     */
    public static ActivityTrashRcsCalibrationBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its field name.
        String missingId;
        // Each failed lookup breaks straight to the throw after this block, while the success path
        // returns from inside it, so the throw runs only when some view is absent.
        missingId: {
            missingId = "btnBack";
            Button btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "btnExit";
            Button btnExit = rootView.findViewById(R.id.btn_exit);
            if (btnExit == null) {
                break missingId;
            }

            missingId = "btnRecall";
            Button btnRecall = rootView.findViewById(R.id.btn_recall);
            if (btnRecall == null) {
                break missingId;
            }

            missingId = "btnRedraw";
            Button btnRedraw = rootView.findViewById(R.id.btn_redraw);
            if (btnRedraw == null) {
                break missingId;
            }

            missingId = "btnSave";
            Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            missingId = "btnUpload";
            Button btnUpload = rootView.findViewById(R.id.btn_upload);
            if (btnUpload == null) {
                break missingId;
            }

            missingId = "groupFront";
            Group groupFront = rootView.findViewById(R.id.group_front);
            if (groupFront == null) {
                break missingId;
            }

            missingId = "groupSide";
            Group groupSide = rootView.findViewById(R.id.group_side);
            if (groupSide == null) {
                break missingId;
            }

            missingId = "guideline";
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            missingId = "image";
            // This id comes from the com.symetia.sdk2 R class, not the app's own, so the layout
            // must use that exact id for the lookup to succeed.
            TrashRcsCalibrationImageView image = rootView.findViewById(com.symetia.sdk2.R.id.image);
            if (image == null) {
                break missingId;
            }

            missingId = "imgCalibration";
            DotsCalibrationImageView imgCalibration = rootView.findViewById(R.id.img_calibration);
            if (imgCalibration == null) {
                break missingId;
            }

            missingId = "radioGroup";
            RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
            if (radioGroup == null) {
                break missingId;
            }

            missingId = "textFront";
            RadioButton textFront = rootView.findViewById(R.id.text_front);
            if (textFront == null) {
                break missingId;
            }

            missingId = "textLeftSide";
            RadioButton textLeftSide = rootView.findViewById(R.id.text_left_side);
            if (textLeftSide == null) {
                break missingId;
            }

            missingId = "textRightSide";
            RadioButton textRightSide = rootView.findViewById(R.id.text_right_side);
            if (textRightSide == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even though every view was found.
            return new ActivityTrashRcsCalibrationBinding((ConstraintLayout) rootView, btnBack, btnExit, btnRecall,
                    btnRedraw, btnSave, btnUpload, groupFront, groupSide, guideline, image, imgCalibration, radioGroup,
                    textFront, textLeftSide, textRightSide);
        }
        // The message names the binding field, not the resource id. For example, a layout without
        // btn_exit yields "Missing required view with ID: btnExit", and no lookup after that gap
        // is attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
