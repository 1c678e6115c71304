/*
 * Row for importing a driver checking file, with the cancel button hidden. Unlike most imports
 * here, it passes the caller's int array straight to profileBiz.importDriverCheckingFile after
 * setting CurrentType.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportDriverCheckingFile extends BaseImportExportEntity {

	public ImportDriverCheckingFile(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_driver_checking_file));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_driver_checking_file);
	}

	@Override
	protected int sendCommand(int[] intArray) {
		CurrentType = IMPORT_DRIVER_CHECKING_FILE;
		return profileBiz.importDriverCheckingFile(intArray);
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
