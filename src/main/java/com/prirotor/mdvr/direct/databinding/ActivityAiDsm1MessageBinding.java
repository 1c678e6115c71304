/*
 * Binds the layout activity_ai_dsm_1_message to typed fields in two steps. inflate builds the tree
 * from that layout, and bind resolves its seven child views by id, in declaration order, before
 * the private constructor stores them with the root. A missing id or a root that is not a
 * ConstraintLayout makes bind throw, so callers never receive an instance with absent views.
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

public final class ActivityAiDsm1MessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnEg;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private ActivityAiDsm1MessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEg,
            @NonNull Button btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
            @NonNull Guideline guideline, @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.btnEg = btnEg;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.guideline = guideline;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiDsm1MessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params. The caller is responsible for
        // placing getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDsm1MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the return value is the layout root rather than
        // parent. bind needs that root.
        View root = inflater.inflate(R.layout.activity_ai_dsm_1_message, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDsm1MessageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        int id;
        String missingName;
        // A break from any step below skips the constructor call. missingName is left holding the
        // field name of the step that failed.
        missingId: {
            id = R.id.btn_eg;
            missingName = "btnEg";
            Button btnEg = rootView.findViewById(id);
            if (btnEg == null) {
                break missingId;
            }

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

            id = R.id.text1;
            missingName = "text1";
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            missingName = "text2";
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The cast requires the root to be a
            // ConstraintLayout.
            return new ActivityAiDsm1MessageBinding((ConstraintLayout) rootView, btnEg, btnExit, btnNext, btnPrevious,
                    guideline, text1, text2);
        }
        // Example: a layout lacking btn_eg fails on the first lookup, so the message ends in
        // "btnEg" even if other ids are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
