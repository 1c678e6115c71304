/*
 * Preview screen for one video channel whose calibrate button takes a still picture of that
 * channel and then opens a calibration activity. The activity to open is not named in this class:
 * it is read at run time from the type argument T that the concrete subclass supplies. The capture
 * runs on an IO thread and hands its path to the main thread through captureFilePath, and the path
 * and channel go to the next activity as extras. Exit returns home and previous simply finishes
 * this screen.
 */
package com.prirotor.mdvr.direct.trash;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.ParameterizedType;

/**
 * Generic preview screen: captures a picture of the current channel and then
 * opens the calibration activity given as the type argument {@code T} of the subclass.
 */
public class BaseCalibrateModePreviewActivity<T> extends AiBasePreviewActivity {

    public VideoSurfaceView mVideoSurfaceView;
    public HorizontalScrollView mScrollView;
    public RadioGroup mRadioGroup;
    public Button mBtnExit;
    public Button mBtnPrevious;
    public Button mBtnNext;
    public Guideline mGuideline;
    int debugMode = 0;
    /**
     * Written by the capture callable on the IO thread and read by the success callback on the
     * main thread.
     */
    private String captureFilePath;

    @Override
    public void initViews(View... views) {
        // These public fields hide fields of the same name in the superclass, so the bound views
        // are copied into the superclass fields before super.initViews uses them. The preview also
        // starts on channel 0.
        mCurrentChannel = 0;
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(views);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration: {
                showProgress();
                // A capture that returns an empty path shows the failure toast on the UI thread,
                // because this code runs on the IO thread, and then throws so the error callback
                // handles cleanup.
                Observable.fromCallable(() -> {
                    String result = CaptureUtils.getInstance().doCaptureOne(Constant.ROOT_PATH + File.separator, mCurrentChannel);
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("ai", "doCaptureOne:  result empty");
                        runOnUiThread(() -> Toast.makeText(this, getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show());
                        throw new NullPointerException(getString(R.string.p2_preview_capture_fail));
                    }
                    captureFilePath = result;
                    return result;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                                    dismissProgress();
                                    // Only works when the runtime class directly extends this
                                    // class with a concrete class argument. For example, a
                                    // subclass declared as extending
                                    // BaseCalibrateModePreviewActivity<FooActivity> resolves to
                                    // FooActivity.class. A raw or further-generic subclass fails
                                    // the cast or the lookup.
                                    Class<T> persistentClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                                    Intent intent = new Intent(this, persistentClass);
                                    intent.putExtra("channel", mCurrentChannel);
                                    intent.putExtra("filePath", captureFilePath);
                                    intent.setClass(this, persistentClass);
                                    startActivity(intent);
                                },
                                e -> {
                                    // On a failed capture the progress indicator is hidden, the
                                    // error is passed to the shared handler and
                                    // restoreAllIPCdebugMode is called.
                                    dismissProgress();
                                    ExceptionHandler.INSTANCE.handle(e);
                                    mViewModel.restoreAllIPCdebugMode().subscribe();
                                });
                break;
            }
            default:
                break;
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }

    /**
     * Maps each mode to a fixed int, with Normal 0, Debug 1 and Calibrate 2, which getValue
     * returns.
     */
    public enum ChannelMode {
        Normal(0), Debug(1), Calibrate(2);
        private int mValue;

        ChannelMode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


}
