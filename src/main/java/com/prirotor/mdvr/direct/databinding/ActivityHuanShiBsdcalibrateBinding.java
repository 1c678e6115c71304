/*
 * Binds the activity_huan_shi_bsdcalibrate layout: a root ConstraintLayout with three buttons, an
 * inner ConstraintLayout, a Guideline and a CommonCalibrateImageView. The inflate overloads build
 * the tree and hand it to bind, which can also take a tree inflated elsewhere. bind looks up the
 * six children in a fixed order and throws a NullPointerException naming the first it cannot find.
 * Otherwise it returns an instance with final references into that tree.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

/**
 * The constructor is private, so instances come only from bind and every field is non-null.
 */
public final class ActivityHuanShiBsdcalibrateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnDefault;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout calibreteLayout;

    @NonNull
    public final Guideline guideline;

    /**
     * Found through this module's R.id.img_preview. A view of another type under that id fails
     * with a ClassCastException in bind.
     */
    @NonNull
    public final CommonCalibrateImageView imgPreview;

    /**
     * btnBack, btnDefault and btnSave share a type, so their order here must match the call in
     * bind, or the fields would point at the wrong buttons.
     */
    private ActivityHuanShiBsdcalibrateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
                                               @NonNull Button btnDefault, @NonNull Button btnSave,
                                               @NonNull ConstraintLayout calibreteLayout,
                                               @NonNull Guideline guideline,
                                               @NonNull CommonCalibrateImageView imgPreview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
        this.calibreteLayout = calibreteLayout;
        this.guideline = guideline;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHuanShiBsdcalibrateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and the tree is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHuanShiBsdcalibrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_huan_shi_bsdcalibrate, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHuanShiBsdcalibrateBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step sets missingId and breaks to the throw on null. If calibrete_layout is
        // missing, the three button lookups pass and the message names calibreteLayout.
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

            missingId = "calibreteLayout";
            ConstraintLayout calibreteLayout = rootView.findViewById(R.id.calibrete_layout);
            if (calibreteLayout == null) {
                break missingId;
            }

            missingId = "guideline";
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            missingId = "imgPreview";
            CommonCalibrateImageView imgPreview = rootView.findViewById(R.id.img_preview);
            if (imgPreview == null) {
                break missingId;
            }

            // The cast needs the top node to be a ConstraintLayout. Another root type fails here
            // with a ClassCastException.
            return new ActivityHuanShiBsdcalibrateBinding((ConstraintLayout) rootView, btnBack,
                    btnDefault, btnSave, calibreteLayout, guideline, imgPreview);
        }
        // Only a break reaches this line, so missingId holds the name set before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
