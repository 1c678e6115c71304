/*
 * Runs the kitchen-waste calibration flow for one channel on top of
 * TrashKitchenWasteCalibrationViewModel. doBusiness requests the stored config; when it arrives,
 * the area is stamped with the channel, and a selection dialog decides which of two rectangles the
 * image view shows and with which type label. Save sends the image's current area, and the view
 * model answers with a result code, an error text, or a request to clear stored data before
 * retrying. Notices from the image view arrive over EventBus, which is unregistered in finish or
 * else in onDestroy.
 */
package com.prirotor.mdvr.direct.calibrate.trash.kitchenWaste;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationArea;
import com.prirotor.mdvr.direct.databinding.ActivityTrashCanCalibrationBinding;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Kitchen-waste (trash can) calibration, opened from HuanweiCalibrationHomeActivity with the
 * channel's snapshot ("filePath"). After the SAL config is read the user picks which can areas to
 * mark (TrashAreaSelectFragment), drags their rectangles on the image and saves the area back.
 */
public class TrashKitchenWasteCalibrationActivity extends AIbaseActivity {

    private ActivityTrashCanCalibrationBinding mBinding;
    private TrashKitchenWasteCalibrationViewModel mTrashViewModel;
    private CalibrationArea mCalibrationArea;
    /**
     * Reused for every image-view notice, so a second notice replaces the text of the first
     * instead of stacking dialogs.
     */
    private FragmentCommonDialog commonDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_can_calibration;
    }

    @Override
    public void initViews(View... views) {
        mBinding = ActivityTrashCanCalibrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        EventBus.getDefault().register(this);
        mBinding.image.setImagePath(getIntent().getStringExtra("filePath"));
        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.layoutConstraint);
        // Gives the image view the snapshot's aspect ratio, for example 1920:1080, so rectangles
        // drawn on it map onto the frame without stretching. The size is read right after
        // setImagePath.
        set.setDimensionRatio(R.id.image, mBinding.image.getImageWidth() + ":" + mBinding.image.getImageHeight());
        set.applyTo(mBinding.layoutConstraint);
        // Both area labels stay hidden until the selection dialog says which areas are in use.
        mBinding.groupType1.setVisibility(View.GONE);
        mBinding.groupType2.setVisibility(View.GONE);

        mBinding.btnExit.setOnClickListener(v -> toHome(this));
        mBinding.btnSave.setOnClickListener(v -> {
            // Sends whatever the image currently holds. The progress stays up until the save
            // result, the clear alert or an error arrives.
            showProgress();
            mTrashViewModel.setCalibrationConfig2(mBinding.image.getCalibrationArea());
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        mTrashViewModel = ViewModelProviders.of(this).get(TrashKitchenWasteCalibrationViewModel.class);
        // Takes down the progress started in doBusiness. A null area leaves the screen without a
        // selection dialog.
        mTrashViewModel.liveData_calibrationArea.observe(this, area -> {
            dismissProgress();
            if (area == null) return;
            mCalibrationArea = area;
            // The channel comes from the intent (0 when absent) and is set on the area before any
            // save.
            area.setChannel(getIntent().getIntExtra("channel", 0));
            showAreaSelect();
        });
        mTrashViewModel.liveData_saveResult.observe(this, result -> {
            // Ignores the null reset below. Success closes the screen; failure keeps it open for
            // another save.
            if (result == null) return;
            dismissProgress();
            if (result == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            // Cleared so a recreated observer does not replay the last result.
            mTrashViewModel.liveData_saveResult.setValue(null);
        });
        // Posted (with a null value) when the SAL table has no free slot: offer to clear it, then save
        // into the freed slots.
        mTrashViewModel.liveData_showClearAlert.observe(this, nothing -> {
            dismissProgress();
            FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
            dialog.setTitle(getString(R.string.message));
            dialog.setContent(getString(R.string.dots_calibration_clear_tip));
            dialog.setOnOKListener(() -> {
                dialog.dismiss();
                // Clears the stored data first, then repeats the same save, so the area goes into
                // the freed slots.
                mTrashViewModel.clearData();
                showProgress();
                mTrashViewModel.setCalibrationConfig2(mBinding.image.getCalibrationArea());
            });
            dialog.show(getSupportFragmentManager(), "clear");
        });
        mTrashViewModel.livedata_showError.observe(this, message -> {
            if (message == null) return;
            dismissProgress();
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
        });
        // Nothing can be marked until the config arrives; the area observer takes the progress
        // down.
        showProgress();
        mTrashViewModel.getCalibrationConfig();
    }

    /**
     * Asks which can areas to mark; the chosen ones are drawn on the image with their type shown.
     */
    private void showAreaSelect() {
        TrashAreaSelectFragment fragment = new TrashAreaSelectFragment();
        // Cancelling the choice closes the whole screen, since no area can be drawn without it.
        fragment.setOnCancelClickListener(v -> {
            fragment.dismiss();
            finish();
        });
        fragment.setOnAreaSelectListener((typeOfArea1, typeOfArea2) -> {
            fragment.dismiss();
            String[] types = {getString(R.string.trash_area_type_item1), getString(R.string.trash_area_type_item2),
                    getString(R.string.trash_area_type_item3), getString(R.string.trash_area_type_item4)};
            // -1 means that area was not chosen. Any other value indexes the four type names, so
            // it must be 0 to 3.
            if (typeOfArea1 != -1) {
                mBinding.groupType1.setVisibility(View.VISIBLE);
                mBinding.textTypeOfArea1.setText(types[typeOfArea1]);
            }
            if (typeOfArea2 != -1) {
                mBinding.groupType2.setVisibility(View.VISIBLE);
                mBinding.textTypeOfArea2.setText(types[typeOfArea2]);
            }
            // The two flags tell the image view which rectangles to create; the view's current
            // width is passed along with the loaded area.
            mBinding.image.initData(mCalibrationArea, mBinding.image.getWidth(), typeOfArea1 != -1, typeOfArea2 != -1);
        });
        fragment.show(getSupportFragmentManager(), "area");
    }

    /**
     * Posted by the image view when the snapshot is not 1080p; the screen closes after the notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.BSDmessage message) {
        if (message == null) return;
        // The first notice builds the dialog. A later one dismisses the shown dialog so it can be
        // shown again with the new text.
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
        commonDialog.setContent(message.getMessageNullable());
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Unregistering here stops notices from reaching a screen that is already closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers a destroy that did not go through finish; the check skips it when finish already
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
