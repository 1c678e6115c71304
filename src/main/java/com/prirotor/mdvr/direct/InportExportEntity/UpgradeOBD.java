/*
 * Row for OBD upgrades that bypasses the inherited dialogs. showDialog builds a
 * FragmentOBDUpgradeDialog and shows it on the host activity's support FragmentManager under the
 * tag "dialog". sendCommand sets CurrentType to UPGRADE_OBD and returns 0 without calling
 * profileBiz.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentOBDUpgradeDialog;

public class UpgradeOBD extends BaseImportExportEntity {

	public UpgradeOBD(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.obd_upgrade));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_firmware_upgrade_selector));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		FragmentOBDUpgradeDialog dialogFragment = new FragmentOBDUpgradeDialog();
		// getActivity needs the fragment attached to an activity, otherwise this line fails.
		dialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "dialog");
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = UPGRADE_OBD;
		return 0;
	}

	@Override
	protected boolean isMockedProgress() {
		return false;
	}
}
