/*
 * Exports the dubai car plate pictures through a common dialog. sendCommand records the type and
 * returns the result of profileBiz.exportDubaiCarPlatePicture, ignoring the task ids, and progress
 * is flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportCarPlatePicture_dubai extends BaseImportExportEntity {
    public ExportCarPlatePicture_dubai(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_dubai_car_plate_cut));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {

        showCommonDialog(fragment, R.string.export_dubai_car_plate_cut);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        // CurrentType is updated before the call, whatever its result.
        CurrentType = EXPORT_DUBAI_CAR_PLATE_PICTURE;
        return profileBiz.exportDubaiCarPlatePicture();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
