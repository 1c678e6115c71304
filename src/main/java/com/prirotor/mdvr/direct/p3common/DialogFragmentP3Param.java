/*
 * A modal dialog for entering one channel's P3 installation values: height above ground, three
 * door distances, a mounting direction and, for non-zero directions, a distance to the image
 * center. It works through an activity-scoped P3InputParamViewModel. onStart requests the stored
 * values, and the param LiveData fills the fields from that view model's mP3dataEntity. OK
 * validates the fields, writes the numbers into the same entity and asks the view model to save
 * it. A success value closes the dialog and posts P2DialogInputParamSaved on the EventBus. Back
 * and Cancel both go through cancelCheck, which asks before throwing away edits.
 */
package com.prirotor.mdvr.direct.p3common;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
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
import com.prirotor.mdvr.direct.p2common.P2Global;

import org.greenrobot.eventbus.EventBus;

/**
 * P3机器独立界面
 */
public class DialogFragmentP3Param extends BaseDialogFragment {
    /**
     * Views are bound by ButterKnife in onCreateDialog and are usable only until unbinder1.unbind
     * runs in onDestroyView.
     */
    @BindView(R.id.common_ok_btn)
    Button mCommonOkBtn;
    @BindView(R.id.common_cancel_btn)
    Button mCommonCancelBtn;
    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_title_layout)
    ConstraintLayout mCommonTitleLayout;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.editText_height_2_ground)
    EditText mEditTextHeight2Ground;
    @BindView(R.id.editText_distance_2_door_edge)
    EditText mEditTextDistance2DoorEdge;
    @BindView(R.id.editText_distance_2_left_door)
    EditText mEditTextDistance2LeftDoor;
    @BindView(R.id.editText_distance_2_right_door)
    EditText mEditTextDistance2RightDoor;
    @BindView(R.id.btn_spinner)
    ImageButton mBtnSpinner;
    @BindView(R.id.group)
    Group mGroupP2DistanceToImageCenter;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.editText_distance_2_image_center)
    EditText mEditTextDistance2ImageCenter;
    Unbinder unbinder1;

    /**
     * The IP and channel come from the fragment arguments under the P2Global keys, and they choose
     * what onStart loads.
     */
    String mP3Ip;
    private P3InputParamViewModel mViewModel;
    private int mChannel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The caller must supply arguments before showing the dialog, because both keys are read
        // here while the dialog is built.
        mP3Ip = getArguments().getString(P2Global.P2_IP);
        mChannel = getArguments().getInt(P2Global.P2_CHN);
        Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_p3_param_dialog, null);
        unbinder1 = ButterKnife.bind(this, view);
        dialog.setContentView(view);

        //设置是否可手动取消
        dialog.setCancelable(false);
        //设置是否触摸外围取消
        dialog.setCanceledOnTouchOutside(false);

        //获得window窗口的属性
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置窗口宽度为屏幕宽度的2/3
        int pixelsWidth = getResources().getDisplayMetrics().widthPixels;
        int pixelsHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: on a 1920 by 1080 screen the window becomes 1280 wide and 945 tall.
        lp.width = pixelsWidth * 2 / 3;
        lp.height = pixelsHeight * 7 / 8;
        //将属性设置给窗体
        dialog.getWindow().setAttributes(lp);

        // There are three directions. The selected position is stored directly as setupDirection,
        // so the order of these strings is part of the stored value.
        String[] data = new String[]{getString(R.string.p2_direction_item1), getString(R.string.p2_direction_item2),
                getString(R.string.p2_direction_item3)};
        mSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_textview, data));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the image-center field and the other positions show it.
                // checkContent likewise skips that field at position 0.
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
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() keyevent" + keyCode + " " + event.toString());
            // Only the key-up of Back is handled and consumed, so a single press runs cancelCheck
            // once. Other keys return false and keep their normal handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancelCheck();
                return true; // 返回键由cancelCheck处理
            }
            return false;
        });
        // The view model has to be assigned here because onStart uses it right after the dialog is
        // created.
        initViewModel();
        initViews();
        return dialog;
    }

    private void initViewModel() {
        // Scoped to the activity, so the entity and LiveData outlive this dialog. They are shared
        // with anything else that asks the same activity's provider for this class.
        mViewModel = ViewModelProviders.of(getActivity()).get(P3InputParamViewModel.class);
        // The posted value itself is ignored. The fields are filled from the view model's
        // mP3dataEntity, and nothing is filled while that is null.
        mViewModel.livedata_p3ParamGetted.observe(this, param -> {
            mProgressBar.setVisibility(View.GONE);
            if (mViewModel.mP3dataEntity != null) {
                mEditTextHeight2Ground.setText(String.valueOf(mViewModel.mP3dataEntity.getSetupHeight()));
                mEditTextDistance2DoorEdge.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToDoorEdge()));
                mEditTextDistance2LeftDoor.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToLeftDoor()));
                mEditTextDistance2RightDoor.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToRightDoor()));
                mEditTextDistance2ImageCenter.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToImageCenter()));
                int direction = mViewModel.mP3dataEntity.getSetupDirection();
                // Guards the three-item spinner. A direction of 3 or more keeps the current
                // selection but still shows the image-center group.
                if (direction < 3) {
                    mSpinner.setSelection(direction);
                }
                mGroupP2DistanceToImageCenter.setVisibility(direction == 0 ? View.GONE : View.VISIBLE);
            }
        });
        KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() ");
        // A fresh LiveData is installed before observing, because LiveData hands its last value to
        // a new observer. Observing the old one could close this dialog at once on a success from
        // an earlier save.
        mViewModel.livedata_saveP3dataSuccess = new MutableLiveData<>();
        mViewModel.livedata_saveP3dataSuccess.observe(this, (error) -> {
            KLog.e("ai", "DialogFragmentP2Param.onViewCreated() ");
            mProgressBar.setVisibility(View.GONE);
            // Removing the observers after the first success means the dialog reacts only once.
            mViewModel.livedata_saveP3dataSuccess.removeObservers(DialogFragmentP3Param.this);
            EventBus.getDefault().post(new MessageEvent.P2DialogInputParamSaved());
            dismiss();
        });
    }

    private void initViews() {
        addTextChangedListener(mEditTextHeight2Ground, 180, 250);

        addTextChangedListener(mEditTextDistance2DoorEdge, 1, 100);

        addTextChangedListener(mEditTextDistance2LeftDoor, 1, 100);

        addTextChangedListener(mEditTextDistance2RightDoor, 1, 100);

        addTextChangedListener(mEditTextDistance2ImageCenter, 1, 100);
    }

    /**
     * Range checks happen in checkContent. This watcher only collapses input that has a leading
     * zero: typing 05 resets the text to 0, and the next pass stops at the length check.
     */
    private void addTextChangedListener(EditText editTxt, int min, int max) {
        editTxt.addTextChangedListener(new TextWatcher() {
            String textbefore = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textbefore = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Skips callbacks where the text did not change, such as a setText with the same
                // value.
                if (str.equals(textbefore)) {
                    return;
                }
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.length() > 1 && str.startsWith("0")) {
                    editTxt.setText("0");
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Reloads on every start, so coming back to the dialog refreshes the fields. The progress
        // bar stays until the param LiveData fires.
        super.onStart();
        mViewModel.getP3Param(mP3Ip, mChannel);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateDialog.
        unbinder1.unbind();
    }

    @OnClick({R.id.common_cancel_btn, R.id.common_ok_btn, R.id.btn_spinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_cancel_btn:
                cancelCheck();
                break;
            case R.id.common_ok_btn:
                // Validation runs before anything else, so every invalid field gets its error
                // marker before the click is abandoned.
                boolean isAllLegal = checkContent();
                String height = mEditTextHeight2Ground.getText().toString();
                String dis2Edge = mEditTextDistance2DoorEdge.getText().toString();
                String dis2LeftDoor = mEditTextDistance2LeftDoor.getText().toString();
                String dis2RightDoor = mEditTextDistance2RightDoor.getText().toString();
                String disToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
                int direction = mSpinner.getSelectedItemPosition();
                if (!isAllLegal) {
                    break;
                }
                // When nothing was loaded, a default entity is built with every field 0, so the
                // setters below always have a target.
                if (mViewModel.mP3dataEntity == null) {
                    mViewModel.mP3dataEntity = new P3DataEntity("0", "0", "0",
                            "0", "0", "0", "0", "0");
                }
                mViewModel.mP3dataEntity.setSetupHeight(Integer.parseInt(height));
                mViewModel.mP3dataEntity.setDistanceToDoorEdge(Integer.parseInt(dis2Edge));
                mViewModel.mP3dataEntity.setDistanceToLeftDoor(Integer.parseInt(dis2LeftDoor));
                mViewModel.mP3dataEntity.setDistanceToRightDoor(Integer.parseInt(dis2RightDoor));
                // With direction 0, the entity keeps its previous image-center value instead of
                // taking the hidden field's text.
                if (mSpinner.getSelectedItemPosition() != 0) {
                    mViewModel.mP3dataEntity.setDistanceToImageCenter(Integer.parseInt(disToImageCenter));
                }
                mViewModel.mP3dataEntity.setCalibrationType(0);
                mViewModel.mP3dataEntity.setSetupDirection(mSpinner.getSelectedItemPosition());
                mViewModel.saveP3ImgData(mViewModel.mP3Ip, mViewModel.mP3dataEntity, mChannel);
                // The progress bar stays until the success observer hides it and dismisses the
                // dialog.
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_spinner:
                mSpinner.performClick();
                break;
        }
    }

    /**
     * The dialog closes without asking when any field is empty. Otherwise it asks for confirmation
     * if no entity was loaded or a value differs from the cached entity.
     */
    private void cancelCheck() {
        String height = mEditTextHeight2Ground.getText().toString();
        String dis2Edge = mEditTextDistance2DoorEdge.getText().toString();
        String dis2LeftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String dis2RightDoor = mEditTextDistance2RightDoor.getText().toString();
        String disToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
        int direction = mSpinner.getSelectedItemPosition();

        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(dis2Edge) && !TextUtils.isEmpty(dis2LeftDoor)
                && !TextUtils.isEmpty(dis2RightDoor)
                && !TextUtils.isEmpty(disToImageCenter)) {
            // Compares the fields one by one against the cached entity, including image center
            // even when direction 0 hides it. Example: loaded height 200 and typed 210 opens the
            // confirmation, while identical values simply dismiss.
            if (mViewModel.mP3dataEntity == null
                    || Integer.parseInt(height) != mViewModel.mP3dataEntity.getSetupHeight()
                    || Integer.parseInt(dis2Edge) != mViewModel.mP3dataEntity.getDistanceToDoorEdge()
                    || Integer.parseInt(dis2LeftDoor) != mViewModel.mP3dataEntity.getDistanceToLeftDoor()
                    || Integer.parseInt(dis2RightDoor) != mViewModel.mP3dataEntity.getDistanceToRightDoor()
                    || mSpinner.getSelectedItemPosition() != mViewModel.mP3dataEntity.getSetupDirection()
                    || Integer.parseInt(disToImageCenter) != mViewModel.mP3dataEntity.getDistanceToImageCenter()) {
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.p2_param_cancel_tip));
                // Confirming closes the prompt and then this dialog. Declining closes only the
                // prompt, and editing can go on.
                dialog.setOnOKListener(() -> {
                    dialog.dismiss();
                    cancel();
                });
                dialog.setOnCancelListener(dialog::dismiss);
                dialog.show(getChildFragmentManager(), "cancel");
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }

    }

    /**
     * A first pass marks each bad field with an error, and a second pass decides the result, so
     * all problems appear at once. Accepted ranges are height 180 to 250 and the three door
     * distances 1 to 100. Image center is 0 to 100 and is checked only when direction is not 0.
     */
    private boolean checkContent() {
        boolean isAllLegal = false;
        String height = mEditTextHeight2Ground.getText().toString();
        String dis2Edge = mEditTextDistance2DoorEdge.getText().toString();
        String dis2LeftDoor = mEditTextDistance2LeftDoor.getText().toString();
        String dis2RightDoor = mEditTextDistance2RightDoor.getText().toString();
        String disToImageCenter = mEditTextDistance2ImageCenter.getText().toString();
        int direction = mSpinner.getSelectedItemPosition();

        //设备高度
        if (TextUtils.isEmpty(height)) {
            mEditTextHeight2Ground.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(height) > 250 || Integer.parseInt(height) < 180) {
                mEditTextHeight2Ground.setError(getString(R.string.invalid_value));
            }
        }

        //车门到车前缘
        if (TextUtils.isEmpty(dis2Edge)) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(dis2Edge) > 100 || Integer.parseInt(dis2Edge) <= 0) {
                mEditTextDistance2DoorEdge.setError(getString(R.string.invalid_value));
            }
        }
        //左车门到车厢
        if (TextUtils.isEmpty(dis2LeftDoor)) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(dis2LeftDoor) > 100 || Integer.parseInt(dis2LeftDoor) <= 0) {
                mEditTextDistance2LeftDoor.setError(getString(R.string.invalid_value));
            }
        }
        //右车门到车厢
        if (TextUtils.isEmpty(dis2RightDoor)) {
            mEditTextDistance2RightDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            if (Integer.parseInt(dis2RightDoor) > 100 || Integer.parseInt(dis2RightDoor) <= 0) {
                mEditTextDistance2RightDoor.setError(getString(R.string.invalid_value));
            }
        }

        //车门中心到车厢(货车是车门到影像中心)
        if ((direction != 0) && TextUtils.isEmpty(disToImageCenter)) {
            // Makes the group visible so the error on an otherwise hidden field can be seen.
            mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);
            mEditTextDistance2ImageCenter.setError(getString(R.string.setting_server_param_isEmpty));
        } else {
            // With direction 0 the condition stops before parseInt, so an empty image-center field
            // is never parsed here.
            if ((direction != 0) && (Integer.parseInt(disToImageCenter) > 100 || Integer.parseInt(disToImageCenter) < 0)) {
                mEditTextDistance2ImageCenter.setError(getString(R.string.invalid_value));
            }
        }


        // Example: a height of 179 fails the range check here and the method returns false, even
        // though every field is filled.
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(dis2Edge) && !TextUtils.isEmpty(dis2LeftDoor) && !TextUtils.isEmpty(dis2RightDoor) && (direction == 0 || !TextUtils.isEmpty(disToImageCenter))) {
            if (Integer.parseInt(height) <= 250 && Integer.parseInt(height) >= 180) {
                if (Integer.parseInt(dis2Edge) <= 100 && Integer.parseInt(dis2Edge) > 0) {
                    if (Integer.parseInt(dis2LeftDoor) <= 100 && Integer.parseInt(dis2LeftDoor) > 0) {
                        if (Integer.parseInt(dis2RightDoor) <= 100 && Integer.parseInt(dis2RightDoor) > 0) {
                            if (direction != 0) {
                                if (Integer.parseInt(disToImageCenter) <= 100 && Integer.parseInt(disToImageCenter) >= 0) {
                                    isAllLegal = true;
                                }
                            } else {
                                isAllLegal = true;
                            }
                        }
                    }
                }
            }
        }

        return isAllLegal;
    }

    /**
     * Reached from the confirmation's OK path in cancelCheck.
     */
    private void cancel() {
        dismiss();
    }
}
