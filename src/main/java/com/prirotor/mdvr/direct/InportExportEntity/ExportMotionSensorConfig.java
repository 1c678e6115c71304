/*
 * Exports the motion sensor configuration through a common dialog. sendCommand records the type,
 * ignores the task ids and returns the result of profileBiz.exportMotionSensorConfig, with
 * progress flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportMotionSensorConfig extends BaseImportExportEntity {
    public ExportMotionSensorConfig(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_motion_sensor_config));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_motion_sensor_config);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        // Set before the request, so the type is recorded even if the call fails.
        CurrentType = EXPORT_MONTION_SENSOR_COFIG;
        return profileBiz.exportMotionSensorConfig();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
