/*
 * Adds an entry that imports the AVM box configuration through profileBiz.importAVMBoxConfig after
 * the common confirmation dialog. The channel list passed to sendCommand is ignored. The entry
 * hides its cancel button, answers true to both isMockedProgress and waitAsyncResult, and returns
 * 200 as its mock wait time.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ImportAVMBoxConfigMock extends BaseImportExportEntity {
    public ImportAVMBoxConfigMock(Fragment fragment) {
        super(fragment);

        textTitle.setText(R.string.import_avm_box_config);
        image.setImageDrawable(mContext.getResources()
                .getDrawable(R.drawable.profile_icon_export_params_config_selector));
        btnCancel.setVisibility(View.GONE);
    }

    @Override
    public void showDialog(Fragment fragment) {

        showCommonDialog(fragment, R.string.import_avm_box_config);
    }

    @Override
    protected int sendCommand(int[] channelList) {
        CurrentType = IMPORT_AVM_BOX_CONFIG;
        return profileBiz.importAVMBoxConfig();
    }

    @Override
    protected int getMockWaitTimeSecond() {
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
