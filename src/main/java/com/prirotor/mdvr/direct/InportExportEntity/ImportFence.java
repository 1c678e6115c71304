/*
 * Row for importing an electric fence, with the cancel button hidden. It forwards the int array to
 * profileBiz.importFence after setting CurrentType, and it is one of only two entities here that
 * answer false to isMockedProgress.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportFence extends BaseImportExportEntity {

	public ImportFence(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_electric_fence));
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_electric_fence);

	}

	@Override
	protected int sendCommand(int[] intArray) {
		CurrentType = IMPORT_FENCE;
		return profileBiz.importFence(intArray);
	}

	@Override
	protected boolean isMockedProgress() {
		return false;
	}
}
