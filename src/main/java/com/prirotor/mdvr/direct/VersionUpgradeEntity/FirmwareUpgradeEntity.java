/*
 * Firmware row with two columns, the main firmware version and the MCU version, both visible from
 * construction. setVersion caches the entity in a protected field and fills both columns. Starting
 * an upgrade records FIRMWARE as the current item and returns the result of
 * profilebiz.upgradeVersion, and the dialog is the shared one titled with the firmware string.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.socks.library.KLog;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * 固件升级
 */
public class FirmwareUpgradeEntity extends BaseVersionEntity {
    /**
     * Holds the last non-null entity passed to setVersion; it stays null until the first one
     * arrives and is readable by subclasses.
     */
    protected DeviceVersionInfoEntity version;

    public FirmwareUpgradeEntity(Fragment fragment) {
        super(fragment);
        textTitle2.setVisibility(View.VISIBLE);
        textVersion2.setVisibility(View.VISIBLE);

        textTitle1.setText(fragment.getText(R.string.firmware_version));
        textTitle2.setText(fragment.getText(R.string.mcu_version));
        mTableRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // A null entity is ignored, so the previously cached entity and texts stay in place.
        if (version == null) {
            return;
        }
        this.version = version;
        // The MCU column is only updated together with the main version. A null main version
        // leaves both columns as they were, even if an MCU value is present.
        if (version.getManVersion() != null) {
            KLog.e("ai", "GETDEVVERSIONINFO:" + version.getManVersion());
            textVersion1.setText(version.getManVersion());
            textVersion2.setText(version.getMcu());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        mCurrentUpgradeItem = FIRMWARE;
        return profilebiz.upgradeVersion();
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.firmware_version);
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }


}
