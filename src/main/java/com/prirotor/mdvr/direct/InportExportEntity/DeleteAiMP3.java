/*
 * Defines the list entry that deletes the AI alarm MP3 file on the device. It shows a common
 * dialog titled with the same string, sets CurrentType, and returns the code of
 * profileBiz.deleteAIAlarmMp3File().
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class DeleteAiMP3 extends BaseImportExportEntity {

    public DeleteAiMP3(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.delete_ai_mp3));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_restore_setting_selector));
    }


    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.delete_ai_mp3);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the delete-AI-alarm-mp3 command
        CurrentType = DELETE_AI_MP3;
        return profileBiz.deleteAIAlarmMp3File();
    }

    /**
     * waitAsyncResult is not overridden here, so the base-class default applies.
     */
    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
