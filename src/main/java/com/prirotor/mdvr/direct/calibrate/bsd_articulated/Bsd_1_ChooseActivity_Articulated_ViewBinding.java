/*
 * Binds the articulated BSD chooser activity to its layout. It finds six required buttons under a
 * root view, stores each in the activity's matching field and attaches a debounced click listener
 * that forwards to the activity's onViewClicked. Each button view is also remembered here, because
 * unbind clears the activity's fields first and then needs these references to remove the
 * listeners. The binding holds the activity until unbind, which can run only once.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_articulated;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Bsd_1_ChooseActivity_Articulated_ViewBinding implements Unbinder {
    private Bsd_1_ChooseActivity_Articulated target;

    private View viewExit;
    private View viewPrevious;
    private View viewLeft;
    private View viewRight;
    private View viewLeft2;
    private View viewRight2;

    public Bsd_1_ChooseActivity_Articulated_ViewBinding(Bsd_1_ChooseActivity_Articulated target) {
        // With the decor view as root, lookups search the whole window, so the activity's layout
        // must already be inflated into it.
        this(target, target.getWindow().getDecorView());
    }

    public Bsd_1_ChooseActivity_Articulated_ViewBinding(final Bsd_1_ChooseActivity_Articulated target, View source) {
        this.target = target;

        // The description string is used only in the exception message when the id is missing or
        // the cast fails, naming both the field and the handler it was meant for.
        View view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
        target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All six listeners call the same method, and onViewClicked tells them apart by the id of
        // the view passed in, so these ids must match the cases there.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids with a _2 suffix are the ones onViewClicked maps to the second left and right
        // direction constants.
        view = Utils.findRequiredView(source, R.id.btn_left_2, "field 'mBtnLeft2' and method 'onViewClicked'");
        target.mBtnLeft2 = Utils.castView(view, R.id.btn_left_2, "field 'mBtnLeft2'", Button.class);
        viewLeft2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right_2, "field 'mBtnRight2' and method 'onViewClicked'");
        target.mBtnRight2 = Utils.castView(view, R.id.btn_right_2, "field 'mBtnRight2'", Button.class);
        viewRight2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        Bsd_1_ChooseActivity_Articulated target = this.target;
        // A second unbind throws IllegalStateException because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnExit = null;
        target.mBtnPrevious = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mBtnLeft2 = null;
        target.mBtnRight2 = null;

        // Removing each listener breaks the link from the view back to the activity captured by
        // the anonymous listener.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewLeft2.setOnClickListener(null);
        viewLeft2 = null;
        viewRight2.setOnClickListener(null);
        viewRight2 = null;

    }
}
