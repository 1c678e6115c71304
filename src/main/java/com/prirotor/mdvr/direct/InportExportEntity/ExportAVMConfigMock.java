/*
 * Defines the list entry that exports the AVM configuration. It matches the AVM box entry except
 * for its title and for calling profileBiz.exportAvmConfig(). It uses mocked progress, waits for
 * an async result, and sets a 200-second mock wait.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportAVMConfigMock extends BaseImportExportEntity {

    public ExportAVMConfigMock(Fragment fragment) {
        super(fragment);
        textTitle.setText(R.string.export_avm_config);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }


    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_avm_config);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the AVM config export command
        CurrentType = EXPORT_AVM_CONFIG;
        return profileBiz.exportAvmConfig();
    }

    @Override
    protected int getMockWaitTimeSecond() {
        // The same 200-second value as the AVM box export; both are read through the base-class
        // hook.
        return 200;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected boolean waitAsyncResult() {
        return true;
    }
}
