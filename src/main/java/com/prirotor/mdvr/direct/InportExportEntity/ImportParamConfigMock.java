/*
 * Row for importing a preference file whose behaviour depends on
 * VersionManager.common_other_show526ImportExport and on the login result from GlobalDataUtils.
 * Together these pick the profileBiz call, whether the base waits for an async result and the wait
 * in seconds. waitAsyncResult and getMockWaitTimeSecond test the same conditions in the same
 * order.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.versions.VersionManager;

public class ImportParamConfigMock extends BaseImportExportEntity {

	public ImportParamConfigMock(Fragment fragment) {
		super(fragment);
		textTitle.setText(mContext.getString(R.string.import_preference_file));
		image.setImageDrawable(mContext.getResources()
				.getDrawable(R.drawable.profile_icon_export_params_config_selector));
		btnCancel.setVisibility(View.GONE);
		
		// Hides the icon when the logged-in account cannot import config files.
		if (!GlobalDataUtils.getInstance().getLoginResult().canImportConfigFile()) {
			image.setVisibility(View.GONE);
		}
	}

	@Override
	public void showDialog(Fragment fragment) {
		showCommonDialog(fragment, R.string.import_preference_file);
	}

	@Override
	protected int sendCommand(int[] intArray) {
		CurrentType = IMPORT_PARAMS_CONFIG;
		// With the flag set and a login that is not Adplus20, import526ParamConfig is called
		// without the array. Otherwise the int array goes to importParamsConfigFile.
		if (VersionManager.common_other_show526ImportExport && !GlobalDataUtils.getInstance().getLoginResult().isAdplus20()) {
			return profileBiz.import526ParamConfig();
		} else {
			return profileBiz.importParamsConfigFile(intArray);
		}
	}

	@Override
	protected boolean waitAsyncResult() {
		if (VersionManager.common_other_show526ImportExport) {
			return false;
		} else if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected int getMockWaitTimeSecond() {
		// With the flag set the wait is 5 seconds. With the flag clear and a new platform version
		// it is 30, paired with waitAsyncResult returning true. Otherwise it is 5.
		if (VersionManager.common_other_show526ImportExport) {
			return 5;
		} else if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
			return 30;
		} else {
			return 5;
		}
	}

	@Override
	protected boolean isMockedProgress() {
		return true;
	}
}
