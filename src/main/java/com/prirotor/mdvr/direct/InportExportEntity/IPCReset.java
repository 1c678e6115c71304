/*
 * Adds an IP camera reset entry to the import/export list. The constructor sets its title and icon
 * and hides its cancel button, and showDialog opens FragmentIPCresetDialog as a child fragment
 * tagged "ipc", where the reset itself is carried out. sendCommand only records IPC_RESET as the
 * current type and returns 0 without contacting the device.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class IPCReset extends BaseImportExportEntity {
    public IPCReset(Fragment fragment) {
        super(fragment);

        textTitle.setText(mContext.getString(R.string.ipc_reset));
        image.setImageDrawable(mContext.getResources()
                .getDrawable(R.drawable.profile_icon_export_params_config_selector));
        btnCancel.setVisibility(View.GONE);
    }

    @Override
    public void showDialog(Fragment fragment) {



        FragmentIPCresetDialog.newInstance().show(fragment.getChildFragmentManager(), "ipc");

    }

    @Override
    protected int sendCommand(int[] channelList){


        CurrentType = IPC_RESET;


        return 0;

    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

}
