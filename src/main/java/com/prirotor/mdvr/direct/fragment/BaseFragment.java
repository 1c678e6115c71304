package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetia.ibase.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates {@link #bindLayout()}, binds its ButterKnife views, then
 * calls {@link #initViews(View...)} and {@link #doBusiness(Context)}. A fragment that builds its own
 * view overrides onCreateView and leaves bindLayout at 0.
 */
public class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    /** The layout this fragment shows, or 0 when the subclass inflates its own view. */
    public int bindLayout() {
        return 0;
    }

    /** Called with the inflated root view once it is bound. */
    public void initViews(View... views) {
    }

    /** Called after initViews, with the host activity as context. */
    public void doBusiness(Context mContext) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = bindLayout();
        // With layout 0, Fragment's own onCreateView is used, which gives no view unless
        // overridden. Nothing is bound, and initViews and doBusiness are not called.
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout, container, false);
        // Bind before initViews so the ButterKnife fields are set when it runs.
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view);
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when bindLayout was 0. Unbinding clears the bound views so the destroyed view is
        // not held.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** Hides the host activity's progress dialog. */
    public void dismissProgress() {
        // Does nothing when detached (getActivity null) or when the host is another kind of
        // activity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }

    protected void registerEventBus() {
        // EventBus throws when an object registers twice, so check first; a second call is a
        // no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    protected void unRegisterEventBus() {
        // The check makes a second call a no-op.
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }
}
