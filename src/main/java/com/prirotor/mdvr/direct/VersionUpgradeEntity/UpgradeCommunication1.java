package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * Upgrade row of communication (cellular) module 1: its version is entry 0 of the device's cell
 * module list, and the upgrade goes to module channel 0.
 */
public class UpgradeCommunication1 extends BaseVersionEntity {
    public UpgradeCommunication1(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.cellmodule_name) + " 1");
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity info) {
        String[] strs = info.getCellModule();
        if (strs == null || strs.length <= 0 || TextUtils.isEmpty(strs[0])) {
            return;
        }
        showCurrentLine();
        textVersion1.setText(strs[0]);
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }

    @Override
    public void showDialog(Fragment parent) {
        showCommonDialog(parent, R.string.cellmodule_name);
    }

    @Override
    protected int sendCommand(int[] filePathId) {
        mCurrentUpgradeItem = UPGRADE_COMMUNICATION1;
        return profilebiz.upgradeCommunication(0, filePathId);
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
