/*
 * Offers the same snapshot calibration flow as the position-editing variant, but the setup
 * position cannot be edited. The left panel is hidden, and the position read with the config is
 * returned unchanged on save. This class carries no binding annotations, so its views and click
 * handler are wired by TrashOverflowCalibrationActivityNovatek_ViewBinding when ButterKnife.bind
 * runs. On load, entry 3 of the channel's function list is scaled onto the image once laid out.
 * Upload sends four drawn corners, or none, back into that entry.
 */
package com.prirotor.mdvr.direct.calibrate.trash.trashOverflow;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.util.List;

public class TrashOverflowCalibrationActivityNovatek extends BaseActivity {

    /**
     * Stays -1 until initViews runs, and a missing "channel" extra gives 0. It picks the config
     * entry and is the channel passed to saveHuanweiConfig.
     */
    int currentChannel = -1;
    Button mBtnBack;
    Button mBtnRedraw;
    Button mBtnRecall;
    Button mBtnUpload;
    RadioButton mTextPassage;
    RadioGroup mRadioGroup;
    TextView mTextView2;
    DotsCalibrationImageView mImageView;
    ConstraintLayout mConstraintLayout;
    View mLayoutLoading;
    String snapPath;
    TrashRcsCalibrationViewModel mViewModel;
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;
    /**
     * Holds a placeholder until the config arrives, then the loaded area, whose enable flag is
     * carried onto each uploaded area.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    RadioButton mTextFront;
    RadioButton mTextBack;
    RadioButton mTextLeftSide;
    RadioButton mTextRightSide;

    @Override
    public void initViews(View... views) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        snapPath = getIntent().getStringExtra("filePath");

        // findViewById returns null if the content view is not yet set, and this call would then
        // throw, so the layout must exist by the time initViews runs.
        findViewById(R.id.layout_left).setVisibility(View.GONE);
    }

    /**
     * Stays 0 until the config arrives, so an upload before that sends position 0.
     */
    private int originPosition;

    @Override
    public void doBusiness(Context mContext) {
        // mImageView must already be bound here, since it is used before any config arrives.
        mImageView.setImageResource(snapPath);
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, huanweiChannels -> {
                    // Null means fetching failed. OK on the non-cancelable-by-touch dialog closes
                    // the activity, so the code below never runs without data.
                    if (huanweiChannels == null) {
                        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(false);
                        fragmentCommonDialog.setTitle(getString(R.string.message));
                        fragmentCommonDialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                        fragmentCommonDialog.setOnOKListener(() -> finish());
                        fragmentCommonDialog.setCanceledOnTouchOutside(false);
                        fragmentCommonDialog.show(getSupportFragmentManager(), "tip");
                        return;
                    }
                    // Slot 3 matches the index used by saveHuanweiConfig on upload. The chained
                    // assignment keeps the loaded object for its enable flag.
                    HuanweiFunctionArea area = mHuanweiFunctionArea = huanweiChannels.get(currentChannel).getMFunctionList().get(3);

                    // the setup position is not editable here, so the stored one is sent back on save
                    originPosition = huanweiChannels.get(currentChannel).getSetupPosition();

                    // Sets the image view's ratio to the snapshot's pixel size, for example
                    // "1280:720", so drawn points line up with the picture.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mConstraintLayout);
                    constraintSet.setDimensionRatio(com.symetia.sdk2.R.id.image, mImageView.getImageWidth() + ":" + mImageView.getImageHeight());
                    constraintSet.applyTo(mConstraintLayout);
                    // Posted so the measured width is read after the ratio change takes effect.
                    // Stored coordinates are scaled from image width to view width.
                    getWindow().getDecorView().post(() -> {
                        List<PointF> points = mViewModel.parseToPoints(area, mImageView
                                .getImageWidth(), mImageView.getMeasuredWidth());
                        mImageView.setPoints(points);
                    });

                }
        );
        // A code of 0 turns the dots green and shows success, and any other code shows a failure
        // toast. The overlay is hidden either way.
        mViewModel.livedata_saveFinished.observe(this, integer -> {
            mLayoutLoading.setVisibility(View.GONE);
            if (integer == 0) {
                mImageView.setPaintColor(ColorSaved);
                Toast.makeText(mContext.getApplicationContext(), getString(R.string
                        .green_drive_save_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext.getApplicationContext(), getString(R.string
                        .send_file_todevice_failed), Toast.LENGTH_SHORT).show();
            }
        });
        // Requested after both observers are attached.
        mViewModel.getHuanweiConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the class named
        // TrashOverflowCalibrationActivityNovatek_ViewBinding and runs it on the decor view. That
        // fills the view fields and routes the four buttons to onViewClicked.
        ButterKnife.bind(this);
    }

    RadioGroup mRadioGroupPassenger;
    List<RadioButton> mRadioButtons;
    int currentCheckedRadioIndex = 0;
    /**
     * The binding class calls this from debounced listeners on the back, redraw, recall and upload
     * buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_recall:
                mImageView.previousStep();
                mImageView.setPaintColor(ColorEdit);
                break;
            case R.id.btn_redraw:
                mImageView.clearAll();
                mImageView.setPaintColor(ColorEdit);
                // Only the kept object's corners are zeroed. Upload builds a new area from the
                // points and copies just the enable flag from here.
                mHuanweiFunctionArea.setLeftUpX(0);
                mHuanweiFunctionArea.setLeftUpY(0);
                mHuanweiFunctionArea.setLeftDownX(0);
                mHuanweiFunctionArea.setLeftDownY(0);
                mHuanweiFunctionArea.setRightDownX(0);
                mHuanweiFunctionArea.setRightDownY(0);
                mHuanweiFunctionArea.setRightUpX(0);
                mHuanweiFunctionArea.setRightUpY(0);
                break;
            case R.id.btn_upload:
                // Each early return below hides the overlay again. Otherwise the save observer
                // hides it.
                mLayoutLoading.setVisibility(View.VISIBLE);
                List<PointF> points = mImageView.getPoints();
                // Accepts zero or exactly four points. For example, two points give the error
                // toast and no save.
                if (points.size() != 0 && points.size() != 4) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast
                            .LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }
                // Maps view points back to image coordinates with the widths used on load, and
                // treats null as an invalid shape.
                HuanweiFunctionArea area = mViewModel.parse2Entity(points,mImageView
                        .getImageWidth(),mImageView.getMeasuredWidth());
                if(area == null){
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string
                            .ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }
                area.setEnable(mHuanweiFunctionArea.getEnable());

                // Sends the position read on load back unchanged, alongside the new area for slot
                // 3.
                mViewModel.saveHuanweiConfig(currentChannel,3,area,originPosition);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_overflow_calibration;
    }
}
