/*
 * Power-box row: setVersion shows it through showCurrentLine and displays the value only when the
 * entity carries a non-empty power-box version. Starting an upgrade records POWER_BOX as the
 * current item and returns the profilebiz result unchanged, and the confirmation uses the shared
 * dialog titled with the power-box string.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

/**
 * 显示行车电脑(电源板)升级选项
 */
public class PowerBoxUpgradeEntity extends BaseVersionEntity {
    public PowerBoxUpgradeEntity(Fragment fragment){
        super(fragment);
        textTitle1.setText(R.string.power_box);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // Expects a non-null entity; an empty or null power-box version leaves the row untouched.
        if(!TextUtils.isEmpty(version.getPowerBox())) {
            showCurrentLine();
            textVersion1.setText(version.getPowerBox());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        mCurrentUpgradeItem = POWER_BOX;
        return profilebiz.upgradePowerBox();
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.power_box);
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
