/*
 * Row for resetting the temperature panel password. The constructor sets the title and the shared
 * params-config icon, and showDialog opens the common dialog with that title. sendCommand sets
 * CurrentType to RESET_TEMPERATURE_PANEL_PWD before returning the result of
 * profileBiz.restoreTemperaturePanelPwd.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class RestoreTemperaturePanelPassword extends BaseImportExportEntity {

	public RestoreTemperaturePanelPassword(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.reset_temperature_panel_pwd));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.reset_temperature_panel_pwd);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = RESET_TEMPERATURE_PANEL_PWD;
		return profileBiz.restoreTemperaturePanelPwd();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
