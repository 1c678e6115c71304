/*
 * Row for importing a temperature panel audio file. The title is set from a resource id directly,
 * which TextView resolves just as mContext.getString would. sendCommand sets CurrentType to
 * IMPORT_PORT_TEMPERATURE_PANEL_AUDIO_FILE before calling
 * profileBiz.importTemperaturePanelAudioFile.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportTemperaturePanelAudioFile extends BaseImportExportEntity {

	public ImportTemperaturePanelAudioFile(Fragment fragment) {
		super(fragment);
		textTitle.setText(R.string.import_temperature_panel_audio_file);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_temperature_panel_audio_file);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_PORT_TEMPERATURE_PANEL_AUDIO_FILE;
		return profileBiz.importTemperaturePanelAudioFile();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
