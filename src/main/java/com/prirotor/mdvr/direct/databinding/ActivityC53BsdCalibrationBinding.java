/*
 * Gives typed access to the activity_c53_bsd_calibration layout: a root ConstraintLayout holding
 * three buttons, an inner ConstraintLayout, a CommonCalibrateImageView and a FrameLayout. Both
 * inflate overloads end in bind, which can also take a tree inflated elsewhere. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so an instance exists only when all six were found.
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
import android.widget.FrameLayout;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

/**
 * The constructor is private, so bind is the sole way to create an instance, and every field is
 * final and non-null once set.
 */
public final class ActivityC53BsdCalibrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnDefault;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Looked up with the id from com.symetia.sdk2.R rather than this module's R, so the layout
     * must give this view that library's id value.
     */
    @NonNull
    public final CommonCalibrateImageView image;

    @NonNull
    public final FrameLayout layoutLoadig;

    private ActivityC53BsdCalibrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
                                             @NonNull Button btnDefault, @NonNull Button btnSave,
                                             @NonNull ConstraintLayout constraintLayout,
                                             @NonNull CommonCalibrateImageView image,
                                             @NonNull FrameLayout layoutLoadig) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.layoutLoadig = layoutLoadig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC53BsdCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC53BsdCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_c53_bsd_calibration, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC53BsdCalibrationBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step sets missingId before searching and breaks out of this labeled block on null,
        // jumping to the throw. The return is reached only when every lookup succeeds. Because the
        // order is fixed, a layout lacking both btn_default and btn_save reports btnDefault.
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
            CommonCalibrateImageView image = rootView.findViewById(com.symetia.sdk2.R.id.image);
            if (image == null) {
                break missingId;
            }

            missingId = "layoutLoadig";
            FrameLayout layoutLoadig = rootView.findViewById(R.id.layout_loadig);
            if (layoutLoadig == null) {
                break missingId;
            }

            return new ActivityC53BsdCalibrationBinding((ConstraintLayout) rootView, btnBack, btnDefault,
                    btnSave, constraintLayout, image, layoutLoadig);
        }
        // Reached only through a break, so missingId names the failed lookup, giving for example
        // "Missing required view with ID: btnSave".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
