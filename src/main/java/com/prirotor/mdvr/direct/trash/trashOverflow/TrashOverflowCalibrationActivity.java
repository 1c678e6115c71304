/*
 * Lets the user mark a four-point region on a camera snapshot for one channel, loads that
 * channel's saved area and mounting position, and sends an edited area back. Intent extras give
 * the channel and the image path. doBusiness then draws the image, observes the view model's
 * config and save-result LiveData, and requests the config. The loaded area, function slot 3 of
 * the channel, is kept in mHuanweiFunctionArea; the redraw button zeroes it and upload reads its
 * enable flag. Upload converts the drawn points through the view model and saves them with the
 * selected position, and the save observer ends the loading state.
 */
package com.prirotor.mdvr.direct.trash.trashOverflow;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.view.DotsCalibrationImageView;

import java.util.List;

/**
 * @see {@link  R.layout.activity_trash_overflow_calibration}
 */
public class TrashOverflowCalibrationActivity extends BaseActivity {


    /**
     * Obtained in doBusiness from ViewModelProviders with this activity as owner, so its LiveData
     * and state belong to this screen.
     */
    TrashRcsCalibrationViewModel mViewModel;

    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_redraw)
    Button mBtnRedraw;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_upload)
    Button mBtnUpload;
    @BindView(R.id.text_passage)
    RadioButton mTextPassage;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.img_calibration)
    DotsCalibrationImageView mImageView;
    @BindView(R.id.layout_constraint)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.layout_loadig)
    View mLayoutLoading;
    @BindView(R.id.text_front)
    RadioButton mTextFront;
    @BindView(R.id.text_back)
    RadioButton mTextBack;
    @BindView(R.id.text_left_side)
    RadioButton mTextLeftSide;
    @BindView(R.id.text_right_side)
    RadioButton mTextRightSide;
    /**
     * Snapshot image path, taken from the "filePath" extra in initViews and drawn in doBusiness.
     */
    String snapPath;
    @BindView(R.id.radioGroup_passenger)
    RadioGroup mRadioGroupPassenger;

    @BindViews({R.id.text_passage})
    List<RadioButton> mRadioButtons;


    /**
     * Index into the loaded channel config list, and the channel passed to saveHuanweiConfig.
     * Stays -1 until initViews reads the "channel" extra, which defaults to 0.
     */
    int currentChannel = -1;

    /**
     * save:green
     * edit:red
     */
    int ColorSaved = 0xFF00FF00;
    /**
     * Both colours are opaque ARGB. ColorSaved is applied only after a save result of 0; ColorEdit
     * is applied after redraw or undo.
     */
    int ColorEdit = 0xFFFF0000;


    /**
     * Replaced by the loaded area when config arrives. Redraw zeroes its corners, and upload
     * copies only its enable flag into the new entity.
     */
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();//当前摄像头已经保存的配置

    int currentCheckedRadioIndex = 0;


    @Override
    public void initViews(View... view) {


        // doBusiness uses both values: currentChannel as a list index and snapPath as the image
        // source.
        currentChannel = getIntent().getIntExtra("channel", 0);
        snapPath = getIntent().getStringExtra("filePath");
    }


    @Override
    public void doBusiness(Context mContext) {

        mImageView.setImageResource(snapPath);


        /**
         * 注意这个 ViewModelProviders  ！！！
         * ，通过ViewModelProviders创建的ViewModel会与，ViewModel所在的 生命周期 绑定
         * 在本例中，就是与Activity绑定；
         * 它的绑定依据是 LifecycleOwner ，就是在这里 LifecycleOwner = this(activity)
         */

        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);

        // Each emitted list covers all channels. The entry at currentChannel supplies both the
        // area and the mounting position.
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, channelConfigs -> {
            //channelConfigs 是方法执行的结果
            if (channelConfigs == null) {
                // Shows a dialog that touching outside cannot dismiss. Its OK button closes the
                // screen, since there is nothing to edit.
                FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                dialog.setTitle(getString(R.string.message));
                dialog.setContent(getString(R.string.failed_to_get_parameter_tip));
                dialog.setOnOKListener(() -> finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getSupportFragmentManager(), "tip");
                return;
            }


            // Slot 3 is the same index passed to saveHuanweiConfig on upload, so the area loaded
            // and the area saved refer to one slot.
            HuanweiFunctionArea area = mHuanweiFunctionArea = channelConfigs.get(currentChannel).getMFunctionList().get(3);

            // Setup codes map to radio buttons as 3 front, 4 back, 1 left side and 2 right side.
            // Any other code falls back to front, and upload uses the inverse of this table.
            int setupPosition = channelConfigs.get(currentChannel).getSetupPosition();
            if (setupPosition == 3) {
                mTextFront.setChecked(true);
            } else if (setupPosition == 4) {
                mTextBack.setChecked(true);
            } else if (setupPosition == 1) {
                mTextLeftSide.setChecked(true);
            } else if (setupPosition == 2) {
                mTextRightSide.setChecked(true);
            } else {
                mTextFront.setChecked(true);
            }


            //getMeasuredWidth 每次的结果都不一样
            //必须等待到 getMeasuredWidth 测量结束之后 ，才能得到具体的值，并进行下一步；

            getWindow().getDecorView().post(() -> {
                // Posted to the decor view so it runs after layout, when the measured width has a
                // value. parseToPoints receives both the image width and the view width to place
                // the stored corners on screen.
                List<PointF> list = mViewModel.parseToPoints(area, mImageView.getImageWidth(), mImageView.getMeasuredWidth());
                mImageView.setPoints(list);
            });


        });


        /**
         * 保存是否成功的回调
         *
         * 为什么要把这个放在外面，而不是放在点击之后的回调里？
         * 答案是：每次点击之后观察的都是同一个 livedata_saveFinished
         */
        mViewModel.livedata_saveFinished.observe(this, integer -> {

            //0成功，其他失败
            mLayoutLoading.setVisibility(View.GONE);


            // A result of zero switches the outline to the saved colour. Any other result leaves
            // the edit colour and reports a send failure. The loading layer is hidden in both
            // cases.
            if (integer == 0) {
                mImageView.setPaintColor(ColorSaved);
                Toast.makeText(mContext, getString(R.string.green_drive_save_success), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(mContext, getString(R.string.send_file_todevice_failed), Toast.LENGTH_SHORT).show();
            }
        });


        // The request is issued after both observers are attached.
        mViewModel.getHuanweiConfig();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handler through the generated binding
        // class. The fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * All four buttons share this handler, which dispatches on view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_redraw, R.id.btn_previous, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_redraw:
                // Redraw wipes the drawing and the in-memory copy of the loaded area, setting all
                // eight corner coordinates to 0. Nothing is sent until upload.
                mImageView.clearAll();
                mImageView.setPaintColor(ColorEdit);

                mHuanweiFunctionArea.setLeftUpX(0);
                mHuanweiFunctionArea.setLeftUpY(0);
                mHuanweiFunctionArea.setLeftDownX(0);
                mHuanweiFunctionArea.setLeftDownY(0);
                mHuanweiFunctionArea.setRightDownX(0);
                mHuanweiFunctionArea.setRightDownY(0);
                mHuanweiFunctionArea.setRightUpX(0);
                mHuanweiFunctionArea.setRightUpY(0);
                break;
            case R.id.btn_previous:
                // Undo removes the last drawing step and marks the outline as edited again.
                mImageView.previousStep();
                mImageView.setPaintColor(ColorEdit);
                break;
            case R.id.btn_upload:

                //更新app界面上的状态
                mLayoutLoading.setVisibility(View.VISIBLE);


                List<PointF> list = mImageView.getPoints();

                //如果list是空集合，那么应该是用户清除了 所有的点，那是正确的；
                //否则list必须正好是4个点，否则认为是错误的
                if (list.size() != 0 && list.size() != 4) {
                    // For example, three points fail here: the loading layer is hidden and the
                    // method stops before any conversion or save.
                    Toast.makeText(this, " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }


                /**
                 * 将用户圈点的区域  转换为 实体类
                 */
                HuanweiFunctionArea huanweiFunctionArea = mViewModel.parse2Entity(list, mImageView.getImageWidth(), mImageView.getMeasuredWidth());


                /**
                 * 转换失败时提示保存错误
                 */
                if (huanweiFunctionArea == null) {
                    // A null entity from parse2Entity is handled the same way as a wrong point
                    // count.
                    Toast.makeText(this, " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
                    mLayoutLoading.setVisibility(View.GONE);
                    return;
                }


                // The enable flag is taken from the loaded area, not from the drawing.
                huanweiFunctionArea.setEnable(mHuanweiFunctionArea.getEnable());

                // Position stays 0 if no mounting radio button is checked. Otherwise the codes
                // match the table used when loading.
                int position = 0;
                if (mTextFront.isChecked()) {
                    position = 3;
                } else if (mTextBack.isChecked()) {
                    position = 4;
                } else if (mTextLeftSide.isChecked()) {
                    position = 1;
                } else if (mTextRightSide.isChecked()) {
                    position = 2;
                }


                /**
                 * 上传参数给后台
                 */
                mViewModel.saveHuanweiConfig(currentChannel, 3, huanweiFunctionArea, position);


                // The loading layer stays visible here. The livedata_saveFinished observer hides
                // it when the save result arrives.
                break;
        }
    }


    @Override
    public int bindLayout() {
        // Layout whose views the binding class looks up by id.
        return R.layout.activity_trash_overflow_calibration;
    }
}
