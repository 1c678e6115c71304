/*
 * Shows a fixed-size, non-cancelable dialog for editing the mounting parameters of the P2 unit
 * whose IP arrives in the fragment arguments. The parameter bean (mP2Bean) lives in an
 * activity-scoped P2InputParamViewModel: onStart asks it to load the bean, and the observer on
 * livedata_p2ParamGetted copies the bean into the text fields and the spinner. The OK button
 * validates the fields with checkContent, writes them back into mP2Bean and calls saveImgData. The
 * livedata_saveP2dataSuccess observer then posts an EventBus event and dismisses the dialog. The
 * back key and the cancel button both go through cancelCheck, which may ask for confirmation
 * first, and the image-center field group is shown only while the spinner is at a nonzero
 * position.
 */
package com.prirotor.mdvr.direct.p2common;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog for entering the P2 installation parameters.
 */
public class DialogFragmentP2Param extends BaseDialogFragment {
    String mP2Ip;
    Unbinder unbinder;
    TextView mCommonTitle;
    Button mCommonOkBtn;
    Button mCommonCancelBtn;
    EditText mEditTextHeight2Ground;
    EditText mEditTextDistance2DoorEdge;
    EditText mEditTextDistance2LeftDoor;
    EditText mEditTextDistance2RightDoor;
    Spinner mSpinner;
    ImageButton mBtnSpinner;
    EditText mEditTextDistance2ImageCenter;
    Group mGroupP2DistanceToImageCenter;
    ConstraintLayout mCommonTitleLayout;
    ProgressBar mProgressBar;

    P2InputParamViewModel mViewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The IP read here is what onStart hands to getP2Param every time the dialog starts.
        mP2Ip = getArguments().getString(P2Global.P2_IP);
        Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View ll_root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_p2_param_dialog, null);

        // Binding has to come before any use of the view fields below, which are null until it
        // runs; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, ll_root);
        dialog.setContentView(ll_root);
        // With cancelling off, a back press is not handled by the dialog itself, so the key
        // listener below can send it through cancelCheck instead.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sizes come from the whole display; for example a 1920x1080 display gives a window 1280
        // wide and 945 tall.
        lp.width = width * 2 / 3;
        lp.height = height * 7 / 8;
        dialog.getWindow().setAttributes(lp);
        // Spinner positions 0 to 2 follow this array order, and the selected position is what gets
        // stored as setupHorizontal.
        String[] direction = new String[]{
                getString(R.string.p2_direction_item1), getString(R.string.p2_direction_item2), getString(R.string.p2_direction_item3)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_textview, direction);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 needs no image-center distance, so its field group is hidden; the
                // other positions require it.
                if (position == 0) {
                    mGroupP2DistanceToImageCenter.setVisibility(View.GONE);
                } else {
                    mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Scoping to the activity means mP2Bean and the LiveData fields outlive this dialog and
        // are shared with anything else using the activity's provider.
        mViewModel = ViewModelProviders.of(getActivity()).get(P2InputParamViewModel.class);

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() keyevent" + i + " " + keyEvent.toString());
            // A back press delivers both ACTION_DOWN and ACTION_UP; acting only on UP runs
            // cancelCheck once per press, and returning true consumes that event.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                cancelCheck();
                return true;
            } else
                return false;
        });
        // The emitted value is ignored; the fields are filled from mP2Bean, so nothing is shown if
        // the bean is still null when the value arrives.
        mViewModel.livedata_p2ParamGetted.observe(this, p2Param -> {
            mProgressBar.setVisibility(View.GONE);

            if (mViewModel.mP2Bean != null) {
                mEditTextHeight2Ground.setText(mViewModel.mP2Bean.getSetupHeight() + "");
                mEditTextDistance2DoorEdge.setText(mViewModel.mP2Bean.getDistanceToDoorEdge() + "");
                mEditTextDistance2LeftDoor.setText(mViewModel.mP2Bean.getDistanceToLeftDoor() + "");
                mEditTextDistance2RightDoor.setText(mViewModel.mP2Bean.getDistanceToRightDoor() + "");
                mEditTextDistance2ImageCenter.setText(mViewModel.mP2Bean.getDistanceToImageCenter() + "");
                int setupHorizontal = mViewModel.mP2Bean.getSetupHorizontal();
                // Only positions 0 to 2 exist, so a larger stored value leaves the spinner where
                // it was but still shows the image-center group.
                if (setupHorizontal < 3)
                    mSpinner.setSelection(setupHorizontal);
                if (setupHorizontal == 0) {
                    mGroupP2DistanceToImageCenter.setVisibility(View.GONE);
                } else {
                    mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);
                }
            }
        });
        KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() ");
        // A fresh LiveData replaces the old one, so a success value set for an earlier dialog is
        // not replayed to this new observer.
        mViewModel.livedata_saveP2dataSuccess = new MutableLiveData<>();
        mViewModel.livedata_saveP2dataSuccess.observe(this, message -> {
            KLog.e("ai", "DialogFragmentP2Param.onViewCreated() ");
            mProgressBar.setVisibility(View.GONE);
            // Removing the observer before posting and dismissing makes each save produce at most
            // one event and one dismiss.
            mViewModel.livedata_saveP2dataSuccess.removeObservers(DialogFragmentP2Param.this);
            EventBus.getDefault().post(new MessageEvent.P2DialogInputParamSaved());
            this.dismiss();
        });
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so each load result that reaches the observer overwrites
        // whatever is currently in the fields; the spinner stays visible until that observer hides
        // it.
        mViewModel.getP2Param(mP2Ip);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no code may touch them after this point.
        unbinder.unbind();
    }

    /**
     * Called by the binding class for the OK, cancel and spinner-arrow buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_spinner:

                // The image button only opens the spinner's own dropdown.
                mSpinner.performClick();
                break;
            case R.id.common_cancel_btn:
                cancelCheck();

                break;
            case R.id.common_ok_btn:
                // checkContent runs before the bean check because it also puts error markers on
                // invalid fields, which the user should see even if the save is then skipped.
                boolean contentNotNull = checkContent();
                String s_height = mEditTextHeight2Ground.getText().toString();
                String s_doorEdge = mEditTextDistance2DoorEdge.getText().toString();
                String s_leftDoor = mEditTextDistance2LeftDoor.getText().toString();
                String s_rightDoor = mEditTextDistance2RightDoor.getText().toString();
                String s_imgCenter = mEditTextDistance2ImageCenter.getText().toString();
                int selectedItemPosition = mSpinner.getSelectedItemPosition();
                if (!contentNotNull || mViewModel.mP2Bean == null)
                    return;
                // Parsing is safe here only because validation has already rejected empty fields;
                // the bean has been checked as loaded above.
                mViewModel.mP2Bean.setSetupHeight(Integer.parseInt(s_height));
                mViewModel.mP2Bean.setDistanceToDoorEdge(Integer.parseInt(s_doorEdge));
                mViewModel.mP2Bean.setDistanceToLeftDoor(Integer.parseInt(s_leftDoor));
                mViewModel.mP2Bean.setDistanceToRightDoor(Integer.parseInt(s_rightDoor));
                // At position 0 the image-center value in the bean is left as it was loaded, not
                // taken from the hidden field.
                if (mSpinner.getSelectedItemPosition() != 0)
                    mViewModel.mP2Bean.setDistanceToImageCenter(Integer.parseInt(s_imgCenter));
                // The calibration type is always reset to 0 on save.
                mViewModel.mP2Bean.setCalibrationType(0);
                mViewModel.mP2Bean.setSetupHorizontal(mSpinner.getSelectedItemPosition());
                mViewModel.mP2Bean.setCalibrationType(0);
                // The progress bar stays up until the save-success observer hides it.
                mViewModel.saveImgData(mViewModel.p2IP, mViewModel.mP2Bean, 0);
                mProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Asks for confirmation only when every field is filled and at least one differs from the
     * loaded bean; with any empty field or no loaded bean the dialog closes without asking.
     */
    private void cancelCheck() {
        String s_height = mEditTextHeight2Ground.getText().toString();
        String s_doorEdge = mEditTextDistance2DoorEdge.getText().toString();
        String s_leftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String s_rightDoor = mEditTextDistance2RightDoor.getText().toString();
        String s_imgCenter = mEditTextDistance2ImageCenter.getText().toString();
        int selectedItemPosition = mSpinner.getSelectedItemPosition();
        if (mViewModel.mP2Bean != null && !TextUtils.isEmpty(s_height) && !TextUtils.isEmpty(s_doorEdge)
                && !TextUtils.isEmpty(s_leftDoor)
                && !TextUtils.isEmpty(s_rightDoor) && !TextUtils.isEmpty(s_imgCenter)) {
            // The spinner position is compared with setupHorizontal as well; for example, with
            // height "220" and a bean height of 220 and every other value equal, the dialog closes
            // at once.
            if (Integer.parseInt(s_height) != mViewModel.mP2Bean.getSetupHeight()
                    || Integer.parseInt(s_doorEdge) != mViewModel.mP2Bean.getDistanceToDoorEdge()
                    || Integer.parseInt(s_leftDoor) != mViewModel.mP2Bean.getDistanceToLeftDoor()
                    || Integer.parseInt(s_rightDoor) != mViewModel.mP2Bean.getDistanceToRightDoor()
                    || mSpinner.getSelectedItemPosition() != mViewModel.mP2Bean.getSetupHorizontal()
                    || Integer.parseInt(s_imgCenter) != mViewModel.mP2Bean.getDistanceToImageCenter()) {
                FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(true);
                fragmentCommonDialog.setTitle(getString(R.string.message));
                fragmentCommonDialog.setContent(getString(R.string.p2_param_cancel_tip));
                // Confirming closes the prompt and then this dialog; declining closes only the
                // prompt and keeps the edits.
                fragmentCommonDialog.setOnOKListener(() -> {
                    fragmentCommonDialog.dismiss();
                    calcel();
                });
                fragmentCommonDialog.setOnCancelListener(() -> {
                    fragmentCommonDialog.dismiss();
                });

                // Using the child fragment manager attaches the prompt to this dialog fragment
                // rather than to the activity.
                fragmentCommonDialog.show(getChildFragmentManager(), "cancel");
            } else
                dismiss();
        } else
            dismiss();
    }

    /**
     * The first pass marks each bad field with an error, and the second computes the result from
     * the same strings. Accepted ranges are height 200 to 240, door edge and left and right door 1
     * to 100, and image center 0 to 100 (checked only when the spinner is not at 0). For example,
     * height "199" gets the invalid_value error and makes the result false.
     */
    private boolean checkContent() {
        String s_height = mEditTextHeight2Ground.getText().toString();
        String s_doorEdge = mEditTextDistance2DoorEdge.getText().toString();
        String s_leftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String s_rightDoor = mEditTextDistance2RightDoor.getText().toString();
        String s_imgCenter = mEditTextDistance2ImageCenter.getText().toString();
        int selectedItemPosition = mSpinner.getSelectedItemPosition();

        if (TextUtils.isEmpty(s_height)) {
            mEditTextHeight2Ground.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(s_height) > 240 || Integer.parseInt(s_height) < 200) {
            mEditTextHeight2Ground.setError(getString(R.string.invalid_value));
        }

        if (TextUtils.isEmpty(s_doorEdge)) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(s_doorEdge) > 100 || Integer.parseInt(s_doorEdge) <= 0) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.invalid_value));
        }

        if (TextUtils.isEmpty(s_leftDoor)) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(s_leftDoor) > 100 || Integer.parseInt(s_leftDoor) <= 0) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.invalid_value));
        }

        if (TextUtils.isEmpty(s_rightDoor)) {
            mEditTextDistance2RightDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(s_rightDoor) > 100 || Integer.parseInt(s_rightDoor) <= 0) {
            mEditTextDistance2RightDoor.setError(getString(R.string.invalid_value));
        }
        // At position 0 the image-center field is hidden and not checked at all.
        if (selectedItemPosition == 0) {

        } else if (TextUtils.isEmpty(s_imgCenter)) {
            // The group is made visible so the error on the image-center field can be seen.
            mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);
            mEditTextDistance2ImageCenter.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(s_imgCenter) > 100 || Integer.parseInt(s_imgCenter) < 0) {
            mEditTextDistance2ImageCenter.setError(getString(R.string.invalid_value));
        }

        // Empty strings are rejected here, so the parsing in the return below only reaches
        // required fields that are non-empty.
        if (TextUtils.isEmpty(s_height) || TextUtils.isEmpty(s_doorEdge) ||
                TextUtils.isEmpty(s_leftDoor) || TextUtils.isEmpty(s_rightDoor) ||
                (selectedItemPosition == 0 ? false : TextUtils.isEmpty(s_imgCenter)))
            return false;
        return !((Integer.parseInt(s_height) > 240) || (Integer.parseInt(s_height) < 200) ||
                (Integer.parseInt(s_doorEdge) > 100) || (Integer.parseInt(s_doorEdge) <= 0) ||
                (Integer.parseInt(s_leftDoor) > 100) || (Integer.parseInt(s_leftDoor) <= 0) ||
                (Integer.parseInt(s_rightDoor) > 100) || (Integer.parseInt(s_rightDoor) <= 0) ||
                (selectedItemPosition == 0 ? false : (Integer.parseInt(s_imgCenter) > 100) || (Integer.parseInt(s_imgCenter) < 0)));
    }


    /**
     * Only dismisses this dialog; used by the confirmation's OK listener.
     */
    private void calcel() {
        this.dismiss();
    }
}
