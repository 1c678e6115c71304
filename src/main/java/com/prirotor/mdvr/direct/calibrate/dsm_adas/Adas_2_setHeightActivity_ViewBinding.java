/*
 * Connects the height activity's view fields to the views in its layout and routes clicks on exit,
 * previous, next, example and the LDW sensitivity button to onViewClicked. The two-argument
 * constructor does every lookup against one root view. unbind later nulls those fields, detaches
 * the listeners it attached, and can run only once per binding.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_2_setHeightActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private Adas_2_setHeightActivity target;

    /**
     * Each view that gets a click listener is kept so unbind can remove that listener.
     * view2131230951 holds the LDW sensitivity button, which has no field in the activity.
     */
    private View view2131230866;
    private View view2131230913;
    private View view2131230890;
    private View view2131230864;
    private View view2131230951;

    @UiThread
    public Adas_2_setHeightActivity_ViewBinding(Adas_2_setHeightActivity target) {
        // Uses the window's decor view as the root, so each id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Adas_2_setHeightActivity_ViewBinding(final Adas_2_setHeightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the given description when the id is
        // absent, and castView checks that the view is a Button. A layout that lacks these views
        // therefore fails at binding time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        view2131230866 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on Next reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
        target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and type-checked before being assigned.
        target.mEditTextHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'mEditTextHeight'", EditText.class);
        target.mEditTextMargin = Utils.findRequiredViewAsType(source, R.id.text_margin, "field 'mEditTextMargin'", EditText.class);
        target.mEditTextWidth = Utils.findRequiredViewAsType(source, R.id.text_width, "field 'mEditTextWidth'", EditText.class);
        target.mEditTextHeadLength = Utils.findRequiredViewAsType(source, R.id.text_head_length, "field 'mEditTextHeadLength'", EditText.class);
        target.mRadioButtonCM = Utils.findRequiredViewAsType(source, R.id.checkBox_cm, "field 'mRadioButtonCM'", RadioButton.class);
        target.mRadioButtonInch = Utils.findRequiredViewAsType(source, R.id.checkBox_inch, "field 'mRadioButtonInch'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_adas_unit, "field 'mRadioGroup'", RadioGroup.class);
        target.mTextViewRange = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'mTextViewRange'", TextView.class);
        target.mTextViewRangeLeftDistnece = Utils.findRequiredViewAsType(source, R.id.text_range_left_distence, "field 'mTextViewRangeLeftDistnece'", TextView.class);
        target.mTextViewRangeCarWidth = Utils.findRequiredViewAsType(source, R.id.text_range_car_width, "field 'mTextViewRangeCarWidth'", TextView.class);
        target.mTextViewRangeHeadLength = Utils.findRequiredViewAsType(source, R.id.text_range_head_length, "field 'mTextViewRangeHeadLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_eg, "field 'mButtonEg' and method 'onViewClicked'");
        target.mButtonEg = Utils.castView(view, R.id.btn_eg, "field 'mButtonEg'", Button.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGroupPosition = Utils.findRequiredViewAsType(source, R.id.group_adas_position, "field 'mGroupPosition'", Group.class);
        target.mRadioButtonForward = Utils.findRequiredViewAsType(source, R.id.checkBox_forward, "field 'mRadioButtonForward'", RadioButton.class);
        target.mRadioButtonBackward = Utils.findRequiredViewAsType(source, R.id.checkBox_backwoard, "field 'mRadioButtonBackward'", RadioButton.class);
        target.imageEg = Utils.findRequiredViewAsType(source, R.id.imageEg, "field 'imageEg'", ImageView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
        target.mGroupLdw = Utils.findRequiredViewAsType(source, R.id.group_ldw, "field 'mGroupLdw'", Group.class);
        // Only a listener is attached here; the view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_spinner_ldw_sensitivity, "method 'onViewClicked'");
        view2131230951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Adas_2_setHeightActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding no longer holds the activity.
        this.target = null;

        // Nulling the fields releases the views. After this, any use of them in the activity
        // throws NullPointerException.
        target.mBtnExit = null;
        target.mBtnPrevious = null;
        target.mBtnNext = null;
        target.mEditTextHeight = null;
        target.mEditTextMargin = null;
        target.mEditTextWidth = null;
        target.mEditTextHeadLength = null;
        target.mRadioButtonCM = null;
        target.mRadioButtonInch = null;
        target.mRadioGroup = null;
        target.mTextViewRange = null;
        target.mTextViewRangeLeftDistnece = null;
        target.mTextViewRangeCarWidth = null;
        target.mTextViewRangeHeadLength = null;
        target.mButtonEg = null;
        target.mGroupPosition = null;
        target.mRadioButtonForward = null;
        target.mRadioButtonBackward = null;
        target.imageEg = null;
        target.mSpinner = null;
        target.mGroupLdw = null;

        // Removing each stored view's listener means the views no longer reach the activity
        // through these click handlers.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230951.setOnClickListener(null);
        view2131230951 = null;
    }
}
