/*
 * Lets the user edit and save the seat rectangles of one camera channel on a C34 unit. initViews
 * reads the intent, registers for EventBus and loads the snapshot into C34CalibrationImageView.
 * doBusiness then asks C34CalibrationViewModel for the channel's seats, and each LiveData answer
 * is handled once and reset to null. The buttons change the selected seat in the view, or send the
 * edited seats or a default-restore request to the view model. finish unregisters and logs out of
 * the C34 before the screen closes.
 */
package com.prirotor.mdvr.direct.calibrate.c34;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.databinding.ActivityC34calibrationBinding;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * C34 seat calibration: on the snapshot of the chosen channel (extras "channel", "filePath") the
 * seat rectangles read from the C34 unit behind that channel are shown; the user resizes them,
 * enables or disables the selected seat, saves them back or restores the unit's defaults.
 */
public class C34CalibrationActivity extends BaseActivity {

    private ActivityC34calibrationBinding mBinding;
    private C34CalibrationViewModel mViewModel;
    private FragmentCommonDialog commonDialog;
    /**
     * Channel chosen on the previous screen, taken from extra "channel" (0 if absent); it is used
     * only for the first load in doBusiness.
     */
    private int currentChannel;

    @Override
    public int bindLayout() {
        return R.layout.activity_c34calibration;
    }

    @Override
    public void initViews(View... views) {
        mBinding = ActivityC34calibrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        currentChannel = getIntent().getIntExtra("channel", 0);
        // Registration comes before setImagePath because a snapshot of the wrong width posts its
        // event from inside that call, and a MAIN-mode subscriber posted to on the main thread is
        // called at once, so it must already be registered.
        EventBus.getDefault().register(this);
        mBinding.image.setImagePath(getIntent().getStringExtra("filePath"));
        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.getRoot());
        // Gives the image view the snapshot's proportions, or 1280:720 when no bitmap could be
        // decoded. The view scales both axes by the width ratio, so it needs this ratio to draw
        // the seats in the right place.
        set.setDimensionRatio(R.id.image, mBinding.image.getImageWidth() + ":" + mBinding.image.getImageHeight());
        set.applyTo(mBinding.getRoot());

        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.btnEnable.setOnClickListener(v -> setSelectedSeatEnable(true));
        mBinding.btnDisable.setOnClickListener(v -> setSelectedSeatEnable(false));
        mBinding.btnSave.setOnClickListener(v -> save());
        mBinding.btnDefault.setOnClickListener(v -> {
            // The progress stays until one of the observers in doBusiness dismisses it.
            showProgress();
            mViewModel.getC34DefaultConfig();
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(C34CalibrationViewModel.class);
        // Each observer skips null and sets its LiveData back to null after use. LiveData hands
        // its last value to an observer when it is attached again, so without the reset a result
        // already shown would be handled a second time.
        mViewModel.livedata_getSeatsInCurrentChannel.observe(this, seats -> {
            if (seats == null) return;
            dismissProgress();
            // Drawn after layout, when the image view has its final width.
            getWindow().getDecorView().post(() -> new Handler().post(() ->
                    mBinding.image.initData(seats, mBinding.image.getWidth())));
            mViewModel.livedata_getSeatsInCurrentChannel.setValue(null);
        });
        mViewModel.livedata_showError.observe(this, message -> {
            if (message == null) return;
            dismissProgress();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            mViewModel.livedata_showError.setValue(null);
        });
        mViewModel.livedata_saveFinished.observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            // Result 0 means the seats were written and the screen closes. Any other value keeps
            // the screen open with the edits so the user can try again.
            if (result == 0) {
                Toast.makeText(this, getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            mViewModel.livedata_saveFinished.setValue(null);
        });
        // The restored defaults are shown through livedata_getSeatsInCurrentChannel; this only
        // reports whether writing them succeeded.
        mViewModel.livedata_restoreFinished.observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            Toast.makeText(this, getString(result == 0 ? R.string.c34_save_success_no_turkey : R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            mViewModel.livedata_restoreFinished.setValue(null);
        });
        // First load of the seats; the seats or the error observer dismisses this progress.
        showProgress();
        mViewModel.getCameraData(currentChannel);
    }

    /**
     * Changes the selected seat's flag in place. The view reads the flag at draw time, so the
     * rectangle turns red or grey after the redraw. Nothing happens when no seat is selected.
     */
    private void setSelectedSeatEnable(boolean enable) {
        C34Seat seat = mBinding.image.getSelectedSeat();
        if (seat == null) return;
        seat.setEnable(enable);
        mBinding.image.postInvalidate();
    }

    /**
     * The view model shows this channel's three seat groups as one list; consecutive seats with the
     * same C34 channel (ICN) form one group, and the groups go back in their original order.
     */
    private void save() {
        List<C34Seat> seats = mBinding.image.getSeats();
        // With no seats loaded, nothing is sent and no progress is shown.
        if (seats.isEmpty()) return;
        List<List<C34Seat>> groups = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            groups.add(new ArrayList<>());
        }
        int group = 0;
        for (int i = 0; i < seats.size(); i++) {
            // A new group starts whenever the C34 channel changes from the previous seat, but
            // never past the third group. For example, channels 1,1,2,2,3 give [s0,s1], [s2,s3],
            // [s4], while 1,2,3,4 give [s0], [s1], [s2,s3].
            if (i > 0 && seats.get(i).getChannelInC34() != seats.get(i - 1).getChannelInC34() && group < 2) {
                group++;
            }
            groups.get(group).add(seats.get(i));
        }
        showProgress();
        mViewModel.setNewC34Data(groups.get(0), groups.get(1), groups.get(2));
    }

    /**
     * Posted by the image view when the snapshot is not 1280 wide; the screen closes after the notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.BSDmessage aError) {
        if (aError == null) return;
        // The dialog is built once. A later event dismisses the shown dialog and shows it again
        // with the new text, and OK always closes the screen.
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
        commonDialog.setContent(aError.getMessageNullable());
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Runs on every way out through finish: the back button, a successful save and the
        // dialog's OK. Each of them also logs out of the C34.
        EventBus.getDefault().unregister(this);
        mViewModel.logoutC34();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // When finish ran it has already unregistered. The check keeps unregister from running
        // twice and still unregisters when the activity is destroyed without finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
