/*
 * Wraps the playback526_video_type_popup_widow layout in an object that holds its LinearLayout
 * root and four non-null child views. Both inflate methods end in bind, which looks each view up
 * by id in a fixed order. bind throws NullPointerException naming the first missing view, so a
 * returned instance never has an unset field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class Playback526VideoTypePopupWidowBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so the layout's root element must be one, or
     * ClassCastException follows the lookups.
     */
    private final LinearLayout rootView;

    public final TextView textView1;

    public final LinearLayout videoMainTypeLinearLayout;

    public final LinearLayout videoPhoneTypeLinearLayout;

    public final LinearLayout videoSubTypeLinearLayout;

    private Playback526VideoTypePopupWidowBinding(LinearLayout rootView, TextView textView1,
            LinearLayout videoMainTypeLinearLayout, LinearLayout videoPhoneTypeLinearLayout,
            LinearLayout videoSubTypeLinearLayout) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.videoMainTypeLinearLayout = videoMainTypeLinearLayout;
        this.videoPhoneTypeLinearLayout = videoPhoneTypeLinearLayout;
        this.videoSubTypeLinearLayout = videoSubTypeLinearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Playback526VideoTypePopupWidowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Playback526VideoTypePopupWidowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that the new view, not the parent, reaches bind; the
        // parent only shapes the layout parameters. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.playback526_video_type_popup_widow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only the new root, so same-id views elsewhere in the parent are ignored.
        return bind(root);
    }

    public static Playback526VideoTypePopupWidowBinding bind(View rootView) {
        // Name of the first required view that is missing from the layout
        String missingName;
        // Example: if textView1 is found but video_main_type_linearLayout is not, the break leaves
        // missingName as videoMainTypeLinearLayout, and the message ends with that name.
        missingId: {
            missingName = "textView1";
            TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
            if (textView1 == null) {
                break missingId;
            }

            missingName = "videoMainTypeLinearLayout";
            LinearLayout videoMainTypeLinearLayout = (LinearLayout) rootView.findViewById(R.id.video_main_type_linearLayout);
            if (videoMainTypeLinearLayout == null) {
                break missingId;
            }

            missingName = "videoPhoneTypeLinearLayout";
            LinearLayout videoPhoneTypeLinearLayout = (LinearLayout) rootView.findViewById(R.id.video_phone_type_linearLayout);
            if (videoPhoneTypeLinearLayout == null) {
                break missingId;
            }

            missingName = "videoSubTypeLinearLayout";
            LinearLayout videoSubTypeLinearLayout = (LinearLayout) rootView.findViewById(R.id.video_sub_type_linearLayout);
            if (videoSubTypeLinearLayout == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; the root is cast here.
            return new Playback526VideoTypePopupWidowBinding((LinearLayout) rootView, textView1, videoMainTypeLinearLayout,
                    videoPhoneTypeLinearLayout, videoSubTypeLinearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
