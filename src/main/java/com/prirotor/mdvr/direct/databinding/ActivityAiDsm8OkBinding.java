/*
 * Gives typed access to the activity_ai_dsm_8_ok layout: its four buttons, its guideline and the
 * text1 view. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each child once by ID and keeps the references, or throws naming the first view it could not
 * find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiDsm8OkBinding implements ViewBinding {
    public final Button btnExit;
    public final Button btnLater;
    public final Button btnPrevious;
    public final Button btnYes;
    public final Guideline guideline;
    private final ConstraintLayout rootView;
    public final TextView text1;

    private ActivityAiDsm8OkBinding(ConstraintLayout rootView, Button btnExit, Button btnLater, Button btnPrevious, Button btnYes, Guideline guideline, TextView text1) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnLater = btnLater;
        this.btnPrevious = btnPrevious;
        this.btnYes = btnYes;
        this.guideline = guideline;
        this.text1 = text1;
    }

    @Override // android.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAiDsm8OkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAiDsm8OkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root, not the parent;
        // parent is still given so the root's layout params are sized for it. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_ai_dsm_8_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiDsm8OkBinding bind(View rootView) {
        // Lookups are nested, so each runs only after the previous one succeeded and missingId
        // names the first absent view; a layout lacking both btn_later and text1 reports btnLater.
        String missingId;
        Button btnExit = (Button) rootView.findViewById(R.id.btn_exit);
        if (btnExit == null) {
            missingId = "btnExit";
        } else {
            Button btnLater = (Button) rootView.findViewById(R.id.btn_later);
            if (btnLater == null) {
                missingId = "btnLater";
            } else {
                Button btnPrevious = (Button) rootView.findViewById(R.id.btn_previous);
                if (btnPrevious == null) {
                    missingId = "btnPrevious";
                } else {
                    Button btnYes = (Button) rootView.findViewById(R.id.btn_yes);
                    if (btnYes == null) {
                        missingId = "btnYes";
                    } else {
                        Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
                        if (guideline == null) {
                            missingId = "guideline";
                        } else {
                            TextView text1 = (TextView) rootView.findViewById(R.id.text1);
                            if (text1 == null) {
                                missingId = "text1";
                            } else {
                                // The supplied root must itself be a ConstraintLayout, or this
                                // cast throws ClassCastException even though all six lookups
                                // passed.
                                return new ActivityAiDsm8OkBinding((ConstraintLayout) rootView, btnExit, btnLater, btnPrevious, btnYes, guideline, text1);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, because every successful path returns above; the
        // message carries the field name, not the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
