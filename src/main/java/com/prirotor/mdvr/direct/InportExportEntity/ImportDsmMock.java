/*
 * Row for importing a DSM file. The constructor sets the title and the shared params-config icon
 * and hides the cancel button. sendCommand sets CurrentType to IMPORT_DSM, then hands the selected
 * types to profileBiz.importDSMConfig and returns its int result unchanged.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportDsmMock extends BaseImportExportEntity {

	public ImportDsmMock(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_dsm_file));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_dsm_file);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_DSM;
		return profileBiz.importDSMConfig(types);
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
