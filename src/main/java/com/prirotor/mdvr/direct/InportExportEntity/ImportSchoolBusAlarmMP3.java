/*
 * Row titled import_mp3, shown with the shared params-config icon. sendCommand sets CurrentType to
 * IMPORT_SCHOOL_BUS_ALARM_MP3 before calling profileBiz.importMP3File, and it hands that call's
 * int result back unchanged.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportSchoolBusAlarmMP3 extends BaseImportExportEntity {

	public ImportSchoolBusAlarmMP3(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_mp3));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_mp3);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_SCHOOL_BUS_ALARM_MP3;
		return profileBiz.importMP3File();
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
