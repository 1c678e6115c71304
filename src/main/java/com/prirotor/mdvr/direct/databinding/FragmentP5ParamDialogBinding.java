/*
 * Gives typed, non-null references to the views of the fragment_p5_param_dialog layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up all twenty-six required ids beneath that root and calls the
 * private constructor only when every one is found. A single missing id ends the lookup with a
 * NullPointerException naming the field, and a root that is not a ConstraintLayout fails the final
 * cast. Each instance stores nothing but these final references, fixed at construction.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentP5ParamDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that was passed to bind,
     * narrowed to ConstraintLayout there.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnSpinner;

    public final LinearLayout commonBtnLayout;

    public final Button commonCancelBtn;

    public final Button commonOkBtn;

    public final TextView commonTitle;

    public final ConstraintLayout commonTitleLayout;

    public final EditText editTextDistance2DoorEdge;

    public final EditText editTextDistance2ImageCenter;

    public final EditText editTextDistance2LeftDoor;

    public final EditText editTextDistance2RightDoor;

    public final EditText editTextHeight2Ground;

    /**
     * A constraint Group applies a visibility change to all the views it references at once, so
     * setting its visibility can override visibility set on those views one by one.
     */
    public final Group group;

    /**
     * A Guideline only anchors constraints and draws nothing; it is still required, so a layout
     * without it makes bind throw.
     */
    public final Guideline guideline;

    public final ProgressBar progress;

    public final Spinner spinner;

    public final TextView text1;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView33;

    public final TextView textView34;

    public final TextView textView36;

    public final TextView textView37;

    public final TextView textView38;

    public final TextView textView39;

    public final TextView textView40;

    public final TextView textView41;

    /**
     * Only bind calls this, after every lookup has succeeded, so each public field of a
     * constructed binding is non-null. Arguments are positional, so adding a view means adding it
     * to the fields, here and to the call at the end of bind, in the same order.
     */
    private FragmentP5ParamDialogBinding(ConstraintLayout rootView, ImageButton btnSpinner,
            LinearLayout commonBtnLayout, Button commonCancelBtn, Button commonOkBtn,
            TextView commonTitle, ConstraintLayout commonTitleLayout,
            EditText editTextDistance2DoorEdge, EditText editTextDistance2ImageCenter,
            EditText editTextDistance2LeftDoor, EditText editTextDistance2RightDoor,
            EditText editTextHeight2Ground, Group group, Guideline guideline,
            ProgressBar progress, Spinner spinner, TextView text1,
            TextView textView18, TextView textView19, TextView textView33,
            TextView textView34, TextView textView36, TextView textView37,
            TextView textView38, TextView textView39, TextView textView40,
            TextView textView41) {
        this.rootView = rootView;
        this.btnSpinner = btnSpinner;
        this.commonBtnLayout = commonBtnLayout;
        this.commonCancelBtn = commonCancelBtn;
        this.commonOkBtn = commonOkBtn;
        this.commonTitle = commonTitle;
        this.commonTitleLayout = commonTitleLayout;
        this.editTextDistance2DoorEdge = editTextDistance2DoorEdge;
        this.editTextDistance2ImageCenter = editTextDistance2ImageCenter;
        this.editTextDistance2LeftDoor = editTextDistance2LeftDoor;
        this.editTextDistance2RightDoor = editTextDistance2RightDoor;
        this.editTextHeight2Ground = editTextHeight2Ground;
        this.group = group;
        this.guideline = guideline;
        this.progress = progress;
        this.spinner = spinner;
        this.text1 = text1;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
    }

    /**
     * Returns the root with its concrete type, narrowing the View that the ViewBinding interface
     * declares, so callers can use ConstraintLayout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container; the caller adds the view wherever it is needed.
     */
    public static FragmentP5ParamDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentP5ParamDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater never attaches the view itself; a non-null parent
        // still lets the inflater build layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_p5_param_dialog, parent, false);
        // Attaching is done by hand after inflation; attachToParent set to true with a null parent
        // fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same checks as a view supplied from outside, so
        // a layout that lost an id fails here rather than at first use.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the layout's ids, such as one inflated elsewhere.
     * findViewById checks the view itself and then its descendants, and if an id repeats, the
     * first match it finds is the one that gets bound.
     */
    public static FragmentP5ParamDialogBinding bind(View rootView) {
        // Required views are looked up in order; the first missing one is reported by its field name.
        int id;
        // Set before each findViewById so that, when a lookup returns null and the block is left,
        // it still names the view that failed.
        String missingName;
        // Leaving this labelled block by break is the only way to reach the throw below, because
        // the block otherwise ends in return.
        missingId: {
            id = R.id.btn_spinner;
            missingName = "btnSpinner";
            // findViewById takes its type from the local variable; a view with the right id but a
            // different class raises ClassCastException here, not the missing-view exception.
            ImageButton btnSpinner = rootView.findViewById(id);
            if (btnSpinner == null) {
                break missingId;
            }

            // Example: if btn_spinner is found but common_btn_layout is not, missingName is
            // "commonBtnLayout" at the break, and the later lookups never run.
            id = R.id.common_btn_layout;
            missingName = "commonBtnLayout";
            LinearLayout commonBtnLayout = rootView.findViewById(id);
            if (commonBtnLayout == null) {
                break missingId;
            }

            id = R.id.common_cancelBtn;
            missingName = "commonCancelBtn";
            Button commonCancelBtn = rootView.findViewById(id);
            if (commonCancelBtn == null) {
                break missingId;
            }

            id = R.id.common_okBtn;
            missingName = "commonOkBtn";
            Button commonOkBtn = rootView.findViewById(id);
            if (commonOkBtn == null) {
                break missingId;
            }

            id = R.id.common_title;
            missingName = "commonTitle";
            TextView commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.common_title_layout;
            missingName = "commonTitleLayout";
            ConstraintLayout commonTitleLayout = rootView.findViewById(id);
            if (commonTitleLayout == null) {
                break missingId;
            }

            id = R.id.editText_distance_2_door_edge;
            missingName = "editTextDistance2DoorEdge";
            EditText editTextDistance2DoorEdge = rootView.findViewById(id);
            if (editTextDistance2DoorEdge == null) {
                break missingId;
            }

            id = R.id.editText_distance_2_image_center;
            missingName = "editTextDistance2ImageCenter";
            EditText editTextDistance2ImageCenter = rootView.findViewById(id);
            if (editTextDistance2ImageCenter == null) {
                break missingId;
            }

            id = R.id.editText_distance_2_left_door;
            missingName = "editTextDistance2LeftDoor";
            EditText editTextDistance2LeftDoor = rootView.findViewById(id);
            if (editTextDistance2LeftDoor == null) {
                break missingId;
            }

            id = R.id.editText_distance_2_right_door;
            missingName = "editTextDistance2RightDoor";
            EditText editTextDistance2RightDoor = rootView.findViewById(id);
            if (editTextDistance2RightDoor == null) {
                break missingId;
            }

            id = R.id.editText_height_2_ground;
            missingName = "editTextHeight2Ground";
            EditText editTextHeight2Ground = rootView.findViewById(id);
            if (editTextHeight2Ground == null) {
                break missingId;
            }

            id = R.id.group;
            missingName = "group";
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.guideline;
            missingName = "guideline";
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.progress;
            missingName = "progress";
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.spinner;
            missingName = "spinner";
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.text_1;
            missingName = "text1";
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.textView18;
            missingName = "textView18";
            TextView textView18 = rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            missingName = "textView19";
            TextView textView19 = rootView.findViewById(id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView33;
            missingName = "textView33";
            TextView textView33 = rootView.findViewById(id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView34;
            missingName = "textView34";
            TextView textView34 = rootView.findViewById(id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView36;
            missingName = "textView36";
            TextView textView36 = rootView.findViewById(id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView37;
            missingName = "textView37";
            TextView textView37 = rootView.findViewById(id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView38;
            missingName = "textView38";
            TextView textView38 = rootView.findViewById(id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView39;
            missingName = "textView39";
            TextView textView39 = rootView.findViewById(id);
            if (textView39 == null) {
                break missingId;
            }

            id = R.id.textView40;
            missingName = "textView40";
            TextView textView40 = rootView.findViewById(id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView41;
            missingName = "textView41";
            TextView textView41 = rootView.findViewById(id);
            if (textView41 == null) {
                break missingId;
            }

            // The cast of rootView succeeds only if the layout root is a ConstraintLayout;
            // otherwise ClassCastException is thrown even though every lookup passed.
            return new FragmentP5ParamDialogBinding((ConstraintLayout) rootView, btnSpinner, commonBtnLayout,
                    commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, editTextDistance2DoorEdge,
                    editTextDistance2ImageCenter, editTextDistance2LeftDoor, editTextDistance2RightDoor,
                    editTextHeight2Ground, group, guideline, progress, spinner, text1, textView18, textView19,
                    textView33, textView34, textView36, textView37, textView38, textView39, textView40, textView41);
        }
        // The message carries the field name, not the numeric id, e.g. "Missing required view with
        // ID: textView41" when only the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
