/*
 * Runs the calibration screen for one channel. It loads the image whose path comes in the intent
 * into C27CalibrationImageView and sizes that view to the image's aspect ratio. It then asks
 * C27CalibrationViewModel for the channel's saved points and places the draggable markers once
 * they arrive. Saving reads the markers back from the view and passes them to the view model;
 * whatever the result, a toast is shown and the screen closes. A C27message posted by the view for
 * an image narrower than 2500 pixels opens a dialog whose OK button also closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.c27;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C27CalibrationActivity extends BaseActivity {
    Button mBtnBack;
    Button mBtnSave;
    C27CalibrationImageView mImage;
    FrameLayout mLayoutLoadig;
    /**
     * Replaced in initViews by the "channel" extra, which is 0 when absent; the same value is used
     * to load and to save.
     */
    int currentChannel = -1;
    ConstraintLayout mConstraintLayout;
    C27CalibrationViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return com.prirotor.mdvr.direct.R.layout.activity_c27calibration;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initViews(View... viewId) {
        Intent intent = getIntent();
        currentChannel = getIntent().getIntExtra("channel", 0);
        String bitmapPath = intent.getStringExtra("filePath");//裁剪传入的原始图片
        // Registration has to come before setImagePath, because that call posts a C27message
        // straight away for an image narrower than 2500 pixels, and a subscriber registered later
        // would miss the non-sticky event.
        EventBus.getDefault().register(this);
        mImage.setImagePath(bitmapPath);
        //动态设置图片框的大小，保持和原图比例一致
        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        // Width over height of the decoded bitmap, e.g. 2560x1440 gives about 1.78, or of the
        // 1280x720 defaults if nothing was decoded. Locking the view to this ratio keeps its
        // horizontal and vertical scale equal, which the image view relies on when it converts
        // both axes with the width ratio alone.
        float v = mImage.getImageWidth() * 1f / mImage.getImageHeight();
        set.setDimensionRatio(R.id.image, v + "");
        set.applyTo(mConstraintLayout);
        mViewModel = ViewModelProviders.of(this).get(C27CalibrationViewModel.class);
        mViewModel.getLivedata_c27Param().observe(this, entity -> {
            // The two posts delay initData until after the layout that the ratio change triggers,
            // so getWidth and getHeight give the laid-out size rather than zero.
            getWindow().getDecorView().post(() -> {
                Handler handler=new Handler();
                handler.post(()->{
                    mImage.initData(entity.getDotEntity(),entity.getCrossEntity(),mImage.getWidth(), mImage.getHeight());
                    dismissProgress();
                });
            });
        });
        // The request goes out only after the observer above is attached; the progress overlay
        // shown at the end of this method stays up until that observer dismisses it.
        mViewModel.getC27Param(currentChannel);
        mViewModel.getLivedata_setParamResult().observe(this, result -> {
            dismissProgress();
            // Only 0 counts as success; any other value shows the failure text, and the screen
            // closes in both cases.
            if (result == 0) {//成功
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(com.prirotor.mdvr.direct.R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            finish();
        });
        showProgress();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack://返回
                finish();
                break;
            case R.id.btn_save://保存
                // Both results come back from the view in image pixels; nothing is sent when no
                // point entity is available.
                C27DotEntity c27DotEntity = mImage.getC27EntityResult();
                C27DotEntity crossResult = mImage.getCrossDotEntityResult();
                if (c27DotEntity == null) return;
                showProgress();
                mViewModel.setC27Param(currentChannel, c27DotEntity, crossResult);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.C27message config) {
        if (config == null) return;
        config.getMessage();
        // The dialog is built once and reused; if it already exists it is dismissed first so it
        // can be shown again with the current text.
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(com.prirotor.mdvr.direct.R.string.message));
        } else {
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialogInterface -> {
        });
        commonDialog.setContent(String.format(getString(com.prirotor.mdvr.direct.R.string.bsd_resolution_tip), "5MP"));
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    FragmentCommonDialog commonDialog;

    /**
     * Unregisters here as well as in onDestroy, so events stop as soon as the screen starts
     * closing.
     */
    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // finish already unregisters, so this check avoids a second unregister when the screen was
        // closed through finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
