/*
 * Row for importing a motion sensor config, shown with the shared params-config icon. showDialog
 * reuses the title string for the common dialog. sendCommand sets CurrentType to
 * IMPORT_MONTION_SENSOR_COFIG before returning the int result of
 * profileBiz.importMotionSensorConfig.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportMotionSensorConfig extends BaseImportExportEntity {

	public ImportMotionSensorConfig(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_motion_sensor_config));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_motion_sensor_config);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_MONTION_SENSOR_COFIG;
		return profileBiz.importMotionSensorConfig();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
