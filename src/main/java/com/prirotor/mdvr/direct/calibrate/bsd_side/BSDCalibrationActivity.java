/*
 * Lets the user place a BSD calibration cross point on a snapshot image and save it for the
 * direction held in Constant.BSD_CURRENT_DIRECTION. initViews reads the image path and direction,
 * narrows the image if it and the arrow controls don't fit across the screen, and asks the view
 * model for the stored point. It also observes two LiveData results: the loaded point initialises
 * the image view, and a save result of 0 opens the height step. Arrow taps move the point one
 * step, while holding an arrow drives a repeating timer of fast moves that the movable flag can
 * stop.
 */
package com.prirotor.mdvr.direct.calibrate.bsd_side;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSDCalibrationActivity extends AIbaseActivity {
    /**
     * Shared by all four arrow listeners, so only the most recently pressed arrow's timer is
     * tracked.
     */
    BSDCalibrationViewModel mViewModel;
    Disposable mTouchDisposable;

    Button mBtnBack;
    Button mBtnSave;
    BSDCalibrationImageView mImage;
    ImageView mImgLeft;
    ImageView mImgRight;
    ImageView mImgDown;
    ImageView mImgUp;
    View mLayoutLoading;

    private String snapImagePath="";
    private int mDirectionInt=0;
    /**
     * Checked on each timer tick; it is false while the activity is stopped or an alert dialog is
     * showing.
     */
    private boolean movable=true;
    FragmentCommonDialog commonDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return com.prirotor.mdvr.direct.R.layout.activity_bsdcalibration;
    }

    @Override
    public void initViews(View... view) {
        // getStringExtra gives null when the starting intent has no filePath extra, replacing the
        // empty default.
        snapImagePath=getIntent().getStringExtra("filePath");
        mDirectionInt= Constant.BSD_CURRENT_DIRECTION;
        // The two nested posts run after the first layout pass, when the arrow and image widths
        // are known; read earlier, getWidth would return 0.
        getWindow().getDecorView().post(() -> new Handler().post(()->{
            int controlsWidth = mImgLeft.getWidth() + mImgUp.getWidth() + mImgRight.getWidth();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int imageWidth = mImage.getWidth();
            if (imageWidth + controlsWidth > screenWidth) {
                ConstraintLayout container = (ConstraintLayout) mImage.getParent();
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(container);
                // Example: arrows 100 px wide each, screen 1280 px, image 1100 px; 1100 + 300
                // exceeds 1280, so the image gets (1280 - 300 - 20) / 1280 = 0.75 of the width,
                // leaving 20 px of slack.
                float widthPercent = (screenWidth - controlsWidth - 20) * 1f / screenWidth;
                constraintSet.constrainPercentWidth(R.id.image, widthPercent);
                constraintSet.applyTo(container);
            }
        }));
        mImgLeft.setOnTouchListener(new MyTouchListener());
        mImgRight.setOnTouchListener(new MyTouchListener());
        mImgUp.setOnTouchListener(new MyTouchListener());
        mImgDown.setOnTouchListener(new MyTouchListener());

        mViewModel = ViewModelProviders.of(this).get(BSDCalibrationViewModel.class);
        mViewModel.getLivedata_getBsdData().observe(this, it -> {
            mLayoutLoading.setVisibility(View.GONE);
            boolean left = false;
            // Only the two left directions draw a left-side image; every other value is treated as
            // right.
            if (mDirectionInt==Constant.BSD_DIRECTION_LEFT||mDirectionInt==Constant.BSD_DIRECTION_LEFT_SECOND) {
                left = true;
            }
            mImage.initData(snapImagePath, left ? BSDCalibrationImageView.Direction.LEFT : BSDCalibrationImageView.Direction.RIGHT,it.getCrossPointX(),it.getCrossPointY(),mImage.getMeasuredWidth());
        });
        mViewModel.getLivedata_saveBsdData().observe(this, it -> {
            mLayoutLoading.setVisibility(View.GONE);
            // Any non-zero status counts as failure and keeps the user on this screen.
            boolean success = it == 0;
            if (success) {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.p2_preview_save_success), Toast.LENGTH_SHORT).show();
                //保存成功转入设置高度
                Bsd_4_HeightFragment.newInstance(mDirectionInt).show(getSupportFragmentManager(),"height");
            } else {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.p2_preview_save_failed), Toast.LENGTH_SHORT).show();
            }
        });
        // Registered here and again in onStart, unregistered in onStop, so events arrive only while
        // the activity is started.
        EventBus.getDefault().register(this);

        // The overlay shown here is hidden by the getBsdData observer or by an alert event.
        mLayoutLoading.setVisibility(View.VISIBLE);
        mViewModel.getBsdCalibrateData(mDirectionInt);

    }
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        movable=true;
        // EventBus throws if an object registers twice, so this check avoids a clash with the
        // registration in initViews.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.BSDmessage message) {
        if (message == null) {
            return;
        }
        // Clearing movable here makes any running press timer dispose itself on its next tick.
        movable=false;
        mLayoutLoading.setVisibility(View.GONE);
        String msg = message.getMessageNullable();
        // When the event has no text but has a resource id, the resource string is used; with
        // neither, the dialog content is empty.
        if (TextUtils.isEmpty(msg) && message.getAlterStringResId() != 0) {
            msg = getString(message.getAlterStringResId());
        }
        // The dialog is created once and reused; an open instance is dismissed before it is shown
        // again with the new text.
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setTitle(getString(com.prirotor.mdvr.direct.R.string.message));
        } else {
            commonDialog.dismiss();
        }
        commonDialog.setOnOKListener(() -> {
            commonDialog.dismiss();
            // The OK listener is set for every event, so it follows the force-quit choice of
            // the latest message.
            if(message.isForceQuit()){
                finish();
            }
        });
        commonDialog.setOnDismissListener(dialog -> {
            // Any dismissal, by OK or otherwise, lets the arrows move the point again.
            movable=true;
        });
        commonDialog.setContent(msg);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.prirotor.mdvr.direct.R.id.btn_back:
                finish();
                break;
            case com.prirotor.mdvr.direct.R.id.btn_save:
                mLayoutLoading.setVisibility(View.VISIBLE);
                // Sends the image's current cross point in pixels; the result arrives through the
                // saveBsdData observer.
                mViewModel.saveBSDArray(mDirectionInt,mImage.getCrossPointPixel().x,mImage.getCrossPointPixel().y);
                break;
            // A plain click moves one normal step; held presses are driven by MyTouchListener.
            case com.prirotor.mdvr.direct.R.id.img_left:
                mImage.move(BSDCalibrationImageView.MoveDirection.LEFT);
                break;
            case com.prirotor.mdvr.direct.R.id.img_up:
                mImage.move(BSDCalibrationImageView.MoveDirection.UP);
                break;
            case com.prirotor.mdvr.direct.R.id.img_right:
                mImage.move(BSDCalibrationImageView.MoveDirection.RIGHT);
                break;
            case com.prirotor.mdvr.direct.R.id.img_down:
                mImage.move(BSDCalibrationImageView.MoveDirection.DOWN);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Together with the dispose below, this stops fast moves while the screen is hidden;
        // onStart sets movable back to true.
        movable=false;
        if(mTouchDisposable!=null&&!mTouchDisposable.isDisposed()){
            mTouchDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    // Holding an arrow repeats a fast move every 100 ms after an initial 500 ms delay
    class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            int act=event.getAction();
            // Each press starts a new timer whose ticks carry the pressed arrow's id and run on
            // the main thread, where the image view can be moved.
            if (act==MotionEvent.ACTION_DOWN) {
                mTouchDisposable = Observable.interval(500, 100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(l -> id)
                        .subscribe(it -> {
                            // A tick that arrives while movement is blocked cancels the timer
                            // instead of moving, so the arrow must be pressed again once the block
                            // lifts.
                            if(!movable){
                                if(mTouchDisposable!=null&&!mTouchDisposable.isDisposed()){
                                    mTouchDisposable.dispose();
                                }
                                return;
                            }
                            if (it == com.prirotor.mdvr.direct.R.id.img_down) {
                                mImage.move(BSDCalibrationImageView.MoveDirection.DOWN_FAST);
                            } else if (it == com.prirotor.mdvr.direct.R.id.img_up) {
                                mImage.move(BSDCalibrationImageView.MoveDirection.UP_FAST);
                            } else if (it == com.prirotor.mdvr.direct.R.id.img_left) {
                                mImage.move(BSDCalibrationImageView.MoveDirection.LEFT_FAST);
                            } else if (it == com.prirotor.mdvr.direct.R.id.img_right) {
                                mImage.move(BSDCalibrationImageView.MoveDirection.RIGHT_FAST);
                            }
                        }, ExceptionHandler.INSTANCE::handle);
            }else if( act==MotionEvent.ACTION_UP){
                if(mTouchDisposable!=null&&!mTouchDisposable.isDisposed()){
                    mTouchDisposable.dispose();
                }
            }
            // Returning false leaves the event to the view's normal handling, so a click listener
            // on the arrow still receives the tap.
            return false;
        }
    }
}
