/*
 * Defines the list entry that clears the device's upgrade public key. The constructor sets the
 * title and icon and hides the cancel button. sendCommand records CurrentType and then returns the
 * code from profileBiz.clearUpgradePublicKey(). The flag overrides answer true to isMockedProgress
 * and false to waitAsyncResult.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ClearUpgradePublicKey extends BaseImportExportEntity {

    public ClearUpgradePublicKey(Fragment fragment) {
        super(fragment);
        textTitle.setText(R.string.clear_upgrade_public_key);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
        btnCancel.setVisibility(View.GONE);
    }


    @Override
    public void showDialog(Fragment fragment) {
        // Passes the title resource id, so the dialog shows the same text as the entry title.
        showCommonDialog(fragment, R.string.clear_upgrade_public_key);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the clear-upgrade-public-key command
        CurrentType = CLEAR_UPGRADE_PUBLIC_KEY;
        // The int from profileBiz is handed back unchanged to the base-class caller.
        return profileBiz.clearUpgradePublicKey();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected boolean waitAsyncResult() {
        return false;
    }
}
