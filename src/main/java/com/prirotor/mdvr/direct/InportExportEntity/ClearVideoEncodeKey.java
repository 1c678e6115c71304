/*
 * Defines the list entry that clears the device's video encryption key. It is built like the
 * upgrade-key entry: title and icon set, cancel button hidden, mocked progress on and no async
 * wait. The difference is that it asks for input through a password dialog before sendCommand
 * issues profileBiz.clearVideoEncryptKey().
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ClearVideoEncodeKey extends BaseImportExportEntity {

    public ClearVideoEncodeKey(Fragment fragment) {
        super(fragment);
        textTitle.setText(R.string.clear_video_encrypt_key);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
        btnCancel.setVisibility(View.GONE);
    }


    @Override
    public void showDialog(Fragment fragment) {
        // showPasswordDialog takes a String title rather than a resource id, so the title is
        // resolved through the fragment first.
        showPasswordDialog(fragment, fragment.getString(R.string.clear_video_encrypt_key));
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the clear-video-encrypt-key command
        CurrentType = CLEAR_VIDEO_ENCRYPT_KEY;
        return profileBiz.clearVideoEncryptKey();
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
