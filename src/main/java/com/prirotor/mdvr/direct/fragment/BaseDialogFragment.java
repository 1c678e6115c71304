/*
 * Base dialog fragment that rescales screen density on create, logs and swallows failures from
 * show, and gives subclasses in this package EventBus registration that is guarded against repeat
 * calls.
 */
package com.prirotor.mdvr.direct.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.symetia.ibase.LogManager;
import com.symetia.ibase.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setCustomDensityByLongEdge(getActivity(), getActivity().getApplication());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier attachment of this fragment before showing it; if either step
            // throws, the exception is only logged and the dialog does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            LogManager.d("show", e.getLocalizedMessage());
        }
    }

    /**
     * EventBus throws when the same object registers twice, so this check lets callers call the
     * method more than once.
     */
    void registerEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }

        EventBus.getDefault().register(this);
    }

    void unRegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }
}
