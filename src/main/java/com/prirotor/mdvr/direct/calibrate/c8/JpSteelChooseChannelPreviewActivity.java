/*
 * Lets the user pick a camera channel from those the device reports, preview it, and capture one
 * still frame to hand to a follow-up screen. doBusiness observes the view model's
 * default-parameter LiveData. On the first non-empty delivery it keeps the enabled entries whose
 * id is 109, builds one radio button per entry and checks the first, which switches the preview
 * through the group listener. Later deliveries only replace dotEntityData. The calibration button
 * captures a frame on an IO thread and, if the launching intent carries PARAM_CLASS, starts that
 * activity with the channel, file path and full entity list, and a 10086 result replaces
 * dotEntityData.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JpSteelChooseChannelPreviewActivity extends AiBasePreviewActivity {

    /**
     * Intent extra key for a fully qualified activity class name, resolved with Class.forName
     * after a capture. When the extra is absent, the capture still runs but nothing is opened.
     */
    public static final String PARAM_CLASS = "PARAM_CLASS";
    public static final String PARAM_CHANNEL = "PARAM_CHANNEL";

    /**
     * Holds the full list from the view model, not the filtered one, and is sent on as the "data"
     * extra. It stays empty until the first non-empty delivery, so until then the calibration
     * button only shows the tip toast.
     */
    ArrayList<C8DotEntity> dotEntityData = new ArrayList<>();
    VideoSurfaceView mVideoSurfaceView;
    Guideline       mGuideline;
    Button          mBtnExit;
    Button          mBtnPrevious;
    Button          mBtnNext;
    HorizontalScrollView mScrollView;
    RadioGroup           mRadioGroup;
    TextView             mTextTopTip;

    /**
     * Written on the IO thread inside the capture callable, then read on the main thread in the
     * subscriber.
     */
    private String                          captureFilePath;
    private Jp8DotsLostCalibrationViewModel mViewModel;
    /**
     * Turned true after the first non-empty delivery even when no entry qualifies, so radio
     * buttons are built at most once per doBusiness call.
     */
    private boolean                         hasInitPreview = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_jp_steel_preview;
    }

    @Override
    public void initViews(View... views) {
        // Stays -1 until a radio button is checked and changeChannelTo runs.
        mCurrentChannel = -1;
        // These are assigned before super.initViews so that the base class fields point at the
        // views this activity bound.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        // Stays hidden until initData has buttons to show.
        mScrollView.setVisibility(View.GONE);
        super.initViews(views);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        hasInitPreview = false;
        mViewModel = ViewModelProviders.of(this).get(Jp8DotsLostCalibrationViewModel.class);
        // The progress stays up until either the parameter LiveData or the error LiveData fires.
        showProgress();
        mViewModel.getLivedata_getDefaultParam().observe(this, c8DotEntities -> {
            if (isFinishing())
                return;

            // The decor-view post plus a second main-looper Handler post puts the UI work two
            // message-queue turns later on the main thread.
            getWindow().getDecorView().post(() -> new Handler().post(() -> {
                dismissProgress();
                // A null or empty list shows the tip and leaves hasInitPreview false, so a later
                // delivery can still build the buttons.
                if (c8DotEntities == null || c8DotEntities.size() == 0) {
                    ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
                } else {
                    if (hasInitPreview) {
                        dotEntityData = c8DotEntities;
                    } else {
                        List<C8DotEntity> channelEnablesData = new ArrayList<>();
                        for (C8DotEntity dotEntity : c8DotEntities) {
                            // Keeps an entry only if it is non-null, its enable value as text is
                            // not "0" and its id as text is "109". For example, enable 1 with id
                            // 109 is kept, while enable 0 is dropped. The "" + concatenation makes
                            // the comparison work whatever type the getters return.
                            if (dotEntity != null && !"0".equals("" + dotEntity.getEnable())) {
                                if ("109".equals("" + dotEntity.getId())) {
                                    channelEnablesData.add(dotEntity);
                                }
                            }
                        }
                        if (channelEnablesData.size() == 0) {
                            ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
                        } else {
                            // Stores the unfiltered list, because the next screen receives every
                            // entry and not just the channel buttons.
                            dotEntityData = c8DotEntities;
                            initData(channelEnablesData);
                        }
                        hasInitPreview = true;
                    }
                }
            }));
        });
        // The delivered value is ignored; any error hides the progress and shows the same tip.
        mViewModel.getLivedata_error().observe(this, aBoolean -> {
            // hide the progress dialog
            dismissProgress();
            ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
        });
        // Called only after both observers are registered, so the reply is handled.
        mViewModel.getParam();
    }

    /**
     * Expects a non-empty list, since the first child is cast and checked at the end. Each button
     * is labelled channel+1 (channel 0 shows "1") and its view id is the channel, so checkedId in
     * the listener is the channel number itself.
     */
    private void initData(List<C8DotEntity> c8DotEntities) {
        mScrollView.setVisibility(View.VISIBLE);
        for (C8DotEntity c8DotEntity : c8DotEntities) {
            RadioButton radioButton =
                new RadioButton(JpSteelChooseChannelPreviewActivity.this);
            radioButton.setBackgroundResource(R.drawable.ahd_bg_selector);
            radioButton.setButtonDrawable(getResources()
                .getDrawable(R.color.transparent));
            radioButton.setPadding(80, 0, 80, 0);
            radioButton.setText(String.valueOf(c8DotEntity.getChannel() + 1));
            radioButton.setTextColor(getResources().getColor(R.color.white));
            mRadioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.MATCH_PARENT);
            radioButton.setId(c8DotEntity.getChannel());
        }

        // The listener is attached before the first button is checked, so that setChecked call
        // fires it and starts the first channel's preview.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            // Only the newly checked button scrolls the strip and switches the channel.
            if (rb.isChecked()) {
                horizontalScrollViewLeftMove(rb);
                changeChannelTo(checkedId);
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Centres rb in the strip. For example, a strip 600 wide and a button 200 wide give w=200; a
     * button left of 700 then scrolls to 500, placing the button at 200..400 in view.
     */
    private void horizontalScrollViewLeftMove(RadioButton rb) {
        int w = (mScrollView.getWidth() - rb.getWidth()) / 2;
        int x = rb.getLeft() - w;
        mScrollView.smoothScrollTo(x, 0);
    }


    /**
     * Reached through the binding's debounced listeners for the exit, previous and calibration
     * buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration:
                if (dotEntityData == null || dotEntityData.size() == 0)
                {
                    ToastUtils.getInstance().showToast(this, getString(R.string.c53_set_channel_use_tip));
                    return;
                }
                showProgress();
                // An empty capture result shows a toast through runOnUiThread and throws, so the
                // error consumer dismisses the progress and passes the exception to
                // ExceptionHandler.
                Observable.fromCallable(() -> {
                    // Captures the current channel into Constant.ROOT_PATH with a trailing
                    // separator.
                    String result = CaptureUtils.getInstance().doCaptureOne(Constant.ROOT_PATH + File.separator, mCurrentChannel);
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("ai", "doCaptureOne:  result empty");
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show());
                        throw new NullPointerException(getString(R.string.p2_preview_capture_fail));
                    }
                    this.captureFilePath = result;
                    return captureFilePath;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            dismissProgress();
                            // An unknown class name makes Class.forName throw inside this
                            // consumer, and Rx routes that to the error consumer.
                            if (getIntent().hasExtra(PARAM_CLASS)) {
                                Class<?> activityC =
                                        Class.forName(getIntent().getStringExtra(PARAM_CLASS));

                                Intent intent = new Intent(this, activityC);
                                intent.putExtra("channel", mCurrentChannel);
                                intent.putExtra("filePath", captureFilePath);
                                intent.putExtra("data", dotEntityData);
                                intent.setClass(this, activityC);
                                // 10086 serves as both the request code and the result code
                                // expected back in onActivityResult.
                                startActivityForResult(intent, 10086);
                            }
                        }, throwable -> {
                            dismissProgress();
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 10086 result for the 10086 request replaces the list, so the next capture passes
        // the entries the launched screen sent back.
        if (requestCode == 10086 && resultCode == 10086) {
            dotEntityData = (ArrayList<C8DotEntity>) data.getSerializableExtra("data");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
