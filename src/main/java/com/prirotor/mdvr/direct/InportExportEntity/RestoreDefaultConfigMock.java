/*
 * Row for restoring default settings that opens showPasswordDialog with a null title instead of
 * the common dialog. It hides the cancel button and uses the restore-setting icon. It sets
 * CurrentType to RESTORE_DEFAULT_SETTING before calling profileBiz.restoreSetting, and
 * waitAsyncResult answers false.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class RestoreDefaultConfigMock extends BaseImportExportEntity {

	public RestoreDefaultConfigMock(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.restore_default_setting));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_restore_setting_selector));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showPasswordDialog(fragment, null);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = RESTORE_DEFAULT_SETTING;
		return profileBiz.restoreSetting();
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
