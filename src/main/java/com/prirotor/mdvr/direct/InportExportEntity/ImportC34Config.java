/*
 * Row for importing a C34 camera config. The constructor sets its title and the shared
 * params-config icon, and showDialog opens the common dialog with the same title string.
 * sendCommand sets CurrentType before calling profileBiz.importC34CameraConfigDataFile.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportC34Config extends BaseImportExportEntity {

	public ImportC34Config(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_c34_camera_config));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_c34_camera_config);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_C34_CAMERA_CONFIG;
		return profileBiz.importC34CameraConfigDataFile();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
