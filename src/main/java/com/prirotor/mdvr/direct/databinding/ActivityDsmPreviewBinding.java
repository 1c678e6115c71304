/*
 * Binds the activity_dsm_preview layout, a root ConstraintLayout holding three buttons, a
 * Guideline and a VideoSurfaceView, to typed fields. inflate creates the view tree and passes it
 * to bind. bind finds the five children in a fixed order and throws a NullPointerException naming
 * the first one it cannot find.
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

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

public final class ActivityDsmPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnComplete;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Guideline guideline;

    /**
     * Typed as VideoSurfaceView from com.seldetor.video.view, so the view under R.id.preview must
     * be that class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final VideoSurfaceView preview;

    private ActivityDsmPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete,
                                      @NonNull Button btnExit, @NonNull Button btnPrevious,
                                      @NonNull Guideline guideline, @NonNull VideoSurfaceView preview) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.btnExit = btnExit;
        this.btnPrevious = btnPrevious;
        this.guideline = guideline;
        this.preview = preview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDsmPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDsmPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dsm_preview, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so the root stays inside parent even if bind then throws.
        return bind(root);
    }

    @NonNull
    public static ActivityDsmPreviewBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step sets missingId and breaks to the throw on null. If btn_exit is missing, the
        // btnComplete lookup passes and the message names btnExit.
        missingId: {
            missingId = "btnComplete";
            Button btnComplete = rootView.findViewById(R.id.btn_complete);
            if (btnComplete == null) {
                break missingId;
            }

            missingId = "btnExit";
            Button btnExit = rootView.findViewById(R.id.btn_exit);
            if (btnExit == null) {
                break missingId;
            }

            missingId = "btnPrevious";
            Button btnPrevious = rootView.findViewById(R.id.btn_previous);
            if (btnPrevious == null) {
                break missingId;
            }

            missingId = "guideline";
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            missingId = "preview";
            VideoSurfaceView preview = rootView.findViewById(R.id.preview);
            if (preview == null) {
                break missingId;
            }

            return new ActivityDsmPreviewBinding((ConstraintLayout) rootView, btnComplete, btnExit,
                    btnPrevious, guideline, preview);
        }
        // Only a break reaches this line, for example giving "Missing required view with ID:
        // btnExit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
