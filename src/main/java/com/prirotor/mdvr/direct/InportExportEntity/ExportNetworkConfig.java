/*
 * Exports the network configuration file through show526CommonDialog. sendCommand ignores the task
 * ids, records the type and returns the result of profileBiz.exportNetworkConfig. Progress is
 * flagged as mocked, and waitAsyncResult is overridden to return false.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

/**
 * 导出网络配置文件
 */
public class ExportNetworkConfig extends BaseImportExportEntity {

    public ExportNetworkConfig(Fragment fragment) {
        super(fragment);
        textTitle.setText(R.string.export_network_file);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        show526CommonDialog(fragment, R.string.export_network_file);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_NETWORF_CONFIG;
        return profileBiz.exportNetworkConfig();
    }


    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    /**
     * Same override as the geo-fence configuration export, the other entity here that uses
     * show526CommonDialog.
     */
    @Override
    protected boolean waitAsyncResult() {
        return false;
    }
}
