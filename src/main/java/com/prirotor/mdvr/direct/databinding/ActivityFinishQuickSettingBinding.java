/*
 * Binds the activity_finish_quick_setting layout, a root ConstraintLayout with two buttons, two
 * EditTexts and two TextViews, to typed fields. The inflate overloads create the tree and hand it
 * to bind. bind resolves the six children by id in a fixed order and throws a NullPointerException
 * naming the first absent one, so a built instance has no null field.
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
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityFinishQuickSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final EditText editTextCarBid;

    @NonNull
    public final EditText editTextCarNum;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * editTextCarBid and editTextCarNum share a type, as do text1 and text2, so the argument order
     * in bind is the only thing keeping each pair apart.
     */
    private ActivityFinishQuickSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
                                              @NonNull Button btnPrevious, @NonNull EditText editTextCarBid,
                                              @NonNull EditText editTextCarNum, @NonNull TextView text1,
                                              @NonNull TextView text2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.editTextCarBid = editTextCarBid;
        this.editTextCarNum = editTextCarNum;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFinishQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML are not applied and the
        // tree is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinishQuickSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_finish_quick_setting, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFinishQuickSettingBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Every step writes its name to missingId and breaks to the throw on null. With only text1
        // absent, the four lookups before it pass and the message names text1.
        missingId: {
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

            missingId = "editTextCarBid";
            // The target type is EditText, so a different widget under editTextCarBid fails with a
            // ClassCastException here rather than being reported as missing.
            EditText editTextCarBid = rootView.findViewById(R.id.editTextCarBid);
            if (editTextCarBid == null) {
                break missingId;
            }

            missingId = "editTextCarNum";
            EditText editTextCarNum = rootView.findViewById(R.id.editTextCarNum);
            if (editTextCarNum == null) {
                break missingId;
            }

            missingId = "text1";
            TextView text1 = rootView.findViewById(R.id.text1);
            if (text1 == null) {
                break missingId;
            }

            missingId = "text2";
            TextView text2 = rootView.findViewById(R.id.text2);
            if (text2 == null) {
                break missingId;
            }

            // The cast requires the top node to be a ConstraintLayout; otherwise a
            // ClassCastException follows the successful lookups.
            return new ActivityFinishQuickSettingBinding((ConstraintLayout) rootView, btnNext,
                    btnPrevious, editTextCarBid, editTextCarNum, text1, text2);
        }
        // Reached only via break, so missingId names the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
