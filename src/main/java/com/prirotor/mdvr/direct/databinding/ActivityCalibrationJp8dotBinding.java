/*
 * Wraps the activity_calibration_jp8dot layout in an object with one typed field per required
 * child: three buttons, a CommonCalibrateImageView, four ImageViews and a FrameLayout under a root
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind finds each child by id and
 * fails with a NullPointerException naming the first absent one, so a constructed instance carries
 * no null field.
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
import android.widget.ImageView;

import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind through the private constructor, and the fields are final, so the
 * references stay fixed to the view tree passed to bind.
 */
public final class ActivityCalibrationJp8dotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnHelp;

    @NonNull
    public final Button btnSave;

    /**
     * Resolved in bind with com.symetia.sdk2.R.id.image, not this module's R, so the layout must
     * give this view that library's id.
     */
    @NonNull
    public final CommonCalibrateImageView image;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgUp;

    @NonNull
    public final FrameLayout layoutLoadig;

    private ActivityCalibrationJp8dotBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
                                             @NonNull Button btnHelp, @NonNull Button btnSave,
                                             @NonNull CommonCalibrateImageView image, @NonNull ImageView imgDown,
                                             @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
                                             @NonNull ImageView imgUp, @NonNull FrameLayout layoutLoadig) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.btnSave = btnSave;
        this.image = image;
        this.imgDown = imgDown;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.imgUp = imgUp;
        this.layoutLoadig = layoutLoadig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalibrationJp8dotBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; nothing shows until getRoot() is placed in a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalibrationJp8dotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calibration_jp8dot, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalibrationJp8dotBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Lookups run in a fixed order and each one breaks out of this block on null. With
        // img_left and img_up both missing, the throw below names imgLeft, since it is checked
        // first.
        missingId: {
            missingId = "btnBack";
            Button btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "btnHelp";
            Button btnHelp = rootView.findViewById(R.id.btn_help);
            if (btnHelp == null) {
                break missingId;
            }

            missingId = "btnSave";
            Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            missingId = "image";
            CommonCalibrateImageView image = rootView.findViewById(com.symetia.sdk2.R.id.image);
            if (image == null) {
                break missingId;
            }

            missingId = "imgDown";
            ImageView imgDown = rootView.findViewById(R.id.img_down);
            if (imgDown == null) {
                break missingId;
            }

            missingId = "imgLeft";
            ImageView imgLeft = rootView.findViewById(R.id.img_left);
            if (imgLeft == null) {
                break missingId;
            }

            missingId = "imgRight";
            ImageView imgRight = rootView.findViewById(R.id.img_right);
            if (imgRight == null) {
                break missingId;
            }

            missingId = "imgUp";
            ImageView imgUp = rootView.findViewById(R.id.img_up);
            if (imgUp == null) {
                break missingId;
            }

            missingId = "layoutLoadig";
            FrameLayout layoutLoadig = rootView.findViewById(R.id.layout_loadig);
            if (layoutLoadig == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. This matters because the four
            // ImageView parameters share a type, and a swap would compile yet bind the wrong
            // views.
            return new ActivityCalibrationJp8dotBinding((ConstraintLayout) rootView, btnBack, btnHelp,
                    btnSave, image, imgDown, imgLeft, imgRight, imgUp, layoutLoadig);
        }
        // Only reachable by break, so missingId holds the name set just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
