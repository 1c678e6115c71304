/*
 * Shows the second step of the DSM calibration wizard. The user picks one of four camera mounting
 * positions from a radio group, and each choice swaps in its own picture, title and two
 * description texts. initViews fills the step header, installs the radio listener and then clicks
 * the first option, so the screen opens with that option's content already shown. The bottom
 * buttons leave the wizard, go back one screen, or open the preview step on top of this one.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;

public class Dsm_2_PositionActivity extends  AiBasePreviewActivity{

    @BindView(R.id.btn_exit)
    Button                              mBtnExit;
    @BindView(R.id.btn_previous)
    Button                              mBtnPrevious;
    @BindView(R.id.btn_next)
    Button                              mBtnNext;
    @BindView(R.id.text1)
    TextView                            mText1;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.checkBox_side_left)  RadioButton mCheckBoxSideLeft;
    @BindView(R.id.checkBox_side_right) RadioButton mCheckBoxSideRight;
    @BindView(R.id.checkBox_front)      RadioButton mCheckBoxFront;
    @BindView(R.id.checkBox_side)       RadioButton mCheckBoxSide;
    @BindView(R.id.radioGroup)          RadioGroup mRadioGroup;
    @BindView(R.id.imageView)           ImageView mImageView;
    @BindView(R.id.text_title)          TextView mTextTitle;
    @BindView(R.id.text_describe_1)     TextView mTextDescribe1;
    @BindView(R.id.text_describe_2)     TextView mTextDescribe2;
    @Override public void initViews(View... views) {
        // The step header string holds HTML markup, so it is parsed with Html.fromHtml rather than
        // set as plain text.
        mText1.setText(Html.fromHtml(getString(R.string.dsm_step)));
        // The listener must be installed before the click below. Clicking mCheckBoxSideLeft checks
        // it, and the group reports that change to the listener, which then fills the image and
        // texts for the first position.
        initRadioGroup();
        mCheckBoxSideLeft.performClick();
    }

    @Override public void doBusiness(Context mContext) {

    }

    /**
     * Next starts Dsm_3_PreviewActivity without finishing this activity. Because Previous on that
     * screen calls finish, it comes back to this one.
     */
    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                // finish closes only this screen and returns to whichever activity started it.
                finish();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, Dsm_3_PreviewActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Each radio button id maps to a numbered set of resources: mCheckBoxSideLeft,
     * mCheckBoxSideRight, mCheckBoxFront and mCheckBoxSide load drawable dsm_2_1 to dsm_2_4 and
     * the matching dsm_2_stepN title, text1 and text2 strings. For example, checking
     * mCheckBoxFront loads dsm_2_3 and the step3 strings. An id that matches none of the four,
     * such as -1 when the group's check is cleared, leaves the current content as it was.
     */
    private void initRadioGroup() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == mCheckBoxSideLeft.getId()){
                    mImageView.setImageDrawable(getDrawable(R.drawable.dsm_2_1));
                    mTextTitle.setText(R.string.dsm_2_step1_title);
                    mTextDescribe1.setText(R.string.dsm_2_step1_text1);
                    mTextDescribe2.setText(R.string.dsm_2_step1_text2);
                }else if(checkedId == mCheckBoxSideRight.getId()){
                    mImageView.setImageDrawable(getDrawable(R.drawable.dsm_2_2));
                    mTextTitle.setText(R.string.dsm_2_step2_title);
                    mTextDescribe1.setText(R.string.dsm_2_step2_text1);
                    mTextDescribe2.setText(R.string.dsm_2_step2_text2);
                }else if(checkedId == mCheckBoxFront.getId()){
                    mImageView.setImageDrawable(getDrawable(R.drawable.dsm_2_3));
                    mTextTitle.setText(R.string.dsm_2_step3_title);
                    mTextDescribe1.setText(R.string.dsm_2_step3_text1);
                    mTextDescribe2.setText(R.string.dsm_2_step3_text2);
                }else if(checkedId == mCheckBoxSide.getId()){
                    mImageView.setImageDrawable(getDrawable(R.drawable.dsm_2_4));
                    mTextTitle.setText(R.string.dsm_2_step4_title);
                    mTextDescribe1.setText(R.string.dsm_2_step4_text1);
                    mTextDescribe2.setText(R.string.dsm_2_step4_text2);
                }
            }
        });
    }                          @Override public int bindLayout() {
        // Layout for this screen; it has to contain every id named in the @BindView annotations
        // above, since each of those lookups is required.
        return R.layout.activity_dsm_position;
    }

}
