/*
 * Row for importing a server file. The constructor sets the title and the shared params-config
 * icon and hides the cancel button. sendCommand records IMPORT_SERVER in CurrentType, passes the
 * selected types to profileBiz.importServerConfig and returns its int result.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportServerConfigMock extends BaseImportExportEntity {

	public ImportServerConfigMock(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_server_file));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_server_file);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_SERVER;
		return profileBiz.importServerConfig(types);
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
