/*
 * Binds the activity_c53_height layout to typed fields for fourteen children of a root
 * ConstraintLayout: two Barrier helpers, a Guideline, four buttons, an EditText, four text views,
 * an ImageView and a CheckBox. The inflate overloads create the view tree and hand it to bind.
 * bind resolves each child by id in declaration order and throws a NullPointerException naming the
 * first id it cannot find. A built instance keeps the root and children as final references into
 * that one tree.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityC53HeightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Guideline are ConstraintLayout helper views that sit in the hierarchy like any
     * child, so findViewById returns them, and a layout that drops one fails bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageEg;

    @NonNull
    public final EditText textHeight;

    @NonNull
    public final TextView textRange;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final CheckBox usePresetPointCheckbox;

    /**
     * Parameter order must match the call in bind. Several parameters share a type, so swapping
     * two Buttons or TextViews would still compile and wire fields to the wrong views.
     */
    private ActivityC53HeightBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                     @NonNull Barrier barrier2, @NonNull Button btnBack, @NonNull Button btnExit,
                                     @NonNull Button btnNext, @NonNull Button btnPrevious,
                                     @NonNull Guideline guideline, @NonNull ImageView imageEg,
                                     @NonNull EditText textHeight, @NonNull TextView textRange,
                                     @NonNull TextView textView28, @NonNull TextView textView29,
                                     @NonNull TextView textView3, @NonNull CheckBox usePresetPointCheckbox) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.btnBack = btnBack;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.guideline = guideline;
        this.imageEg = imageEg;
        this.textHeight = textHeight;
        this.textRange = textRange;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView3 = textView3;
        this.usePresetPointCheckbox = usePresetPointCheckbox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC53HeightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout attributes from the XML are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC53HeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater create layout params suited to
        // parent, and leaves the actual add to the check below.
        View root = inflater.inflate(R.layout.activity_c53_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a child is missing, the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityC53HeightBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step sets missingId, looks up the view and breaks to the throw on null; all
        // fourteen steps must pass to reach the return. If only text_range is absent, the first
        // nine lookups succeed and the message names textRange.
        missingId: {
            missingId = "barrier";
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            missingId = "barrier2";
            Barrier barrier2 = rootView.findViewById(R.id.barrier2);
            if (barrier2 == null) {
                break missingId;
            }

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

            missingId = "btnNext";
            Button btnNext = rootView.findViewById(R.id.btn_next);
            if (btnNext == null) {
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

            missingId = "imageEg";
            ImageView imageEg = rootView.findViewById(R.id.imageEg);
            if (imageEg == null) {
                break missingId;
            }

            missingId = "textHeight";
            // The target type is EditText, so a view of another widget class under text_height
            // fails with a ClassCastException at this assignment instead of being reported as
            // missing.
            EditText textHeight = rootView.findViewById(R.id.text_height);
            if (textHeight == null) {
                break missingId;
            }

            missingId = "textRange";
            TextView textRange = rootView.findViewById(R.id.text_range);
            if (textRange == null) {
                break missingId;
            }

            missingId = "textView28";
            TextView textView28 = rootView.findViewById(R.id.textView28);
            if (textView28 == null) {
                break missingId;
            }

            missingId = "textView29";
            TextView textView29 = rootView.findViewById(R.id.textView29);
            if (textView29 == null) {
                break missingId;
            }

            missingId = "textView3";
            TextView textView3 = rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            missingId = "usePresetPointCheckbox";
            // This is the last lookup. Passing it means every argument handed to the constructor
            // below is non-null.
            CheckBox usePresetPointCheckbox = rootView.findViewById(R.id.use_preset_point_checkbox);
            if (usePresetPointCheckbox == null) {
                break missingId;
            }

            // The cast requires the layout's top node to be a ConstraintLayout. Any other root
            // type gets through every lookup and then fails here with a ClassCastException.
            return new ActivityC53HeightBinding((ConstraintLayout) rootView, barrier, barrier2,
                    btnBack, btnExit, btnNext, btnPrevious, guideline, imageEg, textHeight, textRange,
                    textView28, textView29, textView3, usePresetPointCheckbox);
        }
        // Reached only via break, so missingId names the failed lookup, for example "Missing
        // required view with ID: textRange".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
