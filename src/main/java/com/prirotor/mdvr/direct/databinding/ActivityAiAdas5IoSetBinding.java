/*
 * Binds the layout activity_ai_adas_5_io_set to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind resolves twenty-two child views by id, in a fixed
 * order, and hands them with the root to the private constructor. Every reference is final and
 * non-null once an instance exists, so callers read views as fields instead of looking them up. If
 * any id is missing, or the root is not a ConstraintLayout, bind throws instead of returning a
 * partial binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. The object holds nothing beyond the view references captured at that moment.
 */
public final class ActivityAiAdas5IoSetBinding implements ViewBinding {
    /**
     * The inflated layout's top view. It is kept private and exposed through getRoot as the view
     * to display.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final ImageButton btnSpinner;

    @NonNull
    public final ImageButton btnSpinnerLeftTurn;

    @NonNull
    public final ImageButton btnSpinnerRightTurn;

    @NonNull
    public final ImageButton btnSpinnerSignal;

    @NonNull
    public final CheckBox checkBox1;

    /**
     * This is a ConstraintLayout Group, so a visibility change on it applies to every view it
     * references in the layout. The group itself is not drawn.
     */
    @NonNull
    public final Group groupIo;

    /**
     * Guidelines are positioning anchors that draw nothing. They are still bound like any other
     * id, so each must be present in the layout.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Spinner spinnerLeftTrunIo;

    @NonNull
    public final Spinner spinnerRightTrunIo;

    @NonNull
    public final Spinner spinnerSignalType;

    @NonNull
    public final Spinner spinnerSpeedSource;

    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView3;

    /**
     * Stores the references as given without checking them. The non-null guarantee comes from
     * bind, which reaches this call only after every lookup has succeeded.
     */
    private ActivityAiAdas5IoSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
            @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull ImageButton btnSpinner,
            @NonNull ImageButton btnSpinnerLeftTurn, @NonNull ImageButton btnSpinnerRightTurn,
            @NonNull ImageButton btnSpinnerSignal, @NonNull CheckBox checkBox1, @NonNull Group groupIo,
            @NonNull Guideline guideline, @NonNull Guideline guideline7, @NonNull Spinner spinnerLeftTrunIo,
            @NonNull Spinner spinnerRightTrunIo, @NonNull Spinner spinnerSignalType,
            @NonNull Spinner spinnerSpeedSource, @NonNull TextView textView0, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TextView textView20, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnSpinner = btnSpinner;
        this.btnSpinnerLeftTurn = btnSpinnerLeftTurn;
        this.btnSpinnerRightTurn = btnSpinnerRightTurn;
        this.btnSpinnerSignal = btnSpinnerSignal;
        this.checkBox1 = checkBox1;
        this.groupIo = groupIo;
        this.guideline = guideline;
        this.guideline7 = guideline7;
        this.spinnerLeftTrunIo = spinnerLeftTrunIo;
        this.spinnerRightTrunIo = spinnerRightTrunIo;
        this.spinnerSignalType = spinnerSignalType;
        this.spinnerSpeedSource = spinnerSpeedSource;
        this.textView0 = textView0;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView20 = textView20;
        this.textView3 = textView3;
    }

    /**
     * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout to match the cast
     * made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached. The caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ActivityAiAdas5IoSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiAdas5IoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attaching. Passing parent still lets the inflater
        // build layout params for the root. false makes inflate return the layout's own root
        // rather than parent, and that root is the view bind expects.
        View root = inflater.inflate(R.layout.activity_ai_adas_5_io_set, parent, false);
        // Attaching is done explicitly with addView. When attachToParent is true, parent must be
        // non-null, otherwise this call ends in a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already-inflated view tree. Each findViewById searches rootView itself and all
     * of its descendants.
     */
    @NonNull
    public static ActivityAiAdas5IoSetBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        int id;
        String missingName;
        // Any break jumps past the return straight to the throw. The throw therefore runs only
        // when a lookup came back null, and missingName then names that lookup.
        missingId: {
            id = R.id.btn_exit;
            missingName = "btnExit";
            // findViewById is generic, so the assignment casts to Button. A view with this id but
            // an unrelated type raises ClassCastException rather than the missing-view error.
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

            id = R.id.btn_spinner;
            missingName = "btnSpinner";
            ImageButton btnSpinner = rootView.findViewById(id);
            if (btnSpinner == null) {
                break missingId;
            }

            id = R.id.btn_spinner_left_turn;
            missingName = "btnSpinnerLeftTurn";
            ImageButton btnSpinnerLeftTurn = rootView.findViewById(id);
            if (btnSpinnerLeftTurn == null) {
                break missingId;
            }

            id = R.id.btn_spinner_right_turn;
            missingName = "btnSpinnerRightTurn";
            ImageButton btnSpinnerRightTurn = rootView.findViewById(id);
            if (btnSpinnerRightTurn == null) {
                break missingId;
            }

            id = R.id.btn_spinner_signal;
            missingName = "btnSpinnerSignal";
            ImageButton btnSpinnerSignal = rootView.findViewById(id);
            if (btnSpinnerSignal == null) {
                break missingId;
            }

            id = R.id.checkBox1;
            missingName = "checkBox1";
            CheckBox checkBox1 = rootView.findViewById(id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.group_io;
            missingName = "groupIo";
            Group groupIo = rootView.findViewById(id);
            if (groupIo == null) {
                break missingId;
            }

            id = R.id.guideline;
            missingName = "guideline";
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline7;
            missingName = "guideline7";
            Guideline guideline7 = rootView.findViewById(id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.spinner_left_trun_io;
            missingName = "spinnerLeftTrunIo";
            Spinner spinnerLeftTrunIo = rootView.findViewById(id);
            if (spinnerLeftTrunIo == null) {
                break missingId;
            }

            id = R.id.spinner_right_trun_io;
            missingName = "spinnerRightTrunIo";
            Spinner spinnerRightTrunIo = rootView.findViewById(id);
            if (spinnerRightTrunIo == null) {
                break missingId;
            }

            id = R.id.spinner_signal_type;
            missingName = "spinnerSignalType";
            Spinner spinnerSignalType = rootView.findViewById(id);
            if (spinnerSignalType == null) {
                break missingId;
            }

            id = R.id.spinner_speed_source;
            missingName = "spinnerSpeedSource";
            Spinner spinnerSpeedSource = rootView.findViewById(id);
            if (spinnerSpeedSource == null) {
                break missingId;
            }

            id = R.id.textView0;
            missingName = "textView0";
            TextView textView0 = rootView.findViewById(id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.textView14;
            missingName = "textView14";
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            missingName = "textView15";
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            missingName = "textView16";
            TextView textView16 = rootView.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            missingName = "textView17";
            TextView textView17 = rootView.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView20;
            missingName = "textView20";
            TextView textView20 = rootView.findViewById(id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView3;
            missingName = "textView3";
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so rootView must be that type. Any other root
            // fails here with ClassCastException, even when all twenty-two children were found.
            return new ActivityAiAdas5IoSetBinding((ConstraintLayout) rootView, btnExit, btnNext, btnPrevious,
                    btnSpinner, btnSpinnerLeftTurn, btnSpinnerRightTurn, btnSpinnerSignal, checkBox1, groupIo,
                    guideline, guideline7, spinnerLeftTrunIo, spinnerRightTrunIo, spinnerSignalType, spinnerSpeedSource,
                    textView0, textView14, textView15, textView16, textView17, textView20, textView3);
        }
        // Example: if btn_exit and btn_next resolve but btn_previous does not, missingName is
        // "btnPrevious" at the break. The message then reads "Missing required view with ID:
        // btnPrevious", and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
