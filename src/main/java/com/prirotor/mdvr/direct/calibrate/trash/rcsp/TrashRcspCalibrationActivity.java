/*
 * Loads the sanitation channel config through TrashRcsCalibrationViewModel and shows the passenger
 * area and mounting position stored for the current channel. The config observer takes the
 * channel's entry by list index, checks the matching position button and, after layout, turns the
 * stored area into view points. upload converts the drawn points back with the same two widths and
 * saves them with the position from getSetupPosition, which a subclass may replace. Red paint
 * marks unsaved points and green a successful save.
 */
package com.prirotor.mdvr.direct.calibrate.trash.rcsp;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.trash.HuanweiFunctionArea;
import com.prirotor.mdvr.direct.calibrate.trash.TrashRcsCalibrationViewModel;
import com.prirotor.mdvr.direct.databinding.ActivityTrashPassengerCalibrationBinding;

import java.util.List;

/**
 * Passenger (RCSP) area calibration of a sanitation channel, opened from
 * HuanweiCalibrationHomeActivity with the channel and its snapshot. The user draws the four corners
 * of the area on the image and picks where the camera is mounted; upload stores them as function 0
 * of the channel's HWSAL entry.
 */
public class TrashRcspCalibrationActivity extends BaseActivity {

    /**
     * Index of the passenger area in a channel's function list (1 dump, 2 face capture, 3 overflow).
     */
    private static final int FUNCTION_INDEX = 0;
    /**
     * Mounting positions (IAT) as the RCS screen stores them, plus the passage.
     */
    private static final int POSITION_LEFT = 1;
    private static final int POSITION_RIGHT = 2;
    private static final int POSITION_FRONT = 3;
    private static final int POSITION_PASSAGE = 4;

    protected ActivityTrashPassengerCalibrationBinding mBinding;
    private TrashRcsCalibrationViewModel mViewModel;
    private int currentChannel;
    private HuanweiFunctionArea mHuanweiFunctionArea = new HuanweiFunctionArea();
    /**
     * Position read from the config. It is kept when no button is checked, and the Novatek
     * subclass always returns it.
     */
    protected int mSetupPosition;

    @Override
    public int bindLayout() {
        return R.layout.activity_trash_passenger_calibration;
    }

    @Override
    public void initViews(View... views) {
        mBinding = ActivityTrashPassengerCalibrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        currentChannel = getIntent().getIntExtra("channel", 0);
        mBinding.imgCalibration.setImageResource(getIntent().getStringExtra("filePath"));
        // Red while points are being edited; previous step and redraw set it back to red after a
        // green save.
        mBinding.imgCalibration.setPaintColor(Color.RED);

        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.btnPrevious.setOnClickListener(v -> {
            mBinding.imgCalibration.previousStep();
            mBinding.imgCalibration.setPaintColor(Color.RED);
        });
        mBinding.btnRedraw.setOnClickListener(v -> {
            mBinding.imgCalibration.clearAll();
            mBinding.imgCalibration.setPaintColor(Color.RED);
        });
        mBinding.btnUpload.setOnClickListener(v -> upload());
    }

    @Override
    public void doBusiness(Context mContext) {
        mViewModel = ViewModelProviders.of(this).get(TrashRcsCalibrationViewModel.class);
        mViewModel.livedata_showError.observe(this, s -> {
            dismissProgress();
            Toast.makeText(getApplication(), s, Toast.LENGTH_SHORT).show();
        });
        mViewModel.livedata_getHuanweiChannelConfig.observe(this, list -> {
            dismissProgress();
            // Takes the list as indexed by channel number, so channel 2 reads the third element.
            mHuanweiFunctionArea = list.get(currentChannel).getMFunctionList().get(FUNCTION_INDEX);
            mSetupPosition = list.get(currentChannel).getSetupPosition();
            // A stored value outside 1 to 4 checks no button, so getSetupPosition later returns
            // that stored value as it is.
            if (mSetupPosition == POSITION_LEFT) {
                mBinding.textLeftSide.setChecked(true);
            } else if (mSetupPosition == POSITION_RIGHT) {
                mBinding.textRightSide.setChecked(true);
            } else if (mSetupPosition == POSITION_FRONT) {
                mBinding.textFront.setChecked(true);
            } else if (mSetupPosition == POSITION_PASSAGE) {
                mBinding.textPassage.setChecked(true);
            }
            // Drawn after layout, when the image view has its measured width.
            getWindow().getDecorView().post(() -> mBinding.imgCalibration.setPoints(
                    mViewModel.parseToPoints(mHuanweiFunctionArea, mBinding.imgCalibration.getImageWidth(), mBinding.imgCalibration.getMeasuredWidth())));
        });
        mViewModel.livedata_saveFinished.observe(this, result -> {
            dismissProgress();
            // 0 is success and turns the points green; any other code leaves them red so the user
            // can retry.
            if (result == 0) {
                mBinding.imgCalibration.setPaintColor(Color.GREEN);
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
        });
        showProgress();
        mViewModel.getHuanweiConfig();
    }

    /**
     * Mounting position chosen on screen; the stored one when none is checked.
     */
    protected int getSetupPosition() {
        // Buttons are tested in a fixed order and the first checked one wins.
        if (mBinding.textLeftSide.isChecked()) return POSITION_LEFT;
        if (mBinding.textRightSide.isChecked()) return POSITION_RIGHT;
        if (mBinding.textFront.isChecked()) return POSITION_FRONT;
        if (mBinding.textPassage.isChecked()) return POSITION_PASSAGE;
        return mSetupPosition;
    }

    private void upload() {
        List<PointF> points = mBinding.imgCalibration.getPoints();
        // Four corners or none (clears the area).
        if (points.size() != 4 && points.size() != 0) {
            Toast.makeText(getApplicationContext(), " " + getResources().getString(R.string.ai_calibration_saved_error), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Uses the same snapshot width and measured view width as the load, so the points are
        // scaled back the same way they were drawn.
        HuanweiFunctionArea entity = mViewModel.parse2Entity(points, mBinding.imgCalibration.getImageWidth(), mBinding.imgCalibration.getMeasuredWidth());
        // Only function 0 of this channel is written, together with the mounting position.
        mViewModel.saveHuanweiConfig(currentChannel, FUNCTION_INDEX, entity, getSetupPosition());
    }
}
