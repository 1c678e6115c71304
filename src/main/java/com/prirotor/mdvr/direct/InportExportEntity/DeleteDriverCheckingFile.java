/*
 * Defines the list entry that deletes the driver-checking file. Its constructor sets only the
 * title, keeping the base icon, and hides the cancel button. sendCommand records CurrentType and
 * returns the code of profileBiz.deleteDriverCheckingFile().
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class DeleteDriverCheckingFile extends BaseImportExportEntity {

    public DeleteDriverCheckingFile(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.delete_driver_checking_file));
        btnCancel.setVisibility(View.GONE);
    }


    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.delete_driver_checking_file);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the delete-driver-checking-file command
        CurrentType = DELETE_DRIVER_CHECKING_FILE;
        return profileBiz.deleteDriverCheckingFile();
    }

    /**
     * Only isMockedProgress is overridden, so waitAsyncResult keeps its base-class default.
     */
    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
