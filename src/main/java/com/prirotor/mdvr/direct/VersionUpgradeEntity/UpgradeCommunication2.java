package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * Upgrade row of communication (cellular) module 2: its version is entry 1 of the device's cell
 * module list, and the upgrade goes to module channel 1.
 */
public class UpgradeCommunication2 extends BaseVersionEntity {
    public UpgradeCommunication2(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.cellmodule_name) + " 2");
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity info) {
        String[] strs = info.getCellModule();
        if (strs == null || strs.length <= 1 || TextUtils.isEmpty(strs[1])) {
            return;
        }
        showCurrentLine();
        textVersion1.setText(strs[1]);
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
        mCurrentUpgradeItem = UPGRADE_COMMUNICATION2;
        return profilebiz.upgradeCommunication(1, filePathId);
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
