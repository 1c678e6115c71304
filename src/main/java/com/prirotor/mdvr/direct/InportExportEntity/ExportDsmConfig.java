/*
 * Exports the DSM configuration through a common dialog with the cancel button hidden. sendCommand
 * ignores the task ids and returns the result of profileBiz.exportDSMConfig, with progress flagged
 * as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ExportDsmConfig extends BaseImportExportEntity {


    public ExportDsmConfig(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_dsm_config));

        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));

        btnCancel.setVisibility(View.GONE);//去除取消按钮
    }

    public void showDialog(Fragment fragment) {

        showCommonDialog(fragment, R.string.export_dsm_config);
    }

    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_DSM;
        return profileBiz.exportDSMConfig();
    }


    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
