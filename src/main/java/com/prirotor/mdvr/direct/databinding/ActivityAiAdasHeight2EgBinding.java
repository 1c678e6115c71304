/*
 * Binds the layout activity_ai_adas_height_2_eg to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up sixteen child views by id in a fixed order and hands
 * them, with the root, to the private constructor. Two bound children, imageEg and
 * layoutConstraint, are typed as ConstraintLayout, so the views with those ids must be of that
 * class. A missing id, a view of the wrong type, or a root that is not a ConstraintLayout stops
 * bind with an exception instead of producing a half-filled object.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiAdasHeight2EgBinding implements ViewBinding {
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
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    /**
     * Typed as ConstraintLayout, so the view carrying image_eg in the layout must be a
     * ConstraintLayout, or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout imageEg;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ConstraintLayout layoutConstraint;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView tvFilterAlarm;

    /**
     * Parameter order must match the argument list in bind exactly. The compiler catches type
     * mismatches but not two swapped arguments of the same type, such as guideline1 and
     * guideline2.
     */
    private ActivityAiAdasHeight2EgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
            @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Guideline guideline,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ConstraintLayout imageEg,
            @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutConstraint,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView14, @NonNull TextView textView21,
            @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
            @NonNull TextView tvFilterAlarm) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.imageEg = imageEg;
        this.imageView3 = imageView3;
        this.layoutConstraint = layoutConstraint;
        this.linearLayout = linearLayout;
        this.textView14 = textView14;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tvFilterAlarm = tvFilterAlarm;
    }

    /**
     * Returns the same root object that was passed to bind or created by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): no parent layout params and no attaching.
     */
    @NonNull
    public static ActivityAiAdasHeight2EgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiAdasHeight2EgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning the layout's root. If attaching is requested, the addView below does it.
        View root = inflater.inflate(R.layout.activity_ai_adas_height_2_eg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching. So with attachToParent true and a missing id, the view is
        // already added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityAiAdasHeight2EgBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        int id;
        String missingName;
        // The labelled block gives every lookup one shared exit: a break skips the return below
        // and lands on the throw.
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

            id = R.id.guideline1;
            missingName = "guideline1";
            Guideline guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            missingName = "guideline2";
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.image_eg;
            missingName = "imageEg";
            // Generic findViewById casts to the declared type on assignment, so the check that
            // image_eg is a ConstraintLayout happens here.
            ConstraintLayout imageEg = rootView.findViewById(id);
            if (imageEg == null) {
                break missingId;
            }

            id = R.id.imageView3;
            missingName = "imageView3";
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.layout_constraint;
            missingName = "layoutConstraint";
            ConstraintLayout layoutConstraint = rootView.findViewById(id);
            if (layoutConstraint == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            missingName = "linearLayout";
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textView14;
            missingName = "textView14";
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView21;
            missingName = "textView21";
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView23;
            missingName = "textView23";
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView24;
            missingName = "textView24";
            TextView textView24 = rootView.findViewById(id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            missingName = "textView25";
            TextView textView25 = rootView.findViewById(id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.tv_filter_alarm;
            missingName = "tvFilterAlarm";
            TextView tvFilterAlarm = rootView.findViewById(id);
            if (tvFilterAlarm == null) {
                break missingId;
            }

            // Arguments mirror the constructor order. The root cast requires the top view of
            // activity_ai_adas_height_2_eg to be a ConstraintLayout.
            return new ActivityAiAdasHeight2EgBinding((ConstraintLayout) rootView, btnExit, btnNext, btnPrevious,
                    guideline, guideline1, guideline2, imageEg, imageView3, layoutConstraint, linearLayout, textView14,
                    textView21, textView23, textView24, textView25, tvFilterAlarm);
        }
        // Example: if only tv_filter_alarm is absent, all fifteen earlier lookups succeed.
        // missingName ends as "tvFilterAlarm", and the exception message ends with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
