/*
 * Lets the user draw four-point calibration areas on a camera snapshot, one area per use, and save
 * them through DotsCalibrationViewModel. initViews reads the channel, snapshot path and an
 * optional single use from the intent, fits the frame to the snapshot's aspect ratio and tags each
 * radio button with its CalibrationUse. When the stored areas arrive, fillTempCalibrationArea
 * builds a drawing view and a working area for each button at the same index. The check listener
 * then shows one view at a time and gives unsaved uses a free None slot, and upload turns every
 * view's points back into those areas and sends the whole list.
 */
package com.prirotor.mdvr.direct.calibrate.four_dots;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.BitmapFactory;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.util.PBMManager;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DotsCalibrationActivity extends BaseActivity {
    DotsCalibrationViewModel mViewModel;

    @BindView(R.id.text_cab)
    RadioButton mTextCab;
    @BindView(R.id.text_passage)
    RadioButton mTextPassage;
    @BindView(R.id.btn_recall)
    Button mBtnRecall;
    @BindView(R.id.btn_redraw)
    Button mBtnRedraw;
    @BindView(R.id.btn_upload)
    Button mBtnUpload;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.layout_loading)
    View mLayoutLoading;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.text_view2)
    TextView mTextView2;


    /**
     * Button checked once the listeners exist: the passage button by default, or in single-use
     * mode the first button whose tagged use equals singleVisiableUse.
     */
    RadioButton defaultRadioButton;

    int currentChannel = -1;//当前通道

    /**
     * Buttons in fixed order whose index is shared with mImageViews and tempAreaList; initViews
     * reads indices 0 to 6, so at least seven are needed.
     */
    List<RadioButton> mRadioButtons;
    @Override
    public int bindLayout() {
        return R.layout.activity_aicalibration;
    }

    String snapPath;

    /**
     * Drawing views stacked in mFrameLayout, one per button; the check listener leaves only the
     * checked one visible.
     */
    List<DotsCalibrationImageView> mImageViews = new ArrayList<>();

    public final static int KEY_USAGE =R.id.key_usage;
    /**
     * Green marks areas as loaded or just saved, and red is applied to the current view after undo
     * or redraw to show unsaved edits.
     */
    int ColorSaved = Color.GREEN;
    int ColorEdit = Color.RED;
    /**
     * 保存标定区域
     */

    List<CalibrationArea> tempAreaList = new ArrayList<>();

    @Override
    public void initViews(View... views) {

        currentChannel = getIntent().getIntExtra("channel",0);
        snapPath =  getIntent().getStringExtra("filePath");

        // -1 offers every use through the radio group; any other code hides the group and limits
        // drawing and upload to that use.
        singleVisiableUse = getIntent().getIntExtra("PARAM_DOTS_USE_TYPE",-1);

        // Only these two uses query PBMManager, so for every other use isPBM1080 stays false and
        // the views scale from the snapshot itself.
        if(singleVisiableUse == CalibrationUse.BEFORE_CAR.getValue()
                || singleVisiableUse == CalibrationUse.BACK_PASSENGER_BSD.getValue()){
            isPBM1080 =  PBMManager.getInstance().isPBM1080(currentChannel);
        }

        adjustImageViewRatio();

        // The tag is the only link from a button to its use; fillTempCalibrationArea and the
        // upload loop read it back, so this order must match the buttons' order in mRadioButtons.
        mRadioButtons.get(0).setTag(KEY_USAGE,CalibrationUse.Aisel);
        mRadioButtons.get(1).setTag(KEY_USAGE,CalibrationUse.Cockpit);
        mRadioButtons.get(2).setTag(KEY_USAGE,CalibrationUse.RIGHT_ALARM);
        mRadioButtons.get(3).setTag(KEY_USAGE,CalibrationUse.ROOF_ALARM);
        mRadioButtons.get(4).setTag(KEY_USAGE,CalibrationUse.BEFORE_CAR);
        mRadioButtons.get(5).setTag(KEY_USAGE,CalibrationUse.BACK_PASSENGER_BSD);
        mRadioButtons.get(6).setTag(KEY_USAGE,CalibrationUse.RIGHT_TOPVIEW_BSD);


        if(VersionManager.preview_showRoofAntiSlip){
            mRadioButtons.get(3).setText(R.string.roof_anti_slip);
        }

        defaultRadioButton = mTextPassage;

        if(singleVisiableUse != -1){
            mRadioGroup.setVisibility(View.GONE);
            for (final RadioButton next : mRadioButtons) {
                // Stops at the first match; if nothing matches, the passage button stays the
                // default even though the group is hidden.
                if(((CalibrationUse)next.getTag(KEY_USAGE)).getValue() == singleVisiableUse){
                    defaultRadioButton = next;
                    break;
                }
            }
        }

        if(VersionManager.preview_showForwardBSDInBSDHome){
            mRadioButtons.get(4).setVisibility(View.GONE);
        }

    }
    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(DotsCalibrationViewModel.class);

        // A null list means loading failed, and the screen closes once the dialog is confirmed.
        mViewModel.getLiveData_calibrationArea().observe(this, calibrationAreas -> {

            if(null == calibrationAreas){
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                dialog.setOnOKListener(() -> finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getSupportFragmentManager(),"tip");
                return;
            }

            fillTempCalibrationArea(calibrationAreas);

            // Listeners go in only after fillTempCalibrationArea has filled tempAreaList and
            // mImageViews, because the listener indexes both by the checked button and checking
            // the default button fires it.
            getWindow().getDecorView().postDelayed(()->{
               new Handler().post(()-> initRadioButtonsCheckListener() );
            },200);
        });

        // Every save result hides the loader and repaints all views green; 0 means success and any
        // other value means failure.
        mViewModel.getLiveData_saveResult().observe(this, integer -> {
            mLayoutLoading.setVisibility(View.GONE);

            for (int i = 0; i < mImageViews.size(); i++) {
                mImageViews.get(i).setPaintColor(ColorSaved);
            }

            if(integer == 0){
                Toast.makeText(mContext, getString(R.string.green_drive_save_success), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mContext, getString(R.string.green_drive_save_failed), Toast.LENGTH_SHORT).show();
            }

        });
        mViewModel.getCalibrationConfig();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The snapshot arrives by path and is deleted when this screen is destroyed.
        if(!TextUtils.isEmpty(snapPath)){
            File  file = new File(snapPath);
            if(file.exists()){
                file.delete();
            }
        }
    }

    @OnClick({R.id.btn_recall, R.id.btn_redraw, R.id.btn_upload, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recall:
                //撤销
                mImageViews.get(currentCheckedRadioIndex).previousStep();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);
                break;
            case R.id.btn_redraw:
                //重画
                mImageViews.get(currentCheckedRadioIndex).clearAll();
                mImageViews.get(currentCheckedRadioIndex).setPaintColor(ColorEdit);
                // Clears the working corners of the checked area; on upload they are overwritten
                // from the view's points anyway.
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpY(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftUpY(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setLeftDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightDownY(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpX(0);
                tempAreaList.get(currentCheckedRadioIndex).setRightUpY(0);
                break;
            case R.id.btn_upload:
                //上传标定结果
                mLayoutLoading.setVisibility(View.VISIBLE);

                if(mImageViews.size() ==0 || tempAreaList.size() ==0){
                    return;
                }

                for (int i = 0; i < mRadioButtons.size(); i++) {
                    DotsCalibrationImageView  mImageView = mImageViews.get(i);
                    CalibrationArea area =tempAreaList.get(i);
                    // Reset first so that only areas edited in this upload end up flagged.
                    area.setChanged(false);

                    // In single-use mode the other areas are sent as loaded.
                    if(singleVisiableUse != -1 && area.getUse() != singleVisiableUse){
                        continue;
                    }

                    // A view must hold either no points or exactly four; any other count stops the
                    // whole upload before anything is sent, and the toast names the button.
                    List<PointF> temp =  mImageView.getPoints();

                    //四角本页所有的点
                    if (temp.size() != 0 && temp.size() != 4) {
                        //不足四个点
                        Toast.makeText(DotsCalibrationActivity.this,
                                mRadioButtons.get(i).getText().toString()+" "+getResources().getString(R.string.ai_calibration_saved_error),
                                Toast.LENGTH_SHORT).show();
                        mLayoutLoading.setVisibility(View.GONE);
                        area.setChanged(false);
                        return;
                    }

                    CalibrationArea calibrationArea;
                        // Converts view coordinates to image coordinates from the image width and
                        // the view's measured width; a null result also aborts the whole upload.
                        calibrationArea =  mViewModel.parse2(temp, mImageView.getImageWidth(),
                            mImageView.getMeasuredWidth());

                        if(calibrationArea == null){
                            Toast.makeText(DotsCalibrationActivity.this,
                                    mRadioButtons.get(i).getText().toString()+" "+getResources().getString(R.string.ai_calibration_saved_error),
                                    Toast.LENGTH_SHORT).show();
                            mLayoutLoading.setVisibility(View.GONE);
                            area.setChanged(false);
                            return;
                        }

                        // cloneTo keeps the area's use and origin index and replaces only the
                        // corners, channel and extend type.
                        calibrationArea.cloneTo(area);

                    // Unedited areas keep changed false and their stored channel, while edited
                    // ones are claimed for the current channel.
                    if(mImageView.isChanged()) {
                        area.setChanged(true);
                        area.setChannel(currentChannel);
                    }
                }

                // Every working area is sent, edited or not, together with its changed flag and
                // origin index.
                mViewModel.setCalibrationConfig2(tempAreaList);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private boolean isPBM1080 = false;
    int singleVisiableUse = -1;

    /**
     * 当前选中RadioButton的编号
     */
                int currentCheckedRadioIndex = 0;

    /**
     * 这个list主要是记录各个用途的标定区域参数是否需要初始化
     * 而且这个list需要每次更新区域信息后更新
     */
    List<Integer> mNoneUseIndexOfOriginArray = new ArrayList<>();
    /**
     * @param aiCalibrationAreas 原始的标定区域参数
     */
    private void fillTempCalibrationArea(List<CalibrationArea> aiCalibrationAreas) {

        // Rebuilds the free-slot list: the indices in the loaded array whose use is None, in
        // ascending order, which the check listener hands out from the front.
        mNoneUseIndexOfOriginArray.clear();
        //将None区域记录下来
        for (int i = 0; i < aiCalibrationAreas.size(); i++) {
            CalibrationArea next = aiCalibrationAreas.get(i);

            //防止出现None区域数据出现问题
            if(next.getLeftDownX() ==0 && next.getLeftDownY() ==0
                    && next.getLeftUpX() ==0 && next.getLeftUpY() ==0){
                // An area whose left corners are all 0 counts as empty whatever its use; for
                // example, use 1 with LDX, LDY, LUX and LUY all 0 becomes None and so becomes a
                // free slot.
                next.setUse(CalibrationUse.None.getValue());
                next.setRightDownX(0);
                next.setLeftUpY(0);
                next.setRightUpX(0);
                next.setRightUpY(0);
            }

            if(aiCalibrationAreas.get(i).getUse() == CalibrationUse.None.getValue()){
                mNoneUseIndexOfOriginArray.add(i);
            }
        }

        tempAreaList.clear();

        for (int i = 0; i < mRadioButtons.size(); i++) {
            final DotsCalibrationImageView view = new DotsCalibrationImageView(this);
            mFrameLayout.addView(view);
            mImageViews.add(view);

            CalibrationUse tag = (CalibrationUse) mRadioButtons.get(i).getTag(KEY_USAGE);

            if (isPBM1080 && (tag.getValue() == CalibrationUse.BEFORE_CAR.getValue()
                    || tag.getValue() == CalibrationUse.BACK_PASSENGER_BSD.getValue())) {
                /**
                 * 需要调整标定区域的宽高比例
                 * 具体比例参照图片大小
                 */
                view.setImageResource(snapPath, 1920, 1080);
            } else {
                view.setImageResource(snapPath);
            }

            view.setPaintColor(ColorSaved);
            // Four corners for every use except the button at index 1, which allows only two
            // points.
            view.setMaxPoints(4);

            if(i ==1){
                view.setMaxPoints(2);
            }


            /**
             * 单独解析成CalibrationArea
             * 并设置索引
             */

            CalibrationUse usage = (CalibrationUse) mRadioButtons.get(i).getTag(KEY_USAGE);
            CalibrationArea area = new CalibrationArea();
            area.setUse(usage.getValue());
            // The working area at index i starts with the button's use and keeps -1 as its origin
            // index until a stored area of that use is found.
            tempAreaList.add(i, area);

            boolean needUpdate = false;
            // The first stored area with the same use wins: its points and channel are copied in
            // and its index j is recorded, so a loaded list [None, Aisel] gives the Aisel button
            // origin index 1.
            for (int j = 0; j < aiCalibrationAreas.size(); j++) {
                CalibrationArea areatemp = aiCalibrationAreas.get(j);
                if (areatemp.getUse() == usage.getValue()) {
                    areatemp.cloneTo(area);
                    area.setIndexOfOriginArray(j);
                    needUpdate = true;
                    break;
                }
            }

            if(!needUpdate){
                /**
                 * 该用途不在配置文件中
                 */
                area.setIndexOfOriginArray(-1);
                // A use that is not stored keeps -1 and draws nothing; it gets a free None slot
                // when its button is checked.
                continue;
            }

                // Areas of another channel keep their stored points and origin index but are not
                // drawn here.
                if(area.getChannel() != currentChannel ){
                    //非当前通道的区域无需显示
                    continue;
                }

                // Scales stored image coordinates to the frame's measured width, the reverse of
                // the parse2 step on upload.
                List<PointF> draws = mViewModel.parseToPoints(area,  view.getImageWidth(),
                        mFrameLayout.getMeasuredWidth());

            KLog.e("ai","DotsCalibrationActivity.initViews() view ratio:"+mFrameLayout.getMeasuredWidth()*1.f/mFrameLayout.getMeasuredHeight());

                if(singleVisiableUse == -1 || area.getUse() == singleVisiableUse) {
                    view.post(() -> view.setPoints(draws));
                }

        }    }

    private void adjustImageViewRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapPath, options);
        final int uploadSnapWidth = options.outWidth;
        final int uploadSnapHeight = options.outHeight;

       KLog.e("ai","DotsCalibrationActivity.initViews() image width:"+uploadSnapWidth+" image height:"+uploadSnapHeight);

        // 按图片宽高比重新设置显示区域的比例
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        float widthDivide = uploadSnapWidth * 1.f / uploadSnapHeight;
        // Width over height as a string, so a 1280x720 snapshot gives "1.7777778" and the frame
        // keeps the image's proportions.
        constraintSet.setDimensionRatio(R.id.frameLayout, widthDivide + "");
        constraintSet.applyTo(mConstraintLayout);


        KLog.e("ai","DotsCalibrationActivity.initViews() ratio:"+widthDivide);
    }

    /**
     * RadioButton选中时，只显示对应用途的标定区域；
     * 该用途尚无原始标定区域时，占用一个None区域，没有可用的None区域则提示清空
     */
    private void initRadioButtonsCheckListener() {

        // Installs one listener per button; only check events are handled and unchecks are
        // ignored.
        for (int i = 0; i < mRadioButtons.size(); i++) {

            mRadioButtons.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(!isChecked){
                    return;
                }

                    int aiIndex = mRadioButtons.indexOf(buttonView);

                        // currentCheckedRadioIndex is the index that undo, redraw and the clear
                        // dialog act on.
                        currentCheckedRadioIndex = aiIndex;

                    //隐藏所有其他的标定区域
                    for (int j = 0; j < mImageViews.size(); j++) {
                        if (j != aiIndex) {
                            mImageViews.get(j).setVisibility(View.INVISIBLE);
                        }else {
                            //显示对应标定区域
                            mImageViews.get(j).setVisibility(View.VISIBLE);
                        }
                    }

                    // -1 means this use has no slot in the loaded array yet; any other value,
                    // including 0 set after a clear, shows the area as it is.
                    CalibrationArea area = tempAreaList.get(aiIndex);
                    //代表已经存在旧数据，如“本次清空操作”后
                    if(area.getIndexOfOriginArray() != -1){
                        //正常显示此标定区域
                        return;
                    }

                    // Takes the lowest free None index and removes it, so two uses never share a
                    // slot; a free list [2, 5] gives this use 2 and leaves [5].
                    if(mNoneUseIndexOfOriginArray.size() > 0){
                        area.setIndexOfOriginArray(mNoneUseIndexOfOriginArray.get(0));
                        mNoneUseIndexOfOriginArray.remove(0);
                        mImageViews.get(aiIndex).setDrawEnable(true);
                    }else {
                        // With no free slot, drawing stays off until the user confirms the clear.
                        mImageViews.get(aiIndex).setDrawEnable(false);
                        // 本次没有可用的空序列，本次全新存储
                        showClearConfirmDialog();
                    }
            });
        }

        defaultRadioButton.setChecked(true);
    }

    private void showClearConfirmDialog() {
        FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
        dialog.setTitle(getString(R.string.message));
        dialog.setContent(getString(R.string.dots_calibration_clear_tip));
        dialog.setOnCancelListener(() -> dialog.dismiss());
        dialog.setOnOKListener(() -> {
            // Drawing is enabled for the checked view only on confirm; cancel just closes the
            // dialog and drawing stays off.
            mImageViews.get(currentCheckedRadioIndex).setDrawEnable(true);

            /**
             * 扫描所有的原始标定区域参数数组，中非None区域都清空
             */
            mViewModel.clearData(mNoneUseIndexOfOriginArray);

                /**
             * 同步本地显示的标定区域信息
             */
            for (int i = 0; i < tempAreaList.size(); i++) {
                // After the clear, the checked use takes index 0 and every other use drops to -1,
                // so each claims a slot again when its button is next checked.
                CalibrationArea area = tempAreaList.get(i);
                if (i == currentCheckedRadioIndex) {
                    area.setIndexOfOriginArray(0);
                } else {
                    area.setIndexOfOriginArray(-1);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }


}
