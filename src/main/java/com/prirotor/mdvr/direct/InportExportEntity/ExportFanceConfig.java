/*
 * Exports the geo-fence configuration through show526CommonDialog. sendCommand ignores the task
 * ids and returns the result of profileBiz.exportFanceConfig. Progress is flagged as mocked, and
 * waitAsyncResult returns false.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportFanceConfig extends BaseImportExportEntity {
    public ExportFanceConfig(Fragment fragment) {
        super(fragment);
        textTitle.setText(R.string.export_geo_fence_config);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        show526CommonDialog(fragment, R.string.export_geo_fence_config);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_FANCE_CONFIG;
        return profileBiz.exportFanceConfig();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    /**
     * The network config export makes the same override, and it is the other entity here that uses
     * show526CommonDialog.
     */
    @Override
    protected boolean waitAsyncResult() {
        return false;
    }
}
