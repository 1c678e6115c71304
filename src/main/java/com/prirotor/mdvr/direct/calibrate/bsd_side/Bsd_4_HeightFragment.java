/*
 * A dialog that asks for the BSD mirror's height above ground and its distance from the vehicle's
 * front, both in cm, and saves them for one side. The direction argument chooses the left or right
 * title and is passed to the save. The BSDCalibrationViewModel is taken from the host activity, so
 * its LiveData is shared with that activity. onStart registers observers for loaded data and the
 * save result. OK checks both fields before calling saveBSDHeight, and a result of 0 returns the
 * activity to home.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationActivity;
import com.prirotor.mdvr.direct.calibrate.bsd_side.BSDCalibrationViewModel;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;

public class Bsd_4_HeightFragment extends BaseDialogFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    Button mCommonOkBtn;
    ProgressBar mLayoutLoading;
    TextView mCommonTitle;
    EditText mEditTextHeight2Ground;
    EditText mEditTextDistance2Headstock;
    Button mCommonCancelBtn;

    Unbinder unbinder;
    /**
     * Defaults to 0 (left) when the fragment has no arguments.
     */
    private int mDirection = 0;

    public Bsd_4_HeightFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Bsd_4_HeightFragment.
     */
    public static Bsd_4_HeightFragment newInstance(int direction) {
        Bsd_4_HeightFragment fragment = new Bsd_4_HeightFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, direction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDirection = getArguments().getInt(ARG_PARAM1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // Touching outside the dialog or pressing back does not close it. Only the cancel button
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View container = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bsd_4__height, null);
        // Views are bound to the inflated container because this dialog builds its own content.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, container);
        mCommonTitle.setText(getString( mDirection == 0 ?R.string.left_bsd:R.string.right_bsd));
        dialog.setContentView(container);

        // Example: on a 1280×720 screen the dialog is 640×360.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogHeight = getResources().getDisplayMetrics().heightPixels;

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWidth / 2;
        layoutParams.height = dialogHeight / 2;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    private BSDCalibrationViewModel mViewModel;

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every show. This guard registers the observers only once, on the first
        // start.
        if (mViewModel != null) return;
        // Scoping the ViewModel to getActivity() makes this dialog share the instance, and its
        // LiveData, with BSDCalibrationActivity.
        mViewModel = ViewModelProviders.of(getActivity()).get(BSDCalibrationViewModel.class);
        mViewModel.getLivedata_getBsdData().observe(this, (result) -> {
            mLayoutLoading.setVisibility(View.GONE);
            // Concatenating with "" turns each loaded value into text for the field.
            mEditTextHeight2Ground.setText(""+result.getBsdHeight());
            mEditTextDistance2Headstock.setText(""+result.getDistence2CarHead());
        });
        mViewModel.getLivedata_saveBsdHeight().observe(this, (result) -> {
            mLayoutLoading.setVisibility(View.GONE);
            // On success the activity goes home and the completion toast uses the MyApp context
            // instead of the activity being left. Any other result keeps the dialog open with a
            // failure toast.
            if (result == 0) {
                if (getActivity() instanceof BSDCalibrationActivity) {
                    ((BSDCalibrationActivity) getActivity()).toHome(getActivity());
                    Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(getActivity(), getString(R.string.p2_preview_save_failed), Toast.LENGTH_SHORT).show();
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateDialog.
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_cancel_btn:
                dismiss();
                break;
            case R.id.common_ok_btn:
                String height = mEditTextHeight2Ground.getText().toString();
                String distance = mEditTextDistance2Headstock.getText().toString();

                // The checks run in order: height empty, height range, distance empty, distance
                // range. The first failure marks its field and returns without saving.
                if (TextUtils.isEmpty(height)) {
                    mEditTextHeight2Ground.setError(getString(R.string.setting_server_param_isEmpty));
                    return;
                }
                //车身外摆镜离地面高度范围在100cm～250cm之间
                if (Integer.parseInt(height) > 250 || Integer.parseInt(height) < 100 ) {
                    mEditTextHeight2Ground.setError(getString(R.string.invalid_value));
                    return;
                }
                if (TextUtils.isEmpty(distance)) {
                    mEditTextDistance2Headstock.setError(getString(R.string.setting_server_param_isEmpty));
                    return;
                }
                //距离车头距离范围在100cm～1700cm之间
                if (Integer.parseInt(distance) > 1700 || Integer.parseInt(distance) < 100){
                    mEditTextDistance2Headstock.setError(getString(R.string.invalid_value));
                    return;
                }
                // The spinner stays visible until the save result observer hides it.
                mLayoutLoading.setVisibility(View.VISIBLE);
                // Values are sent in cm together with the side this dialog was created for.
                mViewModel.saveBSDHeight(mDirection,Integer.parseInt(height),Integer.parseInt(distance));
                break;

        }
    }

}
