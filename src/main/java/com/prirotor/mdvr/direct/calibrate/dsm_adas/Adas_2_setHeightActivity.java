/*
 * Lets the user enter the ADAS camera mounting height in centimetres or inches and, on the new
 * platform, also the left distance, head width and head length. It then validates the values and
 * sends them through the view model. Each time the screen starts it shows progress and asks for
 * the current setup. The loaded entity fills the fields and selects the unit, and through the
 * radio listener that also updates the range labels. Next checks each value against the {min, max}
 * row for the selected unit and calls setAdasHeight. A zero result code moves on to the next
 * calibration page, and any other code shows an error toast. LiveData values are set back to null
 * after use, so a result already handled is not delivered again.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.AdasHeightEntity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.AdasHeightEntityN9M20;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.versions.VersionManager;

public class Adas_2_setHeightActivity extends AIbaseActivity {
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.text_height)
    EditText mEditTextHeight;
    @BindView(R.id.text_margin)
    EditText mEditTextMargin;
    @BindView(R.id.text_width)
    EditText mEditTextWidth;
    @BindView(R.id.text_head_length)
    EditText mEditTextHeadLength;
    @BindView(R.id.checkBox_cm)
    RadioButton mRadioButtonCM;
    @BindView(R.id.checkBox_inch)
    RadioButton mRadioButtonInch;
    @BindView(R.id.rg_adas_unit)
    RadioGroup mRadioGroup;
    @BindView(R.id.text_range)
    TextView mTextViewRange;
    @BindView(R.id.text_range_left_distence)
    TextView mTextViewRangeLeftDistnece;
    @BindView(R.id.text_range_car_width)
    TextView mTextViewRangeCarWidth;
    @BindView(R.id.text_range_head_length)
    TextView mTextViewRangeHeadLength;
    @BindView(R.id.btn_eg)
    Button mButtonEg;
    @BindView(R.id.group_adas_position)
    Group mGroupPosition;
    @BindView(R.id.checkBox_forward)
    RadioButton mRadioButtonForward;
    @BindView(R.id.checkBox_backwoard)
    RadioButton mRadioButtonBackward;
    @BindView(R.id.imageEg)
    ImageView imageEg;
    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;
    @BindView(R.id.group_ldw)
    Group mGroupLdw;
    ArrayAdapter<String> ldwArrayAdapter;

    /**
     * Each range table has row [0] for centimetres and row [1] for inches, and each row is an
     * inclusive {min, max}. The inch rows are the cm rows divided by 2.54 and rounded, e.g. 170 cm
     * gives 66.9, which rounds to 67.
     */
    int[][] leftDistenceRangeCm_Inch = {{40, 170}, {16, 67}};
    int[][] heightRangeCm_Inch = {{50, 400}, {20, 157}};
    AdasHeightEntity mAdasHeightEntity;
    int[][] headWidthRangeCm_Inch = {{140, 350}, {55, 138}};
    int[][] headLengthRangeCm_Inch = {{0, 250}, {0, 98}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        // When direction choice is off, both direction buttons and their label are hidden, and
        // Next stores the value through setHeight.
        if (!VersionManager.preview_showForwardBackwardADAS) {
            mRadioButtonForward.setVisibility(View.GONE);
            mRadioButtonBackward.setVisibility(View.GONE);

            findViewById(R.id.text_position).setVisibility(View.GONE);
        }
        // This listener fires for user taps and also for setChecked calls made while loading
        // settings. The range labels follow in both cases. Field values are converted only while
        // the button is pressed, so values loaded from the device are not converted.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.checkBox_cm) {
                rangeChange(0);
                if (group.findViewById(checkedId).isPressed()) {
                    // allToCm and allToInch convert each non-empty field and leave empty ones
                    // empty, as on the old platform where three of them are hidden.
                    allToCm();
                }
            } else {
                rangeChange(1);
                if (group.findViewById(checkedId).isPressed()) {
                    allToInch();
                }
            }
        });
        // The new platform hides the example-image button and keeps the position group. The old
        // platform hides the position group instead, so only height is entered there.
        if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
            mButtonEg.setVisibility(View.GONE);
        } else {
            mGroupPosition.setVisibility(View.GONE);
        }
        // Spinner positions 0..2 stand for sensitivity levels 1..3, in the order Low, Middle,
        // High.
        String items[] = {getString(R.string.Low), getString(R.string.Middle), getString(R.string.High)};
        ldwArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, items);
        mSpinner.setAdapter(ldwArrayAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sends the chosen level with 5 as the first argument, e.g. selecting High
                // (position 2) sends level 3.
                mViewModel.setLDWSensitivity(5, position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Maps a reported level back to a spinner index, e.g. level 2 selects Middle at index 1.
        // Null and values outside 1..3 are ignored, and the value is cleared once it has been
        // applied.
        mViewModel.liveData_getChannelSensitivity.observe(this, sensitivity -> {
            if (sensitivity == null) {
                return;
            }
            if (sensitivity < 1 || sensitivity > 3) {
                return;
            }
            int index = sensitivity - 1;
            mSpinner.setSelection(index);
            mViewModel.liveData_getChannelSensitivity.setValue(null);
        });
        // The current sensitivity is only requested when the LDW row is shown.
        if (VersionManager.preview_showAdas_LDW) {
            mGroupLdw.setVisibility(View.VISIBLE);
            mViewModel.getLDWSensitivity(5);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Checking the unit button before the texts are set runs rangeChange. Because the button
        // is not pressed, the values written afterwards are shown as loaded and are not converted.
        mViewModel.liveData_getAdasHeigth.observe(this, adasHeightEntity -> {
            if (adasHeightEntity == null) {
                return;
            }
            dismissProgress();
            if (adasHeightEntity.getHeightUnit() == 0) {
                mRadioButtonCM.setChecked(true);
            } else {
                mRadioButtonInch.setChecked(true);
            }
            mEditTextHeight.setText(adasHeightEntity.getHeight() + "");
            // The extra fields are read only on the new platform, where the entity must be an
            // AdasHeightEntityN9M20. The cast throws ClassCastException for any other type.
            if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
                mEditTextWidth.setText(((AdasHeightEntityN9M20) adasHeightEntity).getCarHeadWidth() + "");
                mEditTextMargin.setText(((AdasHeightEntityN9M20) adasHeightEntity).getLeftDistence() + "");
                mEditTextHeadLength.setText(((AdasHeightEntityN9M20) adasHeightEntity).getCarHeadLength() + "");
            }
            // Clearing the value keeps the same setup from being delivered again to a later
            // observer of this view model.
            mViewModel.liveData_getAdasHeigth.setValue(null);
        });

        // A code of 0 means the device accepted the settings.
        mViewModel.liveData_setAdasHeigthResult.observe(this, code -> {
            if (code == null) {
                return;
            }
            dismissProgress();
            if (code == 0) {
                // With the learn page removed, the flow marks ADAS as the calibration in progress
                // and goes straight to the preview for the ADAS channel. Otherwise it continues to
                // the learn-more page.
                if (VersionManager.preview_adas_calibrate_remove_learn_page) {
                    Constant.CurrentAiCalibrationSate = Constant.AiCalibrationState.ADAS;
                    Intent intent = new Intent(this, Adas_4_PreviewActivity.class);
                    intent.putExtra("channel", Constant.ADAS_CHANNEL);
                    startActivity(intent);
                } else {
                    Intent nextIntent = new Intent(this, Adas_3_learnMoreActivity.class);
                    startActivity(nextIntent);
                }
            } else {
                // ErrorCode.parseCode turns a non-zero code into the string resource for the
                // message.
                Toast.makeText(mContext.getApplicationContext(), getString(ErrorCode.parseCode(code)), Toast.LENGTH_SHORT).show();
            }
            mViewModel.liveData_setAdasHeigthResult.setValue(null);
        });
        // An error only closes the progress opened by onStart or Next. The form is left as it is,
        // and this value is not cleared.
        mViewModel.liveData_onError.observe(this, integer -> {
            dismissProgress();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from a later page reloads the saved values over
        // whatever was typed. The load observer or the error observer closes the progress.
        showProgress();
        mViewModel.getAdasSetupHeight();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_2_height;
    }

    @OnClick({
            R.id.btn_exit, R.id.btn_next, R.id.btn_previous, R.id.btn_eg, R.id.btn_spinner_ldw_sensitivity
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                // All four fields are read even on the old platform, where only height is
                // required.
                String strHeight = mEditTextHeight.getText().toString();
                String strWidth = mEditTextWidth.getText().toString();
                String strHeadLength = mEditTextHeadLength.getText().toString();
                String strMargin = mEditTextMargin.getText().toString();
                // Starts as the base entity. The new platform swaps in AdasHeightEntityN9M20,
                // which is what makes the later casts succeed.
                AdasHeightEntity mEntity = new AdasHeightEntity();
                if (!GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
                    if (TextUtils.isEmpty(strHeight)) {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_value), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    mEntity = new AdasHeightEntityN9M20();
                    if (TextUtils.isEmpty(strHeight) || TextUtils.isEmpty(strWidth) || TextUtils.isEmpty(strHeadLength) || TextUtils.isEmpty(strMargin)) {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_value), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                boolean isInchUnit = mRadioButtonInch.isChecked();
                // Selects row 1 of each table for inches and row 0 for centimetres, e.g. a height
                // of 160 passes in centimetres (50..400) but fails in inches (20..157).
                int index = isInchUnit ? 1 : 0;
                int[] mHeightRange = heightRangeCm_Inch[index];
                int[] mLeftDistenceRange = leftDistenceRangeCm_Inch[index];
                int[] mCarWidthRange = headWidthRangeCm_Inch[index];
                int[] mHeadLengthRange = headLengthRangeCm_Inch[index];
                int height = Integer.parseInt(strHeight);
                //检查输入的正确性
                if (height > mHeightRange[1] || height < mHeightRange[0]) {
                    Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                    mEditTextHeight.setError(getString(R.string.please_input_the_right_value));
                    return;
                }
                // With direction choice shown, the height goes to the forward or the backward
                // setter depending on which button is checked. If neither is checked, no height is
                // set.
                if (!VersionManager.preview_showForwardBackwardADAS) {
                    mEntity.setHeight(height);
                } else {
                    if (mRadioButtonForward.isChecked()) {
                        mEntity.setHeight(height);
                    } else if (mRadioButtonBackward.isChecked()) {
                        mEntity.setBackwardAdasHeight(height);
                    }
                }
                // The unit is encoded as 0 for cm and 1 for inch, the same code the load observer
                // reads back.
                mEntity.setHeightUnit(mRadioButtonCM.isChecked() ? 0 : 1);

                // The extra fields are checked in the order left distance, width, head length. The
                // first one out of range gets the toast and the error mark, and nothing is sent.
                if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
                    int width = Integer.parseInt(strWidth);
                    int margin = Integer.parseInt(strMargin);
                    int headLength = Integer.parseInt(strHeadLength);
                    if (margin > mLeftDistenceRange[1] || margin < mLeftDistenceRange[0]) {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                        mEditTextMargin.setError(getString(R.string.please_input_the_right_value));
                        return;
                    }
                    if (width > mCarWidthRange[1] || width < mCarWidthRange[0]) {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                        mEditTextWidth.setError(getString(R.string.please_input_the_right_value));
                        return;
                    }
                    if (headLength > mHeadLengthRange[1] || headLength < mHeadLengthRange[0]) {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                        mEditTextHeadLength.setError(getString(R.string.please_input_the_right_value));
                        return;
                    }
                    ((AdasHeightEntityN9M20) mEntity).setLeftDistence(margin);
                    ((AdasHeightEntityN9M20) mEntity).setCarHeadWidth(width);
                    ((AdasHeightEntityN9M20) mEntity).setCarHeadLength(headLength);
                }
                // Progress stays up until the set-result observer or the error observer dismisses
                // it.
                showProgress();
                mViewModel.setAdasHeight(mEntity);
                break;
            case R.id.btn_eg:
                Intent intent = new Intent(this, Adas_2_ImageExampleActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_spinner_ldw_sensitivity:
                // The separate LDW button opens the spinner's dropdown.
                mSpinner.performClick();
                break;
        }
    }

    /**
     * Converts the four fields from centimetres to inches in place, each rounded to a whole
     * number.
     */
    private void allToInch() {
        String heightstr = mEditTextHeight.getText().toString();
        String widthstr = mEditTextWidth.getText().toString();
        String headLengthstr = mEditTextHeadLength.getText().toString();
        String marginstr = mEditTextMargin.getText().toString();
        int h, w, mar, headLength;
        h = TextUtils.isEmpty(heightstr) ? 0 : Integer.parseInt(heightstr);
        w = TextUtils.isEmpty(widthstr) ? 0 : Integer.parseInt(widthstr);
        mar = TextUtils.isEmpty(marginstr) ? 0 : Integer.parseInt(marginstr);
        headLength = TextUtils.isEmpty(headLengthstr) ? 0 : Integer.parseInt(headLengthstr);

        if (!TextUtils.isEmpty(heightstr)) mEditTextHeight.setText(toInch(h) + "");
        if (!TextUtils.isEmpty(widthstr)) mEditTextWidth.setText(toInch(w) + "");
        if (!TextUtils.isEmpty(marginstr)) mEditTextMargin.setText(toInch(mar) + "");
        if (!TextUtils.isEmpty(headLengthstr)) mEditTextHeadLength.setText(toInch(headLength) + "");
    }

    /**
     * Converts the four fields from inches to centimetres in place, each rounded to a whole
     * number.
     */
    private void allToCm() {
        String heightstr = mEditTextHeight.getText().toString();
        String widthstr = mEditTextWidth.getText().toString();
        String headLengthstr = mEditTextHeadLength.getText().toString();
        String marginstr = mEditTextMargin.getText().toString();
        int h, w, mar, headLength;
        h = TextUtils.isEmpty(heightstr) ? 0 : Integer.parseInt(heightstr);
        w = TextUtils.isEmpty(widthstr) ? 0 : Integer.parseInt(widthstr);
        mar = TextUtils.isEmpty(marginstr) ? 0 : Integer.parseInt(marginstr);
        headLength = TextUtils.isEmpty(headLengthstr) ? 0 : Integer.parseInt(headLengthstr);

        if (!TextUtils.isEmpty(heightstr)) mEditTextHeight.setText(toCm(h) + "");
        if (!TextUtils.isEmpty(widthstr)) mEditTextWidth.setText(toCm(w) + "");
        if (!TextUtils.isEmpty(marginstr)) mEditTextMargin.setText(toCm(mar) + "");
        if (!TextUtils.isEmpty(headLengthstr)) mEditTextHeadLength.setText(toCm(headLength) + "");
    }

    /**
     * Rounds to the nearest whole inch, e.g. 170 cm is 66.93, which becomes 67.
     */
    private int toInch(int b) {
        return (Math.round(b / 2.54f));
    }

    /**
     * Rounds to the nearest whole centimetre, e.g. 67 in is 170.18, which becomes 170. However,
     * 157 in is 398.78, which becomes 399, so 400 cm shows as 399 after switching to inches and
     * back.
     */
    private int toCm(int b) {
        return (Math.round(b * 2.54f));
    }

    /**
     * Rewrites the four range labels as "(min-max)" from the given row, 0 for cm and 1 for inch,
     * e.g. "(50-400)" or "(20-157)" for height.
     */
    private void rangeChange(int index) {
        mTextViewRange.setText("(" + heightRangeCm_Inch[index][0] + "-" + heightRangeCm_Inch[index][1] + ")");
        mTextViewRangeLeftDistnece.setText("(" + leftDistenceRangeCm_Inch[index][0] + "-" + leftDistenceRangeCm_Inch[index][1] + ")");
        mTextViewRangeCarWidth.setText("(" + headWidthRangeCm_Inch[index][0] + "-" + headWidthRangeCm_Inch[index][1] + ")");
        mTextViewRangeHeadLength.setText("(" + headLengthRangeCm_Inch[index][0] + "-" + headLengthRangeCm_Inch[index][1] + ")");
    }
}
