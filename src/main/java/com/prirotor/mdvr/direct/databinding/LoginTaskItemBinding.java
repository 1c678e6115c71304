/*
 * Holds typed references to the views of the login_task_item layout, whose root is a LinearLayout
 * holding one FrameLayout and four TextViews. Both inflate overloads inflate the layout and end in
 * bind, while bind alone wraps a view that was inflated elsewhere. bind looks up each child by
 * resource ID and either returns an instance with every field set or throws, so callers never see
 * a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LoginTaskItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout flLoginUpload;

    public final TextView tvLoginTaskSch;

    public final TextView tvLoginTaskState;

    public final TextView tvLoginTaskTime;

    public final TextView tvLoginTaskUser;

    private LoginTaskItemBinding(LinearLayout rootView, FrameLayout flLoginUpload, TextView tvLoginTaskSch, TextView tvLoginTaskState, TextView tvLoginTaskTime, TextView tvLoginTaskUser) {
        this.rootView=rootView;
        this.flLoginUpload=flLoginUpload;
        this.tvLoginTaskSch=tvLoginTaskSch;
        this.tvLoginTaskState=tvLoginTaskState;
        this.tvLoginTaskTime=tvLoginTaskTime;
        this.tvLoginTaskUser=tvLoginTaskUser;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginTaskItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    public static LoginTaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does it, so a given parent only supplies
        // layout parameters, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.login_task_item, parent, false);
        if (attachToParent) {
        parent.addView(root);
        };
        return bind(root);
    }

    public static LoginTaskItemBinding bind(View view) {
        int id;
        String missing;
        // The labeled block is left at the first null lookup, so only the first absent view in
        // this order is reported, e.g. a layout without tv_login_task_state gives "Missing
        // required view with ID: tvLoginTaskState".
        missingId: {
        id=R.id.fl_login_upload;
        FrameLayout flLoginUpload = view.findViewById(id);
        if (flLoginUpload==null) {
        missing = "flLoginUpload";
        break missingId;
        }
        id=R.id.tv_login_task_sch;
        TextView tvLoginTaskSch = view.findViewById(id);
        if (tvLoginTaskSch==null) {
        missing = "tvLoginTaskSch";
        break missingId;
        }
        id=R.id.tv_login_task_state;
        TextView tvLoginTaskState = view.findViewById(id);
        if (tvLoginTaskState==null) {
        missing = "tvLoginTaskState";
        break missingId;
        }
        id=R.id.tv_login_task_time;
        TextView tvLoginTaskTime = view.findViewById(id);
        if (tvLoginTaskTime==null) {
        missing = "tvLoginTaskTime";
        break missingId;
        }
        id=R.id.tv_login_task_user;
        TextView tvLoginTaskUser = view.findViewById(id);
        if (tvLoginTaskUser==null) {
        missing = "tvLoginTaskUser";
        break missingId;
        }
        // The cast assumes the passed view is the layout's LinearLayout root; any other view type
        // throws ClassCastException here.
        return new LoginTaskItemBinding(((LinearLayout)view), flLoginUpload, tvLoginTaskSch, tvLoginTaskState, tvLoginTaskTime, tvLoginTaskUser);
        }
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(missing));
    }
}
