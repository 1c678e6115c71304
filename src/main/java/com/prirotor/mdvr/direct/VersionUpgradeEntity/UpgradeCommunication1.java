/*
 * Upgrade row for one cellular module chosen by index. The protected constructor takes the module
 * index and its upgrade item id, so a subclass reuses the row for another module. The title
 * numbers modules from one. The row appears only when the device lists a version for that module,
 * and the upgrade goes to that module.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * Upgrade row of communication (cellular) module 1: its version is entry 0 of the device's cell
 * module list, and the upgrade goes to module channel 0. UpgradeCommunication2 is the same row for
 * module 2.
 */
public class UpgradeCommunication1 extends BaseVersionEntity {
    /**
     * This is the zero-based index into the cell module list and also the module number sent with
     * the upgrade. Module 0 is titled 1.
     */
    private final int module;
    private final int upgradeItem;

    public UpgradeCommunication1(Fragment fragment) {
        this(fragment, 0, UPGRADE_COMMUNICATION1);
    }

    protected UpgradeCommunication1(Fragment fragment, int module, int upgradeItem) {
        super(fragment);
        this.module = module;
        this.upgradeItem = upgradeItem;
        textTitle1.setText(fragment.getText(R.string.cellmodule_name) + " " + (module + 1));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity info) {
        String[] strs = info.getCellModule();
        // The row stays hidden for a null list, a list too short for this module (for example one
        // entry while module is 1), or an empty entry.
        if (strs == null || strs.length <= module || TextUtils.isEmpty(strs[module])) {
            return;
        }
        showCurrentLine();
        textVersion1.setText(strs[module]);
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
        // The item is set first, so it names this module even when the upgrade call fails. The
        // array is passed through unchanged.
        mCurrentUpgradeItem = upgradeItem;
        return profilebiz.upgradeCommunication(module, filePathId);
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
