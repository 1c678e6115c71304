/*
 * Shows a live preview, starting on channel 0, and captures the remote face snapshot used to
 * register a driver. On start it asks the inherited view model for the current channel's IPC debug
 * mode, and when that answer arrives it dismisses the progress and sets debug mode 0 on all
 * channels. Exit and previous subscribe to restoreAllIPCdebugMode before leaving. The capture
 * button fetches the face into Constant.DRIVER_REGIST_FILE on an IO thread, reads PICUUID and
 * PICTIME from the JSON reply and opens ShowDriverRegistSnapActivity with them; RESULT_OK from
 * that screen shows a success toast.
 */
package com.prirotor.mdvr.direct.calibrate.driverRegist;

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
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.ShowDriverRegistSnapActivity;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverRegist_PreviewActivity extends AiBasePreviewActivity {

    VideoSurfaceView mVideoSurfaceView;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    HorizontalScrollView mScrollView;
    RadioGroup mRadioGroup;

    private String captureFilePath;

    int debugMode = 0;

    @Override
    public int bindLayout(){
        return R.layout.activity_bsd_preview;
    }

    @Override
    public void initViews(View... views) {
        // Channel 0 is preselected, so a capture works without the user choosing a channel.
        mCurrentChannel = 0;
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        super.initViews(views);
        // Made visible after super.initViews has run.
        mScrollView.setVisibility(View.VISIBLE);
        // Relabels the calibration button as the capture action.
        mBtnNext.setText(getString(R.string.p2_preview_capture));
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // Registered before the request below so the reply is handled; the delivered bean itself
        // is not read.
        mViewModel.liveData_getDebugMode.observe(this, debugModeBean -> {

            //关闭进度条

            dismissProgress();

         mViewModel.setAllChannelDebugMode(0);//把调试模式关掉

        });

        // The progress stays up until the debug-mode reply arrives.
        showProgress();

        mViewModel.getIPCDebugMode(mCurrentChannel);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                //退出的时候需要把所有的通道的调试模式关掉
                mViewModel.restoreAllIPCdebugMode().subscribe();
                toHome(this);
                break;
            case R.id.btn_previous:

                //退出的时候需要把所有的通道的调试模式关掉
                mViewModel.restoreAllIPCdebugMode().subscribe();
                finish();
                break;
            case R.id.btn_calibration://主要截图 上传面部图片

                showProgress();

                // Runs on an IO thread; the result carries an error code and a response string.
                Observable.fromCallable(()->{
                   return PreviewImpl.getInstance()
                            .getRemoteFace(mCurrentChannel, Constant.DRIVER_REGIST_FILE);

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (isFinishing())
                                return;

                            dismissProgress();

                            // A positive code is turned into a message through
                            // ErrorCode.parseCode. A negative code passes this check but fails the
                            // zero test below, so it ends in the generic failure toast.
                            if(aBoolean.getError()>0){
                                Toast.makeText(this,getString(ErrorCode.parseCode(aBoolean.getError())),Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String data=aBoolean.getResponseStr();
                            KLog.json("snapface",data.toString());

                            String uuid = "";
                            String picTime = "";

                            File file = new File(Constant.DRIVER_REGIST_FILE);

                            // Continues only with a non-empty response, an error code of exactly 0
                            // and a snapshot file that exists on disk.
                            if(!TextUtils.isEmpty(data)&&aBoolean.getError()==0&&file.exists()){

                            // getString throws on a missing key. A reply with PICUUID but no
                            // PICTIME keeps the uuid and continues with an empty picTime, while a
                            // reply with no PICUUID leaves uuid empty and ends in the failure
                            // toast.
                            try {
                                JSONObject jsonObject=new JSONObject(data);
                                 uuid = jsonObject.getString("PICUUID");
                                 picTime = jsonObject.getString("PICTIME");
                            } catch (JSONException throwable) {
                                ExceptionHandler.INSTANCE.handle(throwable);
                            }

                            KLog.e("ai","uuid: "+uuid+" pictime :"+picTime);

                            if (TextUtils.isEmpty(uuid)) {
                                Toast.makeText(this,getString(R.string.p2_preview_capture_fail),Toast.LENGTH_SHORT).show();
                                return;
                            }

                            Intent intent = new Intent(DriverRegist_PreviewActivity.this, ShowDriverRegistSnapActivity.class);

                            intent.putExtra("uuid", uuid);
                            intent.putExtra("picTime", picTime);

                            // Request code 100 is matched in onActivityResult.
                            startActivityForResult(intent, 100);
                            }else{
                                Toast.makeText(this,getString(R.string.p2_preview_capture_fail),Toast.LENGTH_SHORT).show();
                            }

                        }, throwable -> {
                            // Any error from the fetch or from this subscriber's own code ends
                            // here, with the progress hidden and a failure toast.
                            dismissProgress();
                            ExceptionHandler.INSTANCE.handle(throwable);
                            Toast.makeText(this,getString(R.string.p2_preview_capture_fail),Toast.LENGTH_SHORT).show();
                        });

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //保存成功之后的返回码是-1
        if(requestCode==100&&resultCode==RESULT_OK){
            Toast.makeText(this,getString(R.string.regist_success),Toast.LENGTH_SHORT).show();
        }
    }
}
