/*
 * Version row for a second RWatch chip. It stays hidden unless the version reply carries a
 * non-empty second RWatch version. Its upgrade reads the device type and channel from the second
 * entry of RwatchUpgradeEntity's shared device list.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * Row of the second RWatch chip: shown when the dual-chip query (RwatchUpgradeEntity
 * .getDualRwatchVersion) filled rwatch2, and upgrades that chip by its type and channel.
 */
public class RwatchUpgradeEntity2 extends BaseVersionEntity {

    public RwatchUpgradeEntity2(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.rwatch_version) + " 2");
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // An empty or null rwatch2 leaves the row hidden, so a single-chip device never shows it.
        if (!TextUtils.isEmpty(version.getRwatch2())) {
            showCurrentLine();
            textVersion1.setText(version.getRwatch2());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        // Index 1 is the second chip, so this assumes the shared list already holds at least two
        // entries when the upgrade is sent.
        DeviceVersionInfo deviceVersionInfo = RwatchUpgradeEntity.deviceVersionInfoList.get(1);
        int res = profilebiz.upgradeRwatch(deviceVersionInfo.getDeviceType(), deviceVersionInfo.getChannelOfDevice());
        // The item is recorded after the command and whatever res is, so it names RWATCH_2 even
        // when the send failed.
        mCurrentUpgradeItem = RWATCH_2;
        return res;
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.rwatch_version);
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        // Returns null; this row also reports that no pre-upgrade check is wanted and that its
        // progress is estimated by time.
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
