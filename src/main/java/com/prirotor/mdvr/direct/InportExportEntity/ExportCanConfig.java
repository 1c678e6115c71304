/*
 * Exports the CAN configuration through a common dialog. sendCommand ignores the task ids and
 * returns the result of profileBiz.exportCanConfig, with progress flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportCanConfig extends BaseImportExportEntity {
    public ExportCanConfig(Fragment fragment) {
        super(fragment);
        // The title is set straight from the resource id, and no icon is set here.
        textTitle.setText(R.string.export_can_config);
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_can_config);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_CAN_CONFIG;
        return profileBiz.exportCanConfig();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
