/*
 * Row for importing a video encryption key. Instead of the common dialog it opens
 * showPasswordDialog, and sendCommand sets CurrentType to IMPORT_VIDEO_ENCRYPT_KEY and calls
 * profileBiz.importVideoEncryptKey.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportVideoEncodeKey extends BaseImportExportEntity {

	public ImportVideoEncodeKey(Fragment fragment) {
		super(fragment);
		textTitle.setText(R.string.import_video_encrypt_key);
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void showDialog(Fragment fragment) {
		// The title is resolved through Fragment.getString, which throws if the fragment is not
		// attached to a context when the dialog is opened.
		showPasswordDialog(fragment, fragment.getString(R.string.import_video_encrypt_key));
	}

	@Override
	protected int sendCommand(int[] types) {
		CurrentType = IMPORT_VIDEO_ENCRYPT_KEY;
		return profileBiz.importVideoEncryptKey();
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
