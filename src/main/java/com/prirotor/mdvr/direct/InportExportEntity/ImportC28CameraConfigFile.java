/*
 * Row for importing a C28 camera config file, with the inherited cancel button hidden. The import
 * goes through profileBiz.importCameraConfigDataFile after CurrentType is set to
 * IMPORT_CAMERA_CONFIG.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportC28CameraConfigFile extends BaseImportExportEntity {

	public ImportC28CameraConfigFile(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_c28_camera_config_file));
		// View.GONE also removes the button's layout space, unlike INVISIBLE.
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_c28_camera_config_file);

	}

	@Override
	protected int sendCommand(int[] intArray) {
		CurrentType = IMPORT_CAMERA_CONFIG_FILE;
		return profileBiz.importCameraConfigDataFile();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
