/*
 * Hosts the screen where twelve calibration dots are placed on a still image from one camera
 * channel and then saved or reset. initViews loads the image into the custom view, fixes the
 * view's aspect ratio to the image, and asks the view model for the stored dot parameters. Each
 * view-model answer arrives through a LiveData observer that feeds the view and hides the progress
 * overlay. Saving reads the dragged dot positions back from the view, stamps them with channel,
 * use and enable values and passes them on; a success result closes the screen. Resolution errors
 * raised by the image view arrive over EventBus and end in a dialog.
 */
package com.prirotor.mdvr.direct.TopViewBsdCalibration;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import com.prirotor.mdvr.direct.DotsCalibration.CalibrationUse;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopView12DotsBsdCalibrationActivity extends BaseActivity {

    Button mBtnBack;
    Button mBtnSave;
    TopView12DotsBsdCalibrationImageView mImage;
    Button btnDefault;
    FrameLayout mLayoutLoadig;
    ConstraintLayout mConstraintLayout;
    TopView12DotsBsdCalibrationViewModel mViewModel;
    /**
     * Channel of the calibrated camera; -1 until initViews reads the intent extra, which itself
     * falls back to 0 when absent.
     */
    int currentChannel = -1;

    FragmentCommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_top_view_bsd_calibration;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initViews(View... view) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String path = getIntent().getStringExtra("filePath");
        // Registered before setImagePath because that call may post a ResolutionErrorMessage on
        // the main thread, which is then delivered to onAlertMessage immediately; finish undoes
        // the registration.
        EventBus.getDefault().register(this);
        mImage.setImagePath(path);
        // The bitmap must be decoded first so the ratio uses its real size, e.g. 1920x1080 gives
        // the string "1.7777778". Keeping the view and the image at the same aspect is what lets
        // the image view scale both axes by the width ratio alone.
        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        set.setDimensionRatio(R.id.image, mImage.getImageWidth() * 1f / mImage.getImageHeight() + "");
        set.applyTo(mConstraintLayout);
        mViewModel = ViewModelProviders.of(this).get(TopView12DotsBsdCalibrationViewModel.class);
        // The double post defers initData until after layout, so mImage.getWidth() and getHeight()
        // hold measured sizes rather than zero, which would map every dot onto the origin.
        mViewModel.getLivedata_getParam().observe(this, mEntity -> getWindow().getDecorView().post(() ->
                new Handler().post(() -> {
                    mImage.initData(mEntity, mImage.getWidth(), mImage.getHeight());
                    dismissProgress();
                })));
        // Any error only hides the overlay; the dots keep whatever was shown before.
        mViewModel.getLivedata_error().observe(this, integer -> dismissProgress());
        mViewModel.getParam();

        // Result code 0 means the save succeeded and the screen closes; any other code keeps it
        // open for another try.
        mViewModel.getLivedata_setParamResult().observe(this, integer -> {
            dismissProgress();
            if (integer == 0) {
                Toast.makeText(TopView12DotsBsdCalibrationActivity.this.getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(TopView12DotsBsdCalibrationActivity.this.getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });

        // Defaults are applied at once without the deferral above, since the default button can
        // only be pressed after the view has been laid out.
        mViewModel.getLivedata_getDefaultParam().observe(this, entity -> {
            mImage.initData(entity, mImage.getWidth(), mImage.getHeight());
            dismissProgress();
        });
        showProgress();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Null until parameters have loaded into the view; the click is then ignored and
                // no overlay is shown.
                TopViewBsdDotEntity mEntityResult = mImage.getEntityResult();
                if (mEntityResult == null) {
                    return;
                }
                showProgress();
                // Direction 0 maps to BSD_LEFT; 1 and every other value give BSD_BACKGROUND_RIGHT.
                int use = CalibrationUse.BSD_BACKGROUND_RIGHT.getValue();
                if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 0) {
                    use = CalibrationUse.BSD_LEFT.getValue();
                } else if (Constant.TOP_VIEW_BSD_CURRENT_DIRECTION == 1) {
                    use = CalibrationUse.BSD_BACKGROUND_RIGHT.getValue();
                }
                mEntityResult.setUse(use);
                mEntityResult.setChannel(currentChannel);
                mEntityResult.setEnable(1);
                mViewModel.setParam(Constant.TOP_VIEW_BSD_CURRENT_DIRECTION, mEntityResult);
                break;
            case R.id.btn_default:
                showProgress();
                mViewModel.getDefault();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage alertMessage) {
        if (alertMessage == null) {
            return;
        }
        String msg = alertMessage.getMessage();
        // The dialog is created once and reused: later messages dismiss the visible one and show
        // it again with the new text, and its OK button always closes the screen.
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener((dialog) -> {
        });
        commonDialog.setContent(msg);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Pairs with the registration in initViews, so the activity stops receiving events once it
        // is closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
