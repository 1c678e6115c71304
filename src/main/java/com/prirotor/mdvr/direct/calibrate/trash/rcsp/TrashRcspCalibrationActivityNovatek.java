package com.prirotor.mdvr.direct.calibrate.trash.rcsp;

import android.view.View;

/**
 * Passenger (RCSP) calibration for Novatek-platform channels (AIP 1): like the standard screen, but,
 * as on the Novatek RCS screen, the mounting position is not chosen here; the stored one is kept.
 */
public class TrashRcspCalibrationActivityNovatek extends TrashRcspCalibrationActivity {

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // The position buttons are hidden. getSetupPosition below ignores them anyway.
        mBinding.radioGroup.setVisibility(View.GONE);
    }

    @Override
    protected int getSetupPosition() {
        // This is always the value read from the recorder, so the position is never changed from
        // this screen.
        return mSetupPosition;
    }
}
