/*
 * Printer row that appears once setVersion sees a non-empty printer version. Unlike the sibling
 * rows, sendCommand reports a non-zero upgrade result on the row itself and returns 0 to its
 * caller, and showDialog does nothing.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class PrinterUpgradeEntity extends BaseVersionEntity {
    public PrinterUpgradeEntity(Fragment fragment){
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.printer_version));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // Expects a non-null entity; an empty or null printer version leaves the row untouched.
        if(!TextUtils.isEmpty(version.getPrinter())) {
            showCurrentLine();
            textVersion1.setText(version.getPrinter());
        }
    }

    @Override
    protected int sendCommand(int[] vers) {
        mCurrentUpgradeItem = PRINTER;
        int ret = profilebiz.upgradePrinter();
        // Example: a result of -1 shows the row and passes -1 to showErrorInfo, while the caller
        // still receives 0. A result of 0 shows nothing extra.
        if(ret != 0) {
            showCurrentLine();
            showErrorInfo(ret);
        }
        return 0;
    }

    @Override
    public void showDialog(Fragment fragment) {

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
