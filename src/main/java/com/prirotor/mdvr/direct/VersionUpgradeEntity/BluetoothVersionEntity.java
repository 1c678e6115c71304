/*
 * Row showing the Bluetooth version under a second "wifi module" title. It is shown only when the
 * device reports a non-empty Bluetooth string, and only the first version column is filled. Its
 * upgrade button is hidden and its upgrade hooks return fixed values.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class BluetoothVersionEntity extends BaseVersionEntity {

    public BluetoothVersionEntity(Fragment activity) {
        super(activity);

        textTitle1.setText(activity.getText(R.string.bluetooth));

        textTitle2.setText(activity.getText(R.string.wifi_module));
        textTitle2.setVisibility(View.VISIBLE);

        // Runs after the base constructor's admin check, so the button is hidden for admins too.
        imgUpgrade.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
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
    protected int sendCommand(int[] outTaskID) {
        return 0;
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        // A null or empty Bluetooth string leaves the row hidden as the constructor set it.
        if (!TextUtils.isEmpty(entity.getBluetooth())) {
            showCurrentLine();
            textVersion1.setText(entity.getBluetooth());
        }
    }

    @Override
    public void showDialog(Fragment activity) {
        showCommonDialog(activity, R.string.upgrade);
    }
}
