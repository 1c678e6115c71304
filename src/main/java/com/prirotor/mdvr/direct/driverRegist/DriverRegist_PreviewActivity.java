/*
 * Live-preview screen for channel 0 that captures a face snapshot from the device and passes its
 * identifiers to ShowDriverRegistSnapActivity. initViews hands the bound views to the base preview
 * class before that class's setup runs. doBusiness reads the camera debug mode and, once it
 * answers, sets every channel's debug mode to 0. The capture button runs getRemoteFace on a
 * background scheduler, checks the error code, the reply text and the local snapshot file, then
 * parses PICUUID and PICTIME from the JSON reply. The back and exit buttons call
 * restoreAllIPCdebugMode before leaving.
 */
package com.prirotor.mdvr.direct.driverRegist;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.ShowDriverRegistSnapActivity;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverRegist_PreviewActivity extends AiBasePreviewActivity {


    @BindView(R.id.preview)
    VideoSurfaceView mVideoSurfaceView;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_calibration)
    Button mBtnNext;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;

    private String captureFilePath;

    int debugMode = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_bsd_preview;
    }

    @Override
    public void initViews(View... args) {

        // The base class's own fields are pointed at the bound views before super.initViews, which
        // works with those fields.
        mCurrentChannel = 0;
        super.mVideoSurfaceView = this.mVideoSurfaceView;
        super.mScrollView = this.mScrollView;
        super.mRadioGroup = this.mRadioGroup;
        super.initViews(args);

        mScrollView.setVisibility(View.VISIBLE);
        mBtnNext.setText(getString(R.string.p2_preview_capture));

    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);

        // Whatever mode is reported, the observer sets all channels to 0; the reply itself is not
        // inspected.
        mViewModel.liveData_getDebugMode.observe(this,integer -> {
            dismissProgress();
            mViewModel.setAllChannelDebugMode(0);
        });

        showProgress();
        mViewModel.getIPCDebugMode(mCurrentChannel);

    }


    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_calibration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                // subscribe() with no handlers starts the restore and leaves without waiting for
                // it to finish.
                mViewModel.restoreAllIPCdebugMode().subscribe();
                finish();
                break;
            case R.id.btn_exit:
                mViewModel.restoreAllIPCdebugMode().subscribe();
                toHome(this);
                break;
            case R.id.btn_calibration:
                    showProgress();

                    // The call runs on the io scheduler, and its result is handled on the main
                    // thread.
                    Observable.fromCallable(() -> PreviewImpl.getInstance().
                            getRemoteFace(mCurrentChannel, Constant.DRIVER_REGIST_FILE))
                            .subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread())
                            .subscribe(STResponseData -> {

                        String picTime = "";

                        // The reply can arrive after the screen has started closing; it is then
                        // dropped without touching the UI.
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgress();

                        // Positive error codes map to a specific message. The next check also
                        // rejects any other nonzero code, an empty reply, or a missing snapshot
                        // file at DRIVER_REGIST_FILE.
                        if (STResponseData.getError() > 0) {
                            Toast.makeText(this, this.getString(ErrorCode.parseCode(STResponseData.getError())), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String result = STResponseData.getResponseStr();
                        KLog.json("snapface", result.toString());
                        File file = new File(Constant.DRIVER_REGIST_FILE);
                        if (TextUtils.isEmpty(result) || STResponseData.getError() != 0 || !file.exists()) {
                            Toast.makeText(this, getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String uuid = "";
                        // A parse error or a missing PICUUID leaves uuid empty, which the check
                        // below turns into the capture-failed message. A missing PICTIME alone
                        // leaves picTime empty.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            uuid = jsonObject.getString("PICUUID");
                            picTime = jsonObject.getString("PICTIME");

                        } catch (JSONException e) {
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                        KLog.e("ai", "uuid: " + uuid + " pictime :" + picTime);

                        if (TextUtils.isEmpty(uuid)) {
                            Toast.makeText(this, getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = new Intent(this, ShowDriverRegistSnapActivity.class);
                        intent.putExtra("uuid", uuid);
                        intent.putExtra("picTime", picTime);
                        // Request code 100 is matched in onActivityResult.
                        startActivityForResult(intent, 100);

                    },throwable -> {
                        // An error thrown by the call itself ends in the generic capture-failed
                        // message.
                        ExceptionHandler.INSTANCE.handle(throwable);
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgress();
                        Toast.makeText(this, getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show();
                    });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results show nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Toast.makeText(this, this.getString(R.string.regist_success), Toast.LENGTH_SHORT).show();
        }

    }
}
