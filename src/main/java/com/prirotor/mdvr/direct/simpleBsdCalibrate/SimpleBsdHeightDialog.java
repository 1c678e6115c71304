/*
 * Lets the user edit the simple BSD mounting height for one direction, validate it together with
 * three alarm widths, and save it through the activity's SimpleBsdViewModel. newInstance stores
 * the parameter entry in the fragment arguments, and onCreate reads it back into mEntity.
 * onCreateDialog builds the dialog, binds the views and pre-fills the height. On OK, onViewClicked
 * writes the height into the entry, puts the entry into the view model's list and sends the whole
 * list. The save result comes back through the LiveData observed in onStart, which either closes
 * the dialog or keeps it open after a failure toast.
 */
package com.prirotor.mdvr.direct.simpleBsdCalibrate;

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

/**
 * Dialog for editing the simple BSD mounting height and alarm widths.
 */
public class SimpleBsdHeightDialog extends BaseDialogFragment {

    /**
     * Bundle key under which newInstance stores the serialized parameter entry and onCreate reads
     * it back.
     */
    private static final String ARG_PARAM1 = "param1";
    Unbinder unbinder;

    TextView mCommonTitle;
    Button mCommonOkBtn;
    Button mCommonCancelBtn;
    EditText mEditTextHeight2Ground;

    EditText mEditTextEarlyAlarmWidth;
    EditText mEditTextAlarmWidth;
    EditText mEditTextUrgentAlarmWidth;
    ProgressBar mLayoutLoading;

    private SimpleBsdViewModel mViewModel;
    /**
     * Entry restored from the arguments; onViewClicked overwrites its height and stores it back
     * into the view model's list.
     */
    private SimpleBsdViewModel.SimpleBsdParam mEntity;

    public SimpleBsdHeightDialog() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SimpleBsdHeightDialog.
     */
    public static SimpleBsdHeightDialog newInstance(SimpleBsdViewModel.SimpleBsdParam entity) {
        // Passing the entry through the arguments rather than a field lets the framework restore
        // it when it recreates the fragment.
        SimpleBsdHeightDialog fragment = new SimpleBsdHeightDialog();
        Bundle args = new Bundle();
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
        // The dialog cannot be closed by touching outside it or by pressing back, so only the OK
        // and Cancel buttons close it.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_simple_bsd_height, null);

        // The layout is inflated here and not in onCreateView, so the views are bound here;
        // onDestroyView releases them through the unbinder.
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);
        if (mEntity != null) {
            // Concatenating with "" turns the int into text; passing a bare int to setText would
            // select the overload that treats it as a string resource id.
            mEditTextHeight2Ground.setText("" + mEntity.getHeight());
        }

        // set the width and height based on the screen size.
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer arithmetic multiplies before dividing, so a 1080x1920 display gives a 720x1280
        // dialog, and the cast changes nothing.
        layoutParams.width = (int) (displayWidth * 2/3);
        layoutParams.height = (int) (displayHeight * 2/3);
        dialog.getWindow().setAttributes(layoutParams);

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Scoped to the activity, so this is the same view model instance that the hosting
        // activity and its other fragments get.
        mViewModel = ViewModelProviders.of(getActivity()).get(SimpleBsdViewModel.class);
        // A result of 0 means the save succeeded: a toast is shown and the dialog is dismissed.
        // Any other non-null value shows a failure toast and leaves the dialog open so the user
        // can retry.
        mViewModel.getLivedata_setBsdParamResult().observe(this, integer -> {
            if (integer == null) return;
            if (integer == 0) {
                Toast.makeText(getActivity(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                Toast.makeText(getActivity(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            // Clearing the value stops a stored result from being delivered again when the
            // observer is attached next time; the null check above skips the delivery caused by
            // this reset.
            mViewModel.getLivedata_setBsdParamResult().setValue(null);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the generated binding for both buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_cancel_btn:
                dismiss();
                break;
            case R.id.common_ok_btn:
                String height = mEditTextHeight2Ground.getText().toString();
                String earlyAlarmWidth = mEditTextEarlyAlarmWidth.getText().toString();
                String alarmWidth = mEditTextAlarmWidth.getText().toString();
                String urgentAlarmWidth = mEditTextUrgentAlarmWidth.getText().toString();
                // Accepted ranges are inclusive: the height must be 150 to 400, so 400 passes and
                // 401 is rejected, and each width must be 100 to 300. The first field that is
                // empty or out of range shows a toast and stops the save.
                if (TextUtils.isEmpty(height)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.parseInt(height) > 400 || Integer.parseInt(height) < 150) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(earlyAlarmWidth)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.parseInt(earlyAlarmWidth) > 300 || Integer.parseInt(earlyAlarmWidth) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(alarmWidth)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.parseInt(alarmWidth) > 300 || Integer.parseInt(alarmWidth) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(urgentAlarmWidth)) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.parseInt(urgentAlarmWidth) > 300 || Integer.parseInt(urgentAlarmWidth) < 100) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The loading indicator is shown before the asynchronous save. Its result is
                // handled by the observer registered in onStart.
                mLayoutLoading.setVisibility(View.VISIBLE);

                // Of the four values entered, only the height is written into the entry.
                mEntity.setHeight((Integer.parseInt(height)));

                // Replaces the entry at the current-direction index and sends the whole list, so
                // the other directions' entries are sent unchanged.
                mViewModel.getBsdList().set(Constant.SIMPLE_BSD_CURRENT_DIRECTION, mEntity);
                mViewModel.setSimpleBsdParam(mViewModel.getBsdList());
                break;
        }
    }

}
