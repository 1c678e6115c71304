/*
 * Lets the user choose how the DSM camera is mounted, front, side, left side or right side, and
 * saves that to the recorder in two steps. initViews reads the stored camera position on
 * DSM_RESULT_CHANNEL, then the channel's rotation, and checks the matching radio button. Next
 * sends the position, and only when that reply is 0 is the rotation sent; a successful rotation
 * opens Dsm_3_PreviewActivity for that channel. Each change of selection swaps the example image,
 * title and the two description texts.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;

/**
 * DMS摄像头安装位置
 *
 */
public class Dsm_2_PositionActivity extends AIbaseActivity {
    /**
     * 退出按钮
     */
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    /**
     * 上一步按钮
     */
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    /**
     * 下一步按钮
     */
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * 显示实例图片
     */
    @BindView(R.id.imageView)
    ImageView mImageView;
    /**
     * 安装位置单选
     */
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * 左侧
     */
    @BindView(R.id.checkBox_side_left)
    RadioButton mCheckBoxSideLeft;
    /**
     * 右侧
     */
    @BindView(R.id.checkBox_side_right)
    RadioButton mCheckBoxSideRight;
    /**
     * 标题文本
     */
    @BindView(R.id.text_title)
    TextView mTextTitle;
    /**
     * 描述INFO1
     */
    @BindView(R.id.text_describe_1)
    TextView mTextDescribe1;
    /**
     * 描述INFO2
     */
    @BindView(R.id.text_describe_2)
    TextView mTextDescribe2;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    /**
     * 位置：前向
     */
    @BindView(R.id.checkBox_front)
    RadioButton mCheckBoxFront;
    /**
     * 位置：侧向
     */
    @BindView(R.id.checkBox_side)
    RadioButton mCheckBoxSide;
    /**
     * The step text, shown as HTML.
     */
    @BindView(R.id.text1)
    TextView mText1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_3_camera_position;
    }

    @Override
    public void initViews(View... views) {
        // Html.fromHtml renders the markup in the step string, so it shows formatted rather than
        // as raw tags.
        mText1.setText(Html.fromHtml(getString(R.string.dsm_step)));

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button is looked up so its label becomes the title, keeping the title in
            // step with the selected option.
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);

            mTextTitle.setText(radioButton.getText());
            // For example, checking checkBox_side_right shows imageIds[1], textDescribe1[1] and
            // textDescribe2[0].
            switch (checkedId) {
                case R.id.checkBox_side_left:
                    mImageView.setImageResource(imageIds[0]);
                    mTextDescribe1.setText(textDescribe1[0]);
                    mTextDescribe2.setText(textDescribe2[0]);
                    break;
                case R.id.checkBox_side_right:
                    mImageView.setImageResource(imageIds[1]);
                    mTextDescribe1.setText(textDescribe1[1]);
                    mTextDescribe2.setText(textDescribe2[0]);
                    break;
                case R.id.checkBox_front:
                    mImageView.setImageResource(imageIds[2]);
                    mTextDescribe1.setText(textDescribe1[2]);
                    mTextDescribe2.setText(textDescribe2[1]);
                    break;
                case R.id.checkBox_side:
                    mImageView.setImageResource(imageIds[2]);
                    mTextDescribe1.setText(textDescribe1[3]);
                    mTextDescribe2.setText(textDescribe2[1]);
                    break;
                default:
                    break;
            }
        });

        // Answers getCameraPosition: 1 checks front, 2 checks side, any other value leaves the
        // current choice. It then asks for the rotation, whose observer may replace the choice
        // with left or right.
        mViewModel.liveData_getDsmCameraPositionResult.observe(this, result -> {
            dismissProgress();
            String frontStr = getString(R.string.dsm_position_front);
            String sideStr = getString(R.string.dsm_position_side);
            if (result == 1) {
                mCheckBoxFront.setChecked(true);
            } else if (result == 2) {
                mCheckBoxSide.setChecked(true);
            }
            mViewModel.getChannelRotate(Constant.DSM_RESULT_CHANNEL);
        });

        // First save step: reply 0 moves on to saving the rotation, any other reply is shown as an
        // error.
        mViewModel.liveData_setDsmCameraPositionResult.observe(this, result -> {
            if (result == null) {
                return;
            }
            dismissProgress();
            if (result == 0) {
                // Rotation follows the checked side: left gives 3, right gives 1, front or side
                // keeps 0. For example, next with right checked sends position 2, then rotation 1.
                int rotate = 0;
                if (mCheckBoxSideLeft.isChecked()) {
                    rotate = 3;
                } else if (mCheckBoxSideRight.isChecked()) {
                    rotate = 1;
                }
                mViewModel.setChannelRotate(Constant.DSM_RESULT_CHANNEL, rotate);
            } else {
                // ErrorCode.parseCode turns the reply code into a string resource id for the
                // toast.
                Toast.makeText(this, getString(ErrorCode.parseCode(result)), Toast.LENGTH_SHORT).show();
            }
            // Reset to null so this save is not handled again if the observer attaches anew; the
            // null check above skips the reset itself.
            mViewModel.liveData_setDsmCameraPositionResult.setValue(null);
        });

        // Reads rotation 1 as right and 3 as left, the same coding the save writes; other values
        // keep the choice made from the position read.
        mViewModel.liveData_getChannelRotate.observe(this, result -> {
            if (result == null) return;
            if (result == 1) {
                mCheckBoxSideRight.setChecked(true);
            } else if (result == 3) {
                mCheckBoxSideLeft.setChecked(true);
            }
            mViewModel.liveData_getChannelRotate.setValue(null);
        });

        // Last step of next: reply 0 reports success and opens the preview, any other reply shows
        // the error text.
        mViewModel.liveData_setChannelRotate.observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            if (result == 0) {
                Toast.makeText(this, getString(R.string.calibration_success), Toast.LENGTH_SHORT).show();
                Intent toDsm3Intent = new Intent(this, Dsm_3_PreviewActivity.class);
                // Passes the channel under the key channel so the preview opens the same channel
                // that was just set up.
                toDsm3Intent.putExtra("channel", Constant.DSM_RESULT_CHANNEL);
                startActivity(toDsm3Intent);
            } else {
                Toast.makeText(this, getString(ErrorCode.parseCode(result)), Toast.LENGTH_SHORT).show();
            }
            mViewModel.liveData_setChannelRotate.setValue(null);
        });

        // Selects the left-side option at start so the screen never opens with an empty image and
        // title; the position read below then checks the one the recorder holds.
        mCheckBoxSideLeft.performClick();

        // Starts the read chain: position first, then rotation requested from the position
        // observer.
        mViewModel.getCameraPosition(Constant.DSM_RESULT_CHANNEL);
    }

    int[] imageIds = {R.drawable.bg_dsm_left, R.drawable.bg_dsm_right, R.drawable.bg_dsm_positive};
    int[] textDescribe1 = {R.string.dsm_left_tip1, R.string.dsm_right_tip1, R.string.bg_dsm_positive_tip1, R.string.bg_dsm_side_tip1};
    int[] textDescribe2 = {R.string.dsm_left_tip2, R.string.bg_dsm_positive_tip2};

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_next:
                showProgress();
                // Front sends 1, while side, left and right all send 2; with nothing checked 0 is
                // sent. Left or right is saved afterwards as rotation.
                int value = 0;
                if (mCheckBoxFront.isChecked()) {
                    value = 1;
                } else if (mCheckBoxSide.isChecked() || mCheckBoxSideLeft.isChecked() || mCheckBoxSideRight.isChecked()) {
                    value = 2;
                }
                mViewModel.setCameraPosition(Constant.DSM_RESULT_CHANNEL, value);
                break;
            case R.id.btn_previous:
                // Goes back without saving anything.
                finish();
                break;
            default:
                break;
        }
    }
}
