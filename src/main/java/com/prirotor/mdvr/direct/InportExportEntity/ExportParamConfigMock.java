/*
 * Builds the list entry that exports the device's parameter configuration. The constructor sets
 * the inherited title and icon, and showDialog picks a confirmation dialog based on a version
 * flag. sendCommand then issues the request through profileBiz. The 526 flag and the new-platform
 * login decide whether the base waits for an asynchronous result and how many seconds the mocked
 * progress runs.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.versions.VersionManager;

public class ExportParamConfigMock extends   BaseImportExportEntity{
    public ExportParamConfigMock (Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_preference_file));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        // With the 1062 flag set, the dialog also shows an extra tip string under the title;
        // otherwise only the title is shown.
        if(VersionManager.common_other_show1062_ExportParamDialogContent) {
            show1062CommonDialogWithContentString(fragment, R.string.export_preference_file, mContext.getString(R.string.export_config_tip_1062));
        } else {
            showCommonDialog(fragment, R.string.export_preference_file);
        }
    }

    @Override
    protected int sendCommand(int[] whichToExports) {
        // CurrentType is set before sending so the export in progress is tagged as a parameter export.
        CurrentType = EXPORT_PARAMS_CONFIG;
        // The 526 export takes no item selection, so whichToExports is dropped; a login reporting
        // isAdplus20 falls through to the per-item export instead.
        if (VersionManager.common_other_show526ImportExport && !(GlobalDataUtils.getInstance().getLoginResult().isAdplus20())) {
            return profileBiz.export526ParamConfig();
        }
        return profileBiz.exportParamsConfigFile(whichToExports);
    }

    /**
     * 导出配置参数信息时，新平台需要等待异步结果
     */
    @Override
    protected boolean waitAsyncResult() {
        if(VersionManager.common_other_show526ImportExport) {
            return false;
        }
        if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {// 只有新平台需要等待
            return true;
        }
        return false;
    }

    @Override
    protected int getMockWaitTimeSecond() {
        // This matches waitAsyncResult: only a new-platform login without the 526 flag gets 30
        // seconds, and every other case gets 5.
        if(VersionManager.common_other_show526ImportExport) {
            return 5;
        }
        if(GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
            return 30;
        }
        return 5;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
