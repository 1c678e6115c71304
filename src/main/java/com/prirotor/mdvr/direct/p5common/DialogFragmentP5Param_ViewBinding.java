/*
 * Connects each bound field of DialogFragmentP5Param to its view in the given layout, in the form
 * ButterKnife uses, and sends clicks on the spinner, cancel and OK buttons to onViewClicked. The
 * fragment keeps this object as its Unbinder. unbind clears those fields and listeners so the
 * fragment holds no views after its view is destroyed.
 */
package com.prirotor.mdvr.direct.p5common;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class DialogFragmentP5Param_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null here and throws.
     */
    private DialogFragmentP5Param target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the target's own
     * fields have been cleared.
     */
    private View commonOkBtnView;
    private View commonCancelBtnView;
    private View btnSpinnerView;

    public DialogFragmentP5Param_ViewBinding(DialogFragmentP5Param target, View source) {
        this.target = target;
        // A view that is missing or of the wrong type makes binding throw, naming the field in the
        // message.
        target.mCommonTitle=Utils.findRequiredViewAsType(source,R.id.common_title,"field 'mCommonTitle'",TextView.class);
        View view=Utils.findRequiredView(source,R.id.common_ok_btn,"field 'mCommonOkBtn' and method 'onViewClicked'");
        target.mCommonOkBtn=Utils.castView(view,R.id.common_ok_btn,"field 'mCommonOkBtn'",Button.class);
        commonOkBtnView=view;
        // The ButterKnife debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so OK cannot start two saves from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view=Utils.findRequiredView(source,R.id.common_cancel_btn,"field 'mCommonCancelBtn' and method 'onViewClicked'");
        target.mCommonCancelBtn=Utils.castView(view,R.id.common_cancel_btn,"field 'mCommonCancelBtn'",Button.class);
        commonCancelBtnView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mEditTextHeight2Ground=Utils.findRequiredViewAsType(source,R.id.editText_height_2_ground,"field 'mEditTextHeight2Ground'", EditText.class);
        target.mEditTextDistance2DoorEdge=Utils.findRequiredViewAsType(source,R.id.editText_distance_2_door_edge,"field 'mEditTextDistance2DoorEdge'", EditText.class);
        target.mEditTextDistance2LeftDoor=Utils.findRequiredViewAsType(source,R.id.editText_distance_2_left_door,"field 'mEditTextDistance2LeftDoor'", EditText.class);
        target.mEditTextDistance2RightDoor=Utils.findRequiredViewAsType(source,R.id.editText_distance_2_right_door,"field 'mEditTextDistance2RightDoor'", EditText.class);
        target.mSpinner=Utils.findRequiredViewAsType(source,R.id.spinner,"field 'mSpinner'", Spinner.class);
        // The spinner button gets the same click routing as OK and cancel; onViewClicked tells the
        // three apart by view id.
        view=Utils.findRequiredView(source,R.id.btn_spinner,"field 'mBtnSpinner' and method 'onViewClicked'");
        target.mBtnSpinner=Utils.castView(view,R.id.btn_spinner,"field 'mBtnSpinner'",ImageButton.class);
        btnSpinnerView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mEditTextDistance2ImageCenter=Utils.findRequiredViewAsType(source,R.id.editText_distance_2_image_center,"field 'mEditTextDistance2ImageCenter'", EditText.class);
        target.mGroupP2DistanceToImageCenter=Utils.findRequiredViewAsType(source,R.id.group,"field 'mGroupP2DistanceToImageCenter'", Group.class);
        target.mCommonTitleLayout=Utils.findRequiredViewAsType(source,R.id.common_title_layout,"field 'mCommonTitleLayout'", ConstraintLayout.class);
        target.mProgressBar=Utils.findRequiredViewAsType(source,R.id.progress,"field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogFragmentP5Param t=target;
        // Guards against a second unbind.
        if (t==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        // Every field assigned in the constructor is cleared so the fragment keeps no references
        // to the destroyed view tree.
        t.mCommonTitle=null;
        t.mCommonOkBtn=null;
        t.mCommonCancelBtn=null;
        t.mEditTextHeight2Ground=null;
        t.mEditTextDistance2DoorEdge=null;
        t.mEditTextDistance2LeftDoor=null;
        t.mEditTextDistance2RightDoor=null;
        t.mSpinner=null;
        t.mBtnSpinner=null;
        t.mEditTextDistance2ImageCenter=null;
        t.mGroupP2DistanceToImageCenter=null;
        t.mCommonTitleLayout=null;
        t.mProgressBar=null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which point
        // back to the target.
        commonOkBtnView.setOnClickListener(null);
        commonOkBtnView=null;
        commonCancelBtnView.setOnClickListener(null);
        commonCancelBtnView=null;
        btnSpinnerView.setOnClickListener(null);
        btnSpinnerView=null;
    }
}
