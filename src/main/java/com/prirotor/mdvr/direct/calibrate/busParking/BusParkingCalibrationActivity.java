/*
 * Bus parking calibration screen built on two BaseActivity hooks. initViews binds the layout,
 * registers for EventBus, loads the frame and gives the image its aspect ratio. doBusiness
 * observes the view model's read and save results, then requests the current parameters behind a
 * progress dialog. Loaded parameters are drawn once the image view has its size. Save sends the
 * image view's entity and closes the screen on a zero result. The move buttons and the drawing
 * post share one Handler, which finish clears.
 */
package com.prirotor.mdvr.direct.calibrate.busParking;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.databinding.ActivityBusParkingCalibrationBinding;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bus parking calibration: the captured 1080p frame (extra "filePath") with the parking line the
 * user moves up and down (tap for a small step, hold for fast steps); save writes its position to
 * the recorder's MDVR-IAP-RBP config through BusParkingViewModel.
 */
public class BusParkingCalibrationActivity extends BaseActivity {

    private ActivityBusParkingCalibrationBinding mBinding;
    private BusParkingViewModel mViewModel;
    private final Handler mHandler = new Handler();
    private FragmentCommonDialog commonDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_bus_parking_calibration;
    }

    @Override
    public void initViews(View... views) {
        // The layout from bindLayout is expected to be in the content view already, so the binding
        // attaches to its first child instead of inflating a second copy.
        mBinding = ActivityBusParkingCalibrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        EventBus.getDefault().register(this);
        mBinding.image.setImagePath(getIntent().getStringExtra("filePath"));

        // The frame's size, for example 1920:1080, becomes the view's dimension ratio so the image
        // keeps its shape. This needs setImagePath to have run first.
        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.constraintLayout);
        set.setDimensionRatio(R.id.image, mBinding.image.getImageWidth() + ":" + mBinding.image.getImageHeight());
        set.applyTo(mBinding.constraintLayout);

        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.btnSave.setOnClickListener(v -> {
            showProgress();
            mViewModel.setParam(mBinding.image.getBusParkingEntity());
        });
        bindMoveButton(mBinding.imgUp, BusParkingCalibrationImageView.MoveDirection.UP, BusParkingCalibrationImageView.MoveDirection.UP_FAST);
        bindMoveButton(mBinding.imgDown, BusParkingCalibrationImageView.MoveDirection.DOWN, BusParkingCalibrationImageView.MoveDirection.DOWN_FAST);
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(BusParkingViewModel.class);
        mViewModel.getLivedata_getparam().observe(this, entity -> {
            dismissProgress();
            // Progress is dismissed before the null check because null is both a failed read and
            // the reset value set below.
            if (entity == null) return;
            // Drawn after layout, when the image view has its final size.
            getWindow().getDecorView().post(() -> mHandler.post(() ->
                    mBinding.image.initData(entity, mBinding.image.getWidth(), mBinding.image.getHeight())));
            // The value is reset after use because LiveData hands its last value to an observer
            // again when it resubscribes, for example after a rotation. Null makes that second
            // call do nothing.
            mViewModel.getLivedata_getparam().setValue(null);
        });
        mViewModel.getLivedata_setParam().observe(this, result -> {
            // Here null is only the reset value, so it returns before touching the progress
            // dialog.
            if (result == null) return;
            dismissProgress();
            // Zero means the save succeeded, and the screen closes. Any other value keeps the
            // screen open for another try.
            if (result == 0) {
                Toast.makeText(this, getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            mViewModel.getLivedata_setParam().setValue(null);
        });
        showProgress();
        mViewModel.getparam();
    }

    /**
     * A tap moves one small step; holding the button repeats fast steps until it is released.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindMoveButton(View button, BusParkingCalibrationImageView.MoveDirection step,
                                BusParkingCalibrationImageView.MoveDirection fastStep) {
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                mBinding.image.move(fastStep);
                // The runnable re-posts itself, so holding a button gives one small step, then a
                // fast step 500 ms later, then one every 100 ms.
                mHandler.postDelayed(this, 100);
            }
        };
        button.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mBinding.image.move(step);
                    mHandler.postDelayed(repeat, 500);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mHandler.removeCallbacks(repeat);
                    break;
            }
            // Returning true consumes every event, so the button does no click handling. ACTION_UP
            // and ACTION_CANCEL reach this listener and stop the repeat.
            return true;
        });
    }

    /**
     * The image view posts this when the frame is not 1080p; the screen closes after the notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.BusParkingmessage aError) {
        if (aError == null) return;
        // The dialog is created once. A later message dismisses the showing one and shows it again
        // with the new text.
        if (null == commonDialog) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            commonDialog.dismiss();
        }
        commonDialog.setContent(aError.getMessage());
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Clears pending repeat steps and any drawing posted through mHandler, so none of them
        // runs after the screen closes.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // finish already unregisters. The check lets a destroy without finish still unregister,
        // without unregistering a second time after finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
