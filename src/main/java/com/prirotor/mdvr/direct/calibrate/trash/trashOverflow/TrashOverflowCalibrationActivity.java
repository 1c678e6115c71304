/*
 * Lets the user draw a four-corner area on a channel snapshot and save it to the device
 * configuration, together with a camera setup position. The channel and snapshot path come from
 * the launching intent. doBusiness shows the image, subscribes to the view model's config and save
 * results, and then requests the config. When the config arrives, entry 3 of that channel's
 * function list becomes the edited area, its corners are scaled onto the image view and the
 * matching position radio is checked. The buttons undo, clear or upload the drawn points, and the
 * upload result arrives through the save-finished observer.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.util.List;

public class TrashOverflowCalibrationActivity extends BaseActivity {

    /**
     * Stays -1 until initViews reads the intent, where a missing "channel" extra gives 0. It
     * indexes the config list on load and is sent back as the channel on save, so a value outside
     * that list makes the lookup throw when the config arrives.
     */
    int currentChannel = -1;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_redraw)
    Button mBtnRedraw;
    @BindView(R.id.btn_recall)
    Button mBtnRecall;
    @BindView(R.id.btn_upload)
    Button mBtnUpload;
    @BindView(R.id.text_passage)
    RadioButton mTextPassage;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.image)
    DotsCalibrationImageView mImageView;
    @BindView(R.id.layout_constraint)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.layout_loadig)
    View mLayoutLoading;
    /**
     * Path from the "filePath" extra, null when the extra is absent, passed as is to the image
     * view.
     */
    String snapPath;
    TrashRcsCalibrationViewModel mViewModel;
    /**
     * Dots turn this colour after a successful save, and ColorEdit marks a drawing changed since
     * then by undo or clear.
     */
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;
    /**
     * Holds an empty placeholder until the config arrives and the loaded area replaces it. Upload
     * copies only its enable flag onto the new area, and clear zeroes its corners.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    @BindView(R.id.text_front)
    RadioButton mTextFront;
    @BindView(R.id.text_back)
    RadioButton mTextBack;
    @BindView(R.id.text_left_side)
    RadioButton mTextLeftSide;
    @BindView(R.id.text_right_side)
    RadioButton mTextRightSide;

    @Override
    public void initViews(View... views) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        snapPath = getIntent().getStringExtra("filePath");
    }

    @Override
    public void doBusiness(Context mContext) {
        // mImageView is dereferenced here, so the views must already be bound when doBusiness
        // runs.
        mImageView.setImageResource(snapPath);
        // Scoped to this activity, so the same view model and its LiveData outlive configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, huanweiChannels -> {
                    // A null list means the config could not be fetched. The dialog ignores
                    // outside touches and its OK button finishes the activity, so nothing below
                    // runs without data.
                    if (huanweiChannels == null) {
                        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(false);
                        fragmentCommonDialog.setTitle(getString(R.string.message));
                        fragmentCommonDialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                        fragmentCommonDialog.setOnOKListener(() -> finish());
                        fragmentCommonDialog.setCanceledOnTouchOutside(false);
                        fragmentCommonDialog.show(getSupportFragmentManager(), "tip");
                        return;
                    }
                    // Slot 3 is also the index passed to saveHuanweiConfig on upload, so reading
                    // and writing must use the same entry. The chained assignment keeps the loaded
                    // object so its enable flag can be reused later.
                    HuanweiFunctionArea area = mHuanweiFunctionArea = huanweiChannels.get(currentChannel).getMFunctionList().get(3);

                    // setup position: 1 left side, 2 right side, 3 front, 4 back
                    int position = huanweiChannels.get(currentChannel).getSetupPosition();
                    // Any value outside 1-4, for example 0, falls back to checking front.
                    if (position == 3){
                        mTextFront.setChecked(true);
                    }else if (position == 4){
                        mTextBack.setChecked(true);
                    }else if(position == 1){
                        mTextLeftSide.setChecked(true);
                    }else if(position == 2){
                        mTextRightSide.setChecked(true);
                    }else{
                        mTextFront.setChecked(true);
                    }

                    // Locks the image view's aspect ratio to the snapshot's pixel size, so scaled
                    // points line up with the picture. For example, a 1280x720 snapshot gives the
                    // ratio string "1280:720".
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mConstraintLayout);
                    constraintSet.setDimensionRatio(com.symetia.sdk2.R.id.image, mImageView.getImageWidth() + ":" + mImageView.getImageHeight());
                    constraintSet.applyTo(mConstraintLayout);
                    // Deferred with post so the measured width is read after the new ratio is
                    // applied, not before. parseToPoints uses the image width and the view width
                    // to map the stored coordinates onto the view.
                    getWindow().getDecorView().post(() -> {
                        List<PointF> points = mViewModel.parseToPoints(area, mImageView
                                .getImageWidth(), mImageView.getMeasuredWidth());
                        mImageView.setPoints(points);
                    });

                }
        );
        // 0 means the save succeeded and the dots turn green. Any other code only shows a failure
        // toast. The loading overlay is hidden in both cases, ending what the upload click began.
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
        // Called after both observers are registered, so the result reaches them.
        mViewModel.getHuanweiConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler.
        ButterKnife.bind(this);
    }

    RadioGroup mRadioGroupPassenger;
    List<RadioButton> mRadioButtons;
    int currentCheckedRadioIndex = 0;
    /**
     * Undo and clear both switch back to the edit colour, marking the drawing as unsaved.
     */
    @OnClick({R.id.btn_back, R.id.btn_recall, R.id.btn_redraw, R.id.btn_upload})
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
                // Zeroes the corners of the kept area object. Upload builds a fresh area from the
                // drawn points and takes only the enable flag from this one.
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
                // The overlay is shown first, and each early return below hides it again. On the
                // normal path it stays visible until the save-finished observer runs.
                mLayoutLoading.setVisibility(View.VISIBLE);
                List<PointF> points = mImageView.getPoints();
                // Only an empty drawing or exactly four corners can be saved. For example, three
                // points give the error toast and nothing is sent.
                if (points.size() != 0 && points.size() != 4) {
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast
                            .LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }
                // Converts view points back to image coordinates with the same width pair used
                // when loading. A null result is handled like a bad shape.
                HuanweiFunctionArea area = mViewModel.parse2Entity(points,mImageView
                        .getImageWidth(),mImageView.getMeasuredWidth());
                if(area == null){
                    Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string
                            .ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }
                area.setEnable(mHuanweiFunctionArea.getEnable());

                // Maps the checked radio back to the codes read on load, and sends 0 when none is
                // checked.
                int position;
                if (mTextFront.isChecked()){
                    position = 3;
                }else if (mTextBack.isChecked()){
                    position = 4;
                }else if (mTextLeftSide.isChecked()){
                    position = 1;
                }else if (mTextRightSide.isChecked()){
                    position = 2;
                }else {
                    position = 0;
                }

                mViewModel.saveHuanweiConfig(currentChannel,3,area,position);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_overflow_calibration;
    }
}
