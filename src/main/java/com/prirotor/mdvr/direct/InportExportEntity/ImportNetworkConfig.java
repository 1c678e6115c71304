/*
 * Row for importing a network file that opens show526CommonDialog. It sets CurrentType to
 * IMPORT_NETWORK_CONFIG before calling profileBiz.importNetworkConfig. Like the geo-fence config
 * import, it keeps mocked progress on and answers false to waitAsyncResult.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportNetworkConfig extends BaseImportExportEntity {

	public ImportNetworkConfig(Fragment fragment) {
		super(fragment);
		textTitle.setText(R.string.import_network_file);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		show526CommonDialog(fragment, R.string.import_network_file);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_NETWORK_CONFIG;
		return profileBiz.importNetworkConfig();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}

	@Override
	protected boolean waitAsyncResult() {
		return false;
	}
}
