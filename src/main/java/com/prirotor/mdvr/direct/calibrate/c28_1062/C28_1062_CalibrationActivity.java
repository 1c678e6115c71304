/*
 * Lets the user place one calibration point on a camera snapshot and enter a mounting height in
 * centimetres. It sends both to the device and then waits for the device to report whether
 * calibration succeeded. The view model loads the current entity into mCurrentC28Entity, and the
 * save and default buttons edit that entity in place. A zero set result starts a ten-second timer.
 * A remote device list from the event bus cancels the timer and decides success from the current
 * channel's calibration state; if the timer fires first, a timeout is reported instead. A
 * resolution error on the bus shows a dialog whose OK button closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.c28_1062;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.calibrate.BaseCalibrationManager;
import com.prirotor.mdvr.direct.calibrate.bsd_side.RemoteDevice;
import com.prirotor.mdvr.direct.entity.C28_1062Entity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C28_1062_CalibrationActivity
        extends BaseActivity
{
    Button mBtnBack;
    Button mBtnSave;
    CommonCalibrateImageView mImage;
    Button btnDefault;
    FrameLayout mLayoutLoadig;
    ConstraintLayout mConstraintLayout;

    TextView mTextHeight;
    TextView mTextRange;

    BaseCalibrationManager mManager;

    C28_1062ViewModel mViewModel;

    @Override
    public int bindLayout()
    {
        return com.prirotor.mdvr.direct.R.layout.easy_bsd_calibration;
    }

    /**
     * Channel index used for the get and set requests and as the index into the remote device
     * list; it is 0 when the "channel" extra is absent.
     */
    int currentChannel = -1;

    /**
     * 等待标定结果的定时器
     */
    private Disposable mWaitCalibrateResultDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
    }

    /**
     * Height in centimetres that Default writes; it lies inside the 100 to 400 range accepted on
     * Save.
     */
    private static int DEFAULT_HEIGHT = 280;

    @Override
    public void initViews(View... view)
    {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String imagePath = getIntent().getStringExtra("filePath");
        EventBus.getDefault().register(this);
        mManager = new C28_1062CalibrateManager();
        mManager.init(mImage, imagePath, 1920, 1080, false);

        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        set.setDimensionRatio(R.id.image, (mManager.getImageWidth() * 1.0f) / (mManager.getImageHeight()) + "");
        set.applyTo(mConstraintLayout);

        // The range shown to the user matches the bounds checked on Save.
        mTextRange.setText("CM(100-400)");
        mViewModel = ViewModelProviders.of(this).get(C28_1062ViewModel.class);
        mViewModel.getLivedata_getParam().observe(this, result -> {
            // Progress is hidden before the null check, so it is also hidden when the cleared
            // value is replayed.
            dismissProgress();
            if (result == null) return;
            // Deferred onto the decor view's queue and then posted once more to the main thread,
            // so the drawing runs after the work already queued on the view.
            this.getWindow().getDecorView().post(() -> new Handler().post(() -> {
                mCurrentC28Entity = result;
                // The point's x is always reset to 960, the middle of a 1920-wide image, whatever
                // the device sent; only y comes from the device.
                mCurrentC28Entity.setDotX(1920 / 2);
                mTextHeight.setText(mCurrentC28Entity.getHeight() + "");
                List<Point> pl = new ArrayList<>();
                pl.add(new Point(mCurrentC28Entity.getDotX(), mCurrentC28Entity.getDotY()));
                mManager.drawPoints(pl);
                // Cleared after use so that a new observer does not reload the same entity.
                mViewModel.getLivedata_getParam().setValue(null);
            }));
        });
        mViewModel.getLivedata_onError().observe(this,result -> {
            dismissProgress();
        });

        // A nonzero result means the write failed. Zero only means the write went through; the
        // calibration outcome arrives later as a remote device list event.
        mViewModel.getLivedata_setBsdParamResult().observe(this, result -> {
            if (result == null) return;
            if (result != 0) {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.obd_upgrade_not_demarcate_fail),Toast.LENGTH_SHORT).show();
                dismissProgress();
                return;
            }
            // A timer left over from an earlier save is cancelled, so only one timeout can fire.
            if (mWaitCalibrateResultDisposable != null && !mWaitCalibrateResultDisposable.isDisposed()) {
                mWaitCalibrateResultDisposable.dispose();
            }
            // intervalRange(1, 1, 10, 1, SECONDS) emits the single value 1 after ten seconds and
            // then completes. If no device list event has cancelled it by then, progress is hidden
            // and a timeout toast is shown.
            mWaitCalibrateResultDisposable = Observable.intervalRange(1, 1, 10, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        dismissProgress();
                        Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.OPERATE_OVERTIME), Toast.LENGTH_SHORT).show();
                    });
            mViewModel.getLivedata_setBsdParamResult().setValue(null);
        });
        mViewModel.getSimpleBsdParam();
        showProgress();
    }

    private ArrayList<RemoteDevice> mC28CalibrateResult;

    /**
     * Success only when the list has an entry at currentChannel and that entry's calibration state
     * is 1. Example: for channel 2 the list needs at least three entries and entry 2 must report
     * 1. A null list, a short list, a null entry or any other state counts as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onC28AlgorithmCalibrateResult(MessageEvent.ReceiveRemoteDeviceList event)
    {
        List<RemoteDevice> mRemoteDeviceList = event.mRemoteDeviceList;

        boolean result = false;
        // Cancelled first so that the timeout toast cannot follow this answer.
        if (mWaitCalibrateResultDisposable != null && !mWaitCalibrateResultDisposable.isDisposed()) {
            mWaitCalibrateResultDisposable.dispose();
        }
        if (mRemoteDeviceList != null && mRemoteDeviceList.size() > currentChannel) {
            RemoteDevice remoteDevice = mRemoteDeviceList.get(currentChannel);
            if (null != remoteDevice) {
                if (remoteDevice.getCalibrationState() == 1) {
                    result = true;
                } else {
                    result = false;
                }
            } else
                result = false;
        } else
            result = false;
        dismissProgress();
        if (result == true) {
            Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.obd_upgrade_not_demarcate_success), Toast.LENGTH_SHORT)
                    .show();
            // Success closes the screen; on failure the screen stays open so the user can adjust
            // the point and save again.
            finish();
        } else {
            Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.obd_upgrade_not_demarcate_fail), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void doBusiness(Context mContext)
    {
    }


    /**
     * Entity last loaded from the device; it is null until the first fetch answers, and Save and
     * Default leave it alone until then.
     */
    C28_1062Entity mCurrentC28Entity;

    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == com.prirotor.mdvr.direct.R.id.btn_back) {
            finish();
        } else if (id == com.prirotor.mdvr.direct.R.id.btn_save) {
            // The height field takes digits only (its inputType); the range check
            // accepts only 100 to 400.
            mC28CalibrateResult = null;
            String height = mTextHeight.getText().toString();
            // An empty height field shows the input toast and sends nothing.
            if (TextUtils.isEmpty(height)) // 参数错误
            {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                return;
            }
            // Parses the digits from the height field. The bounds are inclusive, so 100 and 400
            // pass while 99 and 401 are rejected.
            int heightValue=Integer.parseInt(height);
            boolean heightError = heightValue > 400 || heightValue < 100;
            if (heightError) // 参数错误
            {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a loaded entity, Save returns without a toast.
            if(mCurrentC28Entity==null)
                return;
            // Only the first point in the manager's list is used.
            ArrayList<Point> result = mManager.getResultPointList();
            C28_1062Entity easyBsdEntity = new C28_1062Entity();
            // The loaded entity is changed in place, so it keeps these edits even if the set
            // request fails.
            mCurrentC28Entity.setDotX(result.get(0).x);
            mCurrentC28Entity.setDotY(result.get(0).y);
            // Enable is always written as 1 on save.
            mCurrentC28Entity.setEnable(1);
            mCurrentC28Entity.setHeight(Integer.parseInt(height));
            showProgress();
            mViewModel.setParam(mCurrentC28Entity);
        } else if (id == com.prirotor.mdvr.direct.R.id.btn_default) {
            // The text is set to 280 even before an entity has loaded; the entity and the drawn
            // point change only once one has.
            mTextHeight.setText(DEFAULT_HEIGHT + "");
            if(mCurrentC28Entity==null)
                return;
            mCurrentC28Entity.setHeight(DEFAULT_HEIGHT);
            List<Point> pl = new ArrayList<>();
            // Moves the point to the image centre, for example (960, 540) when the manager reports
            // 1920 by 1080; nothing is sent until Save is pressed.
            pl.add(new Point(mManager.getImageWidth() / 2, mManager.getImageHeight() / 2));
            mManager.drawPoints(pl);
        }
    }

    /**
     * Created on the first alert and reused for later ones.
     */
    FragmentCommonDialog commonDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage aError)
    {
        if (aError == null) return;
        String message = aError.getMessage();
        if (null == commonDialog) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();

            });
            commonDialog.setTitle(getString(com.prirotor.mdvr.direct.R.string.message));
        } else {
            // A dialog already shown for an earlier alert is dismissed before it is shown again
            // with the new message.
            commonDialog.dismiss();
        }
        // Replaces any dismiss listener with one that does nothing, so only OK closes the screen.
        commonDialog.setOnDismissListener(dialog -> {});
        commonDialog.setContent(message);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    /**
     * Unregisters the bus here when the screen is finished; onDestroy covers other teardowns.
     */
    @Override
    public void finish()
    {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy()
    {
        // Skipped when finish() has already unregistered this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
