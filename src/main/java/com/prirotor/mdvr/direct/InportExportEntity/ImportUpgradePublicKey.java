/*
 * Row for importing an upgrade public key, with the cancel button hidden and the common dialog
 * opened under the same title. sendCommand sets CurrentType to IMPORT_UPGRADE_PUBLIC_KEY before
 * calling profileBiz.importUpgradePublicKey.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportUpgradePublicKey extends BaseImportExportEntity {

	public ImportUpgradePublicKey(Fragment fragment) {
		super(fragment);
		textTitle.setText(R.string.import_upgrade_public_key);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_upgrade_public_key);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_UPGRADE_PUBLIC_KEY;
		return profileBiz.importUpgradePublicKey();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}

	@Override
	protected boolean waitAsyncResult() {
		// Answers false to the base class's waitAsyncResult hook, as several other entities here
		// do, including the video key import and the reboot row.
		return false;
	}
}
