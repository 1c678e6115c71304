/*
 * Row titled reboot_device that uses the restore-setting icon, hides the cancel button and opens
 * the common dialog. Its command sets CurrentType to REBOOT and returns the result of
 * profileBiz.setControlDevCmd called with 0, and waitAsyncResult answers false.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class RebootEntity extends BaseImportExportEntity {
	public RebootEntity(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.reboot_device));
		btnCancel.setVisibility(View.GONE);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_restore_setting_selector));
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.reboot_device);
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = REBOOT;
		return profileBiz.setControlDevCmd(0);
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
