/*
 * Exports the electric fence data for the given task ids through a common dialog. sendCommand
 * records the type and returns the result of profileBiz.exportFence, and progress is not flagged
 * as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportFence extends BaseImportExportEntity {
    public ExportFence(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_electric_fence));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_electric_fence);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_FENCE;
        // Unlike the geo-fence configuration export, the task ids are passed on.
        return profileBiz.exportFence(taskIds);
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}
