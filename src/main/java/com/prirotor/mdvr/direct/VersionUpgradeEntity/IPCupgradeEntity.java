/*
 * IPC row that is visible from construction and never reads a version: setVersion is empty and
 * sendCommand returns 0 without contacting the device. Its only action is showDialog, which hands
 * off to the base class's IPC upgrade dialog, so any upgrade work starts there rather than through
 * sendCommand.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * IPC升级界面类
 */
public class IPCupgradeEntity extends BaseVersionEntity {
    public IPCupgradeEntity(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.ipc_name));
        mTableRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {

    }

    @Override
    protected int sendCommand(int[] vers) {
        return 0;
    }

    @Override
    public void showDialog(Fragment fragment) {
        showIPCupgradeDialog(fragment);
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }
}
