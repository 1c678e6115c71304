/*
 * Row for importing an IPC file. The constructor sets the title and the shared params-config icon
 * and hides the cancel button. sendCommand sets CurrentType to IMPORT_IPC, passes the selected
 * types to profileBiz.importIPCConfig and hands its int result back to the base class.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportIPCconfigMock extends BaseImportExportEntity {

	public ImportIPCconfigMock(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_ipc_file));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_ipc_file);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_IPC;
		return profileBiz.importIPCConfig(types);
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
