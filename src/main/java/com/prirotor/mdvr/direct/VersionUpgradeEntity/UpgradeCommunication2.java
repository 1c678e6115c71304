package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;

/**
 * Upgrade row of communication (cellular) module 2: entry 1 of the device's cell module list,
 * upgraded on module channel 1.
 */
public class UpgradeCommunication2 extends UpgradeCommunication1 {
    public UpgradeCommunication2(Fragment fragment) {
        // This is index 1 of the cell module list, titled "... 2".
        super(fragment, 1, UPGRADE_COMMUNICATION2);
    }
}
