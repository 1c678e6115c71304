/*
 * Shows a camera snapshot under eight stacked drawing overlays, one per usage radio button, so the
 * user can mark or redraw calibration areas and send them back through DotsCalibrationViewModel.
 * initViews reads the channel and snapshot path from the intent and tags each button with its
 * usage. doBusiness subscribes to the view model and requests the stored areas. When they arrive,
 * fillTempCalibrationArea builds the overlays and the working area list, and only then are the
 * radio listeners installed. mRadioButtons, mImageViews and tempAreaList share one index space,
 * and currentCheckedRadioIndex selects the entry that the buttons handled in onViewClicked act on.
 */
package com.prirotor.mdvr.direct.DotsCalibration;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DotsCalibrationActivity extends BaseActivity {

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_aicalibration;
    }

    /**
     * Filled by DotsCalibrationActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    Button mBtnBack;
    Button mBtnRedraw;
    Button mBtnPrevious;
    Button mBtnUpload;

    FrameLayout mFrameLayout;

    RadioButton mTextPassage;
    RadioGroup mRadioGroup;
    RadioButton mTextCab;
    TextView mTextView2;

    ConstraintLayout mConstraintLayout;

    View mLayoutLoading;

    /**
     * The eight usage buttons in the order listed by the binding; index i here matches mImageViews
     * and tempAreaList.
     */
    List<RadioButton> mRadioButtons;

    /*当前选中状态截图下标*/
    int currentCheckedRadioIndex = 0;

    /*当前拍照通道*/
    int currentChannel = -1;

    /**
     * Snapshot file path from the "filePath" extra; it is loaded into every overlay and deleted in
     * onDestroy.
     */
    String snapPath;

    /*画布List*/
    List<DotsCalibrationImageView> mImageViews = new ArrayList<>();

    /*报警区域点击时显示的颜色*/
    int ColorEdit = Color.RED;
    /**
     * ColorSaved is applied after loading and after a save result, while ColorEdit marks an
     * overlay touched by redraw or undo.
     */
    int ColorSaved = Color.GREEN;

    /*临时的报警区域数组*/
    List<CalibrationArea> tempAreaList = new ArrayList<>();

    /*origin数组中使用'None'属性的index*/
    List<Integer> mNoneUseIndexOfOriginArray = new ArrayList<>();


    /*KEY*/
    public static final int KEY_USAGE = R.id.key_usage;

    /*ViewModel*/
    DotsCalibrationViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks views up from the window's decor view, so the content must
        // already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The snapshot is a temporary file owned by this screen, so it is removed when the screen
        // goes away; a missing path or missing file skips the delete.
        if(!TextUtils.isEmpty(snapPath)) {
            File file = new File(snapPath);
            if(file.exists()) {
                file.delete();
            }
        }

    }

    @Override
    public void initViews(View... view) {
        // Falls back to channel 0 when the extra is absent; only areas of this channel are drawn
        // on load and stamped on upload.
        currentChannel = getIntent().getIntExtra("channel", 0);
        snapPath = getIntent().getStringExtra("filePath");
        // These tags are what fillTempCalibrationArea reads to give each overlay its usage, so
        // they must be set before the areas arrive.
        mRadioButtons.get(0).setTag(KEY_USAGE, CalibrationUse.Aisel);
        mRadioButtons.get(1).setTag(KEY_USAGE, CalibrationUse.Cockpit);
        mRadioButtons.get(2).setTag(KEY_USAGE, CalibrationUse.RIGHT_ALARM);
        mRadioButtons.get(3).setTag(KEY_USAGE, CalibrationUse.ROOF_ALARM);
        mRadioButtons.get(4).setTag(KEY_USAGE, CalibrationUse.BEFORE_CAR);
        mRadioButtons.get(5).setTag(KEY_USAGE, CalibrationUse.BACK_PASSENGER);
        mRadioButtons.get(6).setTag(KEY_USAGE, CalibrationUse.RIGHT_BSD);
        mRadioButtons.get(7).setTag(KEY_USAGE, CalibrationUse.BUS_STOP_CROWD);
    }

    /**
     * 当改变radiobutton的监听
     */
    private void initRadioButtonsCheckListener() {
        // On check, the selected overlay is shown and all others hidden. An area with no slot in
        // the device list (index -1) claims the first free None slot. With free slots [3, 5], it
        // takes 3 and [5] remains, and drawing is enabled. With no free slot, drawing is disabled
        // and the clear dialog is offered.
        for (int i = 0; i < mRadioButtons.size(); i++) {
            mRadioButtons.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                int index = mRadioButtons.indexOf(buttonView);
                DotsCalibrationImageView imageView = mImageViews.get(index);
                if (isChecked) {
                    currentCheckedRadioIndex = index;//更新当前选中摄像头下标
                    for (int j = 0; j < mImageViews.size(); j++) {
                        if (j != index) {
                            mImageViews.get(j).setVisibility(View.INVISIBLE);
                        }
                    }
                    imageView.setVisibility(View.VISIBLE);
                    CalibrationArea tempArea = tempAreaList.get(index);
                    if (tempArea.getIndexOfOriginArray() == -1) {
                        if (mNoneUseIndexOfOriginArray.size() > 0) {//originList中还有none
                            tempArea.setIndexOfOriginArray(mNoneUseIndexOfOriginArray.get(0));
                            mNoneUseIndexOfOriginArray.remove(0);
                            mImageViews.get(index).setDrawEnable(true);
                        } else {//不可编辑，提示是否清空所有含有区域的信息
                            mImageViews.get(index).setDrawEnable(false);
                            showClearConfirmDialog();
                        }
                    }
                }
            });
        }
        // Checking the first button after the listeners exist fires the listener once, so the
        // first overlay becomes visible and gets a slot if needed.
        mTextPassage.setChecked(true);
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(DotsCalibrationViewModel.class);
        /**订阅校准区域布局信息，并初始化各个画布*/
        mViewModel.getLiveData_calibrationArea().observe(this, calibrationAreas -> {
            if (calibrationAreas == null) {//获取校准布局信息失败
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                dialog.setOnOKListener(() -> {
                    finish();
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getSupportFragmentManager(), "tip");
            } else {
                fillTempCalibrationArea(calibrationAreas);

                // Posting through the decor view and then a Handler defers installing the
                // listeners until after messages already queued when the overlays were added.
                getWindow().getDecorView().post(() -> {
                    new Handler().post(() -> initRadioButtonsCheckListener());
                });
            }
        });
        // Any result hides the loader and resets every overlay to the saved colour; 0 means
        // success and any other value failure.
        mViewModel.getLiveData_saveResult().observe(this, (result) -> {
            mLayoutLoading.setVisibility(View.GONE);
            for (int i = 0; i < mImageViews.size(); i++) {
                mImageViews.get(i).setPaintColor(ColorSaved);
            }
            if (result == 0) {//result == 0 set success
                Toast.makeText(mContext, getString(R.string.send_file_todevice_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, getString(R.string.send_file_todevice_failed), Toast.LENGTH_SHORT).show();
            }
        });
        // Starts the load; the list comes back through the first observer above.
        mViewModel.getCalibrationConfig();
    }

    /**
     * 获取设备端下发的navigation后处理写入标定区域
     */
    private void fillTempCalibrationArea(List<CalibrationArea> originAreas) {
        // First pass over the device list: an area whose left corner coordinates are all zero is
        // treated as empty and rewritten as None. The index of every None area is collected in
        // ascending order as a free slot.
        mNoneUseIndexOfOriginArray.clear();
        for (int i = 0; i < originAreas.size(); i++) {
            CalibrationArea area = originAreas.get(i);
            if (area.getLeftDownX() == 0 && area.getLeftDownY() == 0 && area.getLeftUpX() == 0 && area.getLeftUpY() == 0) {
                area.setUse(CalibrationUse.None.getValue());
                area.setRightDownX(0);
                area.setLeftUpY(0);
                area.setRightUpX(0);
                area.setRightUpY(0);
            }
            if (originAreas.get(i).getUse() == CalibrationUse.None.getValue()) {
                mNoneUseIndexOfOriginArray.add(i);
            }
        }
        tempAreaList.clear();
        // Second pass, one overlay per button: each overlay is stacked in the frame layout, and a
        // working area takes the button's usage. The first device area with the same usage is
        // copied in and its index remembered. Without a match, the index is -1, meaning no slot
        // yet.
        for (int i = 0; i < mRadioButtons.size(); i++) {
            DotsCalibrationImageView imageView = new DotsCalibrationImageView(this);
            mFrameLayout.addView(imageView);
            mImageViews.add(imageView);
            imageView.setImageResource(snapPath);
            imageView.setPaintColor(ColorSaved);
            // Overlays allow four points, except index 1 (the cab button), which allows two.
            imageView.setMaxPoints(4);
            if (i == 1) {
                imageView.setMaxPoints(2);
            }


            CalibrationUse use = (CalibrationUse) mRadioButtons.get(i).getTag(KEY_USAGE);
            CalibrationArea temp = new CalibrationArea();
            temp.setUse(use.getValue());
            tempAreaList.add(i, temp);
            boolean isFound = false;
            for (int originIndex = 0; originIndex < originAreas.size(); originIndex++) {
                CalibrationArea calibrationArea = originAreas.get(originIndex);
                if (calibrationArea.getUse() == use.getValue()) {
                    calibrationArea.cloneTo(temp);
                    //填入原下标
                    temp.setIndexOfOriginArray(originIndex);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {//未找到该相机数据,表明是临时数据
                temp.setIndexOfOriginArray(-1);
            } else if (temp.getChannel() == currentChannel){
                List<PointF> points = mViewModel.parseToPoints(temp, imageView.getImageWidth(), mFrameLayout.getMeasuredWidth());
                // Posted so the points are set once the overlay has been attached.
                imageView.post(() -> {//延迟加载
                    imageView.setPoints(points);
                });
            }
        }

        // The frame's dimension ratio is taken from the first overlay's image size: a 1280 by 720
        // image gives "1.7777778", so the frame keeps the snapshot's shape.
        int measuredWidth = mImageViews.get(0).getImageWidth();
        int measuredHeight = mImageViews.get(0).getImageHeight();
        KLog.e("ai", "DotsCalibrationActivity.initViews() image width:" + measuredWidth + " image height:" + measuredHeight);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        constraintSet.setDimensionRatio(R.id.img_calibration, "" + measuredWidth*1.0f/(measuredHeight));
        constraintSet.applyTo(mConstraintLayout);
    }

    /**
     * Called from the debouncing click listeners of the four buttons in the binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_redraw:
                // Redraw clears the selected overlay's points and zeroes the stored coordinates of
                // its working area.
                mImageViews.get(currentCheckedRadioIndex).clearAll();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpY(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpY(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpY(0);
                break;
            case R.id.btn_previous:
                // Previous undoes the last point on the selected overlay.
                mImageViews.get(currentCheckedRadioIndex).previousStep();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);

                break;
            case R.id.btn_upload:
                // Upload checks every overlay in order and stops at the first failure with a toast
                // naming that button. An overlay passes with 0 or 4 points (3 points fails) and
                // when parse2 can convert its points back to image coordinates.
                mLayoutLoading.setVisibility(View.VISIBLE);
                //提交
                //为数据做校验
                if (mImageViews.size() == 0 || tempAreaList.size() == 0) {
                    return;
                }
                for (int i = 0; i < mRadioButtons.size(); i++) {
                    DotsCalibrationImageView imageView = mImageViews.get(i);
                    CalibrationArea area = tempAreaList.get(i);
                    // Cleared first so that only overlays edited on screen end up flagged and
                    // stamped with the current channel.
                    area.setChanged(false);
                    if (imageView.getPoints().size() != 0 && imageView.getPoints().size() != 4) {
                        Toast.makeText(this, mRadioButtons.get(i).getText().toString() + " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                        mLayoutLoading.setVisibility(View.GONE);
                        area.setChanged(false);
                        return;
                    }
                    CalibrationArea parsePoints = mViewModel.parse2(imageView.getPoints(), imageView.getImageWidth(), imageView.getMeasuredWidth());
                    if (parsePoints == null) {
                        Toast.makeText(this, mRadioButtons.get(i).getText().toString() + " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                        mLayoutLoading.setVisibility(View.GONE);
                        area.setChanged(false);
                        return;
                    }
                    parsePoints.cloneTo(area);
                    if (imageView.isChanged()) {
                        area.setChanged(true);
                        area.setChannel(currentChannel);
                    }
                }
                // All eight working areas are sent, edited or not; the outcome arrives at the
                // save-result observer.
                mViewModel.setCalibrationConfig2(tempAreaList);
                break;
        }
    }

    /**
     * 是否要清除Index对应的通道数据重绘
     */
    private void showClearConfirmDialog() {

        // The dialog has both OK and Cancel; Cancel only dismisses it.
        FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
        dialog.setTitle(getString(R.string.message));
        dialog.setContent(getString(R.string.dots_calibration_clear_tip));
        dialog.setOnCancelListener(() -> {
            dialog.dismiss();
        });
        dialog.setOnOKListener(() -> {
            // OK re-enables drawing on the selected overlay and passes the free-slot list to the
            // view model's clearData. It then gives the selected area index 0 and every other area
            // -1.
            mImageViews.get(currentCheckedRadioIndex).setDrawEnable(true);
            mViewModel.clearData(mNoneUseIndexOfOriginArray);
            for (int i = 0; i < tempAreaList.size(); i++) {
                CalibrationArea tempArea = tempAreaList.get(i);
                if (i == currentCheckedRadioIndex) {//真正当前这个有效，indexoforigin等于0
                    tempArea.setIndexOfOriginArray(0);
                } else
                    tempArea.setIndexOfOriginArray(-1);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }
}
