/*
 * Loads a captured image, lets the user place calibration dots on a
 * TopView12DotsBsdCalibrationImageView, and saves them through
 * TopView12DotsBsdCalibrationViewModel. initViews reads the channel and image path from the intent
 * and sizes the image to its source aspect ratio. It then registers observers and starts loading
 * the current dots and the SimpleBsdViewModel list behind a progress spinner. Save first sets the
 * height of the list entry at TOP_VIEW_BSD_CURRENT_DIRECTION to zero and resends that list, then
 * sends the dot data; a successful dot save finishes the screen. A resolution error event from
 * EventBus shows a dialog whose OK also finishes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_top_view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.calibrate.bsd_simple.SimpleBsdViewModel;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.util.PBMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopView12DotsBsdCalibrationActivity extends BaseActivity {

    Button mBtnSave;
    Button mBtnBack;
    Button btnDefault;
    TopView12DotsBsdCalibrationImageView mImage;
    FrameLayout mLayoutLoadig;
    ConstraintLayout mConstraintLayout;
    /**
     * Channel taken from the intent extra, defaulting to 0; it is -1 only before initViews runs.
     */
    int currentChannel = -1;
    /**
     * Created on the first resolution error and reused for any later ones.
     */
    FragmentCommonDialog commonDialog;
    private final String TAG = "TopView12DotsBsdCalibrationActivity";

    TopView12DotsBsdCalibrationViewModel mViewModel;
    SimpleBsdViewModel mSimpleBsdViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return com.prirotor.mdvr.direct.R.layout.activity_top_view_bsd_calibration;
    }

    @Override
    public void initViews(View... views) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String url = getIntent().getStringExtra("filePath");
        // Unregistered in finish(), or in onDestroy() when the activity is destroyed without
        // finish.
        EventBus.getDefault().register(this);
        mImage.setImagePath(url);

        Log.i(TAG, "initViews: has FMT="+PBMManager.getInstance().hasFMT_Data()+" , is1080 ="+PBMManager.getInstance().isPBM1080(currentChannel));
        // The image view is switched to 1920x1080 only when format data exists and this channel
        // reports 1080; otherwise it keeps its own original resolution.
        if(PBMManager.getInstance().hasFMT_Data() && PBMManager.getInstance().isPBM1080(currentChannel)){
            mImage.setOriginalResolution(1920,1080);
        }

        // 根据原始分辨率的宽高，修改显示的宽高
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        // The ratio is passed as text, e.g. "1.7777778" for 1920x1080, so the image keeps the
        // source's proportions.
        constraintSet.setDimensionRatio(R.id.image, (1.0f * mImage.getImageWidth() / mImage.getImageHeight()) + "");
        constraintSet.applyTo(mConstraintLayout);



        mViewModel = ViewModelProviders.of(this).get(TopView12DotsBsdCalibrationViewModel.class);
        mViewModel.getLivedata_getParam().observe(this, entity -> {
            // Posted to run after pending layout work, so initData receives the view's laid-out
            // width and height rather than zero.
            getWindow().getDecorView().post(() -> {
                new Handler().post(() -> {
                    mImage.initData(entity, mImage.getWidth(), mImage.getHeight());
                    dismissProgress();
                });

            });
        });
        mViewModel.getLivedata_error().observe(this, entity -> {
            dismissProgress();
        });
        mViewModel.getParam();

        mSimpleBsdViewModel = ViewModelProviders.of(this).get(SimpleBsdViewModel.class);
        mSimpleBsdViewModel.getSimpleBsdParam();

        // Result 0 means success and closes the screen; any other code leaves it open so the user
        // can try again.
        mViewModel.getLivedata_setParamResult().observe(this, result -> {
            dismissProgress();
            if (result == 0) {
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getLivedata_getDefaultParam().observe(this, data -> {
            // Not posted, because defaults are requested only from a button tap, after the view
            // has been laid out.
            mImage.initData(data, mImage.getWidth(), mImage.getHeight());

            dismissProgress();
        });


        // The spinner covers the initial load and is hidden by the param observer or the error
        // observer.
        showProgress();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                showProgress();
                mViewModel.getDefault();

                break;
            case R.id.btn_save:
                // A null result means the view has nothing to save, so the tap does nothing.
                TopViewBsdDotEntity data = mImage.getEntityResult();
                if(null ==data){
                    return;
                }
                // Guards the get below, in case the list has not loaded yet or is too short for
                // this index.
                if (null == mSimpleBsdViewModel.getBsdList() || mSimpleBsdViewModel.getBsdList().size() <= Constant.TOP_VIEW_BSD_CURRENT_DIRECTION) {
                    Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgress();
                SimpleBsdViewModel.SimpleBsdParam simpleBsdParam = mSimpleBsdViewModel.getBsdList().get(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION);
                // Height 0 is written into the shared list entry and that list is resent on its
                // own; its result is not awaited before the dot save.
                simpleBsdParam.setHeight(0);
                mSimpleBsdViewModel.setSimpleBsdParam(mSimpleBsdViewModel.getBsdList());

                // Direction index 0 maps to BSD_LEFT, 1 to BSD_RIGHT, and any other value stays at
                // BSD_RIGHT.
                int use = CalibrationUse.BSD_RIGHT.getValue();
                if(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 0){
                    use= CalibrationUse.BSD_LEFT.getValue();
                }else if(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 1){
                    use = CalibrationUse.BSD_RIGHT.getValue();
                }
                data.setUse(use);
                data.setChannel(currentChannel);
                data.setEnable(1);
                mViewModel.setParam(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION,data);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Delivered on the main thread, so the handler can show a fragment dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage msg) {
        if (null == msg) { return; }
        // show alert
        String alertMessage = msg.getMessage();
        if (null == commonDialog) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(com.prirotor.mdvr.direct.R.string.message));
        } else {
            // An existing dialog is dismissed before it is shown again with the new message.
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.setContent(alertMessage);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
