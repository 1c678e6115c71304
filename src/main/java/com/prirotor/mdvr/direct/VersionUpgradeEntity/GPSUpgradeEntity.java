/*
 * GPS module row: setVersion shows it through showCurrentLine and fills it only when the entity
 * carries a non-empty GPS version. Starting an upgrade records UPGRADE_GPS as the current item and
 * returns the profilebiz result code unchanged, and the dialog is the shared one titled with the
 * module name.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class GPSUpgradeEntity extends BaseVersionEntity {
    public GPSUpgradeEntity(Fragment fragment){
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.gps_positioning_module));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // Expects a non-null entity; an empty or null GPS version leaves the row untouched.
        if(!TextUtils.isEmpty(version.getGpsVersion())){
            showCurrentLine();
            textVersion1.setText(version.getGpsVersion());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        mCurrentUpgradeItem = UPGRADE_GPS;
        return profilebiz.upgradeGPS();
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.gps_positioning_module);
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
