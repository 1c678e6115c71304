/*
 * Builds a fixed-size modal dialog that loads, edits, checks and saves the mounting parameters for
 * the channel held in P3AhdConstant.channel, using a P3AhdInputParamViewModel shared with the
 * activity. onCreateDialog binds the views, sizes the window and sets up the spinner, then calls
 * initViewModel to register observers before initViews. onStart asks the view model for the data
 * and shows the progress bar, and the livedata_p3ParamGetted observer fills the fields. The OK
 * button copies the fields into mViewModel.mP3dataEntity and calls saveP3ImgData; the save
 * observer posts a P2DialogInputParamSaved event on EventBus and dismisses. The back key and the
 * Cancel button both go through cancelCheck, which asks for confirmation before discarding some
 * edits.
 */
package com.prirotor.mdvr.direct.p3ahd;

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
import android.widget.CheckBox;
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
 * P3Ahd参数设置
 */
public class DialogFragmentP3AhdParam extends BaseDialogFragment {
    /**
     * View fields filled by DialogFragmentP3AhdParam_ViewBinding when ButterKnife.bind runs in
     * onCreateDialog and set back to null by its unbind in onDestroyView, so they are only usable
     * between those two points.
     */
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
    CheckBox mCheckboxWheelchairs;
    CheckBox mCheckboxAcc;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it, and unbinding the
     * same binding a second time throws IllegalStateException.
     */
    Unbinder butterKnifeUnbinder;

    /**
     * Obtained from the activity's ViewModelProvider, so mP3dataEntity and the LiveData fields are
     * shared with other users in the same activity and outlive this dialog.
     */
    private P3AhdInputParamViewModel mViewModel;
    Unbinder unbinder;
    /**
     * Channel read once when the dialog is created; both getP3Param and saveP3ImgData use this
     * copy, so later changes to P3AhdConstant.channel do not affect an open dialog.
     */
    private int mChannel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mChannel = P3AhdConstant.channel;

        Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_p3ahd_param_dialog, null);
        // Binding must come first, because everything below, including initViewModel and
        // initViews, dereferences the bound view fields.
        butterKnifeUnbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // With both turned off, neither back nor a tap outside closes the dialog on its own;
        // closing goes through the key listener below and the buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //设置宽高
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Size is a share of the screen, computed by multiplying before dividing: a 1920x1080
        // screen gives 1920*2/3 = 1280 px wide and 1080*7/8 = 945 px high.
        attributes.width = widthPixels * 2 / 3;
        attributes.height = heightPixels * 7 / 8;
        dialog.getWindow().setAttributes(attributes);

        //spinner
        String[] spinnerList = {
                getString(R.string.p2_direction_item1),
                getString(R.string.p2_direction_item2),
                getString(R.string.p2_direction_item3)};
        // Spinner positions 0 to 2 follow the three direction strings, and on save the selected
        // position itself is stored as the setup direction.
        mSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_textview, spinnerList));
        // Position 0 hides the image-center distance group and any other position shows it, the
        // same rule the load observer and checkContent apply.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 选第一项时隐藏到图像中心的距离
                mGroupP2DistanceToImageCenter.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //监听返回键
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() keyevent" + keyCode + " " + event.toString());
            // Only the ACTION_UP half of a back press runs cancelCheck, so it runs once per press;
            // returning true consumes the event, and other keys return false so normal handling
            // continues.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancelCheck();
                return true;
            }
            return false;
        });

        // Observers are registered here, before onStart calls getP3Param, so the load result has
        // somewhere to go.
        initViewModel();
        initViews();

        return dialog;
    }

    private void initViewModel() {
        // Observing with this fragment as lifecycle owner means the observer is removed
        // automatically when the fragment is destroyed.
        mViewModel = ViewModelProviders.of(getActivity()).get(P3AhdInputParamViewModel.class);
        mViewModel.livedata_p3ParamGetted.observe(this, integer -> {
            //隐藏进度 顯示數據
            mProgressBar.setVisibility(View.GONE);

            // When nothing was loaded, only the progress bar is hidden and the fields keep
            // whatever they already show.
            if (mViewModel.mP3dataEntity != null) {
                mEditTextHeight2Ground.setText(String.valueOf(mViewModel.mP3dataEntity.getSetupHeight()));
                mEditTextDistance2DoorEdge.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToDoorEdge()));
                mEditTextDistance2LeftDoor.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToLeftDoor()));
                mEditTextDistance2RightDoor.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToRightDoor()));
                mEditTextDistance2ImageCenter.setText(String.valueOf(mViewModel.mP3dataEntity.getDistanceToImageCenter()));
                int setupDirection = mViewModel.mP3dataEntity.getSetupDirection();
                // Only directions 0 to 2 fit the three spinner items; for larger values the
                // selection is left alone, but the visibility line below still shows the
                // image-center group because the value is non-zero.
                if (setupDirection < 3) {
                    mSpinner.setSelection(setupDirection);
                }
                // 选第一项时隐藏到图像中心的距离
                mGroupP2DistanceToImageCenter.setVisibility(setupDirection == 0 ? View.GONE : View.VISIBLE);
                // 是否过滤轮椅。
                mCheckboxWheelchairs.setChecked(mViewModel.mP3dataEntity.getFileterOfwheelchairs() == 1);
                // acc熄火时是否统计人数。 CheckBox
                mCheckboxAcc.setChecked(mViewModel.mP3dataEntity.getIfCountWhenAccTurnOf() == 1);
            }
        });


        KLog.e("ai", "DialogFragmentP2Param.onCreateDialog() ");
        // A fresh MutableLiveData replaces the shared field each time so that a value set during
        // an earlier save is not delivered again, since LiveData hands its latest value to every
        // new observer.
        mViewModel.livedata_saveP3dataSuccess = new MutableLiveData<>();
        // Runs on a save result: hides progress, removes itself so only one result is handled,
        // posts the saved event and closes the dialog.
        mViewModel.livedata_saveP3dataSuccess.observe(this, integer -> {
            KLog.e("ai", "DialogFragmentP2Param.onViewCreated() ");
            //隐藏进度
            mProgressBar.setVisibility(View.GONE);
            //移除监听
            mViewModel.livedata_saveP3dataSuccess.removeObservers(DialogFragmentP3AhdParam.this);
            //发布数据保存成功的消息
            EventBus.getDefault().post(new MessageEvent.P2DialogInputParamSaved());
            //关闭dialog
            dismiss();
        });
    }

    private void initViews() {
        //editText过滤以0开头的数字
        addTextChangedListener(mEditTextHeight2Ground, 180, 250);
        addTextChangedListener(mEditTextDistance2DoorEdge, 1, 100);
        addTextChangedListener(mEditTextDistance2LeftDoor, 1, 100);
        addTextChangedListener(mEditTextDistance2RightDoor, 1, 100);
        addTextChangedListener(mEditTextDistance2ImageCenter, 1, 100);
    }

    /**
     * Keeps the text from before each edit and compares it with the text after it; unchanged or
     * empty text is left alone, and text longer than one character that starts with "0" is
     * replaced by "0".
     */
    private void addTextChangedListener(final EditText editText, final int lowerLimit, final int upperLimit) {
        editText.addTextChangedListener(new TextWatcher() {

            private String ext = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit, used by afterTextChanged to skip changes
                // that leave the text the same.
                ext = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String current = s.toString();
                if (current.equals(ext)) {
                    return;
                }

                if (TextUtils.isEmpty(current)) {
                    return;
                }

                // Example: typing "07" turns the text into "0"; setText runs the watcher again
                // with "0", whose length is 1, so it stops there.
                if (current.length() > 1 && current.startsWith("0")) {
                    editText.setText("0");
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The request is made every time the fragment starts, and the progress bar stays visible
        // until the livedata_p3ParamGetted observer hides it.
        mViewModel.getP3Param(mChannel);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the three click listeners.
        butterKnifeUnbinder.unbind();
    }

    /**
     * Called by the binding's click listeners for the spinner button, Cancel and OK.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_spinner:
                mSpinner.performClick();
                break;
            case R.id.common_cancel_btn:
                cancelCheck();
                break;
            case R.id.common_ok_btn:
                // checkContent marks each invalid field with an error, and a false result stops
                // the save before anything is parsed.
                boolean contentChecked = checkContent();
                String height2GroundString = mEditTextHeight2Ground.getText().toString();
                String dis2DoorEdgeString = mEditTextDistance2DoorEdge.getText().toString();
                String dis2LeftDoorString = mEditTextDistance2LeftDoor.getText().toString();
                String dis2RightDoorString = mEditTextDistance2RightDoor.getText().toString();
                String dis2ImageCenterString = mEditTextDistance2ImageCenter.getText().toString();
                int selectedItemPosition = mSpinner.getSelectedItemPosition();
                if (!contentChecked) {
                    return;
                }

                if (mViewModel.mP3dataEntity == null) {
                    // When no data was loaded, a new entity is created from eight "0" strings, so
                    // any value not set below keeps what that constructor gives it.
                    mViewModel.mP3dataEntity = new P3AhdDataEntity("0", "0", "0", "0", "0", "0", "0", "0");
                }

                mViewModel.mP3dataEntity.setSetupHeight(Integer.parseInt(height2GroundString));
                mViewModel.mP3dataEntity.setDistanceToDoorEdge(Integer.parseInt(dis2DoorEdgeString));
                mViewModel.mP3dataEntity.setDistanceToLeftDoor(Integer.parseInt(dis2LeftDoorString));
                mViewModel.mP3dataEntity.setDistanceToRightDoor(Integer.parseInt(dis2RightDoorString));
                // The image-center distance is only written for non-zero directions; at position 0
                // the entity keeps whatever it already held, since that field need not be filled
                // or valid.
                if (mSpinner.getSelectedItemPosition() != 0) {
                    mViewModel.mP3dataEntity.setDistanceToImageCenter(Integer.parseInt(dis2ImageCenterString));
                }
                // 校准类型
                mViewModel.mP3dataEntity.setCalibrationType(0);
                // 安装方向
                mViewModel.mP3dataEntity.setSetupDirection(mSpinner.getSelectedItemPosition());
                // 是否过滤轮椅。 0：不过滤 1：开启过滤
                mViewModel.mP3dataEntity.setFileterOfwheelchairs(mCheckboxWheelchairs.isChecked() ? 1 : 0);
                // acc熄火时是否统计人数。 0：不统计 1：统计
                mViewModel.mP3dataEntity.setIfCountWhenAccTurnOf(mCheckboxAcc.isChecked() ? 1 : 0);

                // The progress bar stays visible until the save observer in initViewModel hides it
                // and dismisses the dialog.
                mViewModel.saveP3ImgData(mViewModel.mP3dataEntity, mChannel);
                mProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Closes directly unless all five fields are non-empty and no entity was loaded or some value
     * differs from the loaded entity; then a confirm dialog asks before closing.
     */
    private void cancelCheck() {


        String height2GroundString = mEditTextHeight2Ground.getText().toString();
        String dis2DoorEdgeString = mEditTextDistance2DoorEdge.getText().toString();
        String dis2LeftDoorString = mEditTextDistance2LeftDoor.getText().toString();
        String dis2RightDoorString = mEditTextDistance2RightDoor.getText().toString();
        String dis2ImageCenterString = mEditTextDistance2ImageCenter.getText().toString();
        int selectedItemPosition = mSpinner.getSelectedItemPosition();


        // The prompt needs all five fields non-empty, the image-center field included even at
        // direction 0; example: "200","50","50","50","" closes at once even if those values differ
        // from the loaded ones.
        if (!TextUtils.isEmpty(height2GroundString) && !TextUtils.isEmpty(dis2DoorEdgeString)
                && !TextUtils.isEmpty(dis2LeftDoorString) && !TextUtils.isEmpty(dis2RightDoorString)
                && !TextUtils.isEmpty(dis2ImageCenterString)
                && (mViewModel.mP3dataEntity == null
                || Integer.parseInt(height2GroundString) != mViewModel.mP3dataEntity.getSetupHeight()
                || Integer.parseInt(dis2DoorEdgeString) != mViewModel.mP3dataEntity.getDistanceToDoorEdge()
                || Integer.parseInt(dis2LeftDoorString) != mViewModel.mP3dataEntity.getDistanceToLeftDoor()
                || Integer.parseInt(dis2RightDoorString) != mViewModel.mP3dataEntity.getDistanceToRightDoor()
                || selectedItemPosition != mViewModel.mP3dataEntity.getSetupDirection()
                || Integer.parseInt(dis2ImageCenterString) != mViewModel.mP3dataEntity.getDistanceToImageCenter()
        ||
                mCheckboxWheelchairs.isChecked() != (mViewModel.mP3dataEntity.getFileterOfwheelchairs() == 1)
                        || mCheckboxAcc.isChecked() != (mViewModel.mP3dataEntity.getIfCountWhenAccTurnOf() == 1))) {

            // OK closes the prompt and then this dialog; Cancel only closes the prompt, leaving
            // the edits in place.
            FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
            dialog.setTitle(getString(R.string.message));
            dialog.setContent(getString(R.string.p2_param_cancel_tip));
            dialog.setOnOKListener(() -> {
                dialog.dismiss();
                cancel();
            });
            dialog.setOnCancelListener(dialog::dismiss);
            dialog.show(getChildFragmentManager(), "cancel");
        } else {
            cancel();
        }
    }

    /**
     * Works in two passes: first it sets an empty or invalid error on each failing field, then one
     * combined condition decides the result, so several fields can be flagged in one press.
     */
    private boolean checkContent() {
        boolean checked = true;

        String height2GroundString = mEditTextHeight2Ground.getText().toString();
        String dis2DoorEdgeString = mEditTextDistance2DoorEdge.getText().toString();
        String dis2LeftDoorString = mEditTextDistance2LeftDoor.getText().toString();
        String dis2RightDoorString = mEditTextDistance2RightDoor.getText().toString();
        String dis2ImageCenterString = mEditTextDistance2ImageCenter.getText().toString();
        int selectedItemPosition = mSpinner.getSelectedItemPosition();

        // Height is valid from 180 to 250 inclusive; "179" or "251" gets the invalid_value error.
        if (TextUtils.isEmpty(height2GroundString)) {
            mEditTextHeight2Ground.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(height2GroundString) > 250 || Integer.parseInt(height2GroundString) < 180) {
            mEditTextHeight2Ground.setError(getString(R.string.invalid_value));
        }
        if (TextUtils.isEmpty(dis2DoorEdgeString)) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(dis2DoorEdgeString) > 100 || Integer.parseInt(dis2DoorEdgeString) <= 0) {
            mEditTextDistance2DoorEdge.setError(getString(R.string.invalid_value));
        }

        if (TextUtils.isEmpty(dis2LeftDoorString)) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(dis2LeftDoorString) > 100 || Integer.parseInt(dis2LeftDoorString) <= 0) {
            mEditTextDistance2LeftDoor.setError(getString(R.string.invalid_value));
        }

        if (TextUtils.isEmpty(dis2RightDoorString)) {
            mEditTextDistance2RightDoor.setError(getString(R.string.setting_server_param_isEmpty));
        } else if (Integer.parseInt(dis2RightDoorString) > 100 || Integer.parseInt(dis2RightDoorString) <= 0) {
            mEditTextDistance2RightDoor.setError(getString(R.string.invalid_value));
        }

        // The image-center distance is only checked for non-zero directions and allows 0 to 100
        // inclusive.
        if (selectedItemPosition != 0) {
            if (TextUtils.isEmpty(dis2ImageCenterString)) {
                // The group is made visible so the error on this field can be seen.
                mGroupP2DistanceToImageCenter.setVisibility(View.VISIBLE);//显示出来
                mEditTextDistance2ImageCenter.setError(getString(R.string.setting_server_param_isEmpty));
            } else if (Integer.parseInt(dis2ImageCenterString) > 100 || Integer.parseInt(dis2ImageCenterString) < 0) {
                mEditTextDistance2ImageCenter.setError(getString(R.string.invalid_value));
            }
        }


        // Because of short-circuit evaluation, an empty field makes the condition true before that
        // field is reached by any parseInt; example: height "300" with the other fields valid
        // makes it true and the result false.
        if (TextUtils.isEmpty(height2GroundString)|| TextUtils.isEmpty(dis2DoorEdgeString)
                || TextUtils.isEmpty(dis2LeftDoorString) || TextUtils.isEmpty(dis2RightDoorString)
                || (selectedItemPosition != 0 && TextUtils.isEmpty(dis2ImageCenterString))
                || Integer.parseInt(height2GroundString) > 250 || Integer.parseInt(height2GroundString) < 180
                || Integer.parseInt(dis2DoorEdgeString) > 100 || Integer.parseInt(dis2DoorEdgeString) <= 0
                || Integer.parseInt(dis2LeftDoorString) > 100 || Integer.parseInt(dis2LeftDoorString) <= 0
                || Integer.parseInt(dis2RightDoorString) > 100 || Integer.parseInt(dis2RightDoorString) <= 0
                ||
                (selectedItemPosition != 0 && (Integer.parseInt(dis2ImageCenterString) > 100 || Integer.parseInt(dis2ImageCenterString) < 0))
                ) {
            checked = false;
        }

        return checked;
    }

    /**
     * Closes the dialog without saving; used by cancelCheck both directly and from the prompt's OK
     * action.
     */
    private void cancel(){
        dismiss();
    }

}
