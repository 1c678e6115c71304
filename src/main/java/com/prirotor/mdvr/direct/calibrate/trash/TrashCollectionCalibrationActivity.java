/*
 * Runs a calibration screen where the user marks one area on a camera snapshot whose file path
 * arrives in the intent. The snapshot's aspect ratio is applied to the drawing layer, and
 * calibration areas are requested from DotsCalibrationViewModel. When they arrive, one
 * DotsCalibrationImageView and one CalibrationArea are built per radio button. mRadioButtons,
 * mImageViews and tempAreaList share the same positions, and currentCheckedRadioIndex selects
 * among them. On upload, drawn points are converted back into areas and passed to the view model,
 * and the snapshot file is deleted when the activity is destroyed.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiCalibrationHomeActivity;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationArea;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse;
import com.prirotor.mdvr.direct.calibrate.four_dots.DotsCalibrationViewModel;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TrashCollectionCalibrationActivity extends BaseActivity {


    /**
     * 当前通道id
     */
    int currentChannel = -1;
    /**
     * 标志点图片路径
     */
    String snapPath;

    @BindView(R.id.layout_layer)
    FrameLayout mFrameLayout;

    /**
     * Positions match mRadioButtons and tempAreaList; views are appended each time
     * fillTempCalibrationArea runs.
     */
    List<DotsCalibrationImageView> mImageViews = new ArrayList<>();
    @BindView(R.id.text_passage)
    RadioButton mTextPassage;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.layout_constraint)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.layout_loadig)
    View mLayoutLoading;
    /**
     * Holds a single button, so every loop over the buttons runs once.
     */
    @BindViews({R.id.text_passage})
    List<RadioButton> mRadioButtons;

    RadioButton defaultRadioButton;

    /**
     * 画出来的点的颜色
     */
    int ColorSaved = Color.GREEN;
    /**
     * Redraw and undo switch the current view to this color; a save result switches all views back
     * to ColorSaved.
     */
    int ColorEdit = Color.RED;

    /**
     * 每个单选按钮对应的标志点区域
     */
    List<CalibrationArea> tempAreaList = new ArrayList<>();

    /**
     * 单选按钮上保存使用类型的tag键
     */
    public static final int KEY_USAGE = R.id.key_usage;
    /**
     * 当前选中的单选按钮的下标
     */
    int currentCheckedRadioIndex = 0;
    /**
     * 存储没有使用的标志点的下标
     */
    List<Integer> mNoneUseIndexOfOriginArray = new ArrayList<>();

    @Override
    public void initViews(View... views) {
        // Falls back to channel 0 when the extra is absent; the value is compared with area
        // channels and stamped on changed areas at upload.
        currentChannel = getIntent().getIntExtra("channel", 0);
        snapPath = getIntent().getStringExtra("filePath");

        // Must run after snapPath is read, because it decodes that file's bounds.
        adjustImageViewRatio();

        //标志点的使用类型和他的radiobutton绑定
        mRadioButtons.get(0).setTag(KEY_USAGE, CalibrationUse.TRASH_COLLECTION);
        defaultRadioButton = mTextPassage;

        //隐藏单选按钮组
        mRadioGroup.setVisibility(View.GONE);
    }

    DotsCalibrationViewModel mViewModel;

    @OnClick({R.id.image_return, R.id.btn_redraw,
            R.id.btn_clear, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return:
                Intent intent = new Intent(this, AiCalibrationHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_redraw:
                // Removes every drawn point and zeroes all eight corner coordinates of the
                // matching area, leaving its use and origin index untouched.
                mImageViews.get(currentCheckedRadioIndex).clearAll();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpX(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpY(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpY(0);
                break;
            case R.id.btn_clear:
                // Undoes only the last point drawn.
                mImageViews.get(currentCheckedRadioIndex).previousStep();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);
                break;
            case R.id.btn_upload:
                // Both lists stay empty until the area list has arrived, so an early upload does
                // nothing.
                if (mImageViews.size() == 0 || tempAreaList.size() == 0)
                    return;
                mLayoutLoading.setVisibility(View.VISIBLE);

                for (int i = 0; i < mRadioButtons.size(); i++) {
                    DotsCalibrationImageView imageView = mImageViews.get(i);
                    CalibrationArea calibrationArea = tempAreaList.get(i);
                    calibrationArea.setChanged(false);
                    List<PointF> points = imageView.getPoints();
                    // Only a complete area of four points or an empty one of zero points is
                    // accepted; with 3 points the toast shows, loading hides and nothing is sent,
                    // although areas converted earlier in the loop keep their new values.
                    if (points.size() != 4 && points.size() != 0) {
                        Toast.makeText(this, mRadioButtons.get(i).getText().toString() + " "
                                + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                        mLayoutLoading.setVisibility(View.GONE);
                        calibrationArea.setChanged(false);
                        return;
                    }
                    // Converts view coordinates using the image width and the view's measured
                    // width; a null result aborts the upload the same way as a bad point count.
                    CalibrationArea point2 = mViewModel.parse2(points, imageView.getImageWidth(), imageView.getMeasuredWidth());
                    if (point2 == null) {
                        Toast.makeText(this, mRadioButtons.get(i).getText().toString() + " "
                                + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                        mLayoutLoading.setVisibility(View.GONE);
                        calibrationArea.setChanged(false);
                        return;
                    }
                    // Writes the parsed values into the area held in tempAreaList, so that list is
                    // what gets saved.
                    point2.cloneTo(calibrationArea);

                    //区域被修改过则标记并加上当前通道
                    if (imageView.isChanged()) {
                        calibrationArea.setChanged(true);
                        calibrationArea.setChannel(currentChannel);
                    }
                }

                // The loading layer stays visible until the save-result observer in doBusiness
                // hides it.
                mViewModel.setCalibrationConfig2(tempAreaList);

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The snapshot is removed on destroy, so a later calibration needs a fresh file path.
        if (!TextUtils.isEmpty(snapPath)) {
            File file = new File(snapPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    @Override
    public void doBusiness(Context mContext) {
        //初始化viewModel
        mViewModel = ViewModelProviders.of(this).get(DotsCalibrationViewModel.class);
        //等待标志点获取完成
        mViewModel.getLiveData_calibrationArea().observe(this, calibrationAreas -> {
            if (calibrationAreas == null) {
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                dialog.setOnOKListener(() -> finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getSupportFragmentManager(), "tip");
                return;
            }
            fillTempCalibrationArea(calibrationAreas);
            //延迟初始化单选按钮的选中监听
            getWindow().getDecorView().postDelayed(() -> {
                Handler handler = new Handler();
                handler.post(() -> initRadioButtonsCheckListener());
            }, 200);
        });
        //监听保存结果
        mViewModel.getLiveData_saveResult().observe(this, integer -> {
            mLayoutLoading.setVisibility(View.GONE);
            for (int i = 0; i < mImageViews.size(); i++) {
                mImageViews.get(i).setPaintColor(ColorSaved);
            }
            // 0 means success and any other value failure; the points are recolored as saved in
            // both cases.
            if (integer == 0) {
                Toast.makeText(mContext, getString(R.string.green_drive_save_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, getString(R.string.green_drive_save_failed), Toast.LENGTH_SHORT).show();
            }
        });

        //请求获取所有标定点
        mViewModel.getCalibrationConfig();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_aicalibration;
    }

    /**
     * Marks empty origin areas as unused and records their positions, then builds one image view
     * and one temporary area per button, copying in the first origin area whose use matches.
     */
    private void fillTempCalibrationArea(List<CalibrationArea> originAreaList) {
        mNoneUseIndexOfOriginArray.clear();
        //先把没有用上标志点的给筛选出来
        for (int i = 0; i < originAreaList.size(); i++) {
            CalibrationArea calibrationArea = originAreaList.get(i);
            // An area whose left-up and left-down corners are both at (0,0) counts as unused; for
            // example left corners all 0 with right-up (100,50) becomes an all-zero None area.
            if (calibrationArea.getLeftDownX() == 0 && calibrationArea.getLeftDownY() == 0
                    && calibrationArea.getLeftUpX() == 0 && calibrationArea.getLeftUpY() == 0) {
                calibrationArea.setUse(CalibrationUse.None.getValue());
                calibrationArea.setRightDownX(0);
                calibrationArea.setRightDownY(0);
                calibrationArea.setRightUpX(0);
                calibrationArea.setRightUpY(0);
            }
            // Checked after the reset above, so areas just marked None are collected too.
            if (originAreaList.get(i).getUse() == CalibrationUse.None.getValue()) {
                mNoneUseIndexOfOriginArray.add(i);
            }
        }

        tempAreaList.clear();
        //再为每个radioButton创建图片视图并添加对应的标志点
        for (int i = 0; i < mRadioButtons.size(); i++) {
            DotsCalibrationImageView imageView = new DotsCalibrationImageView(this);
            mFrameLayout.addView(imageView);
            mImageViews.add(imageView);
            imageView.setImageResource(snapPath);
            imageView.setPaintColor(ColorSaved);
            // Each view accepts at most four points; position 1 would be limited to two.
            imageView.setMaxPoints(4);
            //第二个区域只需要两个点
            if (i == 1)
                imageView.setMaxPoints(2);

            CalibrationArea calibrationArea = new CalibrationArea();
            int use = ((CalibrationUse) mRadioButtons.get(i).getTag(KEY_USAGE)).getValue();
            calibrationArea.setUse(use);
            tempAreaList.add(i, calibrationArea);

            boolean findUse = false;
            // The first matching origin area wins, and its position is kept so the save can target
            // it; no match leaves -1.
            for (int j = 0; j < originAreaList.size(); j++) {
                CalibrationArea point = originAreaList.get(j);
                if (point.getUse() == use) {
                    point.cloneTo(calibrationArea);
                    calibrationArea.setIndexOfOriginArray(j);
                    findUse = true;
                    break;
                }
            }
            if (!findUse) {
                calibrationArea.setIndexOfOriginArray(-1);
            } else if (calibrationArea.getChannel() == currentChannel) {
                List<PointF> points = mViewModel.parseToPoints(calibrationArea, imageView.getImageWidth(),
                        mFrameLayout.getMeasuredWidth());
                KLog.e("ai", "DotsCalibrationActivity.initViews() view ratio:" + mFrameLayout.getMeasuredWidth()*1.0f/mFrameLayout.getMeasuredHeight());
                imageView.post(() -> imageView.setPoints(points));
            }
        }


    }

    /**
     * 对比布局和图片的长宽比，来调节显示看起来更加相似
     */
    private void adjustImageViewRatio() {
        //只读取边界，不载入图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapPath, options);
        //图片的长宽
        int width = options.outWidth;
        int height = options.outHeight;
        KLog.e("ai", "DotsCalibrationActivity.initViews() image width:" + width + " image height:" + height);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        float ratio = width * 1.0f / height;
        constraintSet.setDimensionRatio(R.id.layout_layer, ratio + "");
        constraintSet.applyTo(mConstraintLayout);
        KLog.e("ai", "DotsCalibrationActivity.initViews() ratio:" + ratio);
    }


    /**
     * Reacting only to a button becoming checked, the listener shows that button's view, hides the
     * others, and makes sure its area has a slot in the origin list before drawing is allowed.
     */
    private void initRadioButtonsCheckListener() {
        for (int i = 0; i < mRadioButtons.size(); i++) {
            RadioButton radioButton = mRadioButtons.get(i);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) //只管选中的状态
                    return;
                // The button's position selects both its image view and its temporary area.
                int index = mRadioButtons.indexOf(buttonView);
                currentCheckedRadioIndex = index;

                for (int i1 = 0; i1 < mImageViews.size(); i1++) {
                    if (i1 != index) {
                        mImageViews.get(i1).setVisibility(View.INVISIBLE);
                    }
                }
                mImageViews.get(index).setVisibility(View.VISIBLE);

                CalibrationArea calibrationArea = tempAreaList.get(index);

                /**说明当前选中有使用中的标志点*/
                if (calibrationArea.getIndexOfOriginArray() != -1) {
                    return;
                }
                // Claims the first free slot and removes it so no other area can take it; with no
                // slot left, drawing is disabled until the user confirms clearing.
                if (mNoneUseIndexOfOriginArray.size() > 0) {
                    calibrationArea.setIndexOfOriginArray(mNoneUseIndexOfOriginArray.get(0));
                    mNoneUseIndexOfOriginArray.remove(0);
                    mImageViews.get(index).setDrawEnable(true);
                    return;
                } else {
                    mImageViews.get(index).setDrawEnable(false);
                    showClearConfirmDialog();
                }

            });
        }
        //默认选中第一个
        defaultRadioButton.setChecked(true);
    }


    /**
     * On OK, drawing is re-enabled, the view model clears data using the free-slot list, the
     * current area gets slot 0 and every other area -1; Cancel only closes the dialog.
     */
    private void showClearConfirmDialog() {
        FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
        dialog.setTitle(getString(R.string.message));
        dialog.setContent(getString(R.string.dots_calibration_clear_tip));
        dialog.setOnCancelListener(() -> {
            dialog.dismiss();
        });
        dialog.setOnOKListener(() -> {
            mImageViews.get(currentCheckedRadioIndex).setDrawEnable(true);
            mViewModel.clearData(mNoneUseIndexOfOriginArray);
            for (int i = 0; i < tempAreaList.size(); i++) {
                CalibrationArea calibrationArea = tempAreaList.get(i);
                if (i == currentCheckedRadioIndex) {
                    calibrationArea.setIndexOfOriginArray(0);
                } else {
                    calibrationArea.setIndexOfOriginArray(-1);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

}
