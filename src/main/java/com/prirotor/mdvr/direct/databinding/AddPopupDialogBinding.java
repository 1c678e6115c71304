/*
 * Binds the add_popup_dialog layout to six typed fields under a LinearLayout root: two Buttons,
 * two TextViews and two LinearLayouts. Either inflate overload inflates the layout and passes the
 * root to bind, which resolves every field or throws on the first absent one, so a constructed
 * binding holds no null view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class AddPopupDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button cancel;

    public final LinearLayout commonBtnLayout;

    public final TextView commonTitle;

    public final LinearLayout commonTitleLayout;

    public final TextView content;

    public final Button save;

    private AddPopupDialogBinding(LinearLayout rootView, Button cancel,
            LinearLayout commonBtnLayout, TextView commonTitle,
            LinearLayout commonTitleLayout, TextView content, Button save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.commonBtnLayout = commonBtnLayout;
        this.commonTitle = commonTitle;
        this.commonTitleLayout = commonTitleLayout;
        this.content = content;
        this.save = save;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddPopupDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so the returned root is the dialog layout itself, then attaches it
     * manually. parent must be non-null whenever attachToParent is true.
     */
    public static AddPopupDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView fails at the first lookup with a plain NullPointerException. A view of the
     * wrong class under any of these ids throws ClassCastException at its assignment.
     */
    public static AddPopupDialogBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "cancel";
            Button cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            missingId = "commonBtnLayout";
            LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
            if (commonBtnLayout == null) {
                break missingId;
            }

            missingId = "commonTitle";
            TextView commonTitle = rootView.findViewById(R.id.common_title);
            if (commonTitle == null) {
                break missingId;
            }

            missingId = "commonTitleLayout";
            LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
            if (commonTitleLayout == null) {
                break missingId;
            }

            missingId = "content";
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "save";
            Button save = rootView.findViewById(R.id.save);
            if (save == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of add_popup_dialog is not a LinearLayout.
            return new AddPopupDialogBinding((LinearLayout) rootView, cancel, commonBtnLayout, commonTitle,
                    commonTitleLayout, content, save);
        }
        // The message uses the field name. For example, a missing common_title_layout is reported
        // as commonTitleLayout, and later lookups such as content and save are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
