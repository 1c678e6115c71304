/*
 * Shows and starts the cellular-module upgrade on top of BaseVersionEntity. The constructor labels
 * the first title row, and setVersion fills the first version row from the device's cell-module
 * strings. sendCommand records which item is upgrading before asking profilebiz to start it. The
 * other overrides give the base class fixed answers: no pre-upgrade check and mocked progress.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class Upgrade4G extends BaseVersionEntity {
    public Upgrade4G(Fragment fragment){
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.cellmodule_name));
    }
    @Override
    public void setVersion(DeviceVersionInfoEntity info){
        String [] strs = info.getCellModule();
        // A null array clears the row and returns without calling showCurrentLine.
        if(strs == null) {
            textVersion1.setText("");
            return;
        }
        // Empty entries are skipped, and a newline follows an entry only when the next entry is
        // non-empty. For {"A","B",""} this gives "A\nB". If every entry is empty, the row keeps
        // its previous text.
        String version_info = "";
        for(int i=0; i<strs.length; i++){
            if(TextUtils.isEmpty(strs[i])) continue;
            if(i == strs.length-1){
                version_info += strs[i];
            } else if(TextUtils.isEmpty(strs[i+1])) {
                version_info += strs[i];
            } else {
                version_info += (strs[i] + "\n");
            }
        }
        if(!TextUtils.isEmpty(version_info)) {
            showCurrentLine();
            textVersion1.setText(version_info);
        }
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade(){
        return false;
    }

    @Override
    public void showDialog(Fragment parent){
        showCommonDialog(parent, R.string.cellmodule_name);
    }

    @Override
    protected int sendCommand(int [] filePathId) {
        mCurrentUpgradeItem = UPGRADE_COMMUNICATION1;
        return profilebiz.upgrade4G();
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade(){return null;}

    @Override
    protected boolean isMockedProgress(){return true;}
}
