/*
 * Row for importing a CAN config that sets no icon and leaves the cancel button as the base class
 * left it. Its command sets CurrentType to IMPORT_CAN_CONFIG before delegating to
 * profileBiz.importCanConfig.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportCanConfig extends BaseImportExportEntity {

	public ImportCanConfig(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_can_config));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_can_config);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_CAN_CONFIG;
		return profileBiz.importCanConfig();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
