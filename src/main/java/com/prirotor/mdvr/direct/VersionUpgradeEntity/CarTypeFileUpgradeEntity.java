/*
 * Row for the car type file version, shown only when the device reports a non-empty OBD file
 * version. A confirmed upgrade, with no pre-check, records CAR_TYPE_FILE as the current item,
 * calls updateDT1OBDCarTypeFlieInUSB on the IO thread and follows the base class's mocked
 * progress.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class CarTypeFileUpgradeEntity extends BaseVersionEntity {

    public CarTypeFileUpgradeEntity(Fragment activity){
        super(activity);
        textTitle1.setText(R.string.car_type_version);
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected int sendCommand(int[] outTaskID) {
        mCurrentUpgradeItem = CAR_TYPE_FILE;
        return profilebiz.updateDT1OBDCarTypeFlieInUSB();
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        if(!TextUtils.isEmpty(entity.getObdFileVersion())){
            showCurrentLine();
            textVersion1.setText(entity.getObdFileVersion());
        }
    }

    @Override
    public void showDialog(Fragment activity) {
        showCommonDialog(activity, R.string.car_type_version);
    }
}
