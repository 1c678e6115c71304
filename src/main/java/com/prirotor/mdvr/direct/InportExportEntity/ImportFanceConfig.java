/*
 * Row for importing a geo-fence config that opens show526CommonDialog instead of the common
 * dialog. It sets CurrentType to IMPORT_FANCE_CONFIG before calling profileBiz.importFanceConfig,
 * answers false to waitAsyncResult and keeps mocked progress on.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportFanceConfig extends BaseImportExportEntity {

	public ImportFanceConfig(Fragment fragment) {
		super(fragment);
		// setText with a resource id resolves the string itself, giving the same text as
		// mContext.getString.
		textTitle.setText(R.string.import_geo_fence_config);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		show526CommonDialog(fragment, R.string.import_geo_fence_config);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_FANCE_CONFIG;
		return profileBiz.importFanceConfig();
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
