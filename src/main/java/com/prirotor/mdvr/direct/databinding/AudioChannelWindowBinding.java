/*
 * Binds the audio_channel_window layout through its ScrollView root alone. No child views are
 * resolved, so callers reach the content through getRoot.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;

import com.prirotor.mdvr.direct.R;

public final class AudioChannelWindowBinding implements ViewBinding {
    private final ScrollView rootView;

    private AudioChannelWindowBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AudioChannelWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioChannelWindowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_channel_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup would dereference rootView here, so this check supplies the null failure
     * itself, with the message "rootView".
     */
    public static AudioChannelWindowBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ScrollView throws ClassCastException here.
        return new AudioChannelWindowBinding((ScrollView) rootView);
    }
}
