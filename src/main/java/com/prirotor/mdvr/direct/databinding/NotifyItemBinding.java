/*
 * Binds the notify_item layout, a LinearLayout root holding two Buttons, two ProgressBars, an
 * ImageView and four TextViews, each kept in a public final field. inflate inflates the layout and
 * forwards the root to bind; bind resolves the nine children by resource ID in a fixed order and
 * either constructs the instance with all of them or throws naming the first absent one. The
 * fields point into one view tree, so each inflated view needs its own bind call.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class NotifyItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button notifyCancel;

    /**
     * notifyCannelProgressbar and notifyProgressbar are both ProgressBars bound to different IDs;
     * the constructor and bind must keep them in the same positions or the two would be swapped
     * silently.
     */
    public final ProgressBar notifyCannelProgressbar;

    public final ImageView notifyIcon;

    public final TextView notifyMainTitle;

    public final Button notifyOk;

    public final TextView notifyProgress;

    public final ProgressBar notifyProgressbar;

    public final TextView notifySubTitle;

    public final TextView notifyTimestampTextview;

    private NotifyItemBinding(LinearLayout rootView, Button notifyCancel, ProgressBar notifyCannelProgressbar, ImageView notifyIcon, TextView notifyMainTitle, Button notifyOk, TextView notifyProgress, ProgressBar notifyProgressbar, TextView notifySubTitle, TextView notifyTimestampTextview) {
        this.rootView=rootView;
        this.notifyCancel=notifyCancel;
        this.notifyCannelProgressbar=notifyCannelProgressbar;
        this.notifyIcon=notifyIcon;
        this.notifyMainTitle=notifyMainTitle;
        this.notifyOk=notifyOk;
        this.notifyProgress=notifyProgress;
        this.notifyProgressbar=notifyProgressbar;
        this.notifySubTitle=notifySubTitle;
        this.notifyTimestampTextview=notifyTimestampTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): without a parent the root is neither attached nor
     * given layout parameters from one.
     */
    public static NotifyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    public static NotifyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; if attachToParent is true, addView attaches
        // the root, and parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.notify_item, parent, false);
        if (attachToParent) {
        parent.addView(root);
        };
        return bind(root);
    }

    public static NotifyItemBinding bind(View view) {
        int id;
        String missing;
        // The block exits at the first null lookup; e.g. a layout lacking notify_progressbar
        // reports "Missing required view with ID: notifyProgressbar" even if notify_sub_title is
        // also absent.
        missingId: {
        id=R.id.notify_cancel;
        Button notifyCancel = view.findViewById(id);
        if (notifyCancel==null) {
        missing = "notifyCancel";
        break missingId;
        }
        id=R.id.notify_cannel_progressbar;
        ProgressBar notifyCannelProgressbar = view.findViewById(id);
        if (notifyCannelProgressbar==null) {
        missing = "notifyCannelProgressbar";
        break missingId;
        }
        id=R.id.notify_icon;
        ImageView notifyIcon = view.findViewById(id);
        if (notifyIcon==null) {
        missing = "notifyIcon";
        break missingId;
        }
        id=R.id.notify_main_title;
        TextView notifyMainTitle = view.findViewById(id);
        if (notifyMainTitle==null) {
        missing = "notifyMainTitle";
        break missingId;
        }
        id=R.id.notify_ok;
        Button notifyOk = view.findViewById(id);
        if (notifyOk==null) {
        missing = "notifyOk";
        break missingId;
        }
        id=R.id.notify_progress;
        TextView notifyProgress = view.findViewById(id);
        if (notifyProgress==null) {
        missing = "notifyProgress";
        break missingId;
        }
        id=R.id.notify_progressbar;
        ProgressBar notifyProgressbar = view.findViewById(id);
        if (notifyProgressbar==null) {
        missing = "notifyProgressbar";
        break missingId;
        }
        id=R.id.notify_sub_title;
        TextView notifySubTitle = view.findViewById(id);
        if (notifySubTitle==null) {
        missing = "notifySubTitle";
        break missingId;
        }
        id=R.id.notify_timestamp_textview;
        TextView notifyTimestampTextview = view.findViewById(id);
        if (notifyTimestampTextview==null) {
        missing = "notifyTimestampTextview";
        break missingId;
        }
        // Only reached when all nine lookups returned a view; the cast throws ClassCastException
        // if the root is not a LinearLayout.
        return new NotifyItemBinding(((LinearLayout)view), notifyCancel, notifyCannelProgressbar, notifyIcon, notifyMainTitle, notifyOk, notifyProgress, notifyProgressbar, notifySubTitle, notifyTimestampTextview);
        }
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(missing));
    }
}
