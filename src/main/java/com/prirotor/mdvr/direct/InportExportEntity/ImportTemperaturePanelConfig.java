/*
 * Row for importing a temperature panel config, using the shared params-config icon and the common
 * dialog. sendCommand first sets CurrentType to IMPORT_TEMPERATURE_PANEL_CONFIG and then returns
 * the int from profileBiz.importTemperaturePanelConfig, and mocked progress stays on.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportTemperaturePanelConfig extends BaseImportExportEntity {

	public ImportTemperaturePanelConfig(Fragment fragment) {
		super(fragment);
		textTitle.setText(R.string.import_temperature_panel_config);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_temperature_panel_config);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_TEMPERATURE_PANEL_CONFIG;
		return profileBiz.importTemperaturePanelConfig();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
