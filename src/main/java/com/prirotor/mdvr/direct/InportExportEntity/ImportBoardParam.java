/*
 * Gives the base import/export row the title and icon for importing traffic statistics parameters.
 * On run it records IMPORT_BORAD_PARAMS_IN_APC in CurrentType, then passes the selected types to
 * profileBiz.importBoradPararm.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportBoardParam extends BaseImportExportEntity {

	public ImportBoardParam(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_traffic_statistics_parameter));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_traffic_statistics_parameter);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_BORAD_PARAMS_IN_APC;
		return profileBiz.importBoradPararm(types);
	}


	@Override
	protected int getMockWaitTimeSecond() {
		return 120;
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
