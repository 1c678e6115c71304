/*
 * Binds the activity_dsc_driver_position layout: a root ConstraintLayout with three buttons, two
 * RadioButtons, a RadioGroup, a Guideline and a TextView. Either inflate overload creates the tree
 * and passes it to bind, which can also take a tree inflated elsewhere. bind checks the eight
 * children in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it returns an instance whose final fields point into that tree.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityDscDriverPositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnSave;

    /**
     * Typed RadioButton, so the view under checkBox_left must be a RadioButton or a subclass. A
     * CheckBox there fails with a ClassCastException in bind.
     */
    @NonNull
    public final RadioButton checkBoxLeft;

    @NonNull
    public final RadioButton checkBoxRight;

    @NonNull
    public final Guideline guideline;

    /**
     * Bound as its own field next to the two RadioButtons; bind does not check whether those
     * buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup rgAdasUnit;

    @NonNull
    public final TextView textView3;

    /**
     * checkBoxLeft and checkBoxRight share a type, so swapping them here or in the call from bind
     * would compile and silently exchange the two fields.
     */
    private ActivityDscDriverPositionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
                                             @NonNull Button btnPrevious, @NonNull Button btnSave,
                                             @NonNull RadioButton checkBoxLeft, @NonNull RadioButton checkBoxRight,
                                             @NonNull Guideline guideline, @NonNull RadioGroup rgAdasUnit,
                                             @NonNull TextView textView3) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnPrevious = btnPrevious;
        this.btnSave = btnSave;
        this.checkBoxLeft = checkBoxLeft;
        this.checkBoxRight = checkBoxRight;
        this.guideline = guideline;
        this.rgAdasUnit = rgAdasUnit;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDscDriverPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML are not applied and the
        // tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDscDriverPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dsc_driver_position, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDscDriverPositionBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step records its name in missingId and breaks to the throw on null. If rg_adas_unit
        // and textView3 are both absent, the first six lookups pass and the message names
        // rgAdasUnit.
        missingId: {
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

            missingId = "btnSave";
            Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            missingId = "checkBoxLeft";
            RadioButton checkBoxLeft = rootView.findViewById(R.id.checkBox_left);
            if (checkBoxLeft == null) {
                break missingId;
            }

            missingId = "checkBoxRight";
            RadioButton checkBoxRight = rootView.findViewById(R.id.checkBox_right);
            if (checkBoxRight == null) {
                break missingId;
            }

            missingId = "guideline";
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            missingId = "rgAdasUnit";
            RadioGroup rgAdasUnit = rootView.findViewById(R.id.rg_adas_unit);
            if (rgAdasUnit == null) {
                break missingId;
            }

            missingId = "textView3";
            TextView textView3 = rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            // The cast needs the top node to be a ConstraintLayout. Another root type fails here
            // with a ClassCastException after all lookups succeed.
            return new ActivityDscDriverPositionBinding((ConstraintLayout) rootView, btnExit,
                    btnPrevious, btnSave, checkBoxLeft, checkBoxRight, guideline, rgAdasUnit, textView3);
        }
        // Reached only via break, with missingId naming the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
