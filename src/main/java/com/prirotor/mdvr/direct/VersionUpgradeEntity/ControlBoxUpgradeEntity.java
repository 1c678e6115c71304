/*
 * Control-box version row: the title is set at construction, and the row is shown and filled only
 * when setVersion receives a non-empty control-box version. Starting an upgrade records
 * CONTROL_BOX as the current item, then asks profilebiz for the control-box upgrade and passes its
 * result code back unchanged.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class ControlBoxUpgradeEntity extends BaseVersionEntity {
    public ControlBoxUpgradeEntity(Fragment fragment){
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.control_box));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // Expects a non-null entity; a null or empty control-box version leaves the row and its
        // text untouched.
        if(!TextUtils.isEmpty(version.getControlBoxVersion())) {
            showCurrentLine();
            textVersion1.setText(version.getControlBoxVersion());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        // The item is recorded before the command, so it is already set whatever code
        // upgradeControlBox returns.
        mCurrentUpgradeItem = CONTROL_BOX;
        return profilebiz.upgradeControlBox();
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.control_box);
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
