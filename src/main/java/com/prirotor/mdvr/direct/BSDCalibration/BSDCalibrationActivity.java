/*
 * Lets the user adjust a BSD calibration cross point on a snapshot image and save it. initViews
 * reads the image path and direction from the intent, sizes the image, wires the arrows, observes
 * the view model's load and save live data, registers on EventBus and asks the view model for the
 * stored point. The load result seeds BSDCalibrationImageView, and the save result shows a toast
 * and, on success, the height fragment. An arrow tap steps the point once through onViewClicked,
 * and holding an arrow repeats fast steps through MyTouchListener until movable is cleared or the
 * finger lifts.
 */
package com.prirotor.mdvr.direct.BSDCalibration;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.AIbaseActivity;
import com.prirotor.mdvr.direct.ai_dsm_adas_calibration.Bsd_4_HeightFragment;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSDCalibrationActivity extends AIbaseActivity {

    ImageView mImgUp;
    ImageView mImgLeft;
    ImageView mImgRight;
    ImageView mImgDown;
    BSDCalibrationImageView mImage;
    Button mBtnBack;
    Button mBtnSave;
    View mLayoutLoading;

    /**
     * Path of the snapshot drawn under the lines, read from the "filePath" intent extra.
     */
    private String snapImagePath = "";
    /**
     * Side being calibrated, from the "direction" extra: 0 maps to Direction.LEFT and any other
     * value to RIGHT, while the raw value goes to the view model on load and save.
     */
    private int mDirectionInt = 0;
    /**
     * Subscription of the current press-and-hold repeat; it is disposed on finger up, when
     * movement is blocked, and in onStop.
     */
    Disposable mTouchDisposable;

    FragmentCommonDialog commonDialog;

    /**
     * Gate for the hold-to-repeat stream: false while an alert dialog is open and after onStop,
     * and true again on onStart or when the dialog is dismissed.
     */
    private boolean movable = true;
    BSDCalibrationViewModel mViewModel;

    private boolean isFromAIcalibration ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bsdcalibration;
    }

    @Override
    public void initViews(View... v) {
        snapImagePath = getIntent().getStringExtra("filePath");
        mDirectionInt = getIntent().getIntExtra("direction",0);
        // shrink the image when it and the arrow buttons don't fit the screen width
        getWindow().getDecorView().post(() -> new Handler().post(() -> {
            int marginMust = 20;
            int width = mImgLeft.getWidth() + mImgUp.getWidth() + mImgRight.getWidth();
            int widthScreen = getResources().getDisplayMetrics().widthPixels;
            int widthCanMove = mImage.getWidth() + width;
            if (widthCanMove > widthScreen) {
                ConstraintLayout parent = (ConstraintLayout) mImage.getParent();
                ConstraintSet cs = new ConstraintSet();
                cs.clone(parent);
                // Example: arrows 100+100+100 = 300 px, image 1700 px and screen 1920 px give 2000
                // > 1920, so the image gets (1920-300-20)/1920 ≈ 0.83 as its percent width.
                cs.constrainPercentWidth(R.id.image, (widthScreen - width - marginMust) * 1.0f / widthScreen);
                cs.applyTo(parent);
            }
        }));
        mImgLeft.setOnTouchListener(new MyTouchListener());
        mImgRight.setOnTouchListener(new MyTouchListener());
        mImgUp.setOnTouchListener(new MyTouchListener());
        mImgDown.setOnTouchListener(new MyTouchListener());

        mViewModel = ViewModelProviders.of(this).get(BSDCalibrationViewModel.class);
        // The loaded point and mImage's measured width go into initData; that width sets the
        // pixel-to-screen scale for every line.
        mViewModel.livedata_getBsdData.observe(this, bsdCalibrationEntity -> {
            mLayoutLoading.setVisibility(View.GONE);
            mImage.initData(snapImagePath, mDirectionInt == 0 ? BSDCalibrationImageView.Direction.LEFT : BSDCalibrationImageView.Direction.RIGHT,
                    bsdCalibrationEntity.getCrossPointX(), bsdCalibrationEntity.getCrossPointY(), mImage.getMeasuredWidth());
        });

        mViewModel.livedata_saveBsdData.observe(this,integer ->{
            mLayoutLoading.setVisibility(View.GONE);
            // A result of 0 counts as success, which also opens the height step for the same
            // direction.
            if(integer == 0){
                Toast.makeText(this,getString(R.string.p2_preview_save_success),Toast.LENGTH_SHORT).show();
                Bsd_4_HeightFragment.newInstance(mDirectionInt).show(getSupportFragmentManager(), "height");
            }else{
                Toast.makeText(this,getString(R.string.p2_preview_save_failed),Toast.LENGTH_SHORT).show();
            }
        });

        // Registered here so range warnings that the image view posts as BSDmessage events reach
        // onAlertMessage; it is unregistered in onStop.
        EventBus.getDefault().register(this);
        mLayoutLoading.setVisibility(View.VISIBLE);
        // The loading overlay stays visible until livedata_getBsdData delivers.
        mViewModel.getBsdCalibrateData(mDirectionInt);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables the hold-to-repeat that onStop disabled.
        movable = true;
    }

    /**
     * Shows each BSDmessage in one reused dialog on the main thread; clearing movable makes any
     * running hold-repeat stream dispose itself on its next tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.BSDmessage message){
        if(null == message) return;
        movable = false;
        String content = message.getMessage();
        if(null == commonDialog){
            commonDialog = FragmentCommonDialog.newInstance(false);
            // OK also finishes the activity when the text equals the resolution tip formatted with
            // "1080p", the same text the image view posts for a snapshot that is not 1920 px wide.
            commonDialog.setOnOKListener(() ->{
                commonDialog.dismiss();
                String resolution = getString(R.string.bsd_resolution_tip);
                resolution = String.format(resolution,"1080p");
                if(message.getMessage().equals(resolution)){
                    finish();
                }
            });
            commonDialog.setTitle(getString(R.string.message));
        }else{
            // A dialog already on screen is dismissed first so show() can present the new content.
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialogInterface -> movable = true);
        commonDialog.setContent(content);
        commonDialog.show(getSupportFragmentManager(),"tip");
    }

    /**
     * Click handler that the view binding attaches to the four arrows and two buttons; an arrow
     * tap moves the point by the slow 2-pixel step.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_up:
                mImage.move(BSDCalibrationImageView.MoveDirection.UP);
                break;
            case R.id.img_left:
                mImage.move(BSDCalibrationImageView.MoveDirection.LEFT);
                break;
            case R.id.img_right:
                mImage.move(BSDCalibrationImageView.MoveDirection.RIGHT);
                break;
            case R.id.img_down:
                mImage.move(BSDCalibrationImageView.MoveDirection.DOWN);
                break;
            case R.id.btn_back:
                if(isFromAIcalibration){
                    toHome(this);
                }else{
                    finish();
                }
                break;
            case R.id.btn_save:
                // Sends the cross point in image pixels; the overlay stays until
                // livedata_saveBsdData reports.
                mLayoutLoading.setVisibility(View.VISIBLE);
                mViewModel.saveBSDArray(mDirectionInt,mImage.getCrossPointPixel().x,mImage.getCrossPointPixel().y);
                break;
        }
    }

    /**
     * Starts a repeating fast move on press and stops it on release; each arrow gets its own
     * instance.
     */
    class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            // The first fast step fires 500 ms after the press and then every 100 ms, so a
            // 1-second hold ticks 6 times and moves the point 90 px.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // keep moving fast while the arrow is held down
                    mTouchDisposable = Observable.interval(500, 100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(aLong -> id)
                            .subscribe(integer -> {
                                // When movement is blocked, the stream disposes itself on this
                                // tick instead of moving.
                                if(!movable){
                                    if (mTouchDisposable != null && !mTouchDisposable.isDisposed()) {
                                        mTouchDisposable.dispose();
                                    }
                                    return;
                                }
                                if (integer == R.id.img_down) {
                                    mImage.move(BSDCalibrationImageView.MoveDirection.DOWN_FAST);
                                } else if (integer == R.id.img_up) {
                                    mImage.move(BSDCalibrationImageView.MoveDirection.UP_FAST);
                                } else if (integer == R.id.img_left) {
                                    mImage.move(BSDCalibrationImageView.MoveDirection.LEFT_FAST);
                                } else if (integer == R.id.img_right) {
                                    mImage.move(BSDCalibrationImageView.MoveDirection.RIGHT_FAST);
                                }
                            }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
                    break;
                case MotionEvent.ACTION_UP:
                    if (mTouchDisposable != null && !mTouchDisposable.isDisposed()) {
                        mTouchDisposable.dispose();
                    }
            }
            // Returning false leaves the event unconsumed, so the click listener still runs and
            // adds a single slow step.
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any repeat and blocks new ones until onStart.
        movable = false;
        if (mTouchDisposable != null && !mTouchDisposable.isDisposed()) {
            mTouchDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }
}
