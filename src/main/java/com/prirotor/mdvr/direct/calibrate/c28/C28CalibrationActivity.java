/*
 * Shows a camera snapshot on a calibration image view and loads five calibration dots for one
 * channel from the view model. It draws the dots as editable points and writes the edited points
 * back to the device. initViews reads the channel and image path from the launching intent, sizes
 * the image view and registers the observers around the first fetch. Each observer that handles a
 * result clears its LiveData value afterwards, so a re-attached observer does not replay it. Dots
 * and points are kept in two different orders, and getPoints and getC28Dots convert between them.
 * A resolution error posted on the event bus shows a dialog whose OK button closes the screen.
 */
package com.prirotor.mdvr.direct.calibrate.c28;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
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
import com.symetia.sdk2.R;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C28CalibrationActivity
        extends BaseActivity {
    Button mBtnBack;
    Button mBtnSave;
    CommonCalibrateImageView mImage;
    Button btnDefault;
    FrameLayout mLayoutLoadig;
    ConstraintLayout mConstraintLayout;

    C28CalibrateManager mManager;

    C28CalibrateViewModel mViewModel;

    @Override
    public int bindLayout() {
        return com.prirotor.mdvr.direct.R.layout.c28_calibration;
    }

    /**
     * Channel index sent with every get and set request; it is read from the "channel" extra and
     * is 0 when that extra is absent.
     */
    int currentChannel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... view) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String imagePath = getIntent().getStringExtra("filePath");
        // Registered here and unregistered in finish(), or in onDestroy() when the system destroys
        // the screen without finish().
        EventBus.getDefault().register(this);
        mManager = new C28CalibrateManager();
        mManager.init(mImage, imagePath, 1920, 1080, false);

        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        // Locks the image view's aspect ratio to the manager's image size; for a 1920 by 1080
        // image the ratio string is "1.7777778".
        set.setDimensionRatio(R.id.image, (mManager.getImageWidth() * 1.0f) / (mManager.getImageHeight()) + "");
        set.applyTo(mConstraintLayout);

        mViewModel = ViewModelProviders.of(this).get(C28CalibrateViewModel.class);
        mViewModel.getLivedata_c28Param().observe(this, result -> {
            if (result == null) return;
            // Drawing is deferred twice, first onto the decor view's queue and then as a further
            // main-thread message, so it runs after the work already queued on the view.
            this.getWindow().getDecorView().post(() -> new Handler().post(() -> {
                // Only a list of exactly five dots is drawn; any other size shows the
                // parameter-error toast and returns.
                if (result.size() != 5) // 参数错误
                {
                    Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.PARAM_ERROR),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                List<Point> pl = getPoints(result);
                mManager.drawPoints(pl);
                dismissProgress();
                // Cleared after use because LiveData hands its last value to each new observer, so
                // a recreated screen would otherwise redraw the same dots again.
                mViewModel.getLivedata_c28Param().setValue(null);
            }));
        });
        // Any value on the error LiveData, with no null check, shows the parameter-error toast and
        // hides the progress overlay.
        mViewModel.getLivedata_error().observe(this, result -> {
            Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.PARAM_ERROR), Toast.LENGTH_SHORT)
                    .show();
            dismissProgress();
        });
        // First fetch for this channel; its answer comes back through the c28Param observer above,
        // or through the error observer.
        mViewModel.getC28Param(currentChannel);
        mViewModel.getLivedata_setParamResult().observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            // Zero means the device accepted the dots; the toast uses the application context so
            // it can still show after finish() closes the screen.
            if (result == 0) {
                Toast.makeText(getApplication(),
                        getString(com.prirotor.mdvr.direct.R.string.c34_save_success_no_turkey),
                        Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplication(),
                        getString(com.prirotor.mdvr.direct.R.string.c34_save_failed_no_turkey),
                        Toast.LENGTH_SHORT).show();
            }
            mViewModel.getLivedata_setParamResult().setValue(null);
        });

        // Uses the same five-dot check and reorder as the fetched parameters, but draws at once
        // without posting.
        mViewModel.getLivedata_getDefaultParam().observe(this, defaultResult -> {
            if (defaultResult == null) return;
            if (defaultResult.size() != 5) // 参数错误
            {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.PARAM_ERROR),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            List<Point> pl = getPoints(defaultResult);
            mManager.drawPoints(pl);
            dismissProgress();
            mViewModel.getLivedata_getDefaultParam().setValue(null);
        });
        // The overlay stays up until one of the observers answers the fetch.
        showProgress();
    }

    // the device's fifth dot is drawn as the first point
    private List<Point> getPoints(List<C28Dot> result) {
        // Example: device dots d0, d1, d2, d3, d4 become points d4, d0, d1, d2, d3. A list with
        // fewer than five entries makes get throw, so callers check the size first.
        List<Point> pl = new ArrayList<>();
        pl.add(new Point(result.get(4).getX(), result.get(4).getY()));
        pl.add(new Point(result.get(0).getX(), result.get(0).getY()));
        pl.add(new Point(result.get(1).getX(), result.get(1).getY()));
        pl.add(new Point(result.get(2).getX(), result.get(2).getY()));
        pl.add(new Point(result.get(3).getX(), result.get(3).getY()));
        return pl;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Handles all three buttons through the click listeners set by the view binding.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.prirotor.mdvr.direct.R.id.btn_back) {
            finish();
        } else if (id == com.prirotor.mdvr.direct.R.id.btn_save) {
            ArrayList<Point> result = mManager.getResultPointList();
            // Save sends nothing unless the manager holds exactly five points.
            if (mManager.getResultPointList().size() != 5) // 参数错误
            {
                Toast.makeText(this, getString(com.prirotor.mdvr.direct.R.string.PARAM_ERROR),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            List<C28Dot> paramList = getC28Dots(result);
            showProgress();
            mViewModel.setC28Param(paramList, currentChannel);
        } else if (id == com.prirotor.mdvr.direct.R.id.btn_default) {
            // Default only requests the default dots; the getDefaultParam observer draws them, and
            // they reach the device only when Save is pressed.
            mViewModel.getDefaultFixed();
        }
    }

    // inverse of getPoints: the first drawn point goes back to the fifth place
    private List<C28Dot> getC28Dots(ArrayList<Point> result) {
        // Example: points p0, p1, p2, p3, p4 become dots p1, p2, p3, p4, p0, so getC28Dots applied
        // to the output of getPoints restores the device order.
        List<C28Dot> paramList = new ArrayList<>();
        paramList.add(new C28Dot(result.get(1).x, result.get(1).y));
        paramList.add(new C28Dot(result.get(2).x, result.get(2).y));
        paramList.add(new C28Dot(result.get(3).x, result.get(3).y));
        paramList.add(new C28Dot(result.get(4).x, result.get(4).y));
        paramList.add(new C28Dot(result.get(0).x, result.get(0).y));
        return paramList;
    }

    /**
     * Created on the first alert and reused for later ones.
     */
    FragmentCommonDialog commonDialog;

    /**
     * Runs on the main thread, as showing a fragment dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage aError) {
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
        // Replaces any dismiss listener with one that does nothing, so dismissing only hides the
        // dialog and only OK closes the screen.
        commonDialog.setOnDismissListener(dialog -> {});
        commonDialog.setContent(message);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Skipped when finish() has already unregistered this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
