/*
 * Binds the layout activity_ai_adas_6_io_check to typed fields using the same inflate-then-bind
 * flow. inflate creates the tree, and bind resolves six child views by id before the private
 * constructor stores them with the root. An absent id or a non-ConstraintLayout root makes bind
 * throw, so a returned instance always has every field set.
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
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiAdas6IoCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView textIoStatus;

    @NonNull
    public final TextView textView3;

    private ActivityAiAdas6IoCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
            @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Guideline guideline,
            @NonNull TextView textIoStatus, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.guideline = guideline;
        this.textIoStatus = textIoStatus;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiAdas6IoCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiAdas6IoCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to derive the root's layout params. false keeps inflate returning
        // the layout's own root, which bind needs, and any attaching happens below.
        View root = inflater.inflate(R.layout.activity_ai_adas_6_io_check, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiAdas6IoCheckBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        int id;
        String missingName;
        // A failed lookup breaks out of this block. That skips the constructor call and reaches
        // the throw with missingName set by the failing step.
        missingId: {
            id = R.id.btn_exit;
            missingName = "btnExit";
            Button btnExit = rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_next;
            missingName = "btnNext";
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            missingName = "btnPrevious";
            Button btnPrevious = rootView.findViewById(id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.guideline;
            missingName = "guideline";
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.text_io_status;
            missingName = "textIoStatus";
            TextView textIoStatus = rootView.findViewById(id);
            if (textIoStatus == null) {
                break missingId;
            }

            id = R.id.textView3;
            missingName = "textView3";
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root is a ConstraintLayout. Arguments follow
            // constructor order, so reordering the fields means changing both lists.
            return new ActivityAiAdas6IoCheckBinding((ConstraintLayout) rootView, btnExit, btnNext, btnPrevious,
                    guideline, textIoStatus, textView3);
        }
        // Example: a layout without text_io_status passes the first four lookups and stops there,
        // throwing a message that ends in "textIoStatus".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
