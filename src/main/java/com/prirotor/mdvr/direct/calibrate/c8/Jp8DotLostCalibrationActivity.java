/*
 * Edits the eight points of one channel's entry on a still image, then sends the full entry list
 * back to the recorder. initViews reads the channel, the list and the image path from the intent
 * and picks the entry whose channel matches. Once layout is done, it draws that entry's points
 * through C8CalibrateManager, which the arrow buttons also drive. save copies the manager's points
 * back into that same entry and passes the whole list to the view model. The result, observed in
 * doBusiness, either returns the list to the caller or leaves the screen open with a failure
 * toast.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.databinding.ActivityCalibrationJp8dotBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * JP 8-dot "forgotten item" calibration (steel version), opened by JpSteelChooseChannelPreviewActivity
 * with the channel, the captured frame and the recorder's whole dot list ("data"). The user moves the
 * eight points of this channel's entry; save writes the whole list back (MDVR-CTAIC) and returns it to
 * the chooser with result code 10086.
 */
public class Jp8DotLostCalibrationActivity extends AIbaseActivity {

    private static final int RESULT_CODE = 10086;

    private ActivityCalibrationJp8dotBinding mBinding;
    private Jp8DotsLostCalibrationViewModel mDotsViewModel;
    private C8CalibrateManager mManager;
    /**
     * The full list from the intent. It stays empty when no list was passed, so no entry is found
     * and save does nothing.
     */
    private ArrayList<C8DotEntity> dotEntityData = new ArrayList<>();
    /**
     * A reference into dotEntityData, not a copy, so the setters in save change the element that
     * is saved and returned.
     */
    private C8DotEntity c8DotEntity;
    private int channel = -1;
    /**
     * Repeat timer of the arrow being held. It is disposed on release, cancel and onStop so that
     * moves stop when the finger lifts or the screen leaves.
     */
    private Disposable mTouchDisposable;

    @Override
    public int bindLayout() {
        return R.layout.activity_calibration_jp8dot;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews(View... views) {
        mBinding = ActivityCalibrationJp8dotBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.btnHelp.setVisibility(View.GONE);
        channel = getIntent().getIntExtra("channel", -1);
        ArrayList<C8DotEntity> data = (ArrayList<C8DotEntity>) getIntent().getSerializableExtra("data");
        if (data != null) {
            dotEntityData = data;
        }
        mManager = new C8CalibrateManager();
        mManager.init(mBinding.image, getIntent().getStringExtra("filePath"), 0, 0, false);

        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.btnSave.setOnClickListener(v -> save());
        bindArrow(mBinding.imgUp, C8CalibrateManager.Direction.UP, C8CalibrateManager.Direction.UP_FAST);
        bindArrow(mBinding.imgDown, C8CalibrateManager.Direction.DOWN, C8CalibrateManager.Direction.DOWN_FAST);
        bindArrow(mBinding.imgLeft, C8CalibrateManager.Direction.LEFT, C8CalibrateManager.Direction.LEFT_FAST);
        bindArrow(mBinding.imgRight, C8CalibrateManager.Direction.RIGHT, C8CalibrateManager.Direction.RIGHT_FAST);

        // The first non-null entry with the same channel wins; any later entry for that channel is
        // left as it is.
        for (C8DotEntity entity : dotEntityData) {
            if (entity != null && entity.getChannel() == channel) {
                c8DotEntity = entity;
                break;
            }
        }
        if (c8DotEntity == null) {
            return;
        }
        // Drawn after layout, when the image view has its size.
        getWindow().getDecorView().post(() -> new Handler().post(() -> {
            //0:左上 1:上中 2:右上 3:右中 4:右下 5:下中 6:左下 7:左中 (same order as save)
            List<Point> points = new ArrayList<>();
            // This order fixes the index each corner and midpoint gets in the manager, and save
            // reads the indices back in the same order. Changing only one side would swap
            // coordinates between points.
            points.add(new Point(c8DotEntity.getLeftUpX(), c8DotEntity.getLeftUpY()));
            points.add(new Point(c8DotEntity.getTopMiddleX(), c8DotEntity.getTopMiddleY()));
            points.add(new Point(c8DotEntity.getRightUpX(), c8DotEntity.getRightUpY()));
            points.add(new Point(c8DotEntity.getRightMiddleX(), c8DotEntity.getRightMiddleY()));
            points.add(new Point(c8DotEntity.getRightDownX(), c8DotEntity.getRightDownY()));
            points.add(new Point(c8DotEntity.getBottomMiddleX(), c8DotEntity.getBottomMiddleY()));
            points.add(new Point(c8DotEntity.getLeftDownX(), c8DotEntity.getLeftDownY()));
            points.add(new Point(c8DotEntity.getLeftMiddleX(), c8DotEntity.getLeftMiddleY()));
            mManager.drawPoints(points);
        }));
    }

    @Override
    public void doBusiness(Context mContext) {
        mDotsViewModel = ViewModelProviders.of(this).get(Jp8DotsLostCalibrationViewModel.class);
        mDotsViewModel.getLivedata_saveData().observe(this, result -> {
            // Null is the reset value posted after each handled result. Skipping it, and skipping
            // results that arrive while finishing, keeps one result from being handled twice.
            if (result == null || isFinishing())
                return;
            mBinding.layoutLoadig.setVisibility(View.GONE);
            // 0 is success: the edited list goes back to the caller and the screen closes. Any
            // other code keeps the screen open for another try.
            if (result == 0) {
                Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("data", dotEntityData);
                setResult(RESULT_CODE, intent);
                finish();
            } else {
                Toast.makeText(MyApp.newInstance(), getString(R.string.p2_preview_save_failed), Toast.LENGTH_SHORT).show();
            }
            // LiveData hands its last value to a new observer, so clearing it stops a recreated
            // screen from replaying this toast and finish.
            mDotsViewModel.getLivedata_saveData().setValue(null);
        });
    }

    private void save() {
        if (c8DotEntity == null)
            return;
        mBinding.layoutLoadig.setVisibility(View.VISIBLE);
        // Needs at least eight points, indexed as they were drawn, from 0 (top-left) to 7
        // (left-middle).
        ArrayList<Point> result = mManager.getResultPointList();
        c8DotEntity.setLeftUpX(result.get(0).x);
        c8DotEntity.setLeftUpY(result.get(0).y);
        c8DotEntity.setTopMiddleX(result.get(1).x);
        c8DotEntity.setTopMiddleY(result.get(1).y);
        c8DotEntity.setRightUpX(result.get(2).x);
        c8DotEntity.setRightUpY(result.get(2).y);
        c8DotEntity.setRightMiddleX(result.get(3).x);
        c8DotEntity.setRightMiddleY(result.get(3).y);
        c8DotEntity.setRightDownX(result.get(4).x);
        c8DotEntity.setRightDownY(result.get(4).y);
        c8DotEntity.setBottomMiddleX(result.get(5).x);
        c8DotEntity.setBottomMiddleY(result.get(5).y);
        c8DotEntity.setLeftDownX(result.get(6).x);
        c8DotEntity.setLeftDownY(result.get(6).y);
        c8DotEntity.setLeftMiddleX(result.get(7).x);
        c8DotEntity.setLeftMiddleY(result.get(7).y);
        c8DotEntity.setEnable(1);
        // The whole list is sent, so entries of other channels go back unchanged alongside the
        // edited one.
        mDotsViewModel.saveData(dotEntityData);
    }

    /**
     * A tap moves one step; holding repeats fast steps every 100 ms after 500 ms until release.
     */
    private void bindArrow(View arrow, C8CalibrateManager.Direction step, C8CalibrateManager.Direction fastStep) {
        arrow.setOnClickListener(v -> mManager.move(step));
        // Returning false leaves the event to the view's own handling, so on release the click
        // listener still fires its single step after any fast steps.
        arrow.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each press starts a timer that delivers fast steps on the main thread: the
                    // first after 500 ms, then one every 100 ms. Holding for about one second
                    // gives roughly six fast steps, while a tap shorter than 500 ms gets only the
                    // click step.
                    mTouchDisposable = Observable.interval(500, 100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> mManager.move(fastStep), ExceptionHandler.INSTANCE::handle);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
                        mTouchDisposable.dispose();
                    break;
            }
            return false;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A press still held when the screen stops would otherwise keep moving points in the
        // background.
        if (mTouchDisposable != null && !mTouchDisposable.isDisposed())
            mTouchDisposable.dispose();
    }
}
