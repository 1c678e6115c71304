/*
 * Wraps the logout_dialog layout: a LinearLayout root with two inner LinearLayouts, two Buttons
 * and two TextViews, each exposed as a public final field set once in the private constructor.
 * Instances come only from bind, which the inflate overloads call after inflating. bind resolves
 * every child by resource ID and throws before construction if any is absent, and getRoot returns
 * the root.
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

public final class LogoutDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout commonBtnLayout;

    public final Button commonCancelBtn;

    public final TextView commonContent;

    public final Button commonOkBtn;

    public final TextView commonTitle;

    public final LinearLayout commonTitleLayout;

    /**
     * The constructor is private, so every instance passes through the null checks in bind.
     */
    private LogoutDialogBinding(LinearLayout rootView, LinearLayout commonBtnLayout, Button commonCancelBtn, TextView commonContent, Button commonOkBtn, TextView commonTitle, LinearLayout commonTitleLayout) {
        this.rootView=rootView;
        this.commonBtnLayout=commonBtnLayout;
        this.commonCancelBtn=commonCancelBtn;
        this.commonContent=commonContent;
        this.commonOkBtn=commonOkBtn;
        this.commonTitle=commonTitle;
        this.commonTitleLayout=commonTitleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LogoutDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    public static LogoutDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept out of the inflate call and applied by addView instead; with a
        // parent the root still gets that parent's layout parameters, and with true but no parent
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.logout_dialog, parent, false);
        if (attachToParent) {
        parent.addView(root);
        };
        return bind(root);
    }

    public static LogoutDialogBinding bind(View view) {
        int id;
        String missing;
        // Children are looked up in declaration order and the block exits at the first miss,
        // carrying that field's name in missing; later views are not checked.
        missingId: {
        id=R.id.common_btn_layout;
        LinearLayout commonBtnLayout = view.findViewById(id);
        if (commonBtnLayout==null) {
        missing = "commonBtnLayout";
        break missingId;
        }
        // This ID is an R.id field rather than a literal number, so it will follow the
        // resource if IDs are regenerated.
        id=R.id.common_cancel_btn;
        Button commonCancelBtn = view.findViewById(id);
        if (commonCancelBtn==null) {
        missing = "commonCancelBtn";
        break missingId;
        }
        id=R.id.common_content;
        TextView commonContent = view.findViewById(id);
        if (commonContent==null) {
        missing = "commonContent";
        break missingId;
        }
        // Also an R.id field, with the same independence from the current resource numbering
        // as the cancel button's.
        id=R.id.common_ok_btn;
        Button commonOkBtn = view.findViewById(id);
        if (commonOkBtn==null) {
        missing = "commonOkBtn";
        break missingId;
        }
        id=R.id.common_title;
        TextView commonTitle = view.findViewById(id);
        if (commonTitle==null) {
        missing = "commonTitle";
        break missingId;
        }
        id=R.id.common_title_layout;
        LinearLayout commonTitleLayout = view.findViewById(id);
        if (commonTitleLayout==null) {
        missing = "commonTitleLayout";
        break missingId;
        }
        // Reached only when all six lookups succeeded; the cast requires the root itself to be a
        // LinearLayout, else ClassCastException.
        return new LogoutDialogBinding(((LinearLayout)view), commonBtnLayout, commonCancelBtn, commonContent, commonOkBtn, commonTitle, commonTitleLayout);
        }
        String s = "Missing required view with ID: ";
        // Only reachable through a break, so missing is always assigned here; a layout lacking
        // common_ok_btn, for instance, yields "Missing required view with ID: commonOkBtn".
        throw new NullPointerException(s.concat(missing));
    }
}
