/*
 * Shows a modal dialog that edits one SimpleBsdParam's height and three alarm-width fields, checks
 * them, and saves through the activity's SimpleBsdViewModel. newInstance puts the param in the
 * arguments bundle, onCreate reads it back into mEntity, and onCreateDialog inflates the layout,
 * binds the views with ButterKnife and fills in the current height. onStart gets the view model
 * shared with the host activity and observes its save result. OK writes the new height into the
 * view model's list at SIMPLE_BSD_CURRENT_DIRECTION and submits that list; result code 0 then
 * shows success and dismisses.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_simple;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;

public class SimpleBsdHeightDialog extends BaseDialogFragment {
    /**
     * Bundle key that newInstance writes the param under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * These view fields are set by the ButterKnife binding in onCreateDialog and set back to null
     * by unbind in onDestroyView, so they can be used only while the dialog view exists.
     */
    TextView mCommonTitle;
    Button mCommonOkBtn;
    Button mCommonCancelBtn;
    EditText mEditTextHeight2Ground;
    EditText mEditTextEarlyAlarmWidth;
    EditText mEditTextAlarmWidth;
    EditText mEditTextUrgentAlarmWidth;
    ProgressBar mLayoutLoading;
    Unbinder unbinder;
    /**
     * Fetched in onStart from the activity's ViewModelProviders scope, so it is the same instance
     * the host activity holds; onViewClicked depends on onStart having already run.
     */
    private SimpleBsdViewModel mViewModel;
    /**
     * The entry being edited, read back from the arguments; if no arguments were set it stays null
     * and the height field starts empty.
     */
    private SimpleBsdViewModel.SimpleBsdParam mEntity;

    public static SimpleBsdHeightDialog newInstance(SimpleBsdViewModel.SimpleBsdParam entity) {
        SimpleBsdHeightDialog fragment = new SimpleBsdHeightDialog();
        Bundle args = new Bundle();
        // Passing the entity through arguments lets it survive fragment re-creation, because the
        // framework restores arguments along with the fragment.
        args.putSerializable(ARG_PARAM1, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEntity = (SimpleBsdViewModel.SimpleBsdParam) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // With both cancel options off, neither back nor a touch outside closes the dialog; it
        // closes only through Cancel or a successful save.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_simple_bsd_height, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        if(null != mEntity) {
            // Concatenating with an empty string turns the int into its decimal text, e.g. 250
            // becomes "250".
            mEditTextHeight2Ground.setText(mEntity.getHeight() + "");
        }

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is two thirds of the screen in each direction, e.g. a 1920x1080 display gives
        // a 1280x720 dialog.
        params.width = width * 2 / 3;
        params.height = height * 2 / 3;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModel = ViewModelProviders.of(getActivity()).get(SimpleBsdViewModel.class);
        mViewModel.getLivedata_setBsdParamResult().observe(this, value -> {
            // Null is the cleared state, meaning no result is pending.
            if (value == null) {
                return;
            }
            if (value == 0) {
                Toast.makeText(getActivity(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                Toast.makeText(getActivity(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            // Clearing the value keeps a stored result from being delivered again to an observer
            // that is attached later.
            mViewModel.getLivedata_setBsdParamResult().setValue(null);//reset
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Both buttons are wired here by the view binding. On OK, the fields are checked in order and
     * the first failure shows the same toast: height must be 150 to 400 and each width 100 to 300,
     * bounds included. For example, a height of 149 or 401 is rejected and 150 passes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_cancel_btn:
                dismiss();
                break;
            case R.id.common_ok_btn:
                String height = mEditTextHeight2Ground.getText().toString();
                String earlyAlarm = mEditTextEarlyAlarmWidth.getText().toString();
                String alarm = mEditTextAlarmWidth.getText().toString();
                String urgentAlarm = mEditTextUrgentAlarmWidth.getText().toString();
                if (TextUtils.isEmpty(height)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(height) > 400 || Integer.parseInt(height) < 150) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(earlyAlarm)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(earlyAlarm) > 300 || Integer.parseInt(earlyAlarm) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(alarm)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(alarm) > 300 || Integer.parseInt(alarm) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(urgentAlarm)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(urgentAlarm) > 300 || Integer.parseInt(urgentAlarm) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows the spinner while the save request is pending.
                mLayoutLoading.setVisibility(View.VISIBLE);
                // The new height goes into mEntity, which then replaces the list slot at
                // SIMPLE_BSD_CURRENT_DIRECTION. The whole list is submitted, and the observer set
                // up in onStart receives the outcome.
                mEntity.setHeight(Integer.parseInt(height));
                mViewModel.getBsdList().set(Constant.SIMPLE_BSD_CURRENT_DIRECTION, mEntity);
                mViewModel.setSimpleBsdParam(mViewModel.getBsdList());
                break;
            default:
                break;
        }
    }
}
