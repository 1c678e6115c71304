/*
 * Screen for calibrating one channel's face capture area: it loads a snapshot from the Intent into
 * the rectangle editor view, fetches the channel configuration through
 * TrashRcsCalibrationViewModel and saves the edited area back. initViews wires three LiveData
 * observers, shows a progress indicator, then requests the configuration; each observer hides the
 * indicator again. When the configuration arrives, the area object is handed to the view, which
 * edits it in place. The save button sends that object back through the view model.
 */
package com.prirotor.mdvr.direct.trash.faceCapture;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.socks.library.KLog;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.trash.TrashRcsCalibrationViewModel;

public class TrashFaceCaptureCalibrationActivity extends BaseActivity {

    TrashFaceCaptureCalibrationImageView mImageFront;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnSave;

    TrashRcsCalibrationViewModel mViewModel;
    int currentChannel = -1;
    HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    int ColorSaved = 0xFF00FF00;
    int ColorEdit = 0xFFFF0000;

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_face_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... v) {
        // Missing extras give channel 0 and a null path; a null path leaves the view without a
        // bitmap, so initData and later saving do nothing.
        currentChannel = getIntent().getIntExtra("channel", 0);
        String filePath = getIntent().getStringExtra("filePath");
        mImageFront.setImagePath(filePath);
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mViewModel.livedata_showError.observe(this, (message) -> {
            dismissProgress();
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
        });
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, channels -> {
            KLog.e("ai", ".initViews() " + channels.toString());
            dismissProgress();
            // function index 2 holds the face capture area
            HuanweiFunctionArea area = mHuanweiFunctionArea = channels.get(currentChannel).getMFunctionList().get(2);
            // initData is posted to the decor view so it runs after layout, when the view's
            // measured width is known rather than zero.
            getWindow().getDecorView().post(() -> mImageFront.initData(area, mImageFront.getMeasuredWidth()));
        });
        showProgress();

        mViewModel.livedata_saveFinished.observe(this, resultCode -> {
            dismissProgress();
            // A result code of 0 means success; every other value shows the failure message.
            if (resultCode == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });
        mViewModel.getHuanweiConfig();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_save:
                HuanweiFunctionArea area = mImageFront.getTrashRcsArea();
                // area stays null until the configuration has arrived and the view has a bitmap,
                // so saving is skipped until then.
                if (null == area) {
                    return;
                }
                showProgress();
                // Function index 2 matches the index read in the configuration observer.
                mViewModel.saveHuanweiConfig(currentChannel, 2, area, 0);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
}
