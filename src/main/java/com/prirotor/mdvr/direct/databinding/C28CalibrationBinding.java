/*
 * Binds the c28_calibration layout to six typed fields under a ConstraintLayout root: three
 * Buttons, a ConstraintLayout, a CommonCalibrateImageView and a FrameLayout. Either inflate
 * overload inflates the layout and hands the root to bind, which resolves the fields in
 * declaration order and throws on the first absent one, so a constructed binding holds no null
 * view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

public final class C28CalibrationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnBack;

    public final Button btnDefault;

    public final Button btnSave;

    /**
     * Found by id constraintLayout. findViewById checks the root itself first, so this is the root
     * object if the root carries that id, and a descendant otherwise.
     */
    public final ConstraintLayout constraintLayout;

    public final CommonCalibrateImageView image;

    /**
     * Resolved from id layout_loadig. bind reports it by the literal string layoutLoadig, so
     * renaming the field means updating that string as well.
     */
    public final FrameLayout layoutLoadig;

    private C28CalibrationBinding(ConstraintLayout rootView, Button btnBack,
            Button btnDefault, Button btnSave,
            ConstraintLayout constraintLayout, CommonCalibrateImageView image,
            FrameLayout layoutLoadig) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.layoutLoadig = layoutLoadig;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static C28CalibrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so bind receives the layout root rather than the parent. The root
     * is added by hand afterwards, and parent must be non-null when attachToParent is true.
     */
    public static C28CalibrationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.c28_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws a plain NullPointerException at the first lookup. A view of the wrong
     * class under an id throws ClassCastException at its assignment.
     */
    public static C28CalibrationBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "btnBack";
            Button btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "btnDefault";
            Button btnDefault = rootView.findViewById(R.id.btn_default);
            if (btnDefault == null) {
                break missingId;
            }

            missingId = "btnSave";
            Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            missingId = "constraintLayout";
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            missingId = "image";
            // This id is read from com.symetia.sdk2.R, so the layout must declare that library's
            // id on this view.
            CommonCalibrateImageView image = rootView.findViewById(com.symetia.sdk2.R.id.image);
            if (image == null) {
                break missingId;
            }

            missingId = "layoutLoadig";
            FrameLayout layoutLoadig = rootView.findViewById(R.id.layout_loadig);
            if (layoutLoadig == null) {
                break missingId;
            }

            // The cast requires the c28_calibration root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown even when all six views were found.
            return new C28CalibrationBinding((ConstraintLayout) rootView, btnBack, btnDefault, btnSave,
                    constraintLayout, image, layoutLoadig);
        }
        // Reports the field name. For example, a missing btn_default gives "Missing required view
        // with ID: btnDefault", and btnSave onward is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
