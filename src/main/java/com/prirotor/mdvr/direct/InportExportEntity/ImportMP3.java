/*
 * Represents the MP3 import entry: it sets its title and icon, shows a dialog with the import tip,
 * and starts the import through profileBiz when sent.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ImportMP3 extends BaseImportExportEntity {

    public ImportMP3(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.import_mp3));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.import_mp3, R.string.import_mp3_tip);
    }

    @Override
    protected int sendCommand(int[] reParams) {
        // Sets the shared CurrentType before issuing the request; reParams is not used.
        CurrentType = 33;
        return profileBiz.importMP3File();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
