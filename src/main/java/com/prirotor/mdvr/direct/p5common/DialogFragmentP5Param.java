/*
 * A dialog for editing camera mounting parameters: five number fields and a three-item direction
 * spinner, loaded from and saved back through a ViewModel scoped to the activity. onCreateDialog
 * sizes the window, binds the views, sets up the spinner and back key, and registers two
 * observers. onStart asks the ViewModel for the stored values, and the load observer copies them
 * into the fields. OK runs checkContent, writes the fields into the cached entity and starts a
 * save; the save observer posts a true MessageEvent and dismisses. Cancel and back both go through
 * cancelCheck, which posts false and may ask for confirmation first.
 */
package com.prirotor.mdvr.direct.p5common;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;

public class DialogFragmentP5Param extends BaseDialogFragment {
    private Unbinder mUnbinder;
    /**
     * Taken from the activity scope in initViewModel, so it and its mP5dataEntity outlive this
     * dialog; the load, save and cancel paths all read that same entity.
     */
    private P5InputParamViewModel mViewModel;//用来缓存摄像头参数

    @BindView(R.id.common_title)
    TextView mCommonTitle;

    @BindView(R.id.common_title_layout)
    ConstraintLayout mCommonTitleLayout;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.editText_height_2_ground)
    EditText mEditTextHeight2Ground;

    @BindView(R.id.editText_distance_2_door_edge)
    EditText mEditTextDistance2DoorEdge;

    @BindView(R.id.editText_distance_2_left_door)
    EditText mEditTextDistance2LeftDoor;

    @BindView(R.id.editText_distance_2_right_door)
    EditText mEditTextDistance2RightDoor;

    @BindView(R.id.editText_distance_2_image_center)
    EditText mEditTextDistance2ImageCenter;

    @BindView(R.id.spinner)
    Spinner mSpinner;

    @BindView(R.id.btn_spinner)
    ImageButton mBtnSpinner;

    /**
     * Shown only when the spinner position is non-zero, the only case in which the image-center
     * distance is validated and saved.
     */
    @BindView(R.id.group)
    Group mGroupP2DistanceToImageCenter;

    @BindView(R.id.common_ok_btn)
    Button mCommonOkBtn;

    @BindView(R.id.common_cancel_btn)
    Button mCommonCancelBtn;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_p5_param_dialog, null);
        // Binding must happen before the spinner setup and listeners below use these fields; the
        // returned Unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The dialog cannot close by itself, so the back key is handled by the key listener below
        // and sent through cancelCheck.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The dialog is sized from the screen size; for example, 1920x1080 pixels gives a 1280x945
        // window (integer division).
        p.width = width * 2 / 3;
        p.height = height * 7 / 8;
        dialog.getWindow().setAttributes(p);

        // The position chosen here (0 to 2) is saved as the setup direction and compared against
        // the cached entity.
        String[] directions = new String[]{getString(R.string.p2_direction_item1), getString(R.string.p2_direction_item2),
                getString(R.string.p2_direction_item3)};
        mSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_textview, directions));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mGroupP2DistanceToImageCenter.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() keyevent" + keyCode + " " + event.toString());
            // Only ACTION_UP is handled, so one press calls cancelCheck once. Returning true
            // consumes the key, and every other key returns false.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//按下返回键
                cancelCheck();
                return true;
            } else {
                return false;
            }
        });

        // Observers are registered here, while the data request waits for onStart, so the load
        // result always finds an observer.
        initViewModel();
        initViews();
        return dialog;
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(P5InputParamViewModel.class);
        mViewModel.livedata_p5ParamGetted.observe(this, entity -> {
            // The progress bar is hidden even when no entity came back; the fields then keep
            // whatever they already show.
            mProgressBar.setVisibility(View.GONE);
            if (mViewModel.mP5dataEntity == null) {
                return;
            }
            mEditTextHeight2Ground.setText(String.valueOf(mViewModel.mP5dataEntity.getMinHeight()));
            mEditTextDistance2DoorEdge.setText(String.valueOf(mViewModel.mP5dataEntity.getDistanceToDoorEdge()));
            mEditTextDistance2LeftDoor.setText(String.valueOf(mViewModel.mP5dataEntity.getDistanceToLeftDoor()));
            mEditTextDistance2RightDoor.setText(String.valueOf(mViewModel.mP5dataEntity.getDistanceToRightDoor()));
            mEditTextDistance2ImageCenter.setText(String.valueOf(mViewModel.mP5dataEntity.getDistanceToImageCenter()));
            int direction = mViewModel.mP5dataEntity.getSetupDirection();
            // Only the three spinner indices are applied. A stored value of 3 or more leaves the
            // selection unchanged, but the line below still shows the image-center group.
            if (direction < 3) {
                mSpinner.setSelection(direction);
            }
            mGroupP2DistanceToImageCenter.setVisibility(direction == 0 ? View.GONE : View.VISIBLE);
        });

        KLog.e("ai", "DialogFragmentP5Param.onCreateDialog() ");
        // A new LiveData with no value replaces the one on the long-lived ViewModel. A result left
        // from an earlier dialog's save therefore cannot fire the observer as soon as it is
        // registered and dismiss this dialog.
        mViewModel.livedata_saveP5dataSuccess = new MutableLiveData<>();
        mViewModel.livedata_saveP5dataSuccess.observe(this, it -> {
            KLog.e("ai", "DialogFragmentP5Param.onViewCreated() ");
            mProgressBar.setVisibility(View.GONE);
            // Observers are removed after the first success, so one save produces one event and
            // one dismiss.
            mViewModel.livedata_saveP5dataSuccess.removeObservers(this);
            EventBus.getDefault().post(new MessageEvent.P5DialogInputParamSaved(true));
            dismiss();
        });
    }


    private void initViews() {
        // Every field gets the same leading-zero watcher. The ranges themselves are enforced on OK
        // by checkContent: 180–250 for the height, 1–100 for the distances, and 0–100 for the
        // image center.
        addTextChangedListener(mEditTextHeight2Ground, 180, 250);
        addTextChangedListener(mEditTextDistance2DoorEdge, 1, 100);
        addTextChangedListener(mEditTextDistance2LeftDoor, 1, 100);
        addTextChangedListener(mEditTextDistance2RightDoor, 1, 100);
        addTextChangedListener(mEditTextDistance2ImageCenter, 1, 100);
    }


    private void addTextChangedListener(EditText editText, int lowerLimit, int upperLimit) {
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the edit, so afterTextChanged can tell its own
            // setText apart from a real change.
            String before = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s.toString();
                // Stops the re-entry caused by setText below. Typing "05" replaces the text with
                // "0"; the watcher runs again with before "05" and after "0", and since "0" is one
                // character nothing more happens.
                if (after.equals(before)) return;
                if (TextUtils.isEmpty(after)) {
                    return;
                }
                // A multi-digit value with a leading zero, such as "012", collapses to "0" instead
                // of being stripped to "12".
                if (after.length() > 1 && after.startsWith("0")) {
                    editText.setText("0");
                }
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every start. The progress bar stays visible until the
        // livedata_p5ParamGetted observer hides it.
        mViewModel.getP5Param();
        mProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them once the view
        // is destroyed.
        mUnbinder.unbind();
    }


    @OnClick({R.id.btn_spinner, R.id.common_cancel_btn, R.id.common_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_spinner:
                // The image button only opens the spinner's dropdown.
                mSpinner.performClick();
                break;
            case R.id.common_cancel_btn:
                cancelCheck();
                break;
            case R.id.common_ok_btn:
                // checkContent marks every invalid field with an error before returning; nothing
                // is written unless all checks pass.
                boolean isInputValid = checkContent();
                String heightToGround = mEditTextHeight2Ground.getText().toString();
                String distanceToDoorEdge = mEditTextDistance2DoorEdge.getText().toString();
                String distanceToLeftDoor = mEditTextDistance2LeftDoor.getText().toString();
                String distanceToRightDoor = mEditTextDistance2RightDoor.getText().toString();
                String distanceToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
                if (!isInputValid) {
                    return;
                }
                int setupDirection = mSpinner.getSelectedItemPosition();
                // The values are written into the cached entity in place, so a load must have
                // produced a non-null mP5dataEntity before OK is pressed.
                mViewModel.mP5dataEntity.setMinHeight(Integer.parseInt(heightToGround));
                mViewModel.mP5dataEntity.setDistanceToDoorEdge(Integer.parseInt(distanceToDoorEdge));
                mViewModel.mP5dataEntity.setDistanceToLeftDoor(Integer.parseInt(distanceToLeftDoor));
                mViewModel.mP5dataEntity.setDistanceToRightDoor(Integer.parseInt(distanceToRightDoor));
                // For direction 0 the image-center field is ignored, and the entity keeps its
                // previous image-center value.
                if (setupDirection != 0) {
                    mViewModel.mP5dataEntity.setDistanceToImageCenter(Integer.parseInt(distanceToImageCenter));
                }
                // Every save forces calibration type 0 and detection drawing enabled (1), whatever
                // the entity held before.
                mViewModel.mP5dataEntity.setCalibrationType(0);
                mViewModel.mP5dataEntity.setSetupDirection(setupDirection);
                mViewModel.mP5dataEntity.setDetectionDrawEnable(1);
                // The save completes asynchronously; its success arrives through the
                // livedata_saveP5dataSuccess observer, and the progress bar shows until then.
                mViewModel.saveP5ImgData(mViewModel.mP5dataEntity);
                mProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Confirmation is asked only when all five fields are non-empty and either no entity is cached
     * or any value, including the direction, differs from it. Otherwise it posts false and
     * dismisses at once. For example, changing the height from 200 to 210 shows the prompt, and
     * confirming posts false and dismisses.
     */
    private void cancelCheck() {
        String heightToGround = mEditTextHeight2Ground.getText().toString();
        String distanceToDoorEdge = mEditTextDistance2DoorEdge.getText().toString();
        String distanceToLeftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String distanceToRightDoor = mEditTextDistance2RightDoor.getText().toString();
        String distanceToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
        int setupDirection = mSpinner.getSelectedItemPosition();
        //检查参数是否修改 先检查是否都不为空
        if (!TextUtils.isEmpty(heightToGround) && !TextUtils.isEmpty(distanceToDoorEdge) && !TextUtils.isEmpty(distanceToLeftDoor) && !TextUtils.isEmpty(distanceToRightDoor) && !TextUtils.isEmpty(distanceToImageCenter)) {
            // The null test comes first, so the getters are never called on a missing entity;
            // parsing happens only after the emptiness check above.
            if (mViewModel.mP5dataEntity == null
                    || Integer.parseInt(heightToGround) != mViewModel.mP5dataEntity.getMinHeight()
                    || Integer.parseInt(distanceToDoorEdge) != mViewModel.mP5dataEntity.getDistanceToDoorEdge()
                    || Integer.parseInt(distanceToLeftDoor) != mViewModel.mP5dataEntity.getDistanceToLeftDoor()
                    || Integer.parseInt(distanceToRightDoor) != mViewModel.mP5dataEntity.getDistanceToRightDoor()
                    || setupDirection != mViewModel.mP5dataEntity.getSetupDirection()
                    || Integer.parseInt(distanceToImageCenter) != mViewModel.mP5dataEntity.getDistanceToImageCenter()) {
                // No parameters are cached or at least one value differs from them, so the user is
                // asked to confirm before the changes are discarded.
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.p2_param_cancel_tip));
                dialog.setOnOKListener(() -> {
                    dialog.dismiss();
                    EventBus.getDefault().post(new MessageEvent.P5DialogInputParamSaved(false));
                    cancel();
                });
                dialog.setOnCancelListener(() -> dialog.dismiss());
                dialog.show(getChildFragmentManager(), "cancel");
                return;
            }
        }
        // Both the direct path and the confirmed path post false, so listeners are told the values
        // were not saved however the dialog is cancelled.
        EventBus.getDefault().post(new MessageEvent.P5DialogInputParamSaved(false));
        dismiss();
    }


    /**
     * All fields are checked without stopping at the first failure, so every bad field shows its
     * own error. The return value repeats the same range tests. For example, height 170 gets
     * "invalid value", and the method returns false.
     */
    private boolean checkContent() {
        String heightToGround = mEditTextHeight2Ground.getText().toString();
        String distanceToDoorEdge = mEditTextDistance2DoorEdge.getText().toString();
        String distanceToLeftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String distanceToRightDoor = mEditTextDistance2RightDoor.getText().toString();
        String distanceToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
        int setupDirection = mSpinner.getSelectedItemPosition();
        //检查各个输入框内容，加入Error信息
        if (TextUtils.isEmpty(heightToGround)) {
            mEditTextHeight2Ground.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(heightToGround) > 250 || Integer.parseInt(heightToGround) < 180) {
                mEditTextHeight2Ground.setError(getString(R.string.invalid_value));
            }
        }
        if (TextUtils.isEmpty(distanceToDoorEdge)) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(distanceToDoorEdge) > 100 || Integer.parseInt(distanceToDoorEdge) <= 0) {
                mEditTextDistance2DoorEdge.setError(getString(R.string.invalid_value));
            }
        }
        if (TextUtils.isEmpty(distanceToLeftDoor)) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(distanceToLeftDoor) > 100 || Integer.parseInt(distanceToLeftDoor) <= 0) {
                mEditTextDistance2LeftDoor.setError(getString(R.string.invalid_value));
            }
        }
        if (TextUtils.isEmpty(distanceToRightDoor)) {
            mEditTextDistance2RightDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(distanceToRightDoor) > 100 || Integer.parseInt(distanceToRightDoor) <= 0) {
                mEditTextDistance2RightDoor.setError(getString(R.string.invalid_value));
            }
        }
        // The group is made visible here so that the error on the image-center field can be seen.
        if (setupDirection != 0 && TextUtils.isEmpty(distanceToImageCenter)) {
            mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);
            mEditTextDistance2ImageCenter.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (setupDirection != 0 && (Integer.parseInt(distanceToImageCenter) > 100 || Integer.parseInt(distanceToImageCenter) < 0)) {
            mEditTextDistance2ImageCenter.setError(getString(R.string.invalid_value));
        }

        //没有内容为空 && 输入值符合设定范围
        return !TextUtils.isEmpty(heightToGround) && !TextUtils.isEmpty(distanceToDoorEdge) && !TextUtils.isEmpty(distanceToLeftDoor) && !TextUtils.isEmpty(distanceToRightDoor)
                && (setupDirection == 0 || !TextUtils.isEmpty(distanceToImageCenter))
                && Integer.parseInt(heightToGround) <= 250 && Integer.parseInt(heightToGround) >= 180
                && Integer.parseInt(distanceToDoorEdge) <= 100 && Integer.parseInt(distanceToDoorEdge) > 0
                && Integer.parseInt(distanceToLeftDoor) <= 100 && Integer.parseInt(distanceToLeftDoor) > 0
                && Integer.parseInt(distanceToRightDoor) <= 100 && Integer.parseInt(distanceToRightDoor) > 0
                && (setupDirection == 0 || (Integer.parseInt(distanceToImageCenter) <= 100 && Integer.parseInt(distanceToImageCenter) >= 0));
    }

    /**
     * Only dismisses; the false event is posted by the confirmation listener before this call.
     */
    private void cancel() {
        dismiss();
    }
}
